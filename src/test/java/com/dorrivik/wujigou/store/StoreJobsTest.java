package com.dorrivik.wujigou.store;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.testing.Await;
import com.dorrivik.wujigou.testing.TestLogin;
import com.dorrivik.wujigou.testing.TestServer;
import com.dorrivik.wujigou.ui.activity.PurchaseOrderActivity;
import com.dorrivik.wujigou.ui.activity.StoreActivity;
import com.dorrivik.wujigou.ui.activity.StoreDescActivity;
import com.dorrivik.wujigou.ui.actpools.CouponGetActivity;
import com.dorrivik.wujigou.ui.common.NavigationActivity;
import com.dorrivik.wujigou.ui.fragment.store.SearchStoreGoodsFragment;
import com.dorrivik.wujigou.ui.login.LoginActivity;
import com.dorrivik.wujigou.ui.main.ShoppingFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import shopbackend.ShopServer;
import shopbackend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs D1–D6 (the store) through StoreActivity and the screens it opens, against the backend
 * replacement; plus a stopped shop.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {

    private ShopServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** D1: header, tabs and zone entries from the server; a category tab; the introduction. */
    @Test
    public void browseStore() {
        StoreActivity store = open("s1", "无极生鲜超市");
        assertTrue(text(store, R.id.tv_busiTime).contains("08:00-22:00"));
        assertEquals("北京市东城区东长安街1号", text(store, R.id.tv_address));
        List<String> tabs = texts(store.findViewById(R.id.tab_layout));
        assertTrue(tabs.toString(), tabs.containsAll(java.util.Arrays.asList("推荐", "粮油调味", "乳品蛋类", "水果")));
        assertTrue(texts(store.findViewById(R.id.actListRecyclerView)).containsAll(java.util.Arrays.asList("限时抢购", "厂家直销", "优惠券")));
        ViewPager pager = store.findViewById(R.id.view_pager);
        Await.until("recommended goods", () -> joined(pager).contains("有机大米"));

        tap(viewWithText(store.findViewById(R.id.tab_layout), "水果"));
        Await.until("the fruit tab", () -> pager.getCurrentItem() == 3 && joined(page(store, 3)).contains("进口香蕉 1kg"));
        assertFalse(joined(page(store, 3)).contains("有机大米"));

        click(store, R.id.tv_store_introduction);
        Intent next = nextStarted(StoreDescActivity.class);
        assertEquals("无极生鲜超市", next.getStringExtra("mShopName"));
        Activity desc = Robolectric.buildActivity(StoreDescActivity.class, next).setup().get();
        assertEquals("无极生鲜超市", text(desc, R.id.tv_shore_name));
        RecyclerView imgs = desc.findViewById(R.id.recyclerView);
        Await.until("the shop's images", () -> imgs.getAdapter().getItemCount() == 2);
    }

    /** D2: the search overlay lists this shop's goods matching the key. */
    @Test
    public void searchInStore() {
        StoreActivity store = open("s1", "无极生鲜超市");
        click(store, R.id.tv_search);
        SearchStoreGoodsFragment search = fragment(store, SearchStoreGoodsFragment.class);
        View root = search.getView();
        ((EditText) root.findViewById(R.id.et_search)).setText("大米");
        root.findViewById(R.id.iv_search).performClick();
        Await.until("search results", () -> joined(root).contains("有机大米") && joined(root).contains("东北大米 10kg"));
        assertFalse(joined(root).contains("纯牛奶"));
    }

    /** D3: a scanned code opens the SKU popup; the chosen quantity goes into the server's cart. */
    @Test
    public void scanCodeAndAddToCart() throws Exception {
        TestLogin.login(server, TestLogin.USER);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StoreActivity store = open("s1", "无极生鲜超市");

        scan(store, "0000000000000");
        Await.until("not-found toast", () -> "暂未查询到本商品".equals(ShadowToast.getTextOfLatestToast()));

        scan(store, "6901234567892");
        Await.until("the code popup", () -> codePopupRows(store) == 2);
        PopupWindow popup = (PopupWindow) field(store, "mCodeSkuPopupWindow");
        View row = ((RecyclerView) popup.getContentView().findViewById(R.id.recyclerView)).getChildAt(0);
        tap(row.findViewById(R.id.iv_reduce));
        assertEquals("最少选择一件商品", ShadowToast.getTextOfLatestToast());
        tap(row.findViewById(R.id.iv_add));
        tap(row.findViewById(R.id.tv_add));
        Await.until("added toast", () -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        Await.until("popup closed", () -> !popup.isShowing());
        synchronized (server.state()) {
            State.CartLine line = server.state().cart.get(0);
            assertEquals("u1", line.uid);
            assertEquals("k1", line.skuId);
            assertEquals(2, line.num);
        }
    }

    /** D4: 代购 opens the purchase order: the cart fragment with a back button, this shop's lines only. */
    @Test
    public void openPurchaseOrder() {
        TestLogin.login(server, TestLogin.USER);
        synchronized (server.state()) {
            server.state().cart.add(cartLine("s1", "g1", "k1"));
            server.state().cart.add(cartLine("s2", "g3", "k4"));
        }
        StoreActivity store = open("s1", "无极生鲜超市");
        click(store, R.id.tv_bottom_purchase_order);
        Intent next = nextStarted(PurchaseOrderActivity.class);
        assertEquals("s1", next.getStringExtra("shopId"));
        Activity order = Robolectric.buildActivity(PurchaseOrderActivity.class, next).setup().get();
        ShoppingFragment cart = fragment(order, ShoppingFragment.class);
        assertTrue(cart.getArguments().getBoolean("isHasBack"));
        assertEquals("s1", cart.getArguments().getString("shopId"));
        Await.until("the shop's cart", () -> joined(cart.getView()).contains("有机大米"));
        assertFalse(joined(cart.getView()).contains("矿泉水"));
    }

    /** D5: 电话 dials the shop; 地址 opens the navigation screen, which hands off to a map app. */
    @Test
    public void contactAndNavigate() {
        StoreActivity store = open("s1", "无极生鲜超市");
        click(store, R.id.tv_phone);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-65001111", dial.getDataString());

        click(store, R.id.tv_address);
        Intent next = nextStarted(NavigationActivity.class);
        assertEquals("39.9154", next.getStringExtra("lat"));
        assertEquals("116.4046", next.getStringExtra("lng"));
        Activity nav = Robolectric.buildActivity(NavigationActivity.class, next).setup().get();
        assertEquals("北京市东城区东长安街1号", text(nav, R.id.tv_address));
        tap(nav.findViewById(R.id.tv_baidu));
        assertEquals("没有安装百度地图客户端", ShadowToast.getTextOfLatestToast());
    }

    /** D6: the coupon zone; 领取 needs a login; a take lands in My coupons, a second take is refused. */
    @Test
    public void takeStoreCoupon() {
        StoreActivity store = open("s1", "无极生鲜超市");
        tap(viewWithText(store.findViewById(R.id.actListRecyclerView), "优惠券"));
        Intent next = nextStarted(CouponGetActivity.class);
        assertEquals("s1", next.getStringExtra("shopId"));
        Activity coupons = Robolectric.buildActivity(CouponGetActivity.class, next).setup().get();
        RecyclerView list = coupons.findViewById(R.id.recyclerView);
        Await.until("the shop's coupons", () -> list.getChildCount() == 2 && joined(list).contains("满30减5"));
        View take = list.getChildAt(0).findViewById(R.id.tv_button);

        tap(take);
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        nextStarted(LoginActivity.class);

        TestLogin.login(server, TestLogin.USER);
        take.performClick();
        take.performClick();
        Await.until("the refusal", () -> ShadowToast.showedToast("您已领取过该优惠券"));
        synchronized (server.state()) {
            State.Coupon c1 = server.state().coupon("c1");
            assertEquals("0", server.state().couponState("u1", c1));
        }
        Await.until("the list reloaded", () -> joined(list.getChildAt(0)).contains("立即使用"));
    }

    /** A stopped shop shows its warning and refuses the header and bottom actions. */
    @Test
    public void stoppedShopRefusesActions() {
        StoreActivity store = open("s4", "老街面包坊");
        assertEquals(View.VISIBLE, store.findViewById(R.id.fl_shop_stop_warning).getVisibility());
        for (int id : new int[]{R.id.tv_phone, R.id.tv_bottom_purchase_order}) {
            click(store, id);
            assertEquals("该店铺已经停止营业,暂不支持此功能", ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    // ---- steps ----

    private StoreActivity open(String shopId, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreActivity.class).putExtra("shopId", shopId);
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, intent).setup().get();
        Await.until("the shop detail", () -> name.equals(text(store, R.id.title)));
        return store;
    }

    /** A header/bottom tap: StoreActivity drops taps within 600 ms (wall clock) of the previous one. */
    private static void click(Activity activity, int id) {
        try {
            Thread.sleep(610);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        tap(activity.findViewById(id));
    }

    private static void tap(View view) {
        assertNotNull(view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    /** Taps the scan icon and answers the scanner's request with this code. */
    private void scan(StoreActivity store, String code) {
        click(store, R.id.iv_code);
        Intent request = shadowOf(store).getNextStartedActivityForResult().intent;
        shadowOf(store).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
    }

    private static Intent nextStarted(Class<? extends Activity> screen) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started, expected " + screen.getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        ShadowLooper.idleMainLooper();
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The view of tab i of the store's pager. */
    private static View page(StoreActivity store, int i) {
        ViewPager pager = store.findViewById(R.id.view_pager);
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, i);
        return f.getView();
    }

    private State.CartLine cartLine(String shopId, String goodsId, String skuId) {
        State.CartLine line = new State.CartLine();
        line.uid = "u1";
        line.shopId = shopId;
        line.goodsId = goodsId;
        line.skuId = skuId;
        line.num = 1;
        return line;
    }

    private static Object field(Object target, String name) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    /** Rows shown by the scan popup, 0 while none is showing. */
    private static int codePopupRows(StoreActivity store) {
        try {
            PopupWindow popup = (PopupWindow) field(store, "mCodeSkuPopupWindow");
            return popup == null || !popup.isShowing() ? 0
                    : ((RecyclerView) popup.getContentView().findViewById(R.id.recyclerView)).getChildCount();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View viewWithText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String joined(View root) {
        return root == null ? "" : String.join("|", texts(root));
    }

    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
