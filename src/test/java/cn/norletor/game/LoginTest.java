/*
 * Drives the app's sign-in flow end to end under Robolectric. Each test starts the app through
 * AppDriver and gets past the terms dialog on the login screen. It then enters email credentials
 * or taps the WeChat button, and checks the next activity, the latest toast or what the home tab
 * lists. The helpers build on each other: emailLogin starts from loginScreen. So every email test
 * first agrees to the terms and ticks the agreement box, which the refused-terms test shows the
 * login buttons need.
 */
package cn.norletor.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CompoundButton;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.norletor.game.ui.activity.LoginActivity;
import cn.norletor.game.ui.activity.MainActivity;
import cn.norletor.game.view.dialog.AgreementDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {
    /** From the start, with no stored login: the login screen, terms accepted and ticked. */
    private static Activity loginScreen() {
        // With no stored login, routing must land on the login screen; AppDriver waits for the
        // launched activity up to the given limit.
        Activity login = AppDriver.launchAndRoute(3000);
        assertEquals(LoginActivity.class, login.getClass());
        Dialog terms = AppDriver.latestDialog();
        assertNotNull("terms dialog", terms);
        // Agreeing only closes the terms dialog. The box is ticked by clicking its container
        // afterwards, because with it unticked the sign-in buttons just show a toast.
        terms.findViewById(R.id.agree).performClick();
        login.findViewById(R.id.cb_select_container).performClick();
        return login;
    }

    private static Activity emailLogin(String email, String password) {
        Activity login = loginScreen();
        // The username and password fields belong to the email form, so the form is switched to
        // before they are filled.
        login.findViewById(R.id.tv_email_login_switch).performClick();
        ((EditText) login.findViewById(R.id.editTextUsername)).setText(email);
        ((EditText) login.findViewById(R.id.editTextPassword)).setText(password);
        login.findViewById(R.id.tvEmailLogin).performClick();
        return login;
    }

    @Test
    public void emailSignInOpensTheFilledHomeTab() {
        emailLogin("player@clawplay.example", "secret123");
        // follow returns the next activity started, or null if none starts within the limit, which
        // assertNotNull turns into a readable failure.
        Activity main = AppDriver.follow(5000);
        assertNotNull("no screen after sign-in", main);
        assertEquals(MainActivity.class, main.getClass());
        // The home tab's list fills later, so the check polls the window's visible text until the
        // expected item name shows instead of reading it once.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.visibleText(main.getWindow().getDecorView()).contains("Bunny Plush"), 5000));
    }

    @Test
    public void refusedTermsStayRefusedAfterARestart() {
        Activity login = AppDriver.launchAndRoute(3000);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.latestDialog() instanceof AgreementDialog, 1000));
        AppDriver.latestDialog().findViewById(R.id.refuse).performClick();
        // ticking the box asks for the terms again, and they are refused again
        login.findViewById(R.id.cb_select_container).performClick();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.latestDialog() instanceof AgreementDialog, 1000));
        AppDriver.latestDialog().findViewById(R.id.refuse).performClick();
        // Closing every activity and launching again acts as a restart, so the unticked box
        // afterwards can only come from the refusal being stored.
        AppDriver.closeAll();
        Activity again = AppDriver.launchAndRoute(3000);
        CompoundButton box = again.findViewById(R.id.cb_select);
        assertTrue(AppDriver.waitUntil(() -> !box.isChecked(), 1000));
        again.findViewById(R.id.tv_wechat_login).performClick();
        assertTrue(AppDriver.waitUntil(() -> "请勾选用户协议与隐私条款".equals(ShadowToast.getTextOfLatestToast()), 1000));
    }

    @Test
    public void emptyPasswordAsksForItAndClosesTheSpinner() {
        emailLogin("player@clawplay.example", "");
        // Both conditions are polled together: the password toast, and no dialog left, so the
        // progress dialog opened for the attempt must also have closed.
        assertTrue(AppDriver.waitUntil(() -> "请输入密码".equals(ShadowToast.getTextOfLatestToast()) && AppDriver.latestDialog() == null, 5000));
    }

    @Test
    public void wrongPasswordShowsTheRefusalAndStays() {
        Activity login = emailLogin("player@clawplay.example", "wrong");
        assertTrue(AppDriver.waitUntil(() -> "Wrong email or password".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // A null from follow within the short limit means no screen opened after the refusal, and
        // the login activity must not be finishing.
        assertEquals(null, AppDriver.follow(500));
        assertTrue(!login.isFinishing());
    }

    @Test
    public void weChatSignInEndsOnMain() {
        Activity login = loginScreen();
        login.findViewById(R.id.tv_wechat_login).performClick();
        // WeChat answers through the app's wxapi activity, which hands the code back to this screen.
        Activity wxEntry = AppDriver.follow(5000);
        assertNotNull("WeChat callback", wxEntry);
        // The first follow gives the WeChat callback activity, and only the second reaches
        // MainActivity, so the two must be followed in this order.
        Activity main = AppDriver.follow(5000);
        assertNotNull("no screen after WeChat sign-in", main);
        assertEquals(MainActivity.class, main.getClass());
    }
}
