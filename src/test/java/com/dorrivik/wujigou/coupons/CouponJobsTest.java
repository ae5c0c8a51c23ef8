package com.dorrivik.wujigou.coupons;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.bean.GoodsAndSkuList;
import com.dorrivik.wujigou.net.ApiHelperImp;
import com.dorrivik.wujigou.testing.Await;
import com.dorrivik.wujigou.testing.Opened;
import com.dorrivik.wujigou.testing.TestLogin;
import com.dorrivik.wujigou.testing.TestServer;
import com.dorrivik.wujigou.ui.activity.MyCouponActivity;
import com.dorrivik.wujigou.ui.activity.StoreActivity;
import com.dorrivik.wujigou.ui.actpools.CouponActivity;
import com.dorrivik.wujigou.ui.actpools.DiscountActivity;
import com.dorrivik.wujigou.ui.goods.GeneralDetailActivity;
import com.dorrivik.wujigou.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;

import shopbackend.ShopServer;

import static com.dorrivik.wujigou.coupons.Screens.joined;
import static com.dorrivik.wujigou.coupons.Screens.nextStarted;
import static com.dorrivik.wujigou.coupons.Screens.open;
import static com.dorrivik.wujigou.coupons.Screens.page;
import static com.dorrivik.wujigou.coupons.Screens.row;
import static com.dorrivik.wujigou.coupons.Screens.rowWith;
import static com.dorrivik.wujigou.coupons.Screens.rows;
import static com.dorrivik.wujigou.coupons.Screens.tap;
import static com.dorrivik.wujigou.coupons.Screens.tapTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The coupon center, my coupons and the goods a coupon applies to, against the backend
 * replacement; then taking a coupon twice and a coupon past its end date.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CouponJobsTest {

    private ShopServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        Screens.locate();
    }

    @After
    public void tearDown() {
        Opened.closeAll();
        server.stop();
    }

    /** Live coupons; 立即领取 needs a login, then takes the coupon; a goods coupon opens its goods, a shop coupon its store. */
    @Test
    public void takeCouponInCenter() {
        RecyclerView list = center();
        assertFalse("expired coupon listed", joined(list).contains("满20减3"));
        TextView button = rowWith(list, "满30减5").findViewById(R.id.tv_button);
        assertEquals("立即领取", button.getText().toString());
        tap(button);
        assertTrue(ShadowToast.showedToast("请登录"));
        nextStarted(LoginActivity.class);

        TestLogin.login(server, TestLogin.USER);
        tap(button);
        Await.until("the coupon taken", () -> joined(rowWith(list, "满30减5")).contains("立即使用"));
        synchronized (server.state()) {
            assertNotNull(server.state().heldCoupon("u1", "c1"));
        }
        tap(rowWith(list, "有机大米满50减8").findViewById(R.id.layout_coupon));
        assertEquals("c2", nextStarted(DiscountActivity.class).getStringExtra("couponId"));
        tap(rowWith(list, "平台券 满100减10").findViewById(R.id.layout_coupon));
        assertEquals("s1", nextStarted(StoreActivity.class).getStringExtra("shopId"));
    }

    /** Taken coupons under 未使用 lead to their goods or shop; one used in an order moves to 已使用. */
    @Test
    public void myCoupons() {
        TestLogin.login(server, TestLogin.USER);
        String mcid = take("c1");
        take("c2");
        ViewPager pager = open(MyCouponActivity.class, null).findViewById(R.id.viewPager);
        RecyclerView unused = page(pager, 0).findViewById(R.id.recyclerView);
        tap(rowWith(unused, "有机大米满50减8").findViewById(R.id.tv_button));
        assertEquals("c2", nextStarted(DiscountActivity.class).getStringExtra("couponId"));
        tap(rowWith(unused, "满30减5").findViewById(R.id.tv_button));
        assertEquals("s1", nextStarted(StoreActivity.class).getStringExtra("shopId"));

        order(mcid);
        pager = open(MyCouponActivity.class, null).findViewById(R.id.viewPager);
        RecyclerView used = page(pager, 1).findViewById(R.id.recyclerView);
        assertTrue(joined(rowWith(used, "满30减5")).contains("已使用"));
        assertEquals(1, rows(used).size());
        RecyclerView unused2 = page(pager, 0).findViewById(R.id.recyclerView);
        Await.until("未使用 without it", () -> rows(unused2).size() == 1);
    }

    /** A shop coupon's goods by category and search key; a goods coupon's one goods opens its detail. */
    @Test
    public void goodsOfCoupon() {
        Bundle extras = new Bundle();
        extras.putString("couponId", "c1");
        DiscountActivity goods = open(DiscountActivity.class, extras);
        View tabs = goods.findViewById(R.id.tabLayout);
        RecyclerView grid = goods.findViewById(R.id.recyclerView);
        Await.until("the shop's goods", () -> rows(grid).size() >= 5);
        assertTrue(joined(tabs), joined(tabs).startsWith("全部|粮油"));
        tapTab(tabs, "水果");
        Await.until("the fruit tab", () -> rows(grid).size() == 1 && joined(grid).contains("进口香蕉 1kg"));

        ((EditText) goods.findViewById(R.id.et_search)).setText("大米");
        tap(goods.findViewById(R.id.iv_search));
        Await.until("searched", () -> rows(grid).size() == 2 && joined(grid).contains("东北大米 10kg"));
        assertEquals("全部|粮油", joined(tabs));

        extras.putString("couponId", "c2");
        RecyclerView one = open(DiscountActivity.class, extras).findViewById(R.id.recyclerView);
        tap(rowWith(one, "有机大米"));
        assertEquals(1, rows(one).size());
        assertEquals("g1", nextStarted(GeneralDetailActivity.class).getStringExtra("goodsId"));
    }

    /** Taking twice: a quick second tap is refused with the server's note, and the user holds one. */
    @Test
    public void takeTwiceRefused() {
        TestLogin.login(server, TestLogin.USER);
        TextView button = rowWith(center(), "满40减6").findViewById(R.id.tv_button);
        // Both taps go out before either answer is back (an answer would turn the row to 立即使用).
        button.performClick();
        button.performClick();
        Await.until("refusal", () -> ShadowToast.showedToast("您已领取过该优惠券"));
        synchronized (server.state()) {
            assertEquals(1, server.state().userCoupons.stream().filter(u -> u.couponId.equals("c6")).count());
        }
    }

    /** A held coupon past its end date leaves 未使用 for 已过期. */
    @Test
    public void expiredCoupon() {
        TestLogin.login(server, TestLogin.USER);
        take("c6");
        synchronized (server.state()) {
            server.state().coupon("c6").endtime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis() - 60_000);
        }
        MyCouponActivity mine = open(MyCouponActivity.class, null);
        ViewPager pager = mine.findViewById(R.id.viewPager);
        tapTab(mine.findViewById(R.id.tabLayout), "已过期");
        RecyclerView stale = page(pager, 2).findViewById(R.id.recyclerView);
        assertTrue(joined(rowWith(stale, "满40减6")).contains("已过期"));
        // 未使用 asked when it was made; its loading view stays until the server's answer.
        View unused = page(pager, 0);
        Await.until("未使用 answered", () -> unused.findViewById(R.id.loading).getVisibility() != View.VISIBLE);
        assertTrue(rows(unused.<RecyclerView>findViewById(R.id.recyclerView)).isEmpty());
    }

    // ---- steps ----

    private RecyclerView center() {
        RecyclerView list = open(CouponActivity.class, null).findViewById(R.id.recyclerView);
        Await.until("coupons", () -> rows(list).size() == 5);
        return list;
    }

    /** The user takes a coupon through the app's API; returns the held coupon's id. */
    private String take(String couponId) {
        assertEquals(0, new ApiHelperImp().takeFreeCoupon(GlobalFun.getUserId(), couponId).blockingFirst().getResult());
        synchronized (server.state()) {
            return server.state().heldCoupon("u1", couponId).mcid;
        }
    }

    /** An order of one 有机大米 picked up at the shop, paid with the held coupon. */
    private void order(String mcid) {
        GoodsAndSkuList line = new GoodsAndSkuList();
        line.setGoodsId("g1");
        line.setSkuId("k1");
        line.setGoodsBuyNum("1");
        List<GoodsAndSkuList> lines = Collections.singletonList(line);
        ApiHelperImp api = new ApiHelperImp();
        String token = api.toCsBalance(GlobalFun.getUserId(), "s1", null, null, lines).blockingFirst().getData().getOrderToken();
        assertEquals(0, api.toCsPay(GlobalFun.getUserId(), "s1", 1, null, "13800000000", lines, "k1", mcid, "",
                token, "测试用户", null).blockingFirst().getResult());
    }
}
