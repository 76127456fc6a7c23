package cn.norletor.game;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: boots the application from the manifest under Robolectric, launches the
 * launcher activity, lets it route, and prints the screen that shows and its visible text.
 * Run with: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends AppTest {
    @Test
    public void start() {
        Activity screen = AppDriver.launchAndRoute(3000);
        System.out.println("Screen: " + screen.getClass().getName());
        System.out.println(AppDriver.visibleText(screen.getWindow().getDecorView()));
        Dialog dialog = AppDriver.latestDialog();
        if (dialog != null) {
            System.out.println("Dialog: " + dialog.getClass().getName());
            System.out.println(AppDriver.visibleText(dialog.getWindow().getDecorView()));
        }
    }
}
