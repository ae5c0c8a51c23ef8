/*
 * Opens OrderPayActivity for an order seeded on the server and follows what each payment answer
 * leads to. openPay builds its intent from the order's number and amount, tagged "TourPay" for a
 * group order. markPaidAndAnswer first marks the order paid in the server state, then delivers a
 * successful WeChat SDK response to WXPayEntryActivity, so the screens that follow load an order
 * that is already paid. setUp resets OrderPayActivity's debounce, and later taps on the pay screen
 * are spaced with Steps.later(1100).
 */
package com.dorrivik.wujigou.cart;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.testing.Await;
import com.dorrivik.wujigou.testing.Opened;
import com.dorrivik.wujigou.testing.TestLogin;
import com.dorrivik.wujigou.testing.TestServer;
import com.dorrivik.wujigou.ui.activity.InviteFriendActivity;
import com.dorrivik.wujigou.ui.order.OrderDetailActivity;
import com.dorrivik.wujigou.ui.pay.OrderPayActivity;
import com.dorrivik.wujigou.ui.pay.PaySucceedActivity;
import com.dorrivik.wujigou.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import shopbackend.ShopServer;
import shopbackend.State;

import static com.dorrivik.wujigou.cart.Steps.tap;
import static com.dorrivik.wujigou.cart.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying an order (WeChat and Alipay only through their stand-ins, so nothing is paid
 * unless the test marks the order paid), the success screen, and the group invitation after a
 * group order is paid.
 */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestLogin.login(server, TestLogin.USER);
        Steps.resetDebounce(OrderPayActivity.class);
    }

    @After
    public void tearDown() {
        Opened.closeAll();
        server.stop();
    }

    /** WeChat gets its prepay data but no app answers; Alipay's stand-in answers unpaid; the order stays 待付款. */
    @Test
    public void payStandInsLeaveOrderUnpaid() {
        State.Order order = Steps.order(server, 0, "g1");
        OrderPayActivity pay = openPay(order, null);
        // The g1 order is one rice line totalling ¥ 119.80.
        assertEquals("¥ 119.80", text(pay, R.id.tv_price));

        // The first tap pays through whatever channel is selected when the screen opens. Once the
        // prepay dialog closes, nothing has been started and the screen is still open.
        tap(pay, R.id.tv_pay_bt);
        Await.until("the prepay answer", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        tap(pay, R.id.ll_pay_zfb);
        Steps.later(1100);
        tap(pay, R.id.tv_pay_bt);
        // After switching to ll_pay_zfb, paying ends with 支付失败 and the pay screen finishing. The
        // order detail opens and must still read 待付款.
        Intent next = Steps.awaitStarted(OrderDetailActivity.class);
        assertTrue(ShadowToast.showedToast("支付失败"));
        assertTrue(pay.isFinishing());
        OrderDetailActivity detail = Steps.open(OrderDetailActivity.class, next);
        Await.until("the order", () -> text(detail, R.id.tv_order_state).equals("订单状态：待付款"));
        synchronized (server.state()) {
            assertEquals(0, order.state);
            assertFalse(order.paid);
        }
    }

    /** WeChat's answer "paid" (PayResultEvent 0) leads to the success screen, then to the order. */
    @Test
    public void paidOrderShowsSuccess() {
        State.Order order = Steps.order(server, 0, "g1");
        openPay(order, null);
        markPaidAndAnswer(order);

        // follow opens the screen that the previous screen started, here once the payment answer
        // has been handled.
        PaySucceedActivity done = Steps.follow(PaySucceedActivity.class);
        RecyclerView goods = done.findViewById(R.id.goods);
        Await.until("recommendations", () -> goods.getChildCount() > 1);
        tap(done, R.id.bt_look_order);
        OrderDetailActivity detail = Steps.follow(OrderDetailActivity.class);
        Await.until("the order", () -> text(detail, R.id.tv_order_state).equals("订单状态：待取货"));
        // The detail's channel line must read 微信支付 once the order has been marked paid.
        assertEquals("支付方式：微信支付", text(detail, R.id.tv_payChannel));
    }

    /** After a group order is paid, the invitation shows the group and shares its card through the Umeng stand-in. */
    @Test
    public void inviteFriendsToGroup() {
        State.Order order = Steps.order(server, 0, "g11");
        synchronized (server.state()) {
            // The tour is for g11, started by u1, needs 3 people and ends 20 hours from now.
            // pingroupid links the order to it as t1.
            State.Tour tour = new State.Tour();
            tour.tourId = "t1";
            tour.goodsId = "g11";
            tour.uid = "u1";
            tour.pnum = 3;
            tour.endTime = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(20);
            server.state().tours.add(tour);
            order.pingroupid = "t1";
        }
        openPay(order, "TourPay");
        markPaidAndAnswer(order);

        InviteFriendActivity invite = Steps.follow(InviteFriendActivity.class);
        Await.until("the group", () -> text(invite, R.id.tv_remain).equals("还差2人"));
        assertEquals("麒麟西瓜", text(invite, R.id.tv_goods_name));
        // After payment the group order is in state 1.
        assertEquals(1, order.state);
        tap(invite, R.id.tv_invite_friends);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        tap(share.findViewById(R.id.tv_share));
        Await.until("share answered", () -> ShadowToast.showedToast("分享失败：没有安装微信"));
    }

    private OrderPayActivity openPay(State.Order order, String tag) {
        // payCash carries the amount in cents as a string, for example "11980" for ¥ 119.80. tag
        // is null for an ordinary order.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class)
                .putExtra("orderNo", order.orderNo).putExtra("payCash", String.valueOf(order.amount)).putExtra("tag", tag);
        return Steps.open(OrderPayActivity.class, intent);
    }

    /** The payment WeChat would make (only a test may mark an order paid), then WeChat's call back with errCode 0. */
    private void markPaidAndAnswer(State.Order order) {
        synchronized (server.state()) {
            // The paid state is written under the state's monitor before the answer arrives, so
            // the screens opened afterwards find the order paid.
            server.state().markPaid(order.orderNo, 2);
        }
        PayResp resp = new PayResp();
        // errCode 0 is the WeChat SDK's success code, and toBundle writes the response fields into
        // extras.
        resp.errCode = 0;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        // The extras carry the SDK response from toBundle plus the _mmessage fields for content,
        // SDK version, sending package and checksum, alongside wx_token_key.
        Intent answer = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
        WXPayEntryActivity entry = Steps.open(WXPayEntryActivity.class, answer);
        // The entry screen must already be finishing once it has handled the answer.
        assertTrue(entry.isFinishing());
    }
}
