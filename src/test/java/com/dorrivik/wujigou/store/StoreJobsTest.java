/*
 * Exercises StoreActivity and the screens it starts against a ShopServer that is started for each
 * test, on its own port. Each test opens screens through Opened and waits for server answers with
 * Await. It then reads views through texts and withText, which collect the visible strings of a
 * view tree. Intents the screen starts are popped from the shadow application by next() and opened
 * by hand as the following screen. Tests seed and inspect the server's State only inside
 * synchronized (server.state()), which is the lock TestLogin also takes. Header and bottom taps go
 * through click, which sleeps past the activity's tap filter.
 */
package com.dorrivik.wujigou.store;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.testing.Await;
import com.dorrivik.wujigou.testing.Fields;
import com.dorrivik.wujigou.testing.Opened;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import shopbackend.ShopServer;
import shopbackend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The store from StoreActivity against the backend replacement; a stopped shop. */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {

    /**
     * A fresh server per test, so the cart and coupon takes from one test never reach another.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        // TestServer.start sets the base URL system property, so this has to run before any screen
        // opens.
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        // Screens close first, so answers still in flight come back while the server is still up.
        Opened.closeAll();
        server.stop();
    }

    /** Header, tabs, goods per tab and zone entries from the server; the introduction. */
    @Test
    public void browseStore() {
        // open() returns only once the title shows this name, which means the shop detail answer
        // has been bound.
        StoreActivity store = open("s1", "无极生鲜超市");
        assertTrue(text(store, R.id.tv_busiTime).contains("08:00-22:00"));
        assertEquals("评分96%", text(store, R.id.tv_shopScore));
        // texts puts a "|" before each string, so the leading "|" anchors the check to the first
        // tab and its order.
        assertTrue(texts(store.findViewById(R.id.tab_layout)).startsWith("|推荐|粮油调味|乳品蛋类|水果"));
        assertTrue(texts(store.findViewById(R.id.actListRecyclerView)).contains("|限时抢购|厂家直销|优惠券"));
        ViewPager pager = store.findViewById(R.id.view_pager);
        Await.until("recommended goods", () -> texts(page(pager, 0)).contains("有机大米"));

        // The matched view is the tab's TextView; tap climbs to the clickable tab that holds it.
        tap(withText(store.findViewById(R.id.tab_layout), "水果"));
        // Index 3 is the fourth tab: 推荐 0, 粮油调味 1, 乳品蛋类 2, 水果 3.
        Await.until("the fruit tab", () -> pager.getCurrentItem() == 3 && texts(page(pager, 3)).contains("进口香蕉 1kg"));
        // The fruit page must not repeat the recommended goods, so each page loads its own tab's
        // list.
        assertFalse(texts(page(pager, 3)).contains("有机大米"));

        click(store, R.id.tv_store_introduction);
        // Robolectric does not start the next screen itself; next() checks that the intent names
        // StoreDescActivity, and the test opens it.
        Activity desc = Opened.open(StoreDescActivity.class, next(StoreDescActivity.class)).get();
        assertEquals("无极生鲜超市", text(desc, R.id.tv_shore_name));
        RecyclerView imgs = desc.findViewById(R.id.recyclerView);
        Await.until("the shop's images", () -> imgs.getAdapter().getItemCount() == 2);
    }

    /** The search overlay lists this shop's goods matching the key. */
    @Test
    public void searchInStore() {
        StoreActivity store = open("s1", "无极生鲜超市");
        click(store, R.id.tv_search);
        // fragment() first idles the looper, so the transaction that shows the overlay has been
        // committed.
        View search = fragment(store, SearchStoreGoodsFragment.class).getView();
        ((EditText) search.findViewById(R.id.et_search)).setText("大米");
        // Clicked directly without idling; Await runs the looper while the search answer comes
        // back.
        search.findViewById(R.id.iv_search).performClick();
        Await.until("results", () -> texts(search).contains("有机大米") && texts(search).contains("东北大米 10kg"));
        assertFalse(texts(search).contains("纯牛奶"));
    }

    /** An unknown code is refused; a known one opens the SKU popup, whose quantity goes into the cart. */
    @Test
    public void scanCodeAndAddToCart() {
        // Logging in before the screen opens puts the tokens into SP ahead of any request the
        // screen makes.
        TestLogin.login(server, TestLogin.USER);
        // Granted before the first scan, because scan() expects the tap to start the scanner for a
        // result straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StoreActivity store = open("s1", "无极生鲜超市");
        scan(store, "0000000000000");
        Await.until("not found", () -> ShadowToast.showedToast("暂未查询到本商品"));

        scan(store, "6901234567892");
        // The popup counts only once it is showing and its list has bound its two rows.
        Await.until("the code popup", () -> codePopup(store) != null && rows(codePopup(store)).getChildCount() == 2);
        PopupWindow popup = codePopup(store);
        View row = rows(popup).getChildAt(0);
        // The quantity starts at 1, so reducing it is refused with the minimum-one toast.
        tap(row.findViewById(R.id.iv_reduce));
        assertTrue(ShadowToast.showedToast("最少选择一件商品"));
        tap(row.findViewById(R.id.iv_add));
        Await.until("2 on the row", () -> "2".equals(text(rows(popup).getChildAt(0), R.id.edit_select_num)));
        // The row is looked up again each time instead of reusing row, because the list can rebind
        // and replace the view after a change.
        tap(rows(popup).getChildAt(0).findViewById(R.id.iv_add));
        Await.until("3 on the rebound row", () -> "3".equals(text(rows(popup).getChildAt(0), R.id.edit_select_num)));
        tap(rows(popup).getChildAt(0).findViewById(R.id.tv_add));
        Await.until("added", () -> ShadowToast.showedToast("加入购物车成功") && !popup.isShowing());
        // Server threads change State under this lock, so it is read under the same lock.
        synchronized (server.state()) {
            State.CartLine line = server.state().cart.get(0);
            // One joined string shows all three fields on a failure; 3 comes from the starting 1
            // plus two taps on add, and k1 is the first row's SKU.
            assertEquals("u1 k1 3", line.uid + " " + line.skuId + " " + line.num);
        }
    }

    /** 代购 opens the purchase order: the cart with a back button, this shop's lines only. */
    @Test
    public void openPurchaseOrder() {
        TestLogin.login(server, TestLogin.USER);
        // Lines from two shops are seeded so the order screen has to filter by shopId.
        synchronized (server.state()) {
            server.state().cart.add(cartLine("s1", "g1", "k1"));
            server.state().cart.add(cartLine("s2", "g3", "k4"));
        }
        StoreActivity store = open("s1", "无极生鲜超市");
        click(store, R.id.tv_bottom_purchase_order);
        Activity order = Opened.open(PurchaseOrderActivity.class, next(PurchaseOrderActivity.class)).get();
        ShoppingFragment cart = fragment(order, ShoppingFragment.class);
        assertTrue(cart.getArguments().getBoolean("isHasBack"));
        assertEquals("s1", cart.getArguments().getString("shopId"));
        Await.until("the shop's cart", () -> texts(cart.getView()).contains("有机大米"));
        // The s2 line's goods must not appear in s1's order.
        assertFalse(texts(cart.getView()).contains("矿泉水"));
    }

    /** 电话 dials the shop; 地址 opens the navigation screen, which hands off to an installed map app. */
    @Test
    public void contactAndNavigate() {
        StoreActivity store = open("s1", "无极生鲜超市");
        click(store, R.id.tv_phone);
        // The dial intent names no component, so it is popped directly rather than through next().
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:010-65001111", dial.getAction() + " " + dial.getDataString());

        click(store, R.id.tv_address);
        // lat and lng travel as string extras; the same values reappear as dlat and dlon in the
        // route URI.
        Intent intent = next(NavigationActivity.class);
        assertEquals("39.9154,116.4046", intent.getStringExtra("lat") + "," + intent.getStringExtra("lng"));
        Activity nav = Opened.open(NavigationActivity.class, intent).get();
        assertEquals("北京市东城区东长安街1号", text(nav, R.id.tv_address));
        tap(nav.findViewById(R.id.tv_baidu));
        // Nothing is installed yet, so this button only toasts.
        assertTrue(ShadowToast.showedToast("没有安装百度地图客户端"));
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Once the package manager reports this package installed, the tv_gaode tap starts a route
        // intent instead of toasting.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        tap(nav.findViewById(R.id.tv_gaode));
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The actual URI is the failure message.
        assertTrue(route.getDataString(), route.getDataString().startsWith("amapuri://route/plan/?dlat=39.9154&dlon=116.4046"));
    }

    /** The coupon zone; 领取 needs a login; a take lands in My coupons, a second take is refused. */
    @Test
    public void takeStoreCoupon() {
        StoreActivity store = open("s1", "无极生鲜超市");
        tap(withText(store.findViewById(R.id.actListRecyclerView), "优惠券"));
        Activity coupons = Opened.open(CouponGetActivity.class, next(CouponGetActivity.class)).get();
        RecyclerView list = coupons.findViewById(R.id.recyclerView);
        Await.until("the shop's coupons", () -> list.getChildCount() == 3 && texts(list).contains("满30减5"));
        View take = list.getChildAt(0).findViewById(R.id.tv_button);
        // Without a login the take only toasts and starts LoginActivity; next() consumes that
        // intent so it cannot be mistaken for a later one.
        tap(take);
        assertTrue(ShadowToast.showedToast("请登录"));
        next(LoginActivity.class);

        TestLogin.login(server, TestLogin.USER);
        // The two clicks go out back to back without idling, so the server sees a second take of
        // the same coupon.
        take.performClick();
        take.performClick();
        Await.until("the refusal", () -> ShadowToast.showedToast("您已领取过该优惠券"));
        synchronized (server.state()) {
            // The server has recorded u1's take of c1 with state "0".
            assertEquals("0", server.state().couponState("u1", server.state().coupon("c1")));
        }
        // After a take the list reloads and the first row shows 立即使用.
        Await.until("the list reloaded", () -> texts(list.getChildAt(0)).contains("立即使用"));
    }

    /** A stopped shop shows its warning and refuses the header and bottom actions. */
    @Test
    public void stoppedShopRefusesActions() {
        // s4 is a shop the server reports as stopped.
        StoreActivity store = open("s4", "老街面包坊");
        assertEquals(View.VISIBLE, store.findViewById(R.id.fl_shop_stop_warning).getVisibility());
        for (int id : new int[]{R.id.tv_phone, R.id.tv_bottom_purchase_order}) {
            // Cleared each round, so the assertion sees this tap's toast and not the one from the
            // previous tap.
            ShadowToast.reset();
            click(store, id);
            assertTrue(ShadowToast.showedToast("该店铺已经停止营业,暂不支持此功能"));
        }
        // Neither tap started anything, not even the dial intent.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static StoreActivity open(String shopId, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreActivity.class).putExtra("shopId", shopId);
        StoreActivity store = Opened.open(StoreActivity.class, intent).get();
        // Waits on the title rather than on a fixed time, so the tests go on as soon as the detail
        // is bound.
        Await.until("the shop detail", () -> name.equals(text(store, R.id.title)));
        return store;
    }

    /** A header/bottom tap; StoreActivity drops taps within 600 ms (wall clock) of the previous one. */
    private static void click(Activity activity, int id) {
        try {
            // 610 ms clears the 600 ms filter by 10 ms; the filter reads wall time, so a looper
            // advance would not do.
            Thread.sleep(610);
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of letting a dropped tap pass quietly.
            throw new AssertionError(e);
        }
        tap(activity.findViewById(id));
    }

    private static void tap(View view) {
        // Climbs from a text to the nearest clickable ancestor; at the root it stops and clicks
        // that view even if it is not clickable.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Runs the work the click posted, so toasts and started intents can be checked right
        // after.
        ShadowLooper.idleMainLooper();
    }

    /** Taps the scan icon and answers the scanner's request with this code. */
    private static void scan(StoreActivity store, String code) {
        click(store, R.id.iv_code);
        // The scanner request is taken as the activity sent it, so receiveResult answers with its
        // request code.
        Intent request = shadowOf(store).getNextStartedActivityForResult().intent;
        shadowOf(store).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
    }

    private static PopupWindow codePopup(StoreActivity store) {
        // The popup is not in the activity's view tree, so the field is read directly; null is
        // returned while it is unset or hidden, which lets Await keep polling.
        PopupWindow popup = (PopupWindow) Fields.read(store, "mCodeSkuPopupWindow");
        return popup != null && popup.isShowing() ? popup : null;
    }

    private static RecyclerView rows(PopupWindow popup) {
        return popup.getContentView().findViewById(R.id.recyclerView);
    }

    private static Intent next(Class<? extends Activity> screen) {
        // Consumes the intent, so each started screen is checked only once.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("expected " + screen.getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        // Idles first, so transactions committed but not yet run are included.
        ShadowLooper.idleMainLooper();
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static View page(ViewPager pager, int i) {
        // Asks the adapter for the page's fragment at position i; its view is null until created,
        // and texts then gives "".
        return ((Fragment) pager.getAdapter().instantiateItem(pager, i)).getView();
    }

    private static State.CartLine cartLine(String shopId, String goodsId, String skuId) {
        State.CartLine line = new State.CartLine();
        line.uid = "u1";
        line.shopId = shopId;
        line.goodsId = goodsId;
        line.skuId = skuId;
        // One of each, owned by the seeded user u1.
        line.num = 1;
        return line;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static View withText(View view, String text) {
        // Depth-first search; the first view whose text equals the string exactly wins, and null
        // comes back if none does.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The visible texts under a view, each after a "|". */
    private static String texts(View view) {
        // A view that is GONE or INVISIBLE hides its whole subtree, even where a child is itself
        // visible.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        // Empty texts add nothing, so a group with "a", "" and "b" gives "|a|b".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('|').append(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
