/*
 * Drives ConfirmOrderActivity, reached through Steps.checkout for a chosen SKU, against the
 * in-process server. Each test reads the shown price, switches between the pickup tab 0 and the
 * delivery tab 1, taps bt_add_order, and then inspects the order the server stored. applyCoupon
 * and checkoutRules also pass through CouponUseActivity, which openCoupons opens and whose result
 * is handed back to the confirmation screen by hand. Taps on the same screen are spaced with
 * Steps.later(1100), and setUp resets ConfirmOrderActivity's debounce before any screen opens.
 */
package com.dorrivik.wujigou.cart;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.testing.Await;
import com.dorrivik.wujigou.testing.Opened;
import com.dorrivik.wujigou.testing.TestLogin;
import com.dorrivik.wujigou.testing.TestServer;
import com.dorrivik.wujigou.ui.actpools.CouponUseActivity;
import com.dorrivik.wujigou.ui.pay.ConfirmOrderActivity;
import com.dorrivik.wujigou.ui.pay.OrderPayActivity;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import shopbackend.ShopServer;
import shopbackend.State;

import static com.dorrivik.wujigou.cart.Steps.tap;
import static com.dorrivik.wujigou.cart.Steps.text;
import static com.dorrivik.wujigou.cart.Steps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Confirming an order, a coupon at checkout, and the checkout's rules, from the cart's 去结算. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobsTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestLogin.login(server, TestLogin.USER);
        Steps.resetDebounce(ConfirmOrderActivity.class);
    }

    @After
    public void tearDown() {
        Opened.closeAll();
        server.stop();
    }

    /** Delivery to the default address with a message; the order is created from the priced goods. */
    @Test
    public void confirmOrder() {
        ConfirmOrderActivity confirm = Steps.checkout(server, "k1");
        assertEquals("张三", text(confirm, R.id.tv_name));
        // k1 is the 2-bag rice line: 2 × ¥ 59.90 = ¥ 119.80 before any delivery charge.
        assertEquals("¥ 119.80", text(confirm, R.id.tv_price));
        ((TabLayout) confirm.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The delivery tab adds ¥ 10.00, giving ¥ 129.80. Only the prefix is compared, which
        // leaves the formatting of the trailing digits open.
        assertTrue(text(confirm, R.id.tv_price), text(confirm, R.id.tv_price).startsWith("¥ 129.8"));
        ((EditText) confirm.findViewById(R.id.et_leave_word)).setText("放门口");
        tap(confirm, R.id.bt_add_order);

        // awaitStarted waits for the payment screen, which opens only after the order request has
        // been answered.
        Intent pay = Steps.awaitStarted(OrderPayActivity.class);
        synchronized (server.state()) {
            State.Order order = server.state().orders.get(0);
            assertEquals(order.orderNo, pay.getStringExtra("orderNo"));
            // payCash is the delivery total in cents: 129.80 gives "12980". Creating the order
            // also empties the server cart.
            assertEquals("12980", pay.getStringExtra("payCash"));
            assertEquals(0, order.state);
            assertEquals(1, order.delivtype);
            assertEquals("张三", order.recename);
            assertEquals("放门口", order.leavemsg);
            assertEquals(2, order.lines.get(0).num);
            assertTrue(server.state().cart.isEmpty());
        }
    }

    /** A shop coupon is taken and used at checkout with 配送到家; the total shown is what the order is charged. */
    @Test
    public void applyCoupon() {
        ConfirmOrderActivity confirm = Steps.checkout(server, "k1");
        assertTrue(text(confirm, R.id.tv_coupon).startsWith("可使用"));
        ((TabLayout) confirm.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The delivery tab is chosen first, so the coupon applies to the ¥ 129.80 total.
        CouponUseActivity coupons = openCoupons(confirm);
        RecyclerView list = coupons.findViewById(R.id.recyclerView);
        // The same button first takes the coupon, which turns its label into 立即使用. A second tap
        // uses the coupon and finishes the list.
        tap(Steps.rowWithText(list, "满30可用").findViewById(R.id.tv_button));
        Await.until("the coupon taken", () -> texts(Steps.rowWithText(list, "满30可用")).contains("立即使用"));
        tap(Steps.rowWithText(list, "满30可用").findViewById(R.id.tv_button));
        assertTrue(coupons.isFinishing());

        ShadowActivity shadow = shadowOf(coupons);
        // Robolectric does not deliver a finished activity's result to its caller, so the result
        // code and data are passed on explicitly with the request intent.
        shadowOf(confirm).receiveResult(coupons.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        assertEquals("满30可用", text(confirm, R.id.tv_coupon));
        // 满30减5 takes ¥ 5 off either total: delivery goes from 129.80 to 124.80 and pickup from
        // 119.80 to 114.80. Switching back must restore the delivery figure with the coupon still
        // applied.
        assertEquals("¥ 124.80", text(confirm, R.id.tv_price));
        ((TabLayout) confirm.findViewById(R.id.tabLayout)).getTabAt(0).select();
        assertEquals("¥ 114.80", text(confirm, R.id.tv_price));
        ((TabLayout) confirm.findViewById(R.id.tabLayout)).getTabAt(1).select();
        assertTrue(text(confirm, R.id.tv_price).startsWith("¥ 124.8"));
        Steps.later(1100);
        tap(confirm, R.id.bt_add_order);
        Steps.awaitStarted(OrderPayActivity.class);
        synchronized (server.state()) {
            State.Order order = server.state().orders.get(0);
            // The stored amount matches the shown total: 124.80 gives 12480 cents.
            assertEquals(12480, order.amount);
            assertEquals("满30减5", order.memcoupondesc);
            assertEquals("1", server.state().couponState("u1", server.state().coupon("c1")));
        }
    }

    /**
     * A coupon whose threshold no goods reaches, delivery without an address, a wrong phone, and an
     * orderToken used twice.
     */
    @Test
    public void checkoutRules() {
        synchronized (server.state()) {
            // Removing every address makes the later delivery attempt fail. Coupon c3 is added as
            // already taken, so the list shows it without claiming it first.
            server.state().addresses.clear();
            State.UserCoupon taken = new State.UserCoupon();
            taken.mcid = "mc1";
            taken.couponId = "c3";
            taken.uid = "u1";
            server.state().userCoupons.add(taken);
        }
        // k3, the milk SKU, does not reach c3's 满100 threshold, so using it is refused and the
        // list stays open.
        ConfirmOrderActivity confirm = Steps.checkout(server, "k3");
        CouponUseActivity coupons = openCoupons(confirm);
        tap(Steps.rowWithText(coupons.findViewById(R.id.recyclerView), "满100可用").findViewById(R.id.tv_button));
        assertTrue(ShadowToast.showedToast("未达到优惠券使用条件"));
        assertFalse(coupons.isFinishing());

        ((TabLayout) confirm.findViewById(R.id.tabLayout)).getTabAt(1).select();
        Steps.later(1100);
        tap(confirm, R.id.bt_add_order);
        // Delivery without an address comes back as the generic 未知错误 toast.
        Await.until("the request refused", () -> ShadowToast.showedToast("未知错误"));

        ((TabLayout) confirm.findViewById(R.id.tabLayout)).getTabAt(0).select();
        EditText phone = confirm.findViewById(R.id.tv_get_goods_phone);
        // "1380000" has only 7 digits and is rejected before any order exists. The 11-digit number
        // that follows passes.
        phone.setText("1380000");
        Steps.later(1100);
        tap(confirm, R.id.bt_add_order);
        assertTrue(ShadowToast.showedToast("请输入正确手机号"));
        synchronized (server.state()) {
            assertTrue(server.state().orders.isEmpty());
        }

        phone.setText("13900001111");
        Steps.later(1100);
        tap(confirm, R.id.bt_add_order);
        Steps.awaitStarted(OrderPayActivity.class);
        // Reopening with the first screen's intent submits its orderToken a second time. The
        // refusal leaves exactly one order, carrying the corrected phone number.
        ConfirmOrderActivity again = Steps.open(ConfirmOrderActivity.class, confirm.getIntent());
        Steps.later(1100);
        tap(again, R.id.bt_add_order);
        Await.until("the token refused", () -> ShadowToast.showedToast("订单已失效，请重新下单"));
        synchronized (server.state()) {
            assertEquals(1, server.state().orders.size());
            assertEquals("13900001111", server.state().orders.get(0).recephone);
        }
    }

    /**
     * Taps the coupon row, checks that the list was started for a result with request code 100,
     * and clears that start from the plain queue with nextStarted. It then opens the list from the
     * same intent and waits until 满30可用 shows, which both callers rely on being loaded.
     */
    private CouponUseActivity openCoupons(ConfirmOrderActivity confirm) {
        Steps.later(1100);
        tap(confirm, R.id.fl_coupon);
        ShadowActivity.IntentForResult request = shadowOf(confirm).getNextStartedActivityForResult();
        assertEquals(100, request.requestCode);
        Steps.nextStarted(CouponUseActivity.class);
        CouponUseActivity coupons = Steps.open(CouponUseActivity.class, request.intent);
        View list = coupons.findViewById(R.id.recyclerView);
        Await.until("the coupons", () -> texts(list).contains("满30可用"));
        return coupons;
    }
}
