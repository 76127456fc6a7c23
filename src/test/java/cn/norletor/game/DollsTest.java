/*
 * Drives the my-dolls and address screens under Robolectric. Setup is done straight in the shared
 * server state: dolls come from addDoll, and waybills from ship and dispatch. Each test then walks
 * the app from the main screen's my tab and checks both the screen text and the doll's status in
 * the state. A doll that is kept has status "DE". After shipping it has "NS", after an exchange
 * for points "EI", and after donating "GA". The list helpers find a row by scrolling and matching
 * its visible text. Postage set by a test is reset to zero after each one.
 */
package cn.norletor.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.norletor.game.ui.activity.AddAddressActivity;
import cn.norletor.game.ui.activity.AddressListActivity;
import cn.norletor.game.ui.activity.ConfirmSendActivity;
import cn.norletor.game.ui.activity.MyDollActivity;
import cn.norletor.game.ui.adapter.doll.DollNshAdapter;
import cn.norletor.game.view.dialog.CheckJiFenConformListDialog;
import cn.norletor.game.view.dialog.CheckToyDialog;
import cn.norletor.game.view.dialog.CheckToyDonateDialog;
import cn.norletor.game.view.dialog.DollSelectDialog;
import cn.norletor.game.view.dialog.SendTipDialog;
import cn.norletor.game.view.dialog.ToyDonateDialog;
import cn.norletor.game.view.dialog.TwoNoTitleDialog;
import gameserver.State;

/** My dolls (list, logistics, ship, exchange for points, donate) and addresses (list, add, delete). */
@RunWith(RobolectricTestRunner.class)
public class DollsTest extends AppTest {
    /**
     * Login of the seeded player that most tests use when they do not need a fresh player.
     */
    private static final String PLAYER = "player@clawplay.example";

    /** From the main screen: the "my" tab, then one of its rows; returns the screen it starts. */
    private static Activity openFromMy(int rowId) {
        // Opens the screen as the seeded player.
        return openFromMy(state().userByEmail(PLAYER), rowId);
    }

    private static Activity openFromMy(State.User user, int rowId) {
        Activity main = startSignedIn(user);
        main.findViewById(R.id.btn_my).performClick();
        // The row is only tapped once the my tab has shown it.
        assertTrue(AppDriver.waitUntil(() -> main.findViewById(rowId) != null && main.findViewById(rowId).isShown(), 2000));
        main.findViewById(rowId).performClick();
        return AppDriver.follow(2000);
    }

    private static String text(Activity a) {
        return AppDriver.visibleText(a.getWindow().getDecorView());
    }

    private static String text(Dialog d) {
        return AppDriver.visibleText(d.getWindow().getDecorView());
    }

    /** My dolls with a freshly caught doll of the room's toy at the top of the kept list, selected. */
    private static MyDollActivity myDollsWithNewDollSelected(State.Doll doll) {
        // Opens as the doll's owner, found by the doll's user id.
        MyDollActivity dolls = (MyDollActivity) openFromMy(state().userById(doll.userId), R.id.rl_my_doll);
        String name = state().toys.get(doll.toyId).name;
        RecyclerView list = dolls.findViewById(R.id.recyclerView);
        // A freshly added doll is expected in the first row, matched by its toy's name.
        assertTrue(AppDriver.waitUntil(() -> list.getChildCount() > 0 && AppDriver.visibleText(list.getChildAt(0)).contains(name), 3000));
        list.getChildAt(0).performClick();
        return dolls;
    }

    /** My dolls, the doll selected, "ship": the confirm screen once it shows the default address (Player One's). */
    private static Activity shipFromMyDolls(State.Doll d) {
        myDollsWithNewDollSelected(d).findViewById(R.id.ll_btnApplyDeliver).performClick();
        Activity confirm = AppDriver.follow(3000);
        assertEquals(ConfirmSendActivity.class, confirm.getClass());
        // The confirm screen has loaded once it shows the default address's receiver.
        assertTrue(AppDriver.waitUntil(() -> text(confirm).contains("Player One"), 3000));
        nextTap();
        return confirm;
    }

    /**
     * Runs after every test, because postageIsPaidBeforeTheDollShips sets a postage on the shared
     * state.
     */
    @After
    public void freeShipping() {
        state().postage = java.math.BigDecimal.ZERO;
    }

    @Test
    public void myDollsListsTheKeptDollsWithTheirCount() {
        State.User u = state().userByEmail(PLAYER);
        state().addDoll(u, state().rooms.get(1003L));
        // The kept count is read after the new doll is added, so the label must show the count
        // including it.
        int kept = state().dollsOf(u.id, "DE").size();
        Activity dolls = openFromMy(R.id.rl_my_doll);
        assertEquals(MyDollActivity.class, dolls.getClass());
        assertTrue(AppDriver.waitUntil(() -> text(dolls).contains("寄存中 " + kept) && text(dolls).contains("Robot Figure"), 3000));
    }

    @Test
    public void shippedListLoadsItsNextPage() {
        // A fresh player, so the shipped list holds only the 21 waybills made here.
        State.User u = newPlayer(0);
        State.Address a = newAddress(u, "Page Tester", "5 Page Road");
        // Each ship call takes a list of one newly added doll, giving 21 shipments. That is one
        // more than the first page of 20 that the assertion expects.
        for (int i = 0; i < 21; i++) state().ship(u, a, java.util.List.of(state().addDoll(u, state().rooms.get(1005L))));
        Activity dolls = openFromMy(u, R.id.rl_my_doll);
        ViewGroup tabs = dolls.findViewById(R.id.moretab_indicator);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.visibleText(tabs).contains("已发货"), 2000));
        findText(tabs, "已发货").performClick();
        RecyclerView list = dolls.findViewById(R.id.recycler_view);
        DollNshAdapter rows = (DollNshAdapter) list.getAdapter();
        assertTrue("a first page of 20", AppDriver.waitUntil(() -> rows.getData().size() == 20, 3000));
        // Scrolling to the last loaded row makes the list ask for its next page.
        list.scrollToPosition(rows.getItemCount() - 1);
        assertTrue("the 21st on the next page", AppDriver.waitUntil(() -> rows.getData().size() == 21, 3000));
    }

    @Test
    public void postageIsPaidBeforeTheDollShips() {
        // A non-zero postage makes shipping need a payment before the doll leaves.
        state().postage = new java.math.BigDecimal("8.00");
        State.User u = state().userByEmail(PLAYER);
        State.Doll d = state().addDoll(u, state().rooms.get(1004L));
        Activity confirm = shipFromMyDolls(d);
        confirm.findViewById(R.id.rl_btn).performClick();
        waitDialog(SendTipDialog.class).findViewById(R.id.tv_right).performClick();
        ViewGroup page = confirm.findViewById(R.id.ali_pay_parent);
        State.Order[] order = new State.Order[1];
        assertTrue("a postage order, its pay page, the doll kept till paid", AppDriver.waitUntil(() -> {
            // The postage order is the one whose shipment list holds this doll; the doll must stay
            // "DE" until it is paid.
            for (State.Order o : new java.util.ArrayList<>(state().orders.values())) if (o.ship != null && o.ship.contains(d)) order[0] = o;
            return order[0] != null && page.getChildCount() > 0 && "DE".equals(d.status);
        }, 3000));
        state().markOrderPaid(order[0].outTradeNo);
        AppDriver.returnTo(confirm);
        // After payment and the return, the confirm screen finishes and the doll is shipped.
        assertTrue(AppDriver.waitUntil(() -> confirm.isFinishing() && "NS".equals(d.status), 3000));
    }

    @Test
    public void dollsBeyondTheStockOfTheirToyAreShownShort() {
        State.User u = state().userByEmail(PLAYER);
        State.Toy toy = state().toys.get(104L);
        int stock = toy.stock;
        // Stock cut to 1 while two dolls of this toy are kept; the finally block puts the old
        // stock back even if an assertion fails.
        toy.stock = 1;
        try {
            state().addDoll(u, state().rooms.get(1004L));
            // The second doll is the newest, in row 0 and selected; the older one is scrolled to
            // at row 1 and selected too.
            MyDollActivity dolls = myDollsWithNewDollSelected(state().addDoll(u, state().rooms.get(1004L)));
            RecyclerView list = dolls.findViewById(R.id.recyclerView);
            list.scrollToPosition(1);
            assertTrue(AppDriver.waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null
                    && AppDriver.visibleText(list.findViewHolderForAdapterPosition(1).itemView).contains(toy.name), 2000));
            nextTap();
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
            nextTap();
            dolls.findViewById(R.id.ll_btnApplyDeliver).performClick();
            // one of the two can be shipped, the other waits for stock
            Dialog check = waitDialog(CheckToyDialog.class);
            // The stock check lists the one doll over stock under the short-stock header, with its
            // toy's name.
            assertTrue(AppDriver.waitUntil(() -> text(check).contains("缺货商品\n") && text(check).contains(toy.name)
                    && ((RecyclerView) check.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1, 2000));
            // The right button goes on with the doll that can ship, and the confirm screen opens.
            check.findViewById(R.id.right_button).performClick();
            assertEquals(ConfirmSendActivity.class, AppDriver.follow(3000).getClass());
        } finally {
            toy.stock = stock;
        }
    }

    @Test
    public void shippedDollShowsItsLogistics() {
        State.User u = state().userByEmail(PLAYER);
        State.Doll d = state().addDoll(u, state().rooms.get(1004L));
        State.Waybill w = state().ship(u, state().address(u.id, 701), java.util.List.of(d));
        // Only this waybill is dispatched, so only it gets logistics. The second waybill is left
        // waiting and must show the waiting label.
        state().dispatch(w.id);
        State.Waybill waiting = state().ship(u, state().address(u.id, 701), java.util.List.of(state().addDoll(u, state().rooms.get(1005L))));
        Activity dolls = openFromMy(R.id.rl_my_doll);
        ViewGroup tabs = dolls.findViewById(R.id.moretab_indicator);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.visibleText(tabs).contains("已发货"), 2000));
        findText(tabs, "已发货").performClick();
        RecyclerView list = dolls.findViewById(R.id.recycler_view);
        // The order number is matched between line breaks, so one number is not found inside a
        // longer one.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.visibleText(waitRow(list, "\n" + waiting.orderNo + "\n")).contains("待发货"), 3000));
        View row = waitRow(list, "\n" + w.orderNo + "\n");
        row.findViewById(R.id.logistic_tips).performClick();
        Dialog dialog = waitDialog(Dialog.class);
        // The logistics dialog shows the carrier with its tracking number and the carrier's first
        // event.
        assertTrue(text(dialog).contains("Loopback Express  " + w.logisticsNo));
        assertTrue(text(dialog).contains("Parcel picked up by Loopback Express"));
    }

    @Test
    public void shipADollToTheDefaultAddress() {
        State.User u = state().userByEmail(PLAYER);
        State.Doll d = state().addDoll(u, state().rooms.get(1002L));
        Activity confirm = shipFromMyDolls(d);
        assertTrue(AppDriver.waitUntil(() -> text(confirm).contains("Brown Bear"), 2000));
        confirm.findViewById(R.id.rl_btn).performClick();
        waitDialog(SendTipDialog.class).findViewById(R.id.tv_right).performClick();
        assertTrue(AppDriver.waitUntil(() -> "NS".equals(d.status) && d.waybillId != null, 3000));
        // The waybill takes its receiver from the default address shown on the confirm screen.
        assertEquals("Player One", state().waybills.get(d.waybillId).receiver);
        assertTrue(AppDriver.waitUntil(confirm::isFinishing, 2000));
    }

    @Test
    public void shipToAnotherAddressChosenFromTheList() {
        State.User u = state().userByEmail(PLAYER);
        // A second address for the player, picked from the list instead of the default.
        State.Address a = newAddress(u, "Cousin Three", "3 Other Road");
        State.Doll d = state().addDoll(u, state().rooms.get(1003L));
        Activity confirm = shipFromMyDolls(d);
        confirm.findViewById(R.id.top_address).performClick();
        Activity list = AppDriver.follow(2000);
        assertEquals(AddressListActivity.class, list.getClass());
        waitRow(list.findViewById(R.id.recyclerView), "3 Other Road").findViewById(R.id.rl_person_info).performClick();
        // Choosing a row finishes the list, and returnResult hands its result to the confirm
        // screen.
        assertTrue(list.isFinishing());
        AppDriver.returnResult(list, confirm);
        assertTrue(AppDriver.waitUntil(() -> text(confirm).contains("Cousin Three"), 2000));
        nextTap();
        confirm.findViewById(R.id.rl_btn).performClick();
        waitDialog(SendTipDialog.class).findViewById(R.id.tv_right).performClick();
        assertTrue(AppDriver.waitUntil(() -> "NS".equals(d.status), 3000));
        // The waybill carries the chosen address, not the default one.
        assertEquals(a.address, state().waybills.get(d.waybillId).address);
    }

    @Test
    public void aChosenStyleGoesWithTheShippedDoll() {
        State.User u = state().userByEmail(PLAYER);
        State.Doll d = state().addDoll(u, state().rooms.get(1001L));
        Activity dolls = openFromMy(R.id.rl_my_doll);
        RecyclerView list = dolls.findViewById(R.id.recyclerView);
        Dialog styles = bunnyStyles(list);
        View pink = waitRow(styles.findViewById(R.id.recyclerView), "Pink");
        nextTap();
        pink.performClick();
        // The chosen style shows on the kept doll's row before shipping.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.visibleText(list.getChildAt(0)).contains("Pink"), 2000));
        dolls.findViewById(R.id.ll_btnApplyDeliver).performClick();
        Activity confirm = AppDriver.follow(3000);
        assertEquals(ConfirmSendActivity.class, confirm.getClass());
        // Going on to the confirm screen has written the chosen style's sku id onto the doll in
        // the state.
        assertEquals(1012L, d.skuId);
    }

    /** Waits for the Bunny Plush at the top of the kept dolls and opens its styles from its first tag. */
    private static Dialog bunnyStyles(RecyclerView list) {
        // The newest doll, a Bunny Plush from room 1001 in the tests that call this, is expected
        // in row 0. Its first tag opens the style dialog.
        assertTrue(AppDriver.waitUntil(() -> list.getChildCount() > 0 && AppDriver.visibleText(list.getChildAt(0)).contains("Bunny Plush"), 3000));
        nextTap();
        ((ViewGroup) list.getChildAt(0).findViewById(R.id.tags)).getChildAt(0).performClick();
        return waitDialog(DollSelectDialog.class);
    }

    @Test
    public void theCloseIconClosesTheStyles() {
        state().addDoll(state().userByEmail(PLAYER), state().rooms.get(1001L));
        Dialog styles = bunnyStyles(openFromMy(R.id.rl_my_doll).findViewById(R.id.recyclerView));
        nextTap();
        styles.findViewById(R.id.iv_close).performClick();
        // The close icon only dismisses the dialog; the test waits for it to stop showing.
        assertTrue(AppDriver.waitUntil(() -> !styles.isShowing(), 2000));
    }

    @Test
    public void exchangeADollForPoints() {
        State.User u = newPlayer(0);
        State.Doll d = state().addDoll(u, state().rooms.get(1005L));
        int before = u.integral;
        Activity dolls = myDollsWithNewDollSelected(d);
        // Captures the points number the selected doll's row offers, so the check below compares
        // against what the screen showed.
        java.util.regex.Matcher offered = java.util.regex.Pattern.compile("可兑换(\\d+)积分")
                .matcher(AppDriver.visibleText(((RecyclerView) dolls.findViewById(R.id.recyclerView)).getChildAt(0)));
        assertTrue(offered.find());
        dolls.findViewById(R.id.ll_change_coin).performClick();
        Dialog confirm = waitDialog(CheckJiFenConformListDialog.class);
        confirm.findViewById(R.id.right_button).performClick();
        // Waits for the doll to be exchanged and for the points to change from their value before.
        assertTrue(AppDriver.waitUntil(() -> "EI".equals(d.status) && u.integral != before, 3000));
        assertEquals("the points the doll was shown to be worth", before + Integer.parseInt(offered.group(1)), u.integral);
    }

    @Test
    public void noStyleOnAnUnselectedDollLeavesItOutOfTheExchange() {
        State.User u = newPlayer(0);
        // An older Bunny Plush that is not selected; setting no style on it must not pull it into
        // the exchange.
        State.Doll other = state().addDoll(u, state().rooms.get(1001L));
        State.Doll d = state().addDoll(u, state().rooms.get(1004L));
        MyDollActivity dolls = myDollsWithNewDollSelected(d);
        View bunny = waitRow(dolls.findViewById(R.id.recyclerView), "Bunny Plush");
        ((ViewGroup) bunny.findViewById(R.id.tags)).getChildAt(0).performClick();
        Dialog styles = waitDialog(DollSelectDialog.class);
        nextTap();
        // The no-style option of the style dialog.
        styles.findViewById(R.id.tv_no_select).performClick();
        dolls.findViewById(R.id.ll_change_coin).performClick();
        waitDialog(CheckJiFenConformListDialog.class).findViewById(R.id.right_button).performClick();
        assertTrue(AppDriver.waitUntil(() -> "EI".equals(d.status), 3000));
        // assertFalse over 500 ms: the Bunny Plush must keep status "DE" for that whole time.
        assertFalse("the Bunny Plush stays kept", AppDriver.waitUntil(() -> !"DE".equals(other.status), 500));
    }

    @Test
    public void donateTwoDollsListsTheGiving() {
        State.User u = state().userByEmail(PLAYER);
        State.Doll other = state().addDoll(u, state().rooms.get(1004L));
        State.Doll d = state().addDoll(u, state().rooms.get(1001L));
        MyDollActivity dolls = myDollsWithNewDollSelected(d);
        RecyclerView kept = dolls.findViewById(R.id.recyclerView);
        // Selects the older doll too, so the donation takes both.
        waitRow(kept, "Lucky Cat").performClick();
        nextTap();
        dolls.findViewById(R.id.tv_donate).performClick();
        Dialog check = waitDialog(CheckToyDonateDialog.class);
        // The check dialog shows the claim deadline as a date in yyyy-MM-dd form.
        assertTrue(AppDriver.waitUntil(() -> text(check).matches("(?s).*领取有效期截至\\d{4}-\\d\\d-\\d\\d .*"), 2000));
        check.findViewById(R.id.right_button).performClick();
        Dialog done = waitDialog(ToyDonateDialog.class);
        // Both dolls move to "GA" together.
        assertTrue(AppDriver.waitUntil(() -> "GA".equals(d.status) && "GA".equals(other.status), 2000));
        nextTap();
        done.findViewById(R.id.iv_close).performClick();
        ViewGroup tabs = dolls.findViewById(R.id.moretab_indicator);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.visibleText(tabs).contains("已赠送"), 2000));
        findText(tabs, "已赠送").performClick();
        RecyclerView[] given = new RecyclerView[1];
        assertTrue(AppDriver.waitUntil(() -> {
            // Finds the list fragment whose "type" argument is "GA" and whose view exists, and
            // takes that fragment's list.
            for (Fragment f : dolls.getSupportFragmentManager().getFragments())
                if (f.getArguments() != null && "GA".equals(f.getArguments().getString("type")) && f.getView() != null)
                    given[0] = f.getView().findViewById(R.id.recyclerView);
            return given[0] != null;
        }, 3000));
        View row = waitRow(given[0], "Bunny Plush");
        // One row of the given list holds both dolls and the waiting-to-claim label.
        assertTrue("one row for the giving", AppDriver.waitUntil(() -> AppDriver.visibleText(row).contains("Lucky Cat")
                && AppDriver.visibleText(row).contains("待领取"), 2000));
        row.performClick();
        // Tapping the row opens the donation dialog again.
        waitDialog(ToyDonateDialog.class);
    }

    @Test
    public void addressListShowsTheUsersAddresses() {
        Activity list = openFromMy(R.id.rl_address);
        assertEquals(AddressListActivity.class, list.getClass());
        assertTrue(AppDriver.waitUntil(() -> text(list).contains("1 Loopback Lane") && text(list).contains("555-0101"), 3000));
    }

    @Test
    public void addAnAddressWithTheRegionPicker() {
        Activity list = openFromMy(R.id.rl_address);
        addAddressFromList(list, "Second Receiver", "555-0199", "9 Quay Road");
        waitRow(list.findViewById(R.id.recyclerView), "9 Quay Road");
        State.Address saved = null;
        for (State.Address a : state().addressesOf(state().userByEmail(PLAYER).id)) if ("9 Quay Road".equals(a.address)) saved = a;
        // The saved address carries the district and town ids from the region picker.
        assertEquals(120101L, saved.districtId);
        assertEquals(12010101L, saved.townId);
    }

    @Test
    public void deleteAnAddress() {
        State.User u = state().userByEmail(PLAYER);
        State.Address a = newAddress(u, "Old Receiver", "7 Gone Street");
        Activity list = openFromMy(R.id.rl_address);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        nextTap();
        // The row's edit icon opens the address editor, where the right button asks to delete.
        waitRow(rows, "7 Gone Street").findViewById(R.id.edit_address).performClick();
        Activity edit = AppDriver.follow(2000);
        assertEquals(AddAddressActivity.class, edit.getClass());
        nextTap();
        edit.findViewById(R.id.right_button).performClick();
        waitDialog(TwoNoTitleDialog.class).findViewById(R.id.tv_right).performClick();
        assertTrue(AppDriver.waitUntil(edit::isFinishing, 3000));
        // The server no longer has the address once the editor finishes.
        assertEquals(null, state().address(u.id, a.id));
        AppDriver.returnResult(edit, list);
        // After the editor's result reaches the list, no row shows the deleted address.
        assertTrue(AppDriver.waitUntil(() -> rowWith(rows, "7 Gone Street") == null, 3000));
    }

    /** Waits for the list to show the text, and returns the row that shows it. */
    private static View waitRow(RecyclerView list, String text) {
        // The array lets the lambda keep the row it found, so the row is read once.
        View[] row = new View[1];
        assertTrue(text, AppDriver.waitUntil(() -> (row[0] = rowWith(list, text)) != null, 3000));
        return row[0];
    }

    /** The row of the list that shows the text, scrolling to it as a user would; null when none shows it. */
    private static View rowWith(RecyclerView list, String text) {
        // Waits for the adapter to have items. The loop then scrolls to each position and pauses
        // 60 ms so the list can lay out its rows. Only the rows attached at that moment are
        // searched, so rows beyond the screen are reached by scrolling. The first matching
        // attached row is returned, which may sit before position p.
        AppDriver.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 3000);
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            AppDriver.waitUntil(() -> false, 60);
            for (int i = 0; i < list.getChildCount(); i++)
                if (AppDriver.visibleText(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    private static View findText(View v, String text) {
        // Depth-first search for a TextView whose whole text equals the given text; the first
        // match in child order is returned, or null.
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }
}
