/*
 * Checks where a cold launch lands, depending on the stored login. Without one, the login screen
 * opens with the terms dialog on top. A token the server issued leads to main. A token the server
 * never issued leads back to login.
 */
package cn.norletor.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.norletor.game.ui.activity.LoginActivity;
import cn.norletor.game.ui.activity.MainActivity;
import cn.norletor.game.view.dialog.AgreementDialog;
import gameserver.State;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {
    @Test
    public void withoutStoredLoginTheLoginScreenAsksForTheTerms() {
        Activity screen = AppDriver.launchAndRoute(3000);
        assertEquals(LoginActivity.class, screen.getClass());
        assertNotNull(AppDriver.latestDialog());
        assertEquals(AgreementDialog.class, AppDriver.latestDialog().getClass());
    }

    @Test
    public void storedTokenStartsOnMain() {
        State state = state();
        State.User user = state.userByEmail("friend@clawplay.example");
        // The server state issues a real token for a known user, and storeLogin saves it with that
        // user's id.
        AppDriver.storeLogin(state.signIn(user), user.id);
        Activity screen = AppDriver.launchAndRoute(3000);
        assertEquals(MainActivity.class, screen.getClass());
    }

    @Test
    public void unauthorizedAnswerReturnsToLogin() {
        // The server never issued this token, so its answer to the app's request is what sends the
        // app back to login.
        AppDriver.storeLogin("token-the-server-never-gave", 2L);
        Activity screen = AppDriver.launchAndRoute(3000);
        assertEquals(LoginActivity.class, screen.getClass());
    }
}
