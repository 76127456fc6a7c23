package cn.norletor.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.After;
import org.junit.BeforeClass;

import cn.norletor.game.ui.activity.AddAddressActivity;
import cn.norletor.game.ui.activity.MainActivity;
import cn.norletor.game.utils.address.BottomDialog;
import gameserver.State;

/** What the app's tests share: the game-server stand-in on loopback, and each test's screens closed after it. */
public abstract class AppTest {
    @BeforeClass
    public static void startServer() {
        AppDriver.server();
    }

    @After
    public void closeScreens() {
        AppDriver.closeAll();
    }

    protected static State state() {
        return AppDriver.server().state();
    }

    /** Starts the app with the user's login stored, as after signing in, and returns the main screen that it routes to. */
    protected static Activity startSignedIn(State.User user) {
        AppDriver.storeLogin(state().signIn(user), user.id);
        Activity main = AppDriver.launchAndRoute(3000);
        assertEquals(MainActivity.class, main.getClass());
        return main;
    }

    /** A new player of the stand-in with the coins, so that no other test's changes matter. */
    protected static State.User newPlayer(int coins) {
        State state = state();
        synchronized (state) {
            State.User u = new State.User();
            u.id = state.newId();
            u.name = "Tester " + u.id;
            u.email = "tester" + u.id + "@clawplay.example";
            u.headImg = u.phone = u.inviteCode = "";
            u.created = State.now();
            u.coins = coins;
            u.showTutorial = false;
            u.signedToday = true; // nothing to claim, so no home popup opens over the screens' own dialogs
            state.users.add(u);
            return u;
        }
    }

    /** A new address of the user's; the user's first address is the default one. */
    protected static State.Address newAddress(State.User u, String receiver, String address) {
        State.Address a = new State.Address();
        synchronized (state()) {
            a.id = state().newId();
            a.userId = u.id;
            a.receiver = receiver;
            a.phone = "555-0177";
            a.address = address;
            a.isdefault = state().addressesOf(u.id).isEmpty() ? "Y" : "N";
            a.created = State.now();
            state().addresses.add(a);
        }
        return a;
    }

    /** The showing dialog of that type (the app's own popups, such as home's or the room's "how to play", may open above it meanwhile). */
    protected static Dialog waitDialog(Class<?> type) {
        return waitDialog(type.getSimpleName(), d -> d.getClass() == type);
    }

    /** The showing dialog that matches, whichever dialogs open above it. */
    protected static Dialog waitDialog(String what, java.util.function.Predicate<Dialog> which) {
        Dialog[] found = new Dialog[1];
        AppDriver.waitUntil(() -> {
            for (Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
                if (d.isShowing() && which.test(d)) found[0] = d;
            return found[0] != null;
        }, 3000);
        assertNotNull(what + " shown", found[0]);
        return found[0];
    }

    /** Lets time pass as between a user's taps: the app drops a tap within 500 ms of the last as a double tap. */
    protected static void nextTap() {
        AppDriver.waitUntil(() -> false, 1200);
    }

    /** Adds an address from the address list's add button: the form filled, its region picked level by level, saved. */
    protected static void addAddressFromList(Activity list, String receiver, String phone, String street) {
        nextTap();
        list.findViewById(R.id.rl_address).performClick();
        Activity add = AppDriver.follow(3000);
        assertEquals(AddAddressActivity.class, add.getClass());
        ((EditText) add.findViewById(R.id.et_receiver)).setText(receiver);
        ((EditText) add.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) add.findViewById(R.id.et_detail_address)).setText(street);
        add.findViewById(R.id.tv_area).performClick();
        BottomDialog picker = (BottomDialog) waitDialog(BottomDialog.class);
        for (String region : new String[]{"South Province", "Port City", "Harbour District", "Quay Street"}) {
            ListView choices = findList(picker.getWindow().getDecorView());
            assertTrue(region, AppDriver.waitUntil(() -> indexOf(choices, region) >= 0, 3000));
            int i = indexOf(choices, region);
            choices.performItemClick(choices.getAdapter().getView(i, null, choices), i, i);
        }
        assertTrue(AppDriver.waitUntil(() -> !picker.isShowing(), 2000));
        add.findViewById(R.id.tv_save).performClick();
        assertTrue(AppDriver.waitUntil(add::isFinishing, 3000));
        AppDriver.returnResult(add, list);
    }

    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        return null;
    }

    private static int indexOf(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) if (name.equals(list.getAdapter().getItem(i))) return i;
        return -1;
    }
}
