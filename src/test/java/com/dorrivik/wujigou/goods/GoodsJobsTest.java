/*
 * Robolectric tests that open each goods detail screen by its goodsId extra against a backend
 * started for every test, drive taps through the small helpers at the bottom, and check what the
 * screens send onward. They check the ConfirmOrderActivity intents, toasts, popups and the
 * server's stored state. Each test logs in first (except buyRules, which starts logged out) and
 * uses open(), which waits until the goods name has loaded before any assertion runs. Tests change
 * server.state() directly to set up cases, taking its lock where the helpers also do. Started
 * activities are read from Robolectric's queue, so each started() or awaitStarted() call consumes
 * one intent in order.
 */
package com.dorrivik.wujigou.goods;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.bean.bean.GoodsDetailBean;
import com.dorrivik.wujigou.photoview.PhotosActivity;
import com.dorrivik.wujigou.testing.Await;
import com.dorrivik.wujigou.testing.Opened;
import com.dorrivik.wujigou.testing.TestLogin;
import com.dorrivik.wujigou.testing.TestServer;
import com.dorrivik.wujigou.ui.activity.AppealMsgActivity;
import com.dorrivik.wujigou.ui.activity.CommentListActivity;
import com.dorrivik.wujigou.ui.activity.GroupMoreActivity;
import com.dorrivik.wujigou.ui.actpools.GeneralCouponUseActivity;
import com.dorrivik.wujigou.ui.goods.FullReduceDetailActivity;
import com.dorrivik.wujigou.ui.goods.GeneralDetailActivity;
import com.dorrivik.wujigou.ui.goods.LimitDetailActivity;
import com.dorrivik.wujigou.ui.goods.NewPeopleDetailActivity;
import com.dorrivik.wujigou.ui.goods.PinBigDetailActivity;
import com.dorrivik.wujigou.ui.goods.PinShallDetailActivity;
import com.dorrivik.wujigou.ui.goods.SellDetailActivity;
import com.dorrivik.wujigou.ui.login.LoginActivity;
import com.dorrivik.wujigou.ui.pay.ConfirmOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import shopbackend.ShopServer;
import shopbackend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each goods kind's detail screen opened by goodsId, its buy path up to the
 * confirm-order screen, collect, reviews, share and appeal, against the backend replacement; then
 * the rules the buy paths rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest {

    /**
     * Set in setUp before every test and stopped in tearDown after it; tests read and change its
     * state() to seed cases and to verify what the screens sent.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        // Runs before server.stop(), so the screens opened during the test are torn down while
        // their backend is still running.
        Opened.closeAll();
        server.stop();
    }

    /** A special-sale item, its shop's score and detail image; the other shops selling it, a tap opens that shop's item, and they page on; buy → confirm order, state 3. */
    @Test
    public void sellDetailBuy() {
        TestLogin.login(server, TestLogin.USER);
        // open() only returns once tv_goods_name ends with the given name, so the assertions below
        // see loaded goods data rather than the empty layout.
        Activity a = open(SellDetailActivity.class, "g6", "坚果礼盒");
        assertEquals("评分92%", text(a, R.id.tv_factory_grade));
        Await.until("the detail image", () -> ((ImageView) a.findViewById(R.id.iv_detail_img)).getDrawable() != null);
        // fl_agt shows a popup of other shops selling this item; the rows come from the server, so
        // the test waits for them instead of reading at once.
        click(a, R.id.fl_agt);
        Await.until("other shops popup", () -> popup() != null && rows(popup().getContentView(), R.id.recyclerView) > 0);
        RecyclerView others = popup().getContentView().findViewById(R.id.recyclerView);
        assertEquals(1, others.getAdapter().getItemCount());
        assertEquals("无极生鲜超市", ((TextView) others.getChildAt(0).findViewById(R.id.tv_shop_name)).getText().toString());
        // The tap starts another SellDetailActivity for the other shop's goods g16; started()
        // takes that intent off the queue, so later checks only see later starts.
        tap(others.getChildAt(0));
        assertEquals("g16", started(SellDetailActivity.class).getStringExtra("goodsId"));
        // Dismissing matters because popup() returns only a showing popup; otherwise the next wait
        // could pass on this old popup's rows instead of the reopened one.
        popup().dismiss();
        // A Gson round trip deep-copies g16 and its shop, so each of the ten copies is a separate
        // object whose ids can be changed without touching the original.
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // The server may read this state from its own threads, so the seed is added under the same
        // lock that cartNum and collected take.
        synchronized (server.state()) {
            State.Goods sold = server.state().goods("g16");
            for (int i = 0; i < 10; i++) {
                State.Shop shop = gson.fromJson(gson.toJson(server.state().shop(sold.shopId)), State.Shop.class);
                State.Goods goods = gson.fromJson(gson.toJson(sold), State.Goods.class);
                // Shop id, the goods' shopId and the goods id all become "more0" to "more9",
                // giving ten more shops that each sell one copy of the item.
                shop.id = goods.shopId = goods.id = "more" + i;
                server.state().shops.add(shop);
                server.state().goods.add(goods);
            }
        }
        click(a, R.id.fl_agt);
        // With g16 plus the ten copies there are eleven other shops; the first page is expected to
        // hold ten of them.
        Await.until("ten other shops", () -> popup() != null && rows(popup().getContentView(), R.id.recyclerView) == 10);
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) popup().getContentView().findViewById(R.id.refresh)).autoLoadMore();
        // After loading more, the adapter data is expected to hold only the one remaining row, so
        // eleven split as 10 then 1.
        Await.until("the eleventh on the next page", () -> popup() != null && rows(popup().getContentView(), R.id.recyclerView) == 1);
        popup().dismiss();
        Intent next = buy(a, R.id.tv_bottom_buy, null);
        // The state extra tells ConfirmOrderActivity which kind of goods is bought; the other
        // tests expect 4, 5, 6, 0, 2 and 1 for their screens.
        assertEquals(3, next.getIntExtra("state", -1));
        assertNotNull(next.getSerializableExtra("bean"));
    }

    /** A big group-buy item with its target; buy → state 4; above the per-person limit the server refuses. */
    @Test
    public void pinBigDetailBuy() {
        TestLogin.login(server, TestLogin.USER);
        Activity a = open(PinBigDetailActivity.class, "g10", "东北大米 10kg");
        // The seeded g10 allows 5 per person and has no completed purchases yet, hence "5" and
        // "0%".
        assertEquals("5", text(a, R.id.tv_max_buyNum));
        assertEquals("0%", text(a, R.id.tv_complete_per));
        assertEquals(4, buy(a, R.id.tv_bottom_buy, null).getIntExtra("state", -1));
        // The popup is opened again by hand instead of through buy(), because this attempt must
        // not reach the confirm screen.
        click(a, R.id.tv_bottom_buy);
        ((EditText) popup().getContentView().findViewById(R.id.edit_select_num)).setText("6");
        tap(popup().getContentView().findViewById(R.id.tv_to_purchase_order));
        // 6 is one more than the per-person limit of 5, so the refusal toast is expected instead
        // of a confirm screen.
        Await.until("limit refusal", () -> ShadowToast.showedToast("超出限购数量，每人限购5件"));
    }

    /** Buy alone (flag 2), start a group (flag 0), join an open group from 查看拼团 (flag 1); 联系客服 on an item without pictures. */
    @Test
    public void pinShallDetailAloneStartJoin() {
        TestLogin.login(server, TestLogin.USER);
        // Seeds an open group t1 on g11, started by another user u2; it needs 2 members, has 1,
        // and ends two hours from now so it is still open.
        State.User other = new State.User();
        other.uuid = "u2";
        other.nickname = "团长";
        State.Tour tour = new State.Tour();
        tour.tourId = "t1";
        tour.goodsId = "g11";
        tour.uid = "u2";
        tour.pnum = 2;
        tour.endTime = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(2);
        tour.members.add("u2");
        synchronized (server.state()) {
            server.state().users.add(other);
            server.state().tours.add(tour);
        }
        Activity a = open(PinShallDetailActivity.class, "g11", "麒麟西瓜");
        // On this screen the bottom buy button buys alone (flag 2) and the start-group button
        // starts a new group (flag 0).
        assertEquals(2, buy(a, R.id.tv_bottom_buy, null).getIntExtra("flag", -1));
        assertEquals(0, buy(a, R.id.tv_bottom_start_group, null).getIntExtra("flag", -1));

        click(a, R.id.tv_tuxedo);
        Intent more = started(GroupMoreActivity.class);
        assertEquals("g11", more.getStringExtra("goodsId"));
        // The captured intent is launched for real so the group list can load from the server.
        Activity groups = Opened.open(GroupMoreActivity.class, more).get();
        Await.until("open groups", () -> rows(groups.getWindow().getDecorView(), R.id.recyclerView) == 1);
        // Joining the seeded group leads to the confirm screen with state 5, flag 1 and the
        // group's tourId.
        tap(groups.findViewById(R.id.tv_single));
        Intent next = awaitStarted(ConfirmOrderActivity.class);
        assertEquals(5, next.getIntExtra("state", -1));
        assertEquals(1, next.getIntExtra("flag", -1));
        assertEquals("t1", next.getStringExtra("tourId"));

        // With g11's picture list emptied, the goods card handed to the chat screen is expected to
        // carry an empty image string.
        synchronized (server.state()) {
            server.state().goods("g11").imgs.clear();
        }
        com.tencent.imsdk.TIMManager.getInstance().login(TestLogin.USER, "sig", null);
        click(open(PinShallDetailActivity.class, "g11", "麒麟西瓜"), R.id.tv_bottom_kefu);
        assertEquals("", ((com.tencent.qcloud.tim.uikit.bean.ChatGoods) started(com.dorrivik.wujigou.ui.chat.ChatActivity.class).getSerializableExtra("chatGoods")).getGoodsImg());
    }

    /** A new-user item, the second SKU, one piece → state 6. */
    @Test
    public void newPeopleDetailBuy() {
        TestLogin.login(server, TestLogin.USER);
        Activity a = open(NewPeopleDetailActivity.class, "g12", "新人专享 酸奶");
        // skuIndex 1 makes buy() tap the second SKU in the popup instead of keeping the default
        // selection.
        Intent next = buy(a, R.id.tv_bottom_buy, 1);
        assertEquals(6, next.getIntExtra("state", -1));
        // The first order line must carry the id of g12's second SKU from server state and the
        // quantity as the string "1".
        assertEquals(server.state().goods("g12").skus.get(1).id, firstLine(next).getSkuId());
        assertEquals("1", firstLine(next).getGoodsBuyNum());
        // Opening the confirm screen with the same intent checks that it can render the line it
        // was given.
        RecyclerView goods = Opened.open(ConfirmOrderActivity.class, next).get().findViewById(R.id.recyclerView);
        Await.until("the goods row", () -> goods.getChildCount() == 1);
        assertEquals("新人专享 酸奶", ((TextView) goods.getChildAt(0).findViewById(R.id.tv_goods_name)).getText().toString());
    }

    /** A general item: its shop's sold-out picks, add to the purchase order (server cart), the goods coupons, buy → state 0. */
    @Test
    public void generalDetailAddAndBuy() {
        TestLogin.login(server, TestLogin.USER);
        // Every SKU of g2 gets zero stock, so the shop's picks strip on g1's page is expected to
        // show 纯牛奶 250ml×12 with the 已售罄 overlay.
        server.state().goods("g2").skus.forEach(k -> k.stock = 0);
        Activity a = open(GeneralDetailActivity.class, "g1", "有机大米");
        // A one-element array lets the lambda hand the found row back, since lambdas may only
        // capture effectively final locals.
        View[] milk = new View[1];
        Await.until("the shop's picks", () -> (milk[0] = pick(a, "纯牛奶 250ml×12")) != null);
        assertEquals(View.VISIBLE, milk[0].findViewById(R.id.rl_product_failure).getVisibility());
        assertEquals("已售罄", ((TextView) milk[0].<ViewGroup>findViewById(R.id.rl_product_failure).getChildAt(0)).getText().toString());
        click(a, R.id.tv_bottom_add_pur_order);
        // One tap on add raises the quantity from the default of 1 to 2; cartNum sums all g1 cart
        // lines, so the server cart must then hold 2.
        tap(popup().getContentView().findViewById(R.id.iv_sum_add));
        tap(popup().getContentView().findViewById(R.id.tv_to_purchase_order));
        Await.until("added", () -> ShadowToast.showedToast("加入购物车成功"));
        assertEquals(2, cartNum("g1"));
        // The coupon button is expected to open the coupon screen with state 0 for this general
        // goods.
        click(a, R.id.tv_goods_coupon);
        assertEquals(0, started(GeneralCouponUseActivity.class).getIntExtra("state", -1));
        assertEquals(0, buy(a, R.id.tv_bottom_buy, null).getIntExtra("state", -1));
    }

    /** A flash-sale item counts down to the sale's end; buy → state 2, promote 0; an ended sale refuses. */
    @Test
    public void limitDetailBuyAndEnd() {
        TestLogin.login(server, TestLogin.USER);
        Activity a = open(LimitDetailActivity.class, "g8", "花生油 5L");
        // A running flash sale shows the 距结束 label and a visible countdown.
        assertEquals("距结束", text(a, R.id.tv_active_start));
        assertEquals(View.VISIBLE, a.findViewById(R.id.countdownView).getVisibility());
        Intent next = buy(a, R.id.tv_bottom_buy, null);
        assertEquals(2, next.getIntExtra("state", -1));
        assertEquals(0, next.getIntExtra("promote", -1));

        // Setting g9's slot to -2 is what the screen is expected to treat as an ended sale.
        server.state().goods("g9").slot = -2;
        Activity over = open(LimitDetailActivity.class, "g9", "洗衣液 2kg");
        assertEquals("活动已结束", text(over, R.id.tv_active_start));
        // click() is used here instead of buy(), because an ended sale must only toast and never
        // open the SKU popup or confirm screen.
        click(over, R.id.tv_bottom_buy);
        assertTrue(ShadowToast.showedToast("活动已结束"));
    }

    /** A full-reduction item shows the shop's rule; add to the purchase order; buy → state 1. */
    @Test
    public void fullReduceDetailAddAndBuy() {
        TestLogin.login(server, TestLogin.USER);
        Activity a = open(FullReduceDetailActivity.class, "g4", "进口香蕉 1kg");
        // The rule text shown must match shop s1's fullAct description exactly.
        assertEquals(server.state().shop("s1").fullAct.desc, text(a, R.id.tv_actDesc));
        click(a, R.id.tv_bottom_add_pur_order);
        tap(popup().getContentView().findViewById(R.id.tv_to_purchase_order));
        // Adding once with the default quantity gives one g4 cart line with num 1; the add goes to
        // the server, so the test waits for it.
        Await.until("cart line", () -> cartNum("g4") == 1);
        assertEquals(1, buy(a, R.id.tv_bottom_buy, null).getIntExtra("state", -1));
    }

    /** Collect the goods and the shop; the server keeps both and a later detail shows them; again un-collects; likewise a special-sale goods. */
    @Test
    public void collectToggles() {
        TestLogin.login(server, TestLogin.USER);
        Activity a = open(PinShallDetailActivity.class, "g11", "麒麟西瓜");
        // collected() uses type "0" for goods and "1" for shops; g11 is expected to belong to shop
        // s3.
        click(a, R.id.tv_goods_collect);
        Await.until("goods collected", () -> collected("0", "g11"));
        assertTrue(ShadowToast.showedToast("收藏成功"));
        click(a, R.id.tv_factory_collect);
        Await.until("shop collected", () -> collected("1", "s3"));
        // A fresh screen must read both collections back from the server, so 已收藏 proves they were
        // stored and not just toggled locally.
        Activity again = open(PinShallDetailActivity.class, "g11", "麒麟西瓜");
        assertEquals("已收藏", text(again, R.id.tv_factory_collect));
        // A second tap on the goods button removes the stored collect again.
        click(again, R.id.tv_goods_collect);
        Await.until("goods un-collected", () -> !collected("0", "g11"));
        Activity sale = open(SellDetailActivity.class, "g6", "坚果礼盒");
        click(sale, R.id.tv_goods_collect);
        Await.until("special-sale goods collected", () -> collected("0", "g6"));
        click(sale, R.id.tv_goods_collect);
        Await.until("special-sale goods un-collected", () -> !collected("0", "g6"));
    }

    /** The preview shows a review; 全部评价 opens the paged list of all of them; a photo opens the viewer. */
    @Test
    public void readReviews() {
        TestLogin.login(server, TestLogin.USER);
        Activity a = open(GeneralDetailActivity.class, "g1", "有机大米");
        // tv_all_comment is expected to become visible only once the review preview has loaded.
        Await.until("review preview", () -> a.findViewById(R.id.tv_all_comment).getVisibility() == View.VISIBLE);
        click(a, R.id.tv_all_comment);
        Activity list = Opened.open(CommentListActivity.class, started(CommentListActivity.class)).get();
        // count > 0 is required in the wait so the check cannot pass with no reviews and an empty
        // list.
        long count = server.state().comments.stream().filter(c -> c.goodsId.equals("g1")).count();
        Await.until("all reviews", () -> count > 0 && rows(list.getWindow().getDecorView(), R.id.recyclerView) == count);
        Await.until("review photos", () -> list.findViewById(R.id.iv_comment_img) != null);
        // The tap goes to the image's parent view, where the click is expected to be handled.
        tap((View) list.findViewById(R.id.iv_comment_img).getParent());
        Intent photos = started(PhotosActivity.class);
        Activity viewer = Opened.open(PhotosActivity.class, photos).get();
        // The viewer must page through exactly the images it was sent.
        assertEquals(photos.getStringArrayListExtra("images").size(), ((ViewPager) viewer.findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    /** Share builds the card and hands it to the WeChat share stand-in (no WeChat here). */
    @Test
    public void shareGoods() {
        TestLogin.login(server, TestLogin.USER);
        Activity a = open(PinBigDetailActivity.class, "g10", "东北大米 10kg");
        click(a, R.id.tv_goods_share);
        // The latest dialog is the share sheet opened by the share button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.tv_share));
        // The test expects the share to stop at this toast, which shows the card reached the share
        // call.
        Await.until("share attempted", () -> ShadowToast.showedToast("分享失败：没有安装微信"));
    }

    /** 申诉 → the form with the goods; type, title, content and the two photos picked are stored on the server. */
    @Test
    public void appealGoods() throws Exception {
        TestLogin.login(server, TestLogin.USER);
        Activity a = open(NewPeopleDetailActivity.class, "g12", "新人专享 酸奶");
        // The appeal entry is a menu item, so it is clicked through the shadow rather than through
        // a view.
        shadowOf(a).clickMenuItem(R.id.appeal);
        Intent form = started(AppealMsgActivity.class);
        Activity appeal = Opened.open(AppealMsgActivity.class, form).get();
        assertEquals("新人专享 酸奶", text(appeal, R.id.tv_goods_name));
        Spinner types = appeal.findViewById(R.id.sp_appeal_type);
        // The spinner is filled from the server's appealTypes, so the wait compares against that
        // list's size.
        Await.until("appeal types", () -> types.getAdapter().getCount() == server.state().appealTypes.size());
        types.setSelection(1);
        // Idling lets the selection listener run before the text fields are filled.
        ShadowLooper.idleMainLooper();
        ((EditText) appeal.findViewById(R.id.et_appeal_title)).setText("价格不对");
        ((EditText) appeal.findViewById(R.id.et_appeal_content)).setText("标价与结算价不同");
        // Each of the three photos has distinct bytes so the stored uploads can be matched back to
        // the picks.
        for (String png : new String[]{"\u0089PNG 1", "\u0089PNG 2", "\u0089PNG 3"}) {
            tap(appeal.findViewById(R.id.addImg));
            // Each addImg tap starts a picker for a result; that request is answered with a temp
            // file URI.
            Intent pick = shadowOf(appeal).getNextStartedActivityForResult().intent;
            File photo = File.createTempFile("appeal", ".png");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                // ISO_8859_1 maps each char to one byte, so decoding with it again returns the
                // same strings.
                out.write(png.getBytes(StandardCharsets.ISO_8859_1));
            }
            shadowOf(appeal).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            // The latest dialog is expected to be the progress shown during upload; its closing
            // marks that upload as done.
            Await.until("photo uploaded", () -> !ShadowDialog.getLatestDialog().isShowing());
        }
        RecyclerView grid = appeal.findViewById(R.id.recyclerView);
        // A long press on the first photo is expected to reveal the delete buttons; deleting the
        // second leaves photos 1 and 3.
        grid.getChildAt(0).findViewById(R.id.selectImg).performLongClick();
        tap(grid.getChildAt(1).findViewById(R.id.deleteImg));
        click(appeal, R.id.tv_submit_appeal);
        Await.until("appeal stored", () -> ShadowToast.showedToast("提交成功"));
        State.Appeal stored = server.state().appeals.get(0);
        assertEquals("g12", stored.elevancesid);
        assertEquals("价格不对", stored.title);
        assertEquals(server.state().appealTypes.get(1), stored.subtype);
        List<String> sent = new ArrayList<>();
        // imgs is a comma-separated list of URLs; the regex removes everything up to the last
        // slash and from the first dot, so "a/b/key.png" becomes the upload key "key".
        for (String url : stored.imgs.split(",")) {
            sent.add(new String(server.state().uploads.get(url.replaceAll(".*/|\\..*", "")).bytes, StandardCharsets.ISO_8859_1));
        }
        // Only photos 1 and 3 must be sent, and in the order they were picked.
        assertEquals(Arrays.asList("\u0089PNG 1", "\u0089PNG 3"), sent);
    }

    /** Rules: login gate on buy and appeal; stopped goods; no SKUs; the popup's 最少选择一件商品 and 请选择商品规格. */
    @Test
    public void buyRules() {
        // No login yet, so buy and appeal must both lead to LoginActivity without showing the SKU
        // popup.
        Activity gate = open(SellDetailActivity.class, "g6", "坚果礼盒");
        click(gate, R.id.tv_bottom_buy);
        started(LoginActivity.class);
        assertNull(popup());
        shadowOf(gate).clickMenuItem(R.id.appeal);
        started(LoginActivity.class);

        TestLogin.login(server, TestLogin.USER);
        // g15 is seeded as taken off sale, so buy must refuse with a toast.
        Activity stopped = open(GeneralDetailActivity.class, "g15", "酿造酱油 500ml");
        click(stopped, R.id.tv_bottom_buy);
        assertTrue(ShadowToast.showedToast("商品已下架,不支持购买"));

        // With g16's SKUs removed, the screen cannot load spec data and must say so.
        server.state().goods("g16").skus.clear();
        Activity noSku = open(SellDetailActivity.class, "g16", "坚果礼盒");
        click(noSku, R.id.tv_bottom_buy);
        assertTrue(ShadowToast.showedToast("获取规格数据失败"));

        Activity a = open(SellDetailActivity.class, "g6", "坚果礼盒");
        click(a, R.id.tv_bottom_buy);
        View pop = popup().getContentView();
        // The quantity starts at 1, so reducing it must be refused.
        tap(pop.findViewById(R.id.iv_sum_reduce));
        assertTrue(ShadowToast.showedToast("最少选择一件商品"));
        RecyclerView skus = pop.findViewById(R.id.recycler_sku);
        // Deselecting every SKU in the adapter's data makes the next quantity change hit the spec
        // check.
        for (Object sku : ((BaseQuickAdapter<?, ?>) skus.getAdapter()).getData()) {
            ((GoodsDetailBean.DataBean.GoodSkuListBean) sku).setIsselect(false);
        }
        tap(pop.findViewById(R.id.iv_sum_add));
        assertTrue(ShadowToast.showedToast("请选择商品规格"));
    }

    // ---- helpers ----

    private <T extends Activity> T open(Class<T> screen, String goodsId, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("goodsId", goodsId);
        T activity = Opened.open(screen, intent).get();
        // endsWith rather than equals, so text shown before the name does not fail the wait.
        Await.until(name, () -> text(activity, R.id.tv_goods_name).endsWith(name));
        return activity;
    }

    /** Opens the SKU popup with the button, picks the SKU at skuIndex (or keeps the default) and submits. */
    private Intent buy(Activity a, int button, Integer skuIndex) {
        click(a, button);
        View pop = popup().getContentView();
        if (skuIndex != null) {
            RecyclerView skus = pop.findViewById(R.id.recycler_sku);
            // Measuring and laying out the list binds its rows; without this findViewByPosition
            // would return null for the SKU row.
            skus.measure(0, 0);
            skus.layout(0, 0, 1000, 1000);
            tap(skus.getLayoutManager().findViewByPosition(skuIndex).findViewById(R.id.tv_sku_name));
        }
        tap(pop.findViewById(R.id.tv_to_purchase_order));
        // The confirm screen starts only after the popup's submit work has run, so it is awaited
        // rather than read at once.
        return awaitStarted(ConfirmOrderActivity.class);
    }

    private static PopupWindow popup() {
        // A popup that was dismissed counts as none, so callers can wait for a newly shown one.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    private static com.dorrivik.wujigou.bean.GoodsAndSkuList firstLine(Intent next) {
        // Only the first line is returned; the tests here each buy a single goods.
        return ((List<com.dorrivik.wujigou.bean.GoodsAndSkuList>) next.getSerializableExtra("goodsAndSkuList")).get(0);
    }

    private int cartNum(String goodsId) {
        synchronized (server.state()) {
            // Sums num over all cart lines for the goods, so two lines of 1 count as 2; with no
            // lines it returns 0.
            return server.state().cart.stream().filter(c -> c.goodsId.equals(goodsId)).mapToInt(c -> c.num).sum();
        }
    }

    private boolean collected(String type, String id) {
        synchronized (server.state()) {
            // Only collects of the test user count, matched on both type and id.
            return server.state().collects.stream().anyMatch(c -> c.uid.equals(TestLogin.USER) && c.type.equals(type) && c.id.equals(id));
        }
    }

    /** The row of the 店铺推荐 strip's first page that shows this goods' name. */
    private static View pick(Activity activity, String name) {
        // The strip may not be created yet, so a null strip yields null and the caller's wait
        // keeps trying.
        RecyclerView strip = activity.findViewById(R.id.vp_factory_recommend).findViewById(R.id.recycler_recommend);
        for (int i = 0; strip != null && i < strip.getChildCount(); i++) {
            if (name.contentEquals(((TextView) strip.getChildAt(i).findViewById(R.id.tv_recommend_goods_name)).getText())) {
                return strip.getChildAt(i);
            }
        }
        return null;
    }

    private static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    private static void tap(View view) {
        assertNotNull(view);
        // The main looper runs 700 ms of queued work before the click and 20 ms after it, so
        // delayed work from earlier steps and the click's own posts both run.
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        view.performClick();
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    private static Intent started(Class<? extends Activity> screen) {
        // getNextStartedActivity removes the intent from the queue, so each start can be checked
        // once and in order.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started, expected " + screen.getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static Intent awaitStarted(Class<? extends Activity> screen) {
        Intent[] next = new Intent[1];
        // The found intent is stored in an array because the lambda cannot assign a plain local.
        Await.until(screen.getSimpleName(), () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private static int rows(View root, int recyclerId) {
        RecyclerView list = root.findViewById(recyclerId);
        // Counts the adapter's data, not laid-out children, so rows off screen still count; a
        // missing list or adapter gives 0.
        return list == null || list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static String text(Activity activity, int id) {
        // The view must be a TextView; a missing id makes this throw instead of returning an empty
        // string.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
