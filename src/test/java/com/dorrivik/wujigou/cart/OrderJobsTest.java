/*
 * Seeds orders straight into the server through Steps.order and drives the order screens against
 * them. The screens are OrderListActivity by tab, OrderDetailActivity with its copy button and
 * pickup code, cancelling from the list and from the detail, ApplyRefundActivity with photos, and
 * CommentGoodsActivity. openList and openDetail open a screen for a tab or an order number, page
 * finds the view behind a list tab, and pickPhoto answers a screen's photo request with a
 * generated file. Each test waits for screen text or a toast before comparing the order's fields
 * on the server.
 */
package com.dorrivik.wujigou.cart;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.testing.Await;
import com.dorrivik.wujigou.testing.Fields;
import com.dorrivik.wujigou.testing.Opened;
import com.dorrivik.wujigou.testing.TestLogin;
import com.dorrivik.wujigou.testing.TestServer;
import com.dorrivik.wujigou.ui.activity.ApplyRefundActivity;
import com.dorrivik.wujigou.ui.activity.CommentGoodsActivity;
import com.dorrivik.wujigou.ui.activity.ErCodeActivity;
import com.dorrivik.wujigou.ui.order.OrderDetailActivity;
import com.dorrivik.wujigou.ui.order.OrderListActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntSupplier;
import java.util.stream.Collectors;

import shopbackend.ShopServer;
import shopbackend.State;

import static com.dorrivik.wujigou.cart.Steps.row;
import static com.dorrivik.wujigou.cart.Steps.tap;
import static com.dorrivik.wujigou.cart.Steps.text;
import static com.dorrivik.wujigou.cart.Steps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders by tab, an order's detail and pickup code, cancel, refund and review. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    private ShopServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        TestLogin.login(server, TestLogin.USER);
    }

    @After
    public void tearDown() {
        Opened.closeAll();
        server.stop();
    }

    /** 全部 shows every order with its state; 待付款 only the unpaid one; 待取货 the goods of each to pick up. */
    @Test
    public void browseOrdersByTab() {
        // State 14 orders land on the 待取货 tab and state 0 orders on 待付款. Here g12 and g2 are
        // waiting for pickup and g1 is unpaid.
        Steps.order(server, 14, "g12");
        Steps.order(server, 0, "g1");
        Steps.order(server, 14, "g2");
        OrderListActivity list = openList(0);
        Await.until("all orders", () -> texts(page(list, 0)).contains("待取货") && texts(page(list, 0)).contains("待付款"));
        ((ViewPager) list.findViewById(R.id.viewPager)).setCurrentItem(1);
        Await.until("the unpaid tab", () -> texts(page(list, 1)).contains("去支付"));
        // The unpaid tab must leave out the g2 milk order, which is waiting for pickup.
        assertFalse(texts(page(list, 1)).contains("纯牛奶"));
        ((ViewPager) list.findViewById(R.id.viewPager)).setCurrentItem(2);
        Await.until("the pickup tab", () -> texts(page(list, 2)).contains("纯牛奶") && texts(page(list, 2)).contains("新人专享 酸奶"));
    }

    /** A row opens the detail (a coupon is not a waived delivery fee); the pickup code shows the QR of "orderNo,verno"; 复制 copies the number. */
    @Test
    public void orderDetailAndPickupCode() {
        State.Order order = Steps.order(server, 14, "g1");
        synchronized (server.state()) {
            // The discount is also taken off amount. The detail must show the coupon text while
            // the delivery fee still reads ¥ 0.
            order.discount = 800;
            order.amount -= 800;
            order.memcoupondesc = "有机大米满50减8";
        }
        OrderListActivity list = openList(2);
        Await.until("the order", () -> texts(page(list, 2)).contains("待取货"));
        // Row 0 of the pickup tab is the only order seeded in this test.
        tap(row(page(list, 2), R.id.recyclerView, 0));
        OrderDetailActivity detail = Steps.follow(OrderDetailActivity.class);
        Await.until("the detail", () -> text(detail, R.id.tv_order_state).equals("订单状态：待取货"));
        assertEquals("订单编号：" + order.orderNo, text(detail, R.id.tv_order_no));
        assertEquals("店铺地址：北京市东城区东长安街1号", text(detail, R.id.tv_user_location));
        assertEquals("有机大米满50减8", text(detail, R.id.tv_couponstate));
        assertEquals("¥ 0", text(detail, R.id.tv_freePrice));
        tap(detail, R.id.bt_copy);
        assertTrue(ShadowToast.showedToast("复制成功"));

        tap(detail, R.id.tv_verno);
        Intent code = Steps.nextStarted(ErCodeActivity.class);
        // The code handed to ErCodeActivity is the order number and the verno joined by a comma.
        assertEquals(order.orderNo + ",12345678", code.getStringExtra("code"));
        ErCodeActivity qr = Steps.open(ErCodeActivity.class, code);
        // A drawable on the image shows that a bitmap was drawn from that code.
        assertNotNull(((ImageView) qr.findViewById(R.id.iv_er_code)).getDrawable());
    }

    /** 取消订单 asks first, then the server cancels the order and the list reloads from page 1, its page 2 reachable again. */
    @Test
    public void cancelUnpaidOrder() {
        // There are twelve unpaid orders in all: eleven of g2, with the g1 order created last. The
        // first page holds 10, so load-more brings the count to 12, and a further load-more finds
        // no more data.
        for (int i = 0; i < 11; i++) {
            Steps.order(server, 0, "g2");
        }
        State.Order order = Steps.order(server, 0, "g1");
        OrderListActivity list = openList(1);
        // rows counts what the tab's adapter holds, not what is laid out on screen.
        IntSupplier rows = () -> ((BaseQuickAdapter<?, ?>) ((RecyclerView) page(list, 1).findViewById(R.id.recyclerView)).getAdapter()).getData().size();
        Await.until("the order", () -> texts(page(list, 1)).contains("有机大米"));
        SmartRefreshLayout pull = page(list, 1).findViewById(R.id.refresh);
        pull.autoLoadMore();
        Await.until("page 2", () -> rows.getAsInt() == 12 && pull.getState() == RefreshState.None);
        pull.autoLoadMore();
        Await.until("没有更多数据", () -> pull.getState() == RefreshState.None);
        // Row 0 is the g1 order, so cancelling it makes 有机大米 disappear from the tab.
        tap(row(page(list, 1), R.id.recyclerView, 0).findViewById(R.id.tv_left));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        Await.until("订单取消成功", () -> ShadowToast.showedToast("订单取消成功"));
        // Cancelling sets the server order to state 6.
        assertEquals(6, order.state);
        Await.until("the list reloaded", () -> !texts(page(list, 1)).contains("有机大米"));
        // The reload starts over at page 1 and shows 10 rows. With 11 unpaid orders left,
        // load-more must work again and reach 11.
        assertEquals(10, rows.getAsInt());
        Await.until("the reload settled", () -> pull.getState() == RefreshState.None);
        pull.autoLoadMore();
        Await.until("page 2 again", () -> rows.getAsInt() == 11);
    }

    /** 取消订单 on the detail asks, cancels on the server and reloads the page, which lets go of the last load's location client. */
    @Test
    public void cancelOnDetail() {
        State.Order order = Steps.order(server, 0, "g1");
        OrderDetailActivity detail = openDetail(order);
        // The detail's private location client is read by reflection before cancelling, so the
        // client from before the reload can be told apart from its replacement.
        Object client = Fields.read(detail, "mLocationClient");
        tap(detail, R.id.bt_left);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Await.until("订单取消成功", () -> ShadowToast.showedToast("订单取消成功"));
        Await.until("the page reloaded", () -> Fields.read(detail, "mLocationClient") != client);
        assertEquals(6, order.state);
        // The replaced client's private mStarted flag must be false once the page has reloaded.
        assertFalse("the last location client still runs", (Boolean) Fields.read(client, "mStarted"));
    }

    /** A reason is required, a tap dropped within 2 s leaves the button working; the photos left after a delete go up with the refund; a second request is refused. */
    @Test
    public void requestRefund() {
        State.Order order = Steps.order(server, 14, "g1");
        OrderDetailActivity detail = openDetail(order);
        tap(detail, R.id.bt_left);
        Intent request = shadowOf(detail).getNextStartedActivityForResult().intent;
        ApplyRefundActivity refund = Steps.open(ApplyRefundActivity.class, request);
        // Moving time on by 2.1 s keeps the first tap out of the 2 s window. The second, immediate
        // tap falls inside the window and is dropped, which the count of one toast proves.
        Steps.later(2100);
        tap(refund, R.id.tv_apply);
        tap(refund, R.id.tv_apply);
        assertTrue(ShadowToast.showedToast("请填写申请退款的原因"));
        assertEquals(1, ShadowToast.shownToastCount());

        List<String> picked = new ArrayList<>();
        // Each pick waits for the upload dialog to close before the next one starts, so three
        // photos are uploaded in order.
        for (int i = 0; i < 3; i++) {
            tap(refund.findViewById(R.id.addImg));
            picked.add(pickPhoto(refund));
            Await.until("the photo uploaded", () -> !ShadowDialog.getLatestDialog().isShowing());
        }
        RecyclerView grid = refund.findViewById(R.id.recyclerView_img);
        // A long press on the first photo comes before deleteImg is tapped. Deleting the second
        // photo and removing index 1 from picked keeps picked in the form's order.
        grid.getChildAt(0).findViewById(R.id.selectImg).performLongClick();
        tap(grid.getChildAt(1).findViewById(R.id.deleteImg));
        picked.remove(1);
        ((EditText) refund.findViewById(R.id.et_refund_reason)).setText("米袋破了");
        Steps.later(2100);
        tap(refund, R.id.tv_apply);
        Await.until("申请退款成功", () -> ShadowToast.showedToast("申请退款成功"));
        synchronized (server.state()) {
            assertEquals("0", order.rfstate);
            // After the request the server order holds rfstate "0" and state 10.
            assertEquals(10, order.state);
            assertEquals("米袋破了", order.refundReason);
            assertEquals(picked, order.refundImgs.stream().map(url -> new String(
                    server.state().uploads.get(url.replaceAll(".*/|\\..*", "")).bytes, StandardCharsets.ISO_8859_1)).collect(Collectors.toList()));
        }

        // Reopening with the same intent sends a second refund request for an order that already
        // has one.
        ApplyRefundActivity again = Steps.open(ApplyRefundActivity.class, request);
        ((EditText) again.findViewById(R.id.et_refund_reason)).setText("再申请一次");
        Steps.later(2100);
        tap(again, R.id.tv_apply);
        Await.until("the refusal", () -> ShadowToast.showedToast("该订单已申请过退款"));
    }

    /** Stars are required; the review goes to the goods and the order is done. */
    @Test
    public void reviewOrder() {
        State.Order order = Steps.order(server, 4, "g1");
        OrderDetailActivity detail = openDetail(order);
        tap(detail, R.id.bt_right);
        CommentGoodsActivity review = Steps.follow(CommentGoodsActivity.class);
        Await.until("the goods", () -> texts(review.findViewById(R.id.recyclerView)).contains("有机大米"));
        View goods = row(review.getWindow().getDecorView(), R.id.recyclerView, 0);

        ((RatingBar) goods.findViewById(R.id.rating)).setRating(0);
        // A rating of 0 counts as no rating, so submission is refused and the order stays in state
        // 4.
        tap(review, R.id.tv_submission);
        Await.until("the refusal", () -> ShadowToast.showedToast("请选择评分"));
        assertEquals(4, order.state);

        tap(goods.findViewById(R.id.addImg));
        pickPhoto(review);
        // Both the upload and the row's rebind with the photo must happen before the row is
        // fetched again, because the old row view is stale after the rebind.
        Await.until("the photo on the row", () -> server.state().uploads.size() == 1
                && row(review.getWindow().getDecorView(), R.id.recyclerView, 0).findViewById(R.id.selectImg) != null);
        goods = row(review.getWindow().getDecorView(), R.id.recyclerView, 0);
        ((RatingBar) goods.findViewById(R.id.rating)).setRating(4);
        ((EditText) goods.findViewById(R.id.et_goods_evaluate)).setText("米很香");
        tap(review, R.id.tv_submission);
        Await.until("感谢你的评价", () -> ShadowToast.showedToast("感谢你的评价"));
        synchronized (server.state()) {
            // The review moves the order to state 5 and stores one comment for g1, with the star
            // as a string and image URLs under /files/.
            assertEquals(5, order.state);
            State.Comment comment = server.state().comments.get(0);
            assertEquals("g1", comment.goodsId);
            assertEquals("4", comment.star);
            assertEquals("米很香", comment.content);
            assertTrue(comment.imgs, comment.imgs.contains("/files/"));
        }
    }

    /**
     * Opens the order list on the tab given by the "type" extra: 0 is 全部, 1 is 待付款 and 2 is 待取货.
     */
    private OrderListActivity openList(int tab) {
        return Steps.open(OrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("type", tab));
    }

    private OrderDetailActivity openDetail(State.Order order) {
        OrderDetailActivity detail = Steps.open(OrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderNo", order.orderNo));
        // The wait on the "订单状态：" prefix means callers start only after the state line shows it.
        Await.until("the detail", () -> text(detail, R.id.tv_order_state).startsWith("订单状态："));
        return detail;
    }

    /** The list page of tab i. */
    private static View page(OrderListActivity list, int i) {
        ViewPager pager = list.findViewById(R.id.viewPager);
        // instantiateItem returns the fragment the pager already holds for that position, or
        // creates it. Until that fragment has a view, an empty View is returned, so texts finds
        // nothing and Await keeps polling instead of failing on null.
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, i);
        return f.getView() == null ? new View(list) : f.getView();
    }

    /** Answers the photo picker's request (PictureSelector's stand-in asks the system) with a 1×1 PNG and its own name; returns its bytes. */
    private static String pickPhoto(Activity screen) {
        try {
            File file = File.createTempFile("photo", ".png");
            // The temp file is deleted when the JVM exits.
            file.deleteOnExit();
            Files.write(file.toPath(), Base64.decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==", Base64.DEFAULT));
            // The file name is appended after the image bytes, so each picked photo has unique
            // content that can be matched to its upload.
            Files.write(file.toPath(), file.getName().getBytes(StandardCharsets.ISO_8859_1), StandardOpenOption.APPEND);
            ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
            // The picker is answered with RESULT_OK and the file's URI, as a system chooser would
            // answer.
            shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            // ISO-8859-1 maps each byte to exactly one char and back, so this string compares
            // equal to uploaded bytes decoded the same way.
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
