package cn.norletor.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import cn.norletor.game.utils.ShareDataUtils;
import gameserver.GameServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Drives the app as Android would: the launcher intent, then each activity that the app starts. */
public final class AppDriver {
    private static GameServer server;
    private static final java.util.List<ActivityController<? extends Activity>> started = new java.util.ArrayList<>();

    private AppDriver() {
    }

    /**
     * Starts the game-server stand-in once on loopback and points the app at it. Call it from
     * {@code @BeforeClass}: the application is created before each test and reads the setting once.
     */
    public static synchronized GameServer server() {
        if (server == null) {
            try {
                server = GameServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("claw.server", server.baseUrl());
        }
        return server;
    }

    /** Stores a login as the app keeps it after signing in, so the next start goes straight to the main screen. */
    public static void storeLogin(String token, long userId) {
        android.content.Context app = RuntimeEnvironment.getApplication();
        ShareDataUtils.setString(app, "usrToken", token);
        ShareDataUtils.setLong(app, "user_id", userId);
    }

    /** Launches the launcher activity from the manifest, as Android does. */
    public static Activity launch() {
        server();
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        android.content.pm.ActivityInfo info = app.getPackageManager().resolveActivity(intent, 0).activityInfo;
        return start(intent.setClassName(info.packageName, info.name));
    }

    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            started.add(controller);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper (and the app's network answers) until the condition holds or time runs
     * out. The app's clock moves 10 ms for every 20 ms waited, so its own timers (the home screen's
     * catch list after 5 s) stay far off while the network answers.
     */
    public static boolean waitUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /**
     * Waits for the app to start another of its own screens, and starts the last one asked for.
     * Screens of other packages (the system's permission request) are passed over, as they only
     * cover the app's screen.
     */
    public static Activity follow(long millis) {
        Intent next = nextStarted(millis);
        return next == null ? null : start(next);
    }

    /** The last screen of the app that was asked for within the time, without starting it. */
    public static Intent nextStarted(long millis) {
        Intent[] next = new Intent[1];
        waitUntil(() -> {
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().startsWith("cn.norletor.game.")) {
                    next[0] = intent;
                }
            }
            return next[0] != null;
        }, millis);
        return next[0];
    }

    /** The app's route from the launcher: each screen that starts another is followed until one stays. */
    public static Activity launchAndRoute(long millis) {
        Activity current = launch();
        Activity next;
        while ((next = follow(millis)) != null) {
            current = next;
        }
        return current;
    }

    /**
     * Closes the dialogs left showing, then stops and destroys every screen a test started, as Android would when leaving the app, so
     * that none stays subscribed to the app's event bus into the next test; then lets the user's
     * next tap come late enough to count.
     */
    public static void closeAll() {
        // Android removes the windows that a destroyed screen leaves showing; a dialog's own timers stop with them
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        for (int i = started.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = started.get(i);
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                try {
                    controller.destroy();
                } catch (RuntimeException ignored) {
                    // already destroyed by the app
                }
            }
        }
        started.clear();
        // A new EventBus for each test: Robolectric drops the main looper's messages after each test,
        // and EventBus would wait for ever on one it had sent. What is still subscribed once the
        // screens are gone was subscribed once per process (UdpClient, from Dollapplication), and
        // the app's statics outlive the test, so it is subscribed to the new bus too.
        try {
            java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
            java.lang.reflect.Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
            bus.setAccessible(true);
            subscribers.setAccessible(true);
            EventBus old = (EventBus) bus.get(null);
            java.util.List<Object> stay = old == null ? java.util.List.of() : new java.util.ArrayList<>(((java.util.Map<?, ?>) subscribers.get(old)).keySet());
            bus.set(null, null);
            for (Object subscriber : stay) {
                EventBus.getDefault().register(subscriber);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The app drops a tap that comes within 500 ms of the last one, whichever test made it.
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * The screen comes back to the front, as when the screen over it closes or the user comes back
     * from another app: it is paused (if it still ran) and resumed.
     */
    public static void returnTo(Activity activity) {
        for (ActivityController<? extends Activity> controller : started) {
            if (controller.get() == activity) {
                controller.pause().resume();
                return;
            }
        }
    }

    /** Hands the result a finished screen set back to the screen that started it for a result. */
    public static void returnResult(Activity finished, Activity caller) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    public static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The text of every visible TextView under the view, one per line. */
    public static String visibleText(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                sb.append(text.toString().trim()).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }
}
