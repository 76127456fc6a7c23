/*
 * Drives NewLiveModeActivity, the game room screen, against the shared server State. Players are
 * made and signed in on the device, and rooms are opened either from the home list or directly
 * with the Intent extras the room pickers use. Results are checked on screen and in State: coins,
 * dolls, orders, calls, malfunctions and the queue. openRoom waits until the room's price, the
 * player's coins and the game socket's first state are in, since the start button does nothing
 * before that; playOnce then plays one game. Tests that change a room restore it in finally, some
 * inside synchronized(state) so the server's replies wait on them.
 */
package cn.norletor.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowChoreographer;

import java.nio.ByteOrder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.norletor.game.ui.activity.NewLiveModeActivity;
import cn.norletor.game.ui.adapter.DollRoomAdapter;
import cn.norletor.game.ui.adapter.NewLiveChargeAdapter;
import cn.norletor.game.utils.socket.NewLyyView;
import cn.norletor.game.ui.fragment.live.LiveToyDetailFragment;
import cn.norletor.game.utils.ShareDataUtils;
import cn.norletor.game.view.dialog.LiveCallDialog;
import cn.norletor.game.view.dialog.LiveChargeDialog;
import cn.norletor.game.view.dialog.LiveNewShareDialog;
import cn.norletor.game.view.dialog.LiveNoCatchDialog;
import cn.norletor.game.view.dialog.LiveQuestionDialog;
import cn.norletor.game.view.dialog.LiveShareCatchToyDialog;
import cn.norletor.game.view.dialog.ToysDialog;
import gameserver.State;

/** The live game room: room info, video, a game over the game websocket, result dialogs, recharge, staff, faults, toy detail. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest extends AppTest {
    /**
     * Taken once per test instance; the tests read and change this object directly to set up and
     * check what the server sees.
     */
    private final State state = state();

    /** Animation frames run only as the clock moves: the current player's scroller loops for ever. */
    @Before
    public void framesFollowTheClock() {
        ShadowChoreographer.setPaused(true);
    }

    /** A new player with the given coins, signed in on the device. */
    private State.User signedInPlayer(int coins) {
        State.User u = newPlayer(coins);
        // signIn's result is the token the app stores together with the id, so the next launch or
        // room is signed in as this player.
        AppDriver.storeLogin(state.signIn(u), u.id);
        return u;
    }

    /** Opens a room with the intent the room pickers use, waits for its info, the player's coins and the game socket's first state. */
    private NewLiveModeActivity openRoom(long roomId) {
        State.Room room = state.rooms.get(roomId);
        NewLiveModeActivity live = startRoom(room);
        TextView price = live.findViewById(R.id.tv_start_catchdoll), coins = live.findViewById(R.id.tv_money);
        // The player is the one whose id the app stored, which is the last one signed in, so its
        // coins are what the screen should show.
        State.User player = state.userById(ShareDataUtils.getLong(live, "user_id", 0));
        // the start button checks the coins that the server's answer sets, not the ones stored by an earlier player
        assertTrue(AppDriver.waitUntil(() -> String.valueOf(room.coins).equals(price.getText().toString())
                && String.valueOf(player.coins).equals(coins.getText().toString()), 3000));
        // the start button acts only once the game socket's first state has come
        assertTrue(AppDriver.waitUntil(() -> ReflectionHelpers.<Boolean>getField(live, "isCatchStarted"), 3000));
        return live;
    }

    private static NewLiveModeActivity startRoom(State.Room room) {
        // The extras match the room pickers': the price as a string, the toy id cut to int, and
        // the room id as long.
        return (NewLiveModeActivity) AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), NewLiveModeActivity.class)
                .putExtra("singleMoney", String.valueOf(room.coins)).putExtra("lvToyId", (int) room.toyId)
                .putExtra("lvRoomId", room.id).putExtra("roomNo", room.roomNo));
    }

    private static String text(Dialog d) {
        return AppDriver.visibleText(d.getWindow().getDecorView());
    }

    private static RecyclerView list(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        // Fails the test unless the list has at least one row within 2 s, so callers can click
        // rows at once.
        assertTrue(AppDriver.waitUntil(() -> rv.getChildCount() > 0, 2000));
        return rv;
    }

    /** Starts a game with the start button and drops the claw once the controls are live. */
    private void playOnce(NewLiveModeActivity live, State.User u) {
        int before = u.coins;
        live.findViewById(R.id.tv_start_img).performClick();
        View claw = live.findViewById(R.id.iv_catchdown);
        // A drop in coins shows the server started the game; the claw must also be shown and
        // clickable before it is pressed.
        assertTrue(AppDriver.waitUntil(() -> u.coins < before && claw.isShown() && claw.isClickable(), 3000));
        long t = SystemClock.uptimeMillis();
        // The press is a down and an up 50 ms apart at the same point, sent as touch events as a
        // finger would send them.
        claw.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        claw.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    private static RecyclerView findList(View v, Class<?> adapterType) {
        // Matches only a list that already has rows, so a list returned is ready to tap; the
        // search is depth-first.
        if (v instanceof RecyclerView && adapterType.isInstance(((RecyclerView) v).getAdapter()) && ((RecyclerView) v).getChildCount() > 0)
            return (RecyclerView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) v).getChildAt(i), adapterType);
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void aRoomPickedOnTheHomeListOpensWithItsInfoAndVideo() {
        // The host's H.264 decoder: it notes the camera id that the stand-in's frames carry after their first NAL header.
        List<Integer> fedCameras = new CopyOnWriteArrayList<>();
        ShadowMediaCodec.addDecoder("video/avc", new ShadowMediaCodec.CodecConfig(1024, 1024,
                (in, out) -> { if (in.remaining() > 8) fedCameras.add(in.order(ByteOrder.BIG_ENDIAN).getInt(in.position() + 5)); }));
        signedInPlayer(50);
        Activity main = AppDriver.launchAndRoute(2000);
        View decor = main.getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> findList(decor, DollRoomAdapter.class) != null, 2000));
        // Taps the first row of the home room list.
        findList(decor, DollRoomAdapter.class).getChildAt(0).performClick();
        Activity live = AppDriver.follow(2000);
        assertEquals(NewLiveModeActivity.class, live.getClass());
        // The first room in the State's iteration order is taken to be the one in that first row.
        State.Room room = state.rooms.values().iterator().next();
        TextView roomNo = live.findViewById(R.id.tvRoomId);
        assertTrue(AppDriver.waitUntil(() -> ("NO." + room.roomNo).equals(roomNo.getText().toString())
                && "50".equals(((TextView) live.findViewById(R.id.tv_money)).getText().toString())
                && String.valueOf(room.coins).equals(((TextView) live.findViewById(R.id.tv_start_catchdoll)).getText().toString()), 3000));
        // the camera's video reaches the decoder, and the room's intro shows with its first frame
        NewLyyView video = live.findViewById(R.id.surfaceView);
        TextView toy = live.findViewById(R.id.anim_name), price = live.findViewById(R.id.tvRoomPrice);
        assertTrue(AppDriver.waitUntil(() -> video.isDecoderStarted() && fedCameras.contains(room.cameras.get(0).id)
                && live.findViewById(R.id.anim_container).isShown() && state.toys.get(room.toyId).name.equals(toy.getText().toString())
                && String.valueOf(room.coins).equals(price.getText().toString()), 3000));
        // Clearing first means the next match can only come from frames sent after the switch.
        fedCameras.clear();
        live.findViewById(R.id.swich_camera).performClick();
        // After switching, frames from the room's second camera must reach the decoder.
        assertTrue(AppDriver.waitUntil(() -> fedCameras.contains(room.cameras.get(1).id), 3000));
    }

    @Test
    public void pickingAnotherToyChangesTheRoomsToyPriceAndDetail() {
        signedInPlayer(20);
        State.Room room = state.rooms.get(1005L);
        // The toy and price are saved so finally can put room 1005 back for other tests.
        long toyId = room.toyId;
        int coins = room.coins;
        try {
            final NewLiveModeActivity live;
            // the room's answer comes after the toy detail page is up, as on a device, whose first layout is quicker than the network
            synchronized (state) {
                // Holding the State's lock while the room starts makes the server's room answer
                // wait until the toy detail fragment is attached.
                live = startRoom(room);
                assertTrue(AppDriver.waitUntil(() -> live.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LiveToyDetailFragment), 3000));
            }
            View detail = live.findViewById(R.id.toy_detail_container);
            assertTrue(AppDriver.waitUntil(() -> detail.findViewById(R.id.change_toy_number) != null && detail.findViewById(R.id.change_toy_number).isShown()
                    && String.valueOf(room.toys.size()).equals(((TextView) detail.findViewById(R.id.change_toy_number)).getText().toString()), 3000));
            detail.findViewById(R.id.change_toy_container).performClick();
            Dialog toys = waitDialog(ToysDialog.class);
            State.Toy other = state.toys.get(104L);
            RecyclerView rows = list(toys.getWindow().getDecorView(), R.id.recycler_view);
            // The second row must be toy 104; the row count equals the room's toys.
            assertTrue(AppDriver.waitUntil(() -> rows.getChildCount() == room.toys.size() && AppDriver.visibleText(rows.getChildAt(1)).contains(other.name), 2000));
            rows.getChildAt(1).performClick();
            TextView price = live.findViewById(R.id.tv_start_catchdoll);
            // room.toys maps a toy id to its price, so the start button must show the price of the
            // toy picked.
            assertTrue(AppDriver.waitUntil(() -> String.valueOf(room.toys.get(other.id)).equals(price.getText().toString())
                    && AppDriver.visibleText(detail).contains(other.name), 3000));
            // The pick reached the server: the room now holds the other toy.
            assertEquals(other.id, room.toyId);
        } finally {
            synchronized (state) {
                room.toyId = toyId;
                room.coins = coins;
            }
        }
    }

    @Test
    public void aCatchTakesTheCoinsShowsTheCatchAndKeepsTheDoll() {
        State.User u = signedInPlayer(100);
        State.Room room = state.rooms.get(1002L);
        NewLiveModeActivity live = openRoom(room.id);
        // The next drop is set to catch before playing.
        state.setNextCatch(room.id, true);
        playOnce(live, u);
        Dialog d = waitDialog(LiveShareCatchToyDialog.class);
        String toy = state.toys.get(room.toyId).name;
        assertTrue(text(d), text(d).contains(toy));
        // Exactly one game's price was taken: 100 minus the room's coins.
        assertEquals(100 - room.coins, u.coins);
        // One doll is listed for the player under "DE", and it is the room's toy.
        assertEquals(1, state.dollsOf(u.id, "DE").size());
        assertEquals(room.toyId, state.dollsOf(u.id, "DE").get(0).toyId);
        assertTrue(AppDriver.waitUntil(() -> String.valueOf(u.coins).equals(((TextView) live.findViewById(R.id.tv_money)).getText().toString()), 1000));
        // the catch is offered for sharing, and a share earns its reward
        View share = d.findViewById(R.id.share_button);
        assertTrue(AppDriver.waitUntil(share::isShown, 1000));
        // The condition never holds, so this just lets 600 ms pass, more than the 500 ms the app
        // ignores.
        AppDriver.waitUntil(() -> false, 600); // the app drops a second tap within 500 ms
        share.performClick();
        waitDialog(LiveNewShareDialog.class).findViewById(R.id.share_friend).performClick();
        // Coins above what was left after the game mean the share reward was credited and shown.
        assertTrue(AppDriver.waitUntil(() -> u.coins > 100 - room.coins
                && String.valueOf(u.coins).equals(((TextView) live.findViewById(R.id.tv_money)).getText().toString()), 3000));
    }

    @Test
    public void aMissShowsTheNoCatchDialog() {
        State.User u = signedInPlayer(100);
        State.Room room = state.rooms.get(1003L);
        NewLiveModeActivity live = openRoom(room.id);
        state.setNextCatch(room.id, false);
        playOnce(live, u);
        waitDialog(LiveNoCatchDialog.class);
        assertEquals(100 - room.coins, u.coins);
        assertTrue(state.dollsOf(u.id, null).isEmpty());
    }

    @Test
    public void tooFewCoinsAskToRechargeAndNoGameStarts() {
        State.User u = signedInPlayer(5);
        NewLiveModeActivity live = openRoom(1004L);
        live.findViewById(R.id.tv_start_img).performClick();
        waitDialog("the recharge prompt", d -> text(d).contains("游戏币不足请充值"));
        // For 500 ms neither the coins change nor the room gets a player, so no game started.
        assertFalse(AppDriver.waitUntil(() -> u.coins != 5 || state.rooms.get(1004L).playerId != null, 500));
    }

    @Test
    public void rechargeInTheRoomOrdersTheChosenCoins() {
        State.User u = signedInPlayer(5);
        NewLiveModeActivity live = openRoom(1005L);
        live.findViewById(R.id.icon_charge_yellow).performClick();
        Dialog d = waitDialog(LiveChargeDialog.class);
        // The first pay rule is expected in the first row of the list.
        State.PayRule rule = state.payRules.get(0);
        View decor = d.getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> findList(decor, NewLiveChargeAdapter.class) != null, 2000));
        RecyclerView rules = findList(decor, NewLiveChargeAdapter.class);
        assertEquals(state.payRules.size() + " rules", state.payRules.size(), rules.getAdapter().getItemCount());
        assertTrue(AppDriver.visibleText(rules.getChildAt(0)), AppDriver.visibleText(rules.getChildAt(0)).contains(String.valueOf(rule.coins)));
        AppDriver.waitUntil(() -> false, 600); // the app drops a second tap within 500 ms
        rules.getChildAt(0).performClick();
        // Choosing a rule creates an order for this user with that rule's id.
        assertTrue(AppDriver.waitUntil(() -> state.orders.values().stream().anyMatch(o -> o.userId == u.id), 3000));
        State.Order order = state.orders.values().stream().filter(o -> o.userId == u.id).findFirst().get();
        assertEquals(rule.id, order.ruleId);
        // Ordering alone does not add coins; they stay at 5.
        assertEquals(5, u.coins);
    }

    @Test
    public void callingStaffRecordsTheCall() {
        State.User u = signedInPlayer(20);
        NewLiveModeActivity live = openRoom(1001L);
        live.findViewById(R.id.call_room).performClick();
        Dialog d = waitDialog(LiveCallDialog.class);
        AppDriver.waitUntil(() -> false, 600); // the app drops a second tap within 500 ms
        d.findViewById(R.id.tv_call).performClick();
        // Calls are keyed by user id and room id joined with a colon.
        assertTrue(AppDriver.waitUntil(() -> state.calls.containsKey(u.id + ":1001"), 3000));
    }

    @Test
    public void aFaultReportReachesTheServer() {
        State.User u = signedInPlayer(20);
        NewLiveModeActivity live = openRoom(1002L);
        live.findViewById(R.id.question_container).performClick();
        Dialog d = waitDialog(LiveQuestionDialog.class);
        // The second reason is picked and tv_right submits it; its text is the description checked
        // below.
        list(d.getWindow().getDecorView(), R.id.recyclerView).getChildAt(1).performClick();
        d.findViewById(R.id.tv_right).performClick();
        assertTrue(AppDriver.waitUntil(() -> state.malfunctions.stream().anyMatch(m -> m.userId == u.id), 3000));
        State.Malfunction m = state.malfunctions.stream().filter(x -> x.userId == u.id).findFirst().get();
        assertEquals(1002L, m.roomId);
        assertEquals("A toy is stuck at the chute", m.description);
    }

    @Test
    public void theToyDetailAndRecentCatchesShow() {
        signedInPlayer(20);
        NewLiveModeActivity live = openRoom(1001L);
        State.Toy toy = state.toys.get(101L);
        View detail = live.findViewById(R.id.toy_detail_container);
        assertTrue(AppDriver.visibleText(detail), AppDriver.waitUntil(() -> AppDriver.visibleText(detail).contains(toy.name)
                && AppDriver.visibleText(detail).contains(toy.skus.get(0).name) && !AppDriver.visibleText(detail).contains("null"), 2000));
        // An earlier catch in room 1001 supplies the catcher's name that the recent catches must
        // show.
        State.Doll doll = state.dolls.stream().filter(x -> x.roomId == 1001L).findFirst().get();
        String catcher = state.userById(doll.userId).name;
        assertTrue(AppDriver.waitUntil(() -> AppDriver.visibleText(detail).contains(catcher), 2000));
    }

    @Test
    public void startingWhileAnotherPlaysJoinsTheQueue() {
        State.Room room = state.rooms.get(1004L);
        State.User other = signedInPlayer(100);
        // Another player holds room 1004 first, so this player's start must queue instead of play.
        state.startGame(other, room);
        try {
            State.User u = signedInPlayer(100);
            NewLiveModeActivity live = openRoom(room.id);
            live.findViewById(R.id.tv_start_img).performClick();
            assertTrue(AppDriver.waitUntil(() -> room.queue.contains(u.id), 3000));
            RecyclerView people = live.findViewById(R.id.rv_users);
            // The room's people list must grow to two entries.
            assertTrue(AppDriver.waitUntil(() -> people.getAdapter().getItemCount() == 2, 2000));
            // Joining the queue takes no coins.
            assertEquals(100, u.coins);
        } finally {
            synchronized (state) {
                // Ending the game and emptying the queue under the lock leaves room 1004 free for
                // other tests.
                state.finishGame(room);
                room.queue.clear();
            }
        }
    }
}
