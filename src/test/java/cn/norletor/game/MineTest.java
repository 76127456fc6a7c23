/*
 * Covers the My area: messages with coin attachments and the unread badge, ticket tabs, the rank
 * boards, the invite card with its share and save, the push switch reached through a web page's
 * script bridge, and logout. Most tests seed a new player and their data in the gameserver State
 * while holding its lock, then start the app signed in as that player. They navigate by clicking
 * views and poll the screen or State until the expected change shows. myTab instead signs in
 * through the email form, as a user does. lastJPush reads the push settings the app last
 * broadcast, and indexOf maps a message to its row position.
 */
package cn.norletor.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import cn.norletor.game.app.SystemInfo;
import cn.norletor.game.ui.activity.LoginActivity;
import cn.norletor.game.ui.activity.MainActivity;
import cn.norletor.game.ui.activity.RankActivity;
import cn.norletor.game.ui.activity.SettingActivity;
import cn.norletor.game.ui.activity.TicketActivity;
import cn.norletor.game.bean.AndroidInterface;
import cn.jpush.android.api.JPushMessage;
import cn.norletor.game.ui.activity.MessageActivity;
import cn.norletor.game.utils.ShareDataUtils;
import cn.norletor.game.view.dialog.TwoNoTitleDialog;
import cn.norletor.game.wxapi.WXEntryActivity;
import gameserver.State;

/** My area: messages, ranks, tickets, the My page, settings and logout. */
@RunWith(RobolectricTestRunner.class)
public class MineTest extends AppTest {
    /**
     * The pattern State's time strings follow; it parses message send times and writes ticket
     * expiries and catch times.
     */
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** A fresh unread message for the user, with coins attached (or none). */
    private static State.Message addMessage(State.User user, int coins) {
        State state = state();
        State.Message msg = new State.Message();
        synchronized (state) {
            msg.id = state.newId();
            msg.userId = user.id;
            // Titles carry the new id, so each message's title differs and can be found in the
            // list.
            msg.title = "Gift " + msg.id;
            msg.content = "Coins for you";
            msg.attachCoins = coins;
            // Any positive coin count makes an attachment message; zero or less makes a notice.
            msg.messageType = coins > 0 ? "ATTACHMENT" : "NOTICE";
            msg.sendTime = State.now();
            state.messages.add(msg);
        }
        return msg;
    }

    /** The ticket screen of a new player who holds free-game tickets, each {name, expiry time, number left}. */
    private static Activity ticketScreen(Object[]... tickets) {
        State state = state();
        State.User user = newPlayer(0);
        synchronized (state) {
            for (Object[] t : tickets) {
                State.Ticket k = new State.Ticket();
                k.id = state.newId();
                k.userId = user.id;
                // Every ticket gets the same function code, so only name, expiry and number left
                // tell them apart.
                k.functionCode = "FR";
                k.name = (String) t[0];
                k.description = "One free game";
                k.expireTime = (String) t[1];
                k.num = (Integer) t[2];
                state.tickets.add(k);
            }
        }
        Activity main = startSignedIn(user);
        main.findViewById(R.id.btn_my).performClick();
        main.findViewById(R.id.rl_my_ticket).performClick();
        // The ticket screen opens from the My tab's ticket row as a new activity.
        Activity screen = AppDriver.follow(3000);
        assertEquals(TicketActivity.class, screen.getClass());
        return screen;
    }

    @Test
    public void messagesListAndReceiveAttachment() {
        State state = state();
        // The player starts with 10 coins, so the 15 attached make 25.
        State.User user = newPlayer(10);
        State.Message msg = addMessage(user, 15);
        Activity main = startSignedIn(user);
        main.findViewById(R.id.tv_my_msg).performClick();
        Activity screen = AppDriver.follow(3000);
        assertEquals(MessageActivity.class, screen.getClass());
        RecyclerView list = screen.findViewById(R.id.rv_msg);
        // the attached coins are kept for 30 days from the sending
        String until = "有效期至：" + LocalDateTime.parse(msg.sendTime, DATE).plusDays(30).format(DATE);
        // The title is matched with its trailing newline, so it must be a whole line, along with
        // the validity line derived from the send time.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.visibleText(list).contains(msg.title + "\n") && AppDriver.visibleText(list).contains(until), 3000));
        // indexOf gives the message's place among this user's messages, taken as its row position;
        // findViewByPosition returns the row laid out there.
        View row = list.getLayoutManager().findViewByPosition(indexOf(state, user, msg));
        row.findViewById(R.id.tv_receive).performClick();
        // the stand-in marks the message received before it adds the coins, so the wait is on both
        assertTrue("received, with the 15 coins added to the 10", AppDriver.waitUntil(() -> msg.received && user.coins == 25, 3000));
        assertTrue(AppDriver.waitUntil(() -> {
            // The row is looked up again on each poll, since the view shown for that position can
            // change once the list refreshes.
            View r = list.getLayoutManager().findViewByPosition(indexOf(state, user, msg));
            return r != null && r.findViewById(R.id.tv_received).getVisibility() == View.VISIBLE;
        }, 3000));
    }

    @Test
    public void pointsTagOpensTheGiftTab() {
        State.User user = state().userByEmail("player@clawplay.example");
        Activity main = myTab(user.email, user.password);
        RecyclerView tags = main.findViewById(R.id.tags);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.visibleText(tags).contains("Points"), 3000));
        // Clicks every tag whose text contains "Points", not only the first.
        for (int i = 0; i < tags.getChildCount(); i++) {
            if (AppDriver.visibleText(tags.getChildAt(i)).contains("Points")) tags.getChildAt(i).performClick();
        }
        // The first gift in State's gift map must show on the gift tab the tag opened.
        String gift = state().gifts.values().iterator().next().name;
        assertTrue(AppDriver.waitUntil(() -> AppDriver.visibleText(main.getWindow().getDecorView()).contains(gift), 3000));
    }

    @Test
    public void unreadBadgeShowsTheCountAndHidesOnceRead() {
        State.User user = newPlayer(0);
        State.Message msg = addMessage(user, 0);
        Activity main = startSignedIn(user);
        TextView count = main.findViewById(R.id.red_msg);
        // One unread message gives the badge the count 1.
        assertTrue(AppDriver.waitUntil(() -> count.isShown() && "1".contentEquals(count.getText()), 3000));
        msg.read = true;
        // The message is marked read in State only; returning to the main screen is what the test
        // relies on for the badge to be hidden.
        AppDriver.returnTo(main);
        assertTrue(AppDriver.waitUntil(() -> !count.isShown(), 3000));
    }

    @Test
    public void usedAndExpiredTicketsShowNoMadeUpText() {
        // One ticket has none left and a far expiry; the other has one left but an expiry already
        // past.
        Activity screen = ticketScreen(new Object[]{"Used ticket", "2099-01-01 00:00:00", 0}, new Object[]{"Expired ticket", "2020-01-01 00:00:00", 1});
        ((android.view.ViewGroup) ((android.view.ViewGroup) screen.findViewById(R.id.moretab_indicator)).getChildAt(0)).getChildAt(2).performClick();
        View pages = screen.findViewById(R.id.moretab_viewPager);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.visibleText(pages).contains("Used ticket")
                && AppDriver.visibleText(pages).contains("Expired ticket") && !AppDriver.visibleText(pages).contains("Near date"), 3000));
    }

    @Test
    public void clearMessagesMarksThemRead() {
        State state = state();
        State.User user = newPlayer(0);
        State.Message msg = addMessage(user, 0);
        Activity main = startSignedIn(user);
        main.findViewById(R.id.tv_my_msg).performClick();
        Activity screen = AppDriver.follow(3000);
        View clear = screen.findViewById(R.id.right_button);
        // The clear button shows only after the list has loaded.
        assertTrue(AppDriver.waitUntil(() -> clear.getVisibility() == View.VISIBLE, 3000));
        clear.performClick();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.latestDialog() != null, 2000));
        // The confirm dialog's right button accepts the clearing.
        AppDriver.latestDialog().findViewById(R.id.tv_right).performClick();
        assertTrue(AppDriver.waitUntil(() -> msg.read, 3000));
    }

    /** Signs in by email from the login screen, as a user does, and opens the My tab. */
    private static Activity myTab(String email, String password) {
        Activity login = AppDriver.launchAndRoute(3000);
        // Assumes no stored login, so the terms dialog is the latest dialog right after launch.
        AppDriver.latestDialog().findViewById(R.id.agree).performClick();
        login.findViewById(R.id.cb_select_container).performClick();
        login.findViewById(R.id.tv_email_login_switch).performClick();
        ((EditText) login.findViewById(R.id.editTextUsername)).setText(email);
        ((EditText) login.findViewById(R.id.editTextPassword)).setText(password);
        login.findViewById(R.id.tvEmailLogin).performClick();
        // After the email sign-in the next activity must be MainActivity.
        Activity main = AppDriver.follow(5000);
        assertEquals(MainActivity.class, main.getClass());
        main.findViewById(R.id.btn_my).performClick();
        return main;
    }

    @Test
    public void myPageShowsNameAndCoins() {
        State.User user = state().userByEmail("player@clawplay.example");
        Activity main = myTab(user.email, user.password);
        // The My tab's whole view tree is read from the root of the coin label.
        View page = main.findViewById(R.id.tv_coin_my).getRootView();
        TextView coins = main.findViewById(R.id.tv_coin_my);
        // Name, a coin count equal to the user's coins, and the invite text must all show.
        assertTrue(AppDriver.visibleText(page), AppDriver.waitUntil(() -> AppDriver.visibleText(page).contains(user.name)
                && String.valueOf(user.coins).contentEquals(coins.getText()) && AppDriver.visibleText(page).contains("Invite a friend"), 3000));
    }

    @Test
    public void inviteShowsTheInviteCardThatIsSharedAndSaved() {
        State state = state();
        State.User user = state.userByEmail("player@clawplay.example");
        Activity main = myTab(user.email, user.password);
        View invite = main.findViewById(R.id.share_content);
        // The invite view must show and hold text before it is clicked.
        assertTrue(AppDriver.waitUntil(() -> invite.getVisibility() == View.VISIBLE && ((TextView) invite).length() > 0, 3000));
        invite.performClick();
        int invited = 0;
        for (State.User u : state.users) if (u.invitedBy == user.id) invited++;
        // The total counts every user whose invitedBy is this user at 20 each: two invitees give
        // 40.
        String total = "累计获得奖励：" + (20 * invited) + "游戏币";
        android.app.Dialog card = waitDialog("invite card", d -> AppDriver.visibleText(d.getWindow().getDecorView()).contains(total));
        // the card is drawn into the image that goes to WeChat, then into the one saved
        card.findViewById(R.id.share_to_wechat).performClick();
        // nextStarted returns the next started Intent; the share must target WXEntryActivity.
        android.content.Intent shared = AppDriver.nextStarted(3000);
        assertEquals(WXEntryActivity.class.getName(), shared.getComponent().getClassName());
        assertTrue(AppDriver.waitUntil(() -> !card.isShowing(), 3000));
        invite.performClick();
        // The same dialog object shows again, so the reference kept from the first opening is
        // reused.
        assertTrue(AppDriver.waitUntil(() -> card.isShowing(), 3000));
        card.findViewById(R.id.share_to_save).performClick();
        View drawn = card.findViewById(R.id.parent_layout);
        // The saved image goes to a fixed name in SystemInfo's download directory.
        String saved = SystemInfo.downloadDir + "/user_share.png";
        // The file is decoded on each poll; it must exist and match the card layout's measured
        // size, which ties the saved image to that layout.
        assertTrue(AppDriver.waitUntil(() -> {
            android.graphics.Bitmap image = android.graphics.BitmapFactory.decodeFile(saved);
            return image != null && drawn.getHeight() > 0 && image.getWidth() == drawn.getWidth() && image.getHeight() == drawn.getHeight();
        }, 3000));
    }

    @Test
    public void pushSwitchIsStoredAndSetsJPush() {
        State.User user = state().userByEmail("player@clawplay.example");
        Activity main = myTab(user.email, user.password);
        main.findViewById(R.id.rl_game_register).performClick();
        Activity page = AppDriver.follow(3000);
        // the page's script asks for the push settings through the lyy bridge
        android.webkit.WebView web = findWebView(page.getWindow().getDecorView());
        ((AndroidInterface) shadowOf(web).getJavascriptInterface("lyy")).petTask("#/pushSetting");
        Activity settings = AppDriver.follow(3000);
        assertEquals(SettingActivity.class, settings.getClass());
        CompoundButton push = settings.findViewById(R.id.push_switch);
        // Push starts on for this player.
        assertTrue(push.isChecked());
        push.performClick();
        // Turning push off asks for confirmation, and the dialog's right button confirms.
        waitDialog(TwoNoTitleDialog.class).findViewById(R.id.tv_right).performClick();
        // The default is true, so a missing key fails; the last push broadcast must carry no alias
        // and no tags.
        assertTrue(AppDriver.waitUntil(() -> !ShareDataUtils.getBoolean(settings, "setting_push_switch", true)
                && lastJPush().getAlias() == null && lastJPush().getTags().isEmpty(), 2000));
        push.performClick();
        // The default here is false, so only a stored true passes; the alias must be the user id
        // and the tags must hold "1".
        assertTrue(AppDriver.waitUntil(() -> ShareDataUtils.getBoolean(settings, "setting_push_switch", false)
                && String.valueOf(user.id).equals(lastJPush().getAlias()) && lastJPush().getTags().contains("1"), 2000));
    }

    private static JPushMessage lastJPush() {
        // Scans broadcasts from newest to oldest and returns the first with a jpush_message extra,
        // or null if none has one; callers read from it directly, so the tests expect one to have
        // been sent.
        java.util.List<android.content.Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (sent.get(i).hasExtra("jpush_message")) return (JPushMessage) sent.get(i).getSerializableExtra("jpush_message");
        }
        return null;
    }

    private static android.webkit.WebView findWebView(View view) {
        // Depth-first, so the first WebView in layout order is returned, or null when the tree
        // holds none.
        if (view instanceof android.webkit.WebView) return (android.webkit.WebView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.webkit.WebView found = findWebView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void ranksShowTheBoardWithOwnEntry() {
        State state = state();
        State.User user = newPlayer(0);
        // three catches last week, none this week
        String lastWeek = LocalDateTime.now().minusWeeks(1).format(DATE);
        // addDoll returns the new catch record, and its created time is overwritten with last
        // week's.
        for (int i = 0; i < 3; i++) state.addDoll(user, state.rooms.get(1003L)).created = lastWeek;
        Activity main = startSignedIn(user);
        main.findViewById(R.id.btn_my).performClick();
        RecyclerView tags = main.findViewById(R.id.tags);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.visibleText(tags).contains("Ranks"), 3000));
        for (int i = 0; i < tags.getChildCount(); i++) {
            if (AppDriver.visibleText(tags.getChildAt(i)).contains("Ranks")) tags.getChildAt(i).performClick();
        }
        Activity screen = AppDriver.follow(3000);
        assertEquals(RankActivity.class, screen.getClass());
        View board = screen.findViewById(R.id.viewpager);
        // the user's own entry (rank, count, name) on both boards: nothing caught this week
        String own = "\n0\n" + user.name + "\n";
        // Splitting with limit -1 keeps empty pieces, so three pieces mean the own entry shows
        // exactly twice, once on each board.
        assertTrue(AppDriver.visibleText(board), AppDriver.waitUntil(() -> AppDriver.visibleText(board).split(own, -1).length == 3, 3000));
        // last week's boards: first by catches and by their points
        screen.findViewById(R.id.button).performClick();
        // Three catches of the room's toy: at 50 points each the total would be 150.
        int points = 3 * state.toys.get(state.rooms.get(1003L).toyId).integral;
        assertTrue(AppDriver.visibleText(board), AppDriver.waitUntil(() -> AppDriver.visibleText(board).contains("1\n3\n" + user.name + "\n")
                && AppDriver.visibleText(board).contains("1\n" + points + "\n" + user.name + "\n"), 3000));
        // the third board, one-claw catches, opens from its tab
        android.view.ViewGroup tabs = (android.view.ViewGroup) ((android.view.ViewGroup) screen.findViewById(R.id.moretab_indicator)).getChildAt(0);
        // The tab at index 2 of the indicator's first child opens the third board.
        tabs.getChildAt(2).performClick();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.visibleText(board).contains("进洞次数："), 3000));
    }

    @Test
    public void ticketsAreListedByState() {
        // One ticket expires in 2 days and the other in 300, so only the first is near its date.
        Activity screen = ticketScreen(new Object[]{"Ticket for 2 days", LocalDateTime.now().plusDays(2).format(DATE), 1},
                new Object[]{"Ticket for 300 days", LocalDateTime.now().plusDays(300).format(DATE), 1});
        View pages = screen.findViewById(R.id.moretab_viewPager);
        // the tickets to use on the first tab, the one running out within days marked; none used on the second
        assertTrue(AppDriver.waitUntil(() -> AppDriver.visibleText(pages).contains("您还没有已使用的票券耶~")
                && AppDriver.visibleText(pages).contains("Ticket for 2 days\nNear date") && AppDriver.visibleText(pages).contains("Ticket for 300 days\n")
                && !AppDriver.visibleText(pages).contains("Ticket for 300 days\nNear date"), 3000));
    }

    @Test
    public void logoutReturnsToLoginAndLaterStartsThere() {
        State.User user = state().userByEmail("friend@clawplay.example");
        Activity main = myTab(user.email, user.password);
        // The exit row logs out and opens the login screen.
        main.findViewById(R.id.rl_exist_app).performClick();
        Activity login = AppDriver.follow(3000);
        assertEquals(LoginActivity.class, login.getClass());
        assertTrue(main.isFinishing());
        // Logout must clear the token in State, the push alias, and the stored token.
        assertNull(user.token);
        assertNull(lastJPush().getAlias());
        assertEquals("", ShareDataUtils.getString(login, "usrToken", ""));
        AppDriver.closeAll();
        // After a restart the router must land on login again, since no token is stored.
        assertEquals(LoginActivity.class, AppDriver.launchAndRoute(3000).getClass());
    }

    /**
     * Counts only this user's messages before the target in State's list, and returns -1 if the
     * message is missing. For a user's message, another user's message, then the target, the
     * result is 1.
     */
    private static int indexOf(State state, State.User user, State.Message msg) {
        int i = 0;
        for (State.Message m : state.messages) {
            if (m == msg) return i;
            if (m.userId == user.id) i++;
        }
        return -1;
    }
}
