/*
 * Drives the app's charge screen under Robolectric against the shared server state from state(),
 * checking that buying coins creates an order on the server and that a paid order shows up as
 * coins. Most tests make a fresh player, open the charge screen with openCharge, tap a pay rule
 * through buy to capture the new order, mark that order paid in the state, and then follow the
 * route the app takes back. The state outlives each test, so the pay routes, the added fourth rule
 * and the pay SDKs' next-pay flags are put back after every test. Points exchange and the coin and
 * points record lists are reached from the same screen.
 */
package cn.norletor.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.switfpass.pay.activity.PayPlugin;
import com.tencent.mm.opensdk.openapi.WXApiStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import cn.norletor.game.ui.activity.ChargeActivity;
import cn.norletor.game.ui.activity.MainActivity;
import cn.norletor.game.ui.activity.PayBackActivity;
import cn.norletor.game.ui.activity.PayListActivity;
import cn.norletor.game.ui.activity.UserIntegralActivity;
import cn.norletor.game.view.dialog.SendTipDialog;
import cn.norletor.game.wxapi.WXPayEntryActivity;
import gameserver.State;

/** Coins: the charge screen's pay rules, buying coins by each payment route, points to coins, the records. */
@RunWith(RobolectricTestRunner.class)
public class CoinsTest extends AppTest {
    /**
     * The home screen that openCharge starts from; assertHomeShowsCoins returns to it, so it must
     * be set by openCharge first.
     */
    private Activity main;
    /**
     * An extra pay rule that only chargeScreenShowsThePayRules fills in and adds. The same
     * instance is removed after every test, so the other tests see only the state's own rules.
     */
    private final State.PayRule fourthRule = new State.PayRule();

    /**
     * Runs after every test, because the routes, the rules list and the next-pay flags live in
     * state shared across tests.
     */
    @After
    public void resetPayRoutes() {
        State state = state();
        // Takes the state's lock, as the add in chargeScreenShowsThePayRules does, so the rules
        // list is changed under the same monitor.
        synchronized (state) {
            state.payRules.remove(fourthRule);
        }
        // These are the routes the route tests replace with "switpass_wx", "mini", "app" or
        // "jump".
        state.wechatRoute = "wechat";
        state.alipayRoute = "h5";
        WXApiStandIn.setNextPayPaid(false);
        PayTask.setNextPayPaid(false);
    }

    /** A new player of the test's own, whose coins no other test changes. */
    private static State.User player() {
        return newPlayer(20);
    }

    /** Starts signed in as the user, and opens the charge screen from the home screen's coins. */
    private Activity openCharge(State.User user) {
        // The click on the home screen's coins view starts the charge screen, which follow then
        // returns.
        main = startSignedIn(user);
        click(main, R.id.rl_coin);
        Activity charge = AppDriver.follow(3000);
        assertEquals(ChargeActivity.class, charge.getClass());
        RecyclerView grid = charge.findViewById(R.id.recyclerView);
        // Waits until the grid has one child per pay rule, so the positions that buy taps are laid
        // out. On the short screen of chargeScreenShowsThePayRules this check covers all four
        // rules.
        assertTrue(AppDriver.waitUntil(() -> grid.getChildCount() == state().payRules.size(), 3000));
        return charge;
    }

    /** Taps a view, after the app's guard against double taps (500 ms) has passed. */
    private static void click(Activity screen, int id) {
        // A condition that is never true turns waitUntil into a plain 600 ms pause, longer than
        // the 500 ms guard.
        AppDriver.waitUntil(() -> false, 600);
        screen.findViewById(id).performClick();
    }

    /** Taps the coin rule at the position and waits for the server's new order of the user. */
    private static State.Order buy(Activity charge, State.User user, int position) {
        // The order numbers are copied before the tap, so an order is new only if its number is
        // missing from this snapshot. Earlier orders of this or other players are skipped.
        List<String> before = new ArrayList<>(state().orders.keySet());
        AppDriver.waitUntil(() -> false, 600);
        ((RecyclerView) charge.findViewById(R.id.recyclerView)).getChildAt(position).performClick();
        // A one-element array lets the lambda hand the found order back out.
        State.Order[] order = new State.Order[1];
        assertTrue(AppDriver.waitUntil(() -> {
            // The values are copied so the loop does not walk the live map while the app's request
            // may be adding to it. The check on the user's id keeps other players' orders out.
            for (State.Order o : new ArrayList<>(state().orders.values()))
                if (o.userId == user.id && !before.contains(o.outTradeNo)) order[0] = o;
            return order[0] != null;
        }, 3000));
        return order[0];
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Back on the home screen, its coins show the server's balance. */
    private void assertHomeShowsCoins(int coins) {
        // Bringing the home screen back makes it show the balance again, which is then compared as
        // text.
        AppDriver.returnTo(main);
        assertTrue(AppDriver.waitUntil(() -> String.valueOf(coins).equals(text(main, R.id.tv_coin)), 3000));
    }

    @Test
    @Config(qualifiers = "h480dp")
    public void chargeScreenShowsThePayRules() {
        // a fourth rule starts the grid's second row, on a screen whose height leaves room for one row
        fourthRule.id = 4;
        fourthRule.name = "1280 coins";
        fourthRule.fee = new java.math.BigDecimal("128.00");
        fourthRule.coins = 1480;
        fourthRule.type = "NORMAL";
        synchronized (state()) {
            state().payRules.add(fourthRule);
        }
        State.User user = player();
        Activity charge = openCharge(user);
        // All text visible in the window, one view per line, searched for each rule's price and
        // coins.
        String shown = AppDriver.visibleText(charge.getWindow().getDecorView());
        for (State.PayRule rule : state().payRules) {
            assertTrue(shown, shown.contains("¥" + rule.fee.stripTrailingZeros().toPlainString() + "\n" + rule.coins + "\n"));
        }
        State.IntegralRule points = state().integralRules.get(0);
        // The first points rule shows its coins and its points, each with the suffix written here.
        assertTrue(shown, shown.contains(points.coins + "币\n" + points.integral + "积分"));
        // The header's coins and points must match the server's values for this user.
        assertTrue(AppDriver.waitUntil(() -> String.valueOf(user.coins).equals(text(charge, R.id.tvCoins))
                && String.valueOf(user.integral).equals(text(charge, R.id.tv_jifen)), 3000));
        // no newbie rewards for a player who is no longer new: the top list shows instead
        assertTrue(AppDriver.waitUntil(() -> charge.findViewById(R.id.newbie_container) == null
                && charge.findViewById(R.id.top_charge).getVisibility() == View.VISIBLE, 3000));
    }

    @Test
    public void wechatPaymentLeftUnpaidAddsNoCoins() {
        State.User user = player();
        int coins = user.coins;
        Activity charge = openCharge(user);
        State.Order order = buy(charge, user, 0);
        assertEquals(WXPayEntryActivity.class, AppDriver.follow(3000).getClass());
        AppDriver.returnTo(charge);
        // assertFalse over 1 s: within that time the screen must not finish, the order must stay
        // "UNPAID", and the coins must not change on the server or on screen.
        assertFalse(AppDriver.waitUntil(() -> charge.isFinishing() || !"UNPAID".equals(order.state) || user.coins != coins
                || !String.valueOf(coins).equals(text(charge, R.id.tvCoins)), 1000));
    }

    @Test
    public void wechatPaymentPaidShowsTheCoins() {
        State.User user = player();
        int coins = user.coins;
        Activity charge = openCharge(user);
        // The WeChat API is set to report the next payment as paid.
        WXApiStandIn.setNextPayPaid(true);
        State.Order order = buy(charge, user, 0);
        // Marks the order paid before the result screen asks for it, so the app's check finds it
        // paid and the charge screen finishes.
        state().markOrderPaid(order.outTradeNo);
        assertEquals(WXPayEntryActivity.class, AppDriver.follow(3000).getClass());
        assertTrue(AppDriver.waitUntil(charge::isFinishing, 2000));
        // The expected balance is the coins before the purchase plus the coins the server put on
        // the order.
        assertHomeShowsCoins(coins + order.coins);
    }

    @Test
    public void swiftPassPaymentPaidShowsTheCoins() {
        // Sends the WeChat payment through the PayPlugin route instead; this test buys the rule at
        // position 1.
        state().wechatRoute = "switpass_wx";
        State.User user = player();
        int coins = user.coins;
        Activity charge = openCharge(user);
        PayPlugin.setNextPayPaid(true);
        State.Order order = buy(charge, user, 1);
        state().markOrderPaid(order.outTradeNo);
        assertEquals(WXPayEntryActivity.class, AppDriver.follow(3000).getClass());
        assertTrue(AppDriver.waitUntil(charge::isFinishing, 2000));
        assertHomeShowsCoins(coins + order.coins);
    }

    @Test
    public void wechatMiniProgramOrderIsReadBackPaid() {
        // The mini program route leaves the app, so payment is seen only when the user comes back
        // to the charge screen.
        state().wechatRoute = "mini";
        State.User user = player();
        int coins = user.coins;
        Activity charge = openCharge(user);
        State.Order order = buy(charge, user, 0);
        // the app keeps the mini program's order to ask for it when the user comes back
        assertTrue(AppDriver.waitUntil(() -> order.outTradeNo.equals(ReflectionHelpers.getField(charge, "outTradeNo")), 3000));
        state().markOrderPaid(order.outTradeNo);
        AppDriver.returnTo(charge);
        assertTrue(AppDriver.waitUntil(charge::isFinishing, 3000));
        assertHomeShowsCoins(coins + order.coins);
    }

    @Test
    public void alipayPageOrderIsReadBackUnpaidThenPaid() {
        State.User user = player();
        int coins = user.coins;
        Activity charge = openCharge(user);
        // Tapping the pay-type row switches it to Alipay, as the label check confirms.
        click(charge, R.id.ll_pay_select);
        assertEquals(charge.getString(R.string.paytype_alipay), text(charge, R.id.tv_paytype));
        State.Order order = buy(charge, user, 0);
        ViewGroup page = charge.findViewById(R.id.ali_pay_parent);
        // The pay-page container gains a child once the app has put its page in.
        assertTrue(AppDriver.waitUntil(() -> page.getChildCount() > 0, 2000));

        AppDriver.returnTo(charge);
        // the app asks for the order, and once more 2 s later
        assertFalse(AppDriver.waitUntil(() -> charge.isFinishing() || user.coins != coins, 3000));

        // After the unpaid check, the same order is paid and the user comes back again. This time
        // the screen finishes with the toast text below.
        state().markOrderPaid(order.outTradeNo);
        AppDriver.returnTo(charge);
        assertTrue(AppDriver.waitUntil(charge::isFinishing, 3000));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertHomeShowsCoins(coins + order.coins);
    }

    @Test
    public void alipayAppPaymentPaidShowsTheCoins() {
        // The app route pays through PayTask, set here to report paid, with the rule at position
        // 2.
        state().alipayRoute = "app";
        State.User user = player();
        int coins = user.coins;
        Activity charge = openCharge(user);
        click(charge, R.id.ll_pay_select);
        PayTask.setNextPayPaid(true);
        State.Order order = buy(charge, user, 2);
        state().markOrderPaid(order.outTradeNo);
        assertTrue(AppDriver.waitUntil(charge::isFinishing, 3000));
        assertHomeShowsCoins(coins + order.coins);
    }

    @Test
    public void alipayJumpReturnsThroughPayBack() {
        // The jump route opens the pay-back screen and hands the payment to a browser by a view
        // intent.
        state().alipayRoute = "jump";
        State.User user = player();
        int coins = user.coins;
        Activity charge = openCharge(user);
        click(charge, R.id.ll_pay_select);
        State.Order order = buy(charge, user, 0);
        Activity payBack = AppDriver.follow(3000);
        assertEquals(PayBackActivity.class, payBack.getClass());
        // The intent the app started for the browser: it must carry the order number and end with
        // the app's return link.
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString(), browser.getDataString().contains(order.outTradeNo));
        assertTrue(browser.getDataString(), browser.getDataString().endsWith("yunzhua://payback/"));

        // paid in the browser, whose return link yunzhua://payback/ is the app's pay-back screen
        state().markOrderPaid(order.outTradeNo);
        // Builds the intent a browser would send for the return link. Resolving it checks that the
        // manifest routes it to PayBackActivity within this package.
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse("yunzhua://payback/"))
                .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(charge.getPackageName());
        assertEquals(PayBackActivity.class.getName(),
                charge.getPackageManager().resolveActivity(back, 0).activityInfo.name);
        AppDriver.returnTo(payBack);
        // Coming back to the pay-back screen must make it finish.
        assertTrue(payBack.isFinishing());
        AppDriver.returnTo(charge);
        // The charge screen then finishes after reading the order back paid.
        assertTrue(AppDriver.waitUntil(charge::isFinishing, 3000));
        assertHomeShowsCoins(coins + order.coins);
    }

    @Test
    public void paybackLinkWithoutPendingPaymentOpensTheApp() {
        State.User user = player();
        // Stores the sign-in so that opening the link needs no login screen.
        AppDriver.storeLogin(state().signIn(user), user.id);
        Activity payBack = AppDriver.start(new Intent(Intent.ACTION_VIEW, Uri.parse("yunzhua://payback/"))
                .setClassName(RuntimeEnvironment.getApplication(), PayBackActivity.class.getName()));
        assertTrue(payBack.isFinishing());
        Activity screen = AppDriver.follow(3000);
        Activity next;
        while ((next = AppDriver.follow(3000)) != null) screen = next;
        assertEquals(MainActivity.class, screen.getClass());
    }

    @Test
    public void pointsExchangeForCoins() {
        State.IntegralRule rule = state().integralRules.get(0);
        State.User user = player();
        // Points set to the rule's price plus 30, so one exchange is affordable and leaves 30
        // behind.
        user.integral = rule.integral + 30;
        int coins = user.coins;
        int points = user.integral;
        Activity charge = openCharge(user);
        // The same 600 ms pause as in click, before tapping the first points rule.
        AppDriver.waitUntil(() -> false, 600);
        ((RecyclerView) charge.findViewById(R.id.integralRecycleView)).getChildAt(0).performClick();
        // The right button of the confirm dialog agrees to the exchange.
        waitDialog(SendTipDialog.class).findViewById(R.id.tv_right).performClick();
        assertTrue(AppDriver.waitUntil(() -> String.valueOf(coins + rule.coins).equals(text(charge, R.id.tvCoins))
                && String.valueOf(points - rule.integral).equals(text(charge, R.id.tv_jifen)), 3000));
        // Besides the screen, the server's own values must show the coins gained and the points
        // spent.
        assertEquals(coins + rule.coins, user.coins);
        assertEquals(points - rule.integral, user.integral);
    }

    @Test
    public void coinRecordsListTheUsersPayments() {
        // A fresh player, so the coin records filtered by this user's id are only this test's
        // top-up.
        State.User user = newPlayer(0);
        Activity charge = openCharge(user);
        State.Order order = buy(charge, user, 1);
        assertEquals(WXPayEntryActivity.class, AppDriver.follow(3000).getClass());
        AppDriver.returnTo(charge);
        // The order is marked paid after coming back from the WeChat screen; the records screen,
        // opened next, must list it.
        state().markOrderPaid(order.outTradeNo);
        click(charge, R.id.rl_right);
        Activity records = AppDriver.follow(3000);
        assertEquals(PayListActivity.class, records.getClass());
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // The first coin record of this user in the state, whose title the list must show.
        State.Record paid = new ArrayList<>(state().coinRecords).stream().filter(r -> r.userId == user.id).findFirst().get();
        // the top-up with its coins and the money paid for them
        assertTrue(AppDriver.waitUntil(() -> AppDriver.visibleText(list).contains(paid.title)
                && AppDriver.visibleText(list).contains("+" + order.coins + "币") && AppDriver.visibleText(list).contains(order.fee.stripTrailingZeros().toPlainString() + "元"), 3000));
    }

    @Test
    public void pointsRecordsListTheUsersPoints() {
        // The seeded player, whose points records already exist in the state.
        State.User user = state().userByEmail("player@clawplay.example");
        Activity charge = openCharge(user);
        click(charge, R.id.rl_jifen);
        Activity records = AppDriver.follow(3000);
        assertEquals(UserIntegralActivity.class, records.getClass());
        RecyclerView list = records.findViewById(R.id.recyclerView);
        assertTrue(AppDriver.waitUntil(() -> list.getChildCount() > 0, 3000));
        String shown = AppDriver.visibleText(list);
        State.Record first = null;
        // The first points record of this user in the state's order, copied so the loop does not
        // walk the live list.
        for (State.Record r : new ArrayList<>(state().integralRecords)) if (first == null && r.userId == user.id) first = r;
        assertNotNull(first);
        assertTrue(shown, shown.contains(first.title));
    }
}
