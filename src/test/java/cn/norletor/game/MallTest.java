/*
 * Exercises the points mall through the app's screens against the gameserver State that the tests
 * seed and read. Tests sign in, open the gift tab and then a gift's detail, sometimes pick a style
 * or an address, then tap exchange and confirm. They then check the orders and balances recorded
 * in State and what the next screen shows. detailOf builds on openDetail, which builds on
 * giftTabShowing, and clickText finds views by their visible text through find. Styles added to
 * gifts stay in the shared State, so dropStyles clears them after each test, and writes to State
 * hold its lock.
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
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.ui.activity.AddressListActivity;
import cn.norletor.game.ui.activity.GiftDetailActivity;
import cn.norletor.game.ui.activity.GiftSearchActivity;
import cn.norletor.game.ui.activity.GiftSearchInputWordActivity;
import cn.norletor.game.ui.activity.MyGiftActivity;
import cn.norletor.game.ui.fragment.GiftChangeFragment;
import cn.norletor.game.view.dialog.ChooseGoodsStyleDialog;
import gameserver.State;

/** Points mall: the gift tab's list, a gift's detail and its exchange for points, gift search, the gift orders. */
@RunWith(RobolectricTestRunner.class)
public class MallTest extends AppTest {
    /**
     * The seeded account used where a test needs an existing player with existing gift orders.
     */
    private static final String PLAYER = "player@clawplay.example";

    /** The main screen switched to the gift tab, once the tab's list shows the gift. */
    private static Activity giftTabShowing(String email, String gift) {
        // startSignedIn skips the login screen; the tab's list arrives after the click, which is
        // why shows polls instead of reading once.
        Activity main = startSignedIn(state().userByEmail(email));
        main.findViewById(R.id.btn_gift_exchange).performClick();
        boolean shown = shows(main, gift);
        // The visible text of the window is the failure message, so a missing gift reports what
        // was listed instead.
        assertTrue(AppDriver.visibleText(main.getWindow().getDecorView()), shown);
        return main;
    }

    private static View giftTab(Activity main) {
        // The sort and search buttons live inside GiftChangeFragment's view, so the fragment is
        // found by type among the attached fragments; with none attached the test fails with an
        // AssertionError.
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof GiftChangeFragment) return f.getView();
        }
        throw new AssertionError("no gift tab");
    }

    private static boolean shows(Activity screen, String text) {
        // Polls the whole window's visible text up to the fixed limit and returns false rather
        // than throwing, so callers wrap it in assertTrue.
        return AppDriver.waitUntil(() -> AppDriver.visibleText(screen.getWindow().getDecorView()).contains(text), 3000);
    }

    /** Clicks the nearest clickable view holding a visible TextView with exactly this text. */
    private static void clickText(View root, String text) {
        TextView view = find(root, text);
        assertNotNull("no view shows " + text, view);
        View target = view;
        // A row's TextView may not take clicks itself, so the walk climbs parents until one is
        // clickable; if none is, it stops at the topmost View and clicks that.
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
    }

    private static TextView find(View view, String text) {
        // Hidden and gone views are skipped together with their whole subtree, so text held only
        // by an invisible view never matches.
        if (view.getVisibility() != View.VISIBLE) return null;
        // The match is exact after trimming: " Blue " matches "Blue", but "Blue 2" does not.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth-first with children in layout order, so when the text appears twice the
                // first one in that order is returned.
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the gift's detail from the gift tab and waits until the detail and the user's address have come. */
    private static Activity detailOf(State.User user, String gift) {
        Activity detail = openDetail(user, gift);
        // The receiver of the user's first stored address shows once the detail screen has its
        // address answer, so the test goes on only after both answers have come.
        assertTrue(shows(detail, state().addressesOf(user.id).get(0).receiver));
        return detail;
    }

    /** Opens the gift's detail from the gift tab and waits until the detail has come. */
    private static Activity openDetail(State.User user, String gift) {
        Activity main = giftTabShowing(user.email, gift);
        // The gift is opened by clicking its name on the main window; clickText climbs to the
        // clickable row holding it.
        clickText(main.getWindow().getDecorView(), gift);
        Activity detail = AppDriver.follow(3000);
        assertEquals(GiftDetailActivity.class, detail.getClass());
        // The exchange needs the gift's detail, which comes in its own answer.
        assertTrue(AppDriver.waitUntil(() -> org.robolectric.util.ReflectionHelpers.getField(detail, "giftDetail") != null, 3000));
        return detail;
    }

    /** Gives the gift a style (SKU) at its own price; dropStyles takes the styles away after the test. */
    private static State.GiftSku style(State.Gift gift, String name, int points, boolean isDefault) {
        State.GiftSku k = new State.GiftSku();
        // Taking a new id and adding to the gift's list both happen under State's lock, as the
        // other writers here do, so no other holder of the lock sees the style half made.
        synchronized (state()) {
            k.id = state().newId();
            k.name = name;
            k.points = points;
            k.isDefault = isDefault;
            gift.skus.add(k);
        }
        return k;
    }

    @After
    public void dropStyles() {
        synchronized (state()) {
            // Clears the style lists of every gift, not only those a test touched, so each test
            // starts with gifts that have no styles.
            for (State.Gift g : state().gifts.values()) g.skus.clear();
        }
    }

    /** Opens the style dialog from the gift's detail. */
    private static Dialog styleDialog(Activity detail) {
        // Tapping the style-and-quantity row opens ChooseGoodsStyleDialog, and waitDialog returns
        // it once it is showing.
        detail.findViewById(R.id.ll_style_num).performClick();
        return waitDialog(ChooseGoodsStyleDialog.class);
    }

    /** Taps the exchange button, which the app lets take clicks only while the stored balance covers the cost. */
    private static Dialog exchange(Activity detail) {
        View button = detail.findViewById(R.id.rl_btn_exchange);
        // Checking clickable first makes a balance that does not cover the cost fail here, with a
        // clear cause, instead of at the dialog wait.
        assertTrue(button.isClickable());
        button.performClick();
        // The confirm dialog opens after the click, so the test waits for one and takes the latest
        // dialog as it.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.latestDialog() != null, 2000));
        return AppDriver.latestDialog();
    }

    /** A new player with the points and an address, so that no other test's changes matter. */
    private static State.User playerWithPoints(int points) {
        // newPlayer(0) gives a new user with no coins; the points are set directly on the State
        // user, and an address is added so the detail screen has one to show.
        State.User user = newPlayer(0);
        user.integral = points;
        newAddress(user, user.name, "5 Mall Street");
        return user;
    }

    private static int ordersOf(State.User user) {
        int n = 0;
        // Counts every order in State whose userId is this user's, so a new player starts at 0.
        for (State.GiftOrder o : state().giftOrders) if (o.userId == user.id) n++;
        return n;
    }

    @Test
    public void giftTabListsTheGiftsWithPriceAndStock() {
        Activity main = giftTabShowing(PLAYER, "Ceramic Mug");
        String text = AppDriver.visibleText(main.getWindow().getDecorView());
        State.Gift mug = state().gifts.get(301L);
        State.Gift earbuds = state().gifts.get(302L);
        assertTrue(text, text.contains("库存: " + mug.stock + "\n" + mug.points + "\nCeramic Mug\n"));
        assertTrue(text, text.contains("库存: " + earbuds.stock + "\n" + earbuds.points + "\nWireless Earbuds\n"));
    }

    @Test
    public void exchangingAGiftMakesAnOrderAndTakesThePoints() {
        State.Gift gift = state().gifts.get(301L);
        // Forty points over the price covers one gift, so the exchange button takes clicks; after
        // the exchange 40 points must remain.
        State.User user = playerWithPoints(gift.points + 40);
        State.Address address = state().addressesOf(user.id).get(0);
        int points = user.integral;
        int orders = ordersOf(user);
        Activity detail = detailOf(user, gift.name);
        exchange(detail).findViewById(R.id.confirm_trade).performClick();
        // Confirming leads to the gift order list, which also shows the new order below.
        Activity next = AppDriver.follow(3000);
        assertEquals(MyGiftActivity.class, next.getClass());
        assertEquals(points - gift.points, user.integral);
        assertEquals(orders + 1, ordersOf(user));
        // Index 0 is taken as the order just made, so new orders are expected at the front of
        // State's list.
        State.GiftOrder order = state().giftOrders.get(0);
        assertEquals(gift.id, order.giftId);
        assertEquals(user.id, order.userId);
        // the order keeps the address chosen, and the order list shows it
        assertTrue(shows(next, order.orderNo) && shows(next, address.receiver) && shows(next, address.phone) && shows(next, address.address));
        assertEquals(address.address, order.address);
    }

    @Test
    public void sortingByPriceOrdersTheGiftList() {
        Activity main = giftTabShowing(PLAYER, "Ceramic Mug");
        View tab = giftTab(main);
        // The same price sort button is tapped twice, and the expected order differs after each
        // tap; each check polls until the list has been reordered.
        tab.findViewById(R.id.ra3).performClick();
        assertTrue(AppDriver.waitUntil(() -> order(main, "Wireless Earbuds", "Ceramic Mug"), 2000));
        tab.findViewById(R.id.ra3).performClick();
        assertTrue(AppDriver.waitUntil(() -> order(main, "Sticker Pack", "Ceramic Mug"), 2000));
    }

    /** Whether the screen shows both gifts, the first above the second. */
    private static boolean order(Activity screen, String first, String second) {
        String text = AppDriver.visibleText(screen.getWindow().getDecorView());
        // Both gifts must show: a missing first fails on contains, and a missing second has
        // indexOf -1, so the comparison is false. With first at 10 and second at 40 the result is
        // true.
        return text.contains(first) && text.indexOf(first) < text.indexOf(second);
    }

    @Test
    public void notEnoughPointsIsRefusedWithTheServersDescription() {
        State.Gift gift = state().gifts.get(301L);
        State.User user = playerWithPoints(gift.points + 40);
        Activity detail = detailOf(user, gift.name);
        // The points are spent elsewhere after the app stored the balance.
        state().addIntegral(user, -41, "Spent elsewhere");
        // The app still holds the older balance, which covers the price, so the button takes the
        // click and the server answers the confirmation.
        exchange(detail).findViewById(R.id.confirm_trade).performClick();
        assertTrue(AppDriver.waitUntil(() -> "Not enough points".equals(ShadowToast.getTextOfLatestToast()), 3000));
        // gift.points + 40 less the 41 spent leaves gift.points - 1, one point short; the refused
        // exchange must leave that balance and make no order.
        assertEquals(gift.points - 1, user.integral);
        assertEquals(0, ordersOf(user));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void giftSearchListsTheGiftsWhoseNameHoldsTheWord() {
        Activity main = giftTabShowing(PLAYER, "Ceramic Mug");
        giftTab(main).findViewById(R.id.search_button).performClick();
        Activity input = AppDriver.follow(3000);
        assertEquals(GiftSearchInputWordActivity.class, input.getClass());
        EditText word = input.findViewById(R.id.edit_text);
        word.setText("mug");
        // The search runs on the keyboard's search action rather than a button, so that editor
        // action is fired on the field directly.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity result = AppDriver.follow(3000);
        assertEquals(GiftSearchActivity.class, result.getClass());
        // The lowercase word must find "Ceramic Mug", so the search is expected not to depend on
        // case.
        assertTrue(shows(result, "Ceramic Mug"));
        String text = AppDriver.visibleText(result.getWindow().getDecorView());
        assertFalse(text, text.contains("Wireless Earbuds") || text.contains("Sticker Pack"));
    }

    @Test
    public void myGiftOrdersListTheUsersOrders() {
        Activity main = startSignedIn(state().userByEmail(PLAYER));
        main.findViewById(R.id.btn_my).performClick();
        // The My tab's gift exchange row opens the user's gift order list.
        main.findViewById(R.id.rl_shop_exchange).performClick();
        Activity orders = AppDriver.follow(3000);
        assertEquals(MyGiftActivity.class, orders.getClass());
        long userId = state().userByEmail(PLAYER).id;
        State.GiftOrder latest = null;
        // Keeps the first order in State's list that belongs to the seeded player and has status
        // "NS"; the latest == null check stops later matches from replacing it, and the seeded
        // data must hold such an order.
        for (State.GiftOrder o : state().giftOrders) if (o.userId == userId && "NS".equals(o.status) && latest == null) latest = o;
        assertTrue(shows(orders, latest.orderNo));
        String text = AppDriver.visibleText(orders.getWindow().getDecorView());
        // the address the order keeps, between the gift and the order number
        assertTrue(text, text.contains(state().gifts.get(latest.giftId).name + "\n" + latest.address + "\n" + latest.phone + "\n"
                + latest.receiver + "\n" + latest.orderNo));
    }

    @Test
    public void aChosenStyleStaysWithTheOrderAfterTheQuantityChanges() {
        State.Gift gift = state().gifts.get(301L);
        style(gift, "Red", 240, true);
        // Red is the default style at 240 and Blue costs 300, so picking Blue has to replace the
        // default choice.
        State.GiftSku blue = style(gift, "Blue", 300, false);
        State.User user = playerWithPoints(1000);
        Activity detail = detailOf(user, gift.name);
        Dialog styles = styleDialog(detail);
        clickText(styles.getWindow().getDecorView(), "Blue");
        TextView chosen = detail.findViewById(R.id.tv_select_style);
        // After Blue is picked, the detail screen's style row shows the count 1 with Blue's name.
        assertTrue(AppDriver.waitUntil(() -> chosen.getText().toString().equals("1件 Blue"), 2000));
        styles.findViewById(R.id.iv_close).performClick();
        assertTrue("the close icon closes the styles", AppDriver.waitUntil(() -> !styles.isShowing(), 2000));
        // The add button on the detail screen raises the quantity from 1 to 2 after the dialog is
        // closed, so the choice must outlive the dialog.
        detail.findViewById(R.id.iv_add).performClick();
        TextView quantity = detail.findViewById(R.id.tv_num);
        assertTrue(AppDriver.waitUntil(() -> quantity.getText().toString().equals("2"), 2000));
        exchange(detail).findViewById(R.id.confirm_trade).performClick();
        assertTrue(AppDriver.waitUntil(() -> ordersOf(user) == 1, 3000));
        State.GiftOrder order = state().giftOrders.get(0);
        assertEquals(user.id, order.userId);
        assertEquals("the chosen style", blue.id, order.skuId);
        // Two of Blue at 300 each cost 600 points: the chosen style's price, not the default's
        // 240, is multiplied by the quantity.
        assertEquals(2 * blue.points, order.points);
    }

    @Test
    public void withNoDefaultStyleTheFirstStyleIsShownAndHighlighted() {
        State.Gift gift = state().gifts.get(301L);
        // Neither style is marked default here, unlike the previous test.
        State.GiftSku red = style(gift, "Red", 240, false);
        style(gift, "Blue", 300, false);
        Dialog styles = styleDialog(detailOf(playerWithPoints(1000), gift.name));
        TextView price = styles.findViewById(R.id.tv_gift_value);
        ViewGroup tags = styles.findViewById(R.id.flowlayout);
        // With no default, the dialog's price is the first style's 240, two tags are laid out, and
        // the first tag is selected.
        assertTrue(AppDriver.waitUntil(() -> String.valueOf(red.points).equals(price.getText().toString())
                && tags.getChildCount() == 2 && tags.getChildAt(0).isSelected(), 2000));
    }

    @Test
    public void anAddressAddedFromTheGiftDetailTakesTheOrder() {
        State.Gift gift = state().gifts.get(301L);
        // A new player with exactly the gift's price and no address, so openDetail is used, which
        // does not wait for an address to show.
        State.User user = newPlayer(0);
        user.integral = gift.points;
        Activity detail = openDetail(user, gift.name);
        detail.findViewById(R.id.rl_address).performClick();
        Activity list = AppDriver.follow(3000);
        assertEquals(AddressListActivity.class, list.getClass());
        // The address is added through the list screen's own form, with the receiver, phone and
        // street given.
        addAddressFromList(list, "New Receiver", "555-0188", "6 Mall Street");
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The new address must be the list's only row.
        assertTrue(AppDriver.waitUntil(() -> rows.getChildCount() == 1 && AppDriver.visibleText(rows.getChildAt(0)).contains("6 Mall Street"), 3000));
        rows.getChildAt(0).findViewById(R.id.rl_person_info).performClick();
        // Tapping the row's person info picks that address and finishes the list.
        assertTrue(AppDriver.waitUntil(list::isFinishing, 2000));
        // returnResult passes the finished list's result to the detail screen, as the system would
        // when the list finishes.
        AppDriver.returnResult(list, detail);
        assertTrue(shows(detail, "New Receiver"));
        exchange(detail).findViewById(R.id.confirm_trade).performClick();
        assertTrue(AppDriver.waitUntil(() -> ordersOf(user) == 1, 3000));
        // The order keeps the address picked from the list, not one set up by the test.
        assertEquals("6 Mall Street", state().giftOrders.get(0).address);
    }
}
