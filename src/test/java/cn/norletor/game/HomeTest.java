/*
 * Drives the home tab of MainActivity end to end under Robolectric. Each test makes a fresh player
 * in the shared server State, stores its login, launches the app through AppDriver and waits for
 * the home rooms before it taps anything. Taps go through real clicks and touch events. Results
 * are read from the visible text, from the next Intent started, or from the State objects the
 * server changes. The banner, busy-room and interrupted-game tests change shared server state and
 * put it back in finally blocks, so later tests start from the default rooms.
 */
package cn.norletor.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import cn.norletor.game.bean.home.HomeContent;
import cn.norletor.game.roomstatus.RoomListStatusWebSocket;
import cn.norletor.game.ui.activity.AgentWebActivity;
import cn.norletor.game.ui.activity.MainActivity;
import cn.norletor.game.ui.activity.NewLiveModeActivity;
import cn.norletor.game.ui.activity.ToySearchActivity;
import cn.norletor.game.ui.activity.ToySearchInputWordActivity;
import cn.norletor.game.ui.fragment.IndexFragment;
import cn.norletor.game.view.dialog.IndexCommonDialog;
import cn.norletor.game.view.dialog.NewComerDialog;
import gameserver.State;

/** Home: MainActivity's tab 0 (IndexFragment) and what starts from it, signed in through a stored token. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {
    /**
     * Animation frames run only as the clock moves: the back-to-game countdown ring otherwise pushes
     * the clock on frame by frame while the looper idles, on to the home screen's endless catch list.
     */
    @Before
    public void framesFollowTheClock() {
        ShadowChoreographer.setPaused(true);
    }

    /** A new player of the stand-in, so that no other test's changes matter. */
    private static State.User freshUser(int coins, boolean newUser) {
        // newUser decides whether the home offers the newcomer red packet, which is what
        // newcomerRedPacketCreditsCoinsAndOpensARoom depends on; the other tests pass false so no
        // such dialog covers the home.
        State.User u = newPlayer(coins);
        u.newUser = newUser;
        state().signIn(u);
        return u;
    }

    /** Starts the app with the user's stored login and waits for the home tab's rooms. */
    private static Activity home(State.User user) {
        // The stored token and id are what let the launch skip signing in; the route is expected
        // to end on MainActivity, and the next line fails the test otherwise.
        AppDriver.storeLogin(user.token, user.id);
        Activity main = AppDriver.launchAndRoute(2000);
        assertEquals(MainActivity.class, main.getClass());
        // Bunny Plush is one of the server's default toys, so seeing it means the home request has
        // returned and its rooms are bound; the wait gives up after 5 s.
        assertTrue("home content", AppDriver.waitUntil(() -> text(main).contains("Bunny Plush"), 5000));
        return main;
    }

    private static String text(Activity activity) {
        // Only the activity's own window is read: dialogs have their own decor views, which is why
        // the dialog tests read getWindow() of the dialog instead.
        return AppDriver.visibleText(activity.getWindow().getDecorView());
    }

    private static <T extends Dialog> T shownDialog(Class<T> type) {
        // getShownDialogs also holds dialogs shown earlier and since dismissed, so isShowing
        // filters those out; the first match is returned, and null when none matches, which is
        // what the waits poll for.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                return type.cast(d);
            }
        }
        return null;
    }

    /** The first view under root that shows exactly this text. */
    private static TextView findText(View root, String text) {
        // A depth-first, pre-order search, so the first match in child order wins; contentEquals
        // compares the CharSequence's characters whatever its type, and a text that is not shown
        // anywhere gives null.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Searches only direct children, unlike findViewById, so a view with the same id deeper in the
     * tree is not picked; returns null when no child has the id.
     */
    private static View child(ViewGroup parent, int id) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i).getId() == id) {
                return parent.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void homeShowsTheServersRoomsAndFeaturedTheme() {
        Activity main = home(freshUser(40, false));
        TextView coins = main.findViewById(R.id.tv_coin);
        // The exact text "40" proves the coin count came from the server for this player, who was
        // made with 40 coins.
        assertTrue(text(main), AppDriver.waitUntil(() -> text(main).contains("Brown Bear") && text(main).contains("Rooms picked for you")
                && "40".contentEquals(coins.getText()), 3000));
    }

    @Test
    public void longPressOnARoomShowsItsCameraPreview() {
        Activity main = home(freshUser(40, false));
        View pager = main.findViewById(R.id.viewpager_room);
        // "A1号" is the room-number label of a room row; waiting for it means the room pager has
        // bound its list.
        assertTrue("room list", AppDriver.waitUntil(() -> findText(pager, "A1号") != null, 5000));
        // itemShowing climbs to the whole row, so findViewById looks only inside that room's row
        // and not at the first matching view on the page.
        itemShowing(pager, "A1号").findViewById(R.id.ivRoomPic).performLongClick();
        // The row is looked up again on each poll, since the RecyclerView can rebind its rows
        // between polls.
        assertTrue(AppDriver.waitUntil(() -> itemShowing(pager, "A1号").findViewById(R.id.surfaceView).getVisibility() == View.VISIBLE, 3000));
    }

    @Test
    public void eventsEntryOpensItsPage() {
        Activity main = home(freshUser(40, false));
        androidx.recyclerview.widget.RecyclerView entries = main.findViewById(R.id.page_rv);
        // At least two entries are needed, because the one under test is the second.
        assertTrue(AppDriver.waitUntil(() -> entries.getAdapter().getItemCount() > 1, 3000));
        entries.scrollToPosition(1); // each entry is as wide as the screen: the second is swiped to
        assertTrue(AppDriver.waitUntil(() -> findText(entries, "Events") != null, 3000));
        itemShowing(entries, "Events").performClick();
        Intent web = AppDriver.nextStarted(3000);
        assertNotNull("no page opened", web);
        assertEquals(AgentWebActivity.class.getName(), web.getComponent().getClassName());
        // The url extra must match the server's events page exactly.
        assertEquals(AppDriver.server().page("events"), web.getStringExtra("url"));
    }

    @Test
    public void roomCategoryTabShowsItsRoomsAndOpensOne() {
        Activity main = home(freshUser(40, false));
        TabLayout tabs = main.findViewById(R.id.mTabLayoutRoom);
        assertNotNull("room categories", tabs);
        TabLayout.Tab figures = null;
        // There is no break, so if two tabs had the same text the last one would be the one
        // chosen.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("Figures".contentEquals(tabs.getTabAt(i).getText())) {
                figures = tabs.getTabAt(i);
            }
        }
        assertNotNull("Figures category", figures);
        figures.select();
        View pager = main.findViewById(R.id.viewpager_room);
        // The absence of Bunny Plush proves that the list was replaced by the Figures rooms, not
        // added to.
        assertTrue(AppDriver.visibleText(pager), AppDriver.waitUntil(() -> AppDriver.visibleText(pager).contains("Robot Figure")
                && AppDriver.visibleText(pager).contains("Lucky Cat") && !AppDriver.visibleText(pager).contains("Bunny Plush"), 5000));
        // A toy in one room opens that room at once.
        itemShowing(pager, "Robot Figure").performClick();
        Intent live = AppDriver.nextStarted(3000);
        assertNotNull("no room opened", live);
        assertEquals(NewLiveModeActivity.class.getName(), live.getComponent().getClassName());
        // 1003 is the id of the room holding Robot Figure; the default 0 makes a missing extra
        // fail here.
        assertEquals(1003L, live.getLongExtra("lvRoomId", 0));
    }

    @Test
    public void roomTakenByAnotherPlayerShowsBusyOnTheList() throws Exception {
        Activity main = home(freshUser(40, false));
        View pager = main.findViewById(R.id.viewpager_room);
        assertTrue("room list", AppDriver.waitUntil(() -> findText(pager, "A2号") != null, 5000));
        // The badge can only change once the room-status socket is connected, so the test waits
        // for it before acting.
        assertTrue("status socket", AppDriver.waitUntil(() -> RoomListStatusWebSocket.getInstance().isConnected(), 5000));
        // Checking the badge is hidden first shows that its later appearance comes from the other
        // player.
        assertFalse(busyBadgeShows(pager, "A2号"));

        // Another player starts a game in room A2 over the game socket.
        State.User other = freshUser(100, false);
        // Fetches the game-socket address as the other player; the regex keeps only the captured
        // wssUrl value, and if the body has no such field it stays whole and the URI built from it
        // will not be this address.
        String wss = get("/websocket_url?roomId=1002", other.token).replaceAll(".*\"wssUrl\":\"([^\"]+)\".*", "$1");
        WebSocketClient player = new WebSocketClient(new URI(wss)) {
            @Override
            public void onOpen(ServerHandshake handshake) {
                // The PU message, sent as soon as the socket opens, starts the other player's game
                // in room 1002.
                send("{\"type\":\"PU\",\"data\":{}}");
            }

            @Override
            public void onMessage(String message) {
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
            }

            @Override
            public void onError(Exception ex) {
            }
        };
        // connectBlocking returns only once the handshake has finished, so the game is requested
        // before the wait below starts.
        player.connectBlocking();
        try {
            assertTrue("busy badge", AppDriver.waitUntil(() -> busyBadgeShows(pager, "A2号"), 5000));
        } finally {
            // The next drop is set to miss before the CO message ends the game, so no doll is
            // recorded for the other player.
            state().setNextCatch(1002, false);
            player.send("{\"type\":\"CO\",\"data\":{\"direction\":\"C\"}}");
            // Waiting for the room's playerId to clear leaves room 1002 free for later tests
            // before the socket closes.
            AppDriver.waitUntil(() -> state().rooms.get(1002L).playerId == null, 3000);
            player.closeBlocking();
        }
    }

    /** Whether the list item of the room numbered roomNo shows its busy (viewer) badge. */
    private static boolean busyBadgeShows(View list, String roomNo) {
        // The badge reads as busy when its view is VISIBLE; any other visibility counts as free.
        return itemShowing(list, roomNo).findViewById(R.id.tvRoomViewer).getVisibility() == View.VISIBLE;
    }

    /** The list item (RecyclerView child) that shows the text. */
    private static View itemShowing(View list, String text) {
        // Precondition: the text must sit inside a RecyclerView row, since the loop climbs parents
        // until the parent is the list.
        View item = findText(list, text);
        while (!(item.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            item = (View) item.getParent();
        }
        return item;
    }

    private static String get(String path, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppDriver.server().baseUrl() + path).openConnection();
        // The server takes the caller from this header, so the request acts as the given user.
        c.setRequestProperty("Authorization", "Basic " + token);
        try (InputStream in = c.getInputStream()) {
            // The whole body is read as UTF-8 and returned; the stream is closed by
            // try-with-resources.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void searchShowsTheMatchingToys() {
        Activity main = home(freshUser(40, false));
        main.findViewById(R.id.search_button).performClick();
        Activity input = AppDriver.follow(3000);
        assertEquals(ToySearchInputWordActivity.class, input.getClass());
        EditText word = input.findViewById(R.id.edit_text);
        word.setText("bear");
        // Sends the keyboard's search action, as pressing search on the soft keyboard would.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity results = AppDriver.follow(3000);
        assertEquals(ToySearchActivity.class, results.getClass());
        // Brown Bear must appear and Bunny Plush must not, so the results are filtered and not the
        // full toy list.
        assertTrue(text(results), AppDriver.waitUntil(() -> text(results).contains("Brown Bear") && !text(results).contains("Bunny Plush"), 5000));
    }

    /** The banner's page that takes a tap. */
    private static View bannerPage(Activity main) {
        ViewGroup banner = main.findViewById(R.id.banner);
        View page = null;
        // The last touchable with a click listener is kept, and the assertion fails if the banner
        // has none.
        for (View v : banner.getTouchables()) {
            if (v.hasOnClickListeners()) {
                page = v;
            }
        }
        assertNotNull("banner page", page);
        return page;
    }

    @Test
    public void bannerOpensItsPage() {
        Activity main = home(freshUser(40, false));
        bannerPage(main).performClick();
        Intent web = AppDriver.nextStarted(3000);
        assertNotNull("no page opened", web);
        assertEquals(AgentWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(AppDriver.server().page("events"), web.getStringExtra("url"));
    }

    @Test
    public void bannerLeftFromBeforeARefreshWithoutBannersOpensNothing() {
        Activity main = home(freshUser(40, false));
        View page = bannerPage(main);
        // With the flag off, the server's next home answer has no banners; finally turns it back
        // on for other tests.
        state().banner = false;
        try {
            // the user pulls the home down to refresh it
            View refresh = main.findViewById(R.id.refresh_view);
            // One gesture shares the down time t: press at y 10, drag to y 1010 in 100 ms, and
            // lift, which pulls the refresh view down far enough to reload.
            long t = android.os.SystemClock.uptimeMillis();
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 1010, 0));
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 1010, 0));
            // The fragment's private homeContent is read by reflection, because the screen shows
            // no sign that the reload has finished.
            IndexFragment index = (IndexFragment) ((MainActivity) main).getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof IndexFragment).findFirst().get();
            assertTrue("home reloaded without banners", AppDriver.waitUntil(() -> {
                HomeContent content = ReflectionHelpers.getField(index, "homeContent");
                return content != null && (content.getBanners() == null || content.getBanners().isEmpty());
            }, 3000));
            // This page view was taken before the refresh; it is tapped after its banner data is
            // gone.
            page.performClick();
            assertNull("a page opened", AppDriver.nextStarted(1000));
            // The tap must neither start a page nor finish the activity within a second each.
            assertFalse(AppDriver.waitUntil(main::isFinishing, 1000));
        } finally {
            state().banner = true;
        }
    }

    @Test
    public void newcomerRedPacketCreditsCoinsAndOpensARoom() {
        // The player starts with 0 coins and marked new, so only the red packet can account for
        // the coins checked below.
        State.User user = freshUser(0, true);
        home(user);
        assertTrue(AppDriver.waitUntil(() -> shownDialog(NewComerDialog.class) != null, 5000));
        NewComerDialog packet = shownDialog(NewComerDialog.class);
        assertTrue(AppDriver.visibleText(packet.getWindow().getDecorView()).contains("Newcomer coins"));
        ImageView icon = packet.findViewById(R.id.ivPic);
        // The icon loads asynchronously; the button is tapped only once it has a drawable.
        assertTrue("coin icon", AppDriver.waitUntil(() -> icon.getDrawable() != null, 3000));
        packet.findViewById(R.id.tv_button).performClick();
        Intent room = AppDriver.nextStarted(5000);
        assertNotNull("no room opened", room);
        assertEquals(NewLiveModeActivity.class.getName(), room.getComponent().getClassName());
        // From 0 coins the claimed packet leaves 30, and the server clears the newcomer flag so it
        // is not offered twice.
        assertEquals(30, user.coins);
        assertFalse(user.newUser);
    }

    @Test
    public void signInRewardIsClaimedFromTheHomeDialog() {
        State.User user = freshUser(10, false);
        // With signedToday false the home offers the day's sign-in reward.
        user.signedToday = false;
        Activity main = home(user);
        assertTrue(AppDriver.waitUntil(() -> shownDialog(IndexCommonDialog.class) != null, 5000));
        IndexCommonDialog reward = shownDialog(IndexCommonDialog.class);
        String shown = AppDriver.visibleText(reward.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Day 1 reward"));
        reward.findViewById(R.id.tv_button).performClick();
        TextView coins = main.findViewById(R.id.tv_coin);
        // 10 coins plus the Day 1 reward gives 15, and the test waits for that on screen.
        assertTrue(AppDriver.waitUntil(() -> "15".contentEquals(coins.getText()), 5000));
        assertTrue(user.signedToday);
    }

    @Test
    public void customerServiceGetsTheSignedInUser() throws Exception {
        State.User user = freshUser(10, false);
        // Quotes in the name check that the details are escaped when they are built into JSON.
        user.name = "Lily \"Claw\" Chen";
        Activity main = home(user);
        main.findViewById(R.id.tv_my_kefu).performClick();
        // Unicorn keeps the user info in a private static field, which is read by reflection;
        // get(null) reads a static field.
        java.lang.reflect.Field f = Unicorn.class.getDeclaredField("userInfo");
        f.setAccessible(true);
        assertTrue(AppDriver.waitUntil(() -> {
            try {
                YSFUserInfo info = (YSFUserInfo) f.get(null);
                // The info is set after the tap and not at once, so the poll waits until it
                // belongs to this user's id.
                return info != null && String.valueOf(user.id).equals(info.userId);
            } catch (IllegalAccessException e) {
                return false;
            }
        }, 5000));
        YSFUserInfo info = (YSFUserInfo) f.get(null);
        assertEquals(user.token, info.authToken);
        // the user's details go as JSON, a name with quotes too
        assertEquals(user.name, new org.json.JSONArray(info.data).getJSONObject(0).getString("value"));
    }

    @Test
    public void interruptedGameOffersTheWayBack() {
        State.User user = freshUser(50, false);
        State.Room room = state().rooms.get(1004L);
        // The game is started before the app launches, so the home sees an unfinished game for
        // this player.
        state().startGame(user, room);
        try {
            Activity main = home(user);
            View back = main.findViewById(R.id.rl_back_room);
            assertTrue(AppDriver.waitUntil(() -> back.getVisibility() == View.VISIBLE, 5000));
            // toy_name is a sibling of the back button in the same parent; child looks only at
            // direct children, and Lucky Cat is room 1004's toy.
            assertEquals("Lucky Cat", AppDriver.visibleText(back.getParent() instanceof ViewGroup ? child((ViewGroup) back.getParent(), R.id.toy_name) : null).trim());
            back.performClick();
            Intent live = AppDriver.nextStarted(3000);
            assertNotNull("no room opened", live);
            assertEquals(NewLiveModeActivity.class.getName(), live.getComponent().getClassName());
            assertEquals(1004L, live.getLongExtra("lvRoomId", 0));
        } finally {
            // The next drop is set to miss before the game ends, so finishing it records no doll.
            state().setNextCatch(1004, false);
            state().finishGame(room);
        }
    }
}
