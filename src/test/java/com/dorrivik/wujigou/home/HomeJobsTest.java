/*
 * Drives the real home-area screens under Robolectric against a local ShopServer, which is started
 * fresh for each test and stopped after it, once every screen Opened tracked is closed. Most tests
 * first call locate() so the pages load as for a located user, then open MainActivity on a tab
 * through main(). They wait with Await.until for network-filled lists before asserting on adapter
 * rows or visible text. Taps go through HomeTesting, which idles the main looper around each
 * click. Started screens are taken from the application's queue with nextStarted and opened with
 * Opened when their contents matter.
 */
package com.dorrivik.wujigou.home;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.viewpager.TabStatePagerAdapter;
import com.dorrivik.wujigou.bean.RecommendGoodsBean1;
import com.dorrivik.wujigou.bean.bean.NearGoodsListBean;
import com.dorrivik.wujigou.bean.bean.RecomGoodsListBean;
import com.dorrivik.wujigou.bean.bean.ShopListBean1;
import com.dorrivik.wujigou.bean.bean.ShopListBean2;
import com.dorrivik.wujigou.testing.Await;
import com.dorrivik.wujigou.testing.Fields;
import com.dorrivik.wujigou.testing.Opened;
import com.dorrivik.wujigou.testing.TestLogin;
import com.dorrivik.wujigou.testing.TestServer;
import com.dorrivik.wujigou.ui.activity.FindGoodListActivity;
import com.dorrivik.wujigou.ui.activity.GoodShopActivity;
import com.dorrivik.wujigou.ui.activity.HomeClassifyListActivity;
import com.dorrivik.wujigou.ui.activity.StoreActivity;
import com.dorrivik.wujigou.ui.activity.StoreRecommendListActivity;
import com.dorrivik.wujigou.ui.common.LocationActivity;
import com.dorrivik.wujigou.ui.fragment.classify.TabClassifyFragment;
import com.dorrivik.wujigou.ui.fragment.home.HomeClassifyGoodsFragment;
import com.dorrivik.wujigou.ui.fragment.home.HomeGoodsFragment;
import com.dorrivik.wujigou.ui.fragment.nearby.NearByGoodsFragment;
import com.dorrivik.wujigou.ui.goods.FullReduceDetailActivity;
import com.dorrivik.wujigou.ui.login.LoginActivity;
import com.dorrivik.wujigou.ui.main.HomeFragment;
import com.dorrivik.wujigou.ui.main.MainActivity;
import com.dorrivik.wujigou.ui.main.TypeTabsFragment;
import com.dorrivik.wujigou.ui.search.SearchHomeActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import shopbackend.ShopServer;

import static com.dorrivik.wujigou.home.HomeTesting.fragment;
import static com.dorrivik.wujigou.home.HomeTesting.joined;
import static com.dorrivik.wujigou.home.HomeTesting.locate;
import static com.dorrivik.wujigou.home.HomeTesting.nextStarted;
import static com.dorrivik.wujigou.home.HomeTesting.rows;
import static com.dorrivik.wujigou.home.HomeTesting.showsOwnNames;
import static com.dorrivik.wujigou.home.HomeTesting.tap;
import static com.dorrivik.wujigou.home.HomeTesting.tapTab;
import static com.dorrivik.wujigou.home.HomeTesting.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * MainActivity's tabs and the screens they open, against
 * the backend replacement; then the goods tabs' sort flags and the no-location dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Started anew in setUp and stopped in tearDown; nearbyGoodsAndShopTabs also hands it to
     * TestLogin to log a user in.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        // Opened screens are closed first, while the server they loaded from is still running.
        Opened.closeAll();
        server.stop();
    }

    /** Strip, chips and the nearest shop's card; the fruit strip entry opens its goods, and a pull refreshes them. */
    @Test
    public void homePage() {
        locate();
        // Tag 0 is the tab that shows HomeFragment; main() passes it as the intent's "tag" extra.
        MainActivity main = main(0);
        View home = fragment(main, HomeFragment.class).getView();
        // The shop card is filled from the server, so nothing on the page is checked until the
        // nearest shop's name has arrived.
        Await.until("the shop card", () -> "无极生鲜超市".equals(text(home, R.id.tv_shop_name)));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_gooods_shop).getVisibility());
        List<RecommendGoodsBean1> picks = rows(home.findViewById(R.id.shopLikeRecyclerView));
        assertEquals(3, picks.size());
        RecyclerView strip = home.findViewById(R.id.topicRecyclerView);
        // The topic strip has four entries; the one at index 2 is the entry whose intent carries
        // typeId p4 and whose screen is titled 新鲜水果.
        assertEquals(4, rows(strip).size());
        Await.until("shop types", () -> rows(home.findViewById(R.id.rv_shop_classify)).size() == 4);

        tapRow(strip, 2);
        Intent next = nextStarted(HomeClassifyListActivity.class);
        assertEquals("p4", next.getStringExtra("typeId"));
        // nextStarted only takes the recorded intent, so the list screen is opened explicitly from
        // it to check what it shows.
        HomeClassifyListActivity list = Opened.open(HomeClassifyListActivity.class, next).get();
        assertEquals("新鲜水果", ((TextView) list.findViewById(R.id.title)).getText().toString());
        RecyclerView goods = fragment(list, HomeClassifyGoodsFragment.class).getView().findViewById(R.id.recycler_view);
        Await.until("fruit goods", () -> rows(goods).size() == 4);
        SmartRefreshLayout pull = fragment(list, HomeClassifyGoodsFragment.class).getView().findViewById(R.id.refresh);
        // autoRefresh returns true when it starts a refresh; the state going back to None marks
        // the reload as finished, and after it the banana row must still be present.
        assertTrue(pull.autoRefresh());
        Await.until("the refresh done", () -> pull.getState() == RefreshState.None);
        assertTrue(HomeTesting.<RecomGoodsListBean.DataBeanX.GoodsListBean>rows(goods).stream().anyMatch(g -> "进口香蕉 1kg".equals(g.getGoodsName())));
        showsOwnNames(goods, RecomGoodsListBean.DataBeanX.GoodsListBean::getGoodsName);
    }

    /** The four goods tabs send flags 4, 2, 0, 1 and show the server's order for each. */
    @Test
    public void goodsTabsSortByTheirFlag() {
        locate();
        MainActivity main = main(0);
        ViewPager pager = fragment(main, HomeFragment.class).getView().findViewById(R.id.viewPager);
        Await.until("the goods tabs", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        // Expected first row per tab. Tab 1 holds null because its first row is checked by shop
        // name in the else branch below, not by goods name.
        String[] first = {"新人专享 酸奶", null, "矿泉水 550ml", "有机大米"};
        for (int tab = 0; tab < 4; tab++) {
            pager.setCurrentItem(tab);
            Fragment page = ((TabStatePagerAdapter) pager.getAdapter()).getItem(tab);
            // The wait covers both the page's view being created and its first ten rows arriving.
            Await.until("tab " + tab, () -> page.getView() != null
                    && rows(page.getView().findViewById(R.id.recyclerView)).size() == 10);
            List<RecomGoodsListBean.DataBeanX.GoodsListBean> goods = rows(page.getView().findViewById(R.id.recyclerView));
            showsOwnNames(page.getView().findViewById(R.id.recyclerView), RecomGoodsListBean.DataBeanX.GoodsListBean::getGoodsName);
            // Each adjacent pair is checked against its tab's order: tab 1 by ascending shop
            // distance, tab 2 by descending sales, tab 3 by descending score. Tab 0 has no order
            // check, only its first row.
            for (int i = 1; i < goods.size(); i++) {
                RecomGoodsListBean.DataBeanX.GoodsListBean a = goods.get(i - 1), b = goods.get(i);
                if (tab == 1) {
                    assertTrue(Double.parseDouble(a.getShopDistance()) <= Double.parseDouble(b.getShopDistance()));
                } else if (tab == 2) {
                    assertTrue(a.getGoodsSales() >= b.getGoodsSales());
                } else if (tab == 3) {
                    assertTrue(Double.parseDouble(a.getGoodsScore()) >= Double.parseDouble(b.getGoodsScore()));
                }
            }
            // showsOwnNames left the list scrolled to its last row, so the score tab's list is
            // scrolled back to row 0 before its sales label, which shows the score as 好评率, is
            // read.
            if (tab == 3) {
                RecyclerView list = page.getView().findViewById(R.id.recyclerView);
                list.scrollToPosition(0);
                Await.until("row 0", () -> list.findViewHolderForAdapterPosition(0) != null);
                assertEquals("好评率：98%", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_sales));
            }
            if (first[tab] != null) {
                assertEquals(first[tab], goods.get(0).getGoodsName());
            } else {
                assertEquals("无极生鲜超市", goods.get(0).getShopName());
            }
        }
    }

    /** The scan icon's result searches goods by their commodity code. */
    @Test
    public void scanSearchesByCode() {
        locate();
        // Camera and storage are granted up front, so tapping the scan icon goes straight to
        // starting the scanner for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = main(0);
        View home = fragment(main, HomeFragment.class).getView();
        tap(home.findViewById(R.id.iv_home_code));
        // receiveResult hands a code back as the scanner's result; the home page then starts
        // SearchHomeActivity with homeCode set, and the result list holds the two goods carrying
        // that code.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "6970000000011"));
        Intent next = nextStarted(SearchHomeActivity.class);
        assertTrue(next.getBooleanExtra("homeCode", false));
        SearchHomeActivity result = Opened.open(SearchHomeActivity.class, next).get();
        RecyclerView goods = result.findViewById(R.id.recyclerView);
        Await.until("the coded goods", () -> rows(goods).size() == 2);
        assertTrue(HomeTesting.<NearGoodsListBean.DataBeanX.GoodsListBean>rows(goods).stream().allMatch(g -> "坚果礼盒".equals(g.getGoodsName())));
    }

    /** Nearby goods page up to the server's total, and by category, each row once on return; shops by type, opened after login; each host restored as it was. */
    @Test
    public void nearbyGoodsAndShopTabs() throws Exception {
        locate();
        // The controller is kept, unlike in main(), so that the activity can be recreated at the
        // end. Tag 2 opens the nearby tab.
        ActivityController<MainActivity> controller = Opened.open(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tag", 2));
        MainActivity main = controller.get();
        NearByGoodsFragment nearby = fragment(main, NearByGoodsFragment.class);
        RecyclerView goods = nearby.getView().findViewById(R.id.recycler_view);
        Await.until("page 1", () -> rows(goods).size() == 10);
        SmartRefreshLayout refresh = nearby.getView().findViewById(R.id.refresh);
        // Loads the second page. Afterwards the row count must equal the fragment's totalPage
        // field, read by reflection, so the server's whole list fits in these two pages.
        refresh.autoLoadMore();
        Await.until("page 2", () -> rows(goods).size() > 10);
        int total = (Integer) Fields.read(nearby, "totalPage");
        assertEquals(total, rows(goods).size());
        Await.until("load-more done", () -> refresh.getState() == RefreshState.None);
        // A further load-more still starts, but with every row present it must end in the footer's
        // no-more-data state and add no rows.
        assertTrue(refresh.autoLoadMore());
        Await.until("no more pages", () -> noMoreData(refresh));
        assertEquals(total, rows(goods).size());
        showsOwnNames(goods, NearGoodsListBean.DataBeanX.GoodsListBean::getGoodsName);
        Fragment nearbyHost = nearby.getParentFragment();
        // Switches the nearby host to 水果; chooseTab also asserts the full titles string, so a
        // changed set of tabs fails here first.
        RecyclerView fruit = chooseTab(nearbyHost, "全部|粮油|乳品|饮料|水果|禽蛋|零食|日用", "水果").findViewById(R.id.recycler_view);
        Await.until("only fruit", () -> rows(fruit).size() == 4 && joined(fruit).contains("火龙果 1个") && !joined(fruit).contains("有机大米"));
        tapRow(fruit, 0);
        assertEquals("g4", nextStarted(FullReduceDetailActivity.class).getStringExtra("goodsId"));
        // Back on 全部 the page reloads and must hold exactly the total again, not the total plus
        // the earlier rows.
        RecyclerView again = chooseTab(nearbyHost, "全部|粮油|乳品|饮料|水果|禽蛋|零食|日用", "全部").findViewById(R.id.recycler_view);
        Await.until("全部 again", () -> rows(again).size() >= total);
        // The wait above stops as soon as the total is reached, so real time is allowed to pass
        // and the looper is run again to catch any late response that appends the rows a second
        // time.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(total, rows(again).size());
        showsOwnNames(again, NearGoodsListBean.DataBeanX.GoodsListBean::getGoodsName);

        // Not logged in yet, so tapping the first shop on the classify tab shows the 请登录 toast and
        // starts LoginActivity instead of the shop.
        tap(main.findViewById(R.id.tv_tab_classify));
        View classify = fragment(main, TabClassifyFragment.class).getView();
        RecyclerView shops = classify.findViewById(R.id.recyclerView);
        Await.until("shops", () -> rows(shops).size() == 4);
        assertEquals("无极生鲜超市", ((ShopListBean1.DataBeanX.ShopListBean.DataBean) rows(shops).get(0)).getShopName());
        assertEquals(View.VISIBLE, classify.findViewById(R.id.iv_banner_img).getVisibility());
        tapRow(shops, 0);
        assertTrue(ShadowToast.showedToast("请登录"));
        nextStarted(LoginActivity.class);

        // From here on a user is logged in, so tapping the fruit shop's row starts StoreActivity
        // with its id.
        TestLogin.login(server, TestLogin.USER);
        RecyclerView fruitShops = chooseTab(fragment(main, TabClassifyFragment.class).getParentFragment(), "全部|超市|便利店|水果生鲜|烘焙", "水果生鲜")
                .findViewById(R.id.recyclerView);
        Await.until("the fruit shop", () -> rows(fruitShops).size() == 1);
        assertEquals("鲜果园水果店", ((ShopListBean1.DataBeanX.ShopListBean.DataBean) rows(fruitShops).get(0)).getShopName());
        // getChildAt(0) is the first attached row view, which is the only row here.
        assertEquals("好评率:84%", ((TextView) fruitShops.getChildAt(0).findViewById(R.id.tv_shopScore)).getText().toString());
        tapRow(fruitShops, 0);
        assertEquals("s3", nextStarted(StoreActivity.class).getStringExtra("shopId"));

        // Home and nearby are visited first, with nearby left current. recreate() then rebuilds
        // every fragment from saved state, and the checks that follow compare the restored tabs
        // with that state.
        tap(main.findViewById(R.id.tv_tab_home));
        tap(main.findViewById(R.id.tv_tab_nearby));
        controller.recreate();
        MainActivity turned = controller.get();
        List<String> hosts = new ArrayList<>();
        for (Fragment host : turned.getSupportFragmentManager().getFragments()) {
            if (host instanceof TypeTabsFragment) {
                View tabs = host.getView().findViewById(R.id.tabLayout);
                Await.until("the restored tabs", () -> joined(tabs).startsWith("全部|"));
                hosts.add(joined(tabs));
            }
        }
        // Sorted so that the check does not depend on the order in which the fragment manager
        // lists the two hosts.
        Collections.sort(hosts);
        assertEquals(Arrays.asList("全部|粮油|乳品|饮料|水果|禽蛋|零食|日用", "全部|超市|便利店|水果生鲜|烘焙"), hosts);
        // After recreation exactly one top-level tab is visible, and it is the nearby host that
        // was current before.
        Fragment restored = shownTabs(turned).get(0);
        assertEquals(1, shownTabs(turned).size());
        assertTrue(joined(restored.getView().findViewById(R.id.tabLayout)).startsWith("全部|粮油"));
        tap(turned.findViewById(R.id.tv_tab_mine));
        assertEquals("MineFragment", shownTabs(turned).get(0).getClass().getSimpleName());
        assertEquals(1, shownTabs(turned).size());
        tap(turned.findViewById(R.id.tv_tab_nearby));
        assertEquals(Collections.singletonList(restored), shownTabs(turned));
        // Switching tabs must reuse the restored fragments, so the main container holds exactly
        // four and none has been added again.
        assertEquals(4, turned.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.fl_main_content).count());
        tap(turned.findViewById(R.id.tv_tab_home));
        View home = fragment(turned, HomeFragment.class).getView();
        Await.until("the restored home's shop card", () -> "无极生鲜超市".equals(text(home, R.id.tv_shop_name)));
        assertEquals(4, rows(home.findViewById(R.id.topicRecyclerView)).size());
    }

    /**
     * Top-level tabs share fl_main_content and are switched by hiding them, so the shown tab is
     * any tab in that container that is not hidden.
     */
    private static List<Fragment> shownTabs(MainActivity main) {
        List<Fragment> shown = new ArrayList<>();
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab.getId() == R.id.fl_main_content && !tab.isHidden()) shown.add(tab);
        }
        return shown;
    }

    /** 好店推荐 更多 lists the open shops with their picks; opening one needs a login. */
    @Test
    public void recommendedShops() {
        locate();
        View home = fragment(main(0), HomeFragment.class).getView();
        Await.until("the shop card", () -> "无极生鲜超市".equals(text(home, R.id.tv_shop_name)));
        tap(home.findViewById(R.id.tv_good_shop_more));
        GoodShopActivity shops = Opened.open(GoodShopActivity.class, nextStarted(GoodShopActivity.class)).get();
        RecyclerView list = shops.findViewById(R.id.recyclerView);
        // Waits for three open shops and for row 0 to be bound, so that its ll_shop view exists to
        // be tapped.
        Await.until("open shops", () -> rows(list).size() == 3 && list.findViewHolderForAdapterPosition(0) != null);
        assertFalse(((ShopListBean2.DataBeanX.DataBean) rows(list).get(0)).getRecommendGoods().isEmpty());
        // Taps the row's ll_shop view rather than the whole row. Without a login it toasts and
        // starts LoginActivity.
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_shop));
        assertTrue(ShadowToast.showedToast("请登录"));
        nextStarted(LoginActivity.class);
    }

    /** A shop's 更多推荐 holds only its goods, each with its name; 附近热推 holds the nearby goods. */
    @Test
    public void moreRecommendations() {
        locate();
        // Opens the list directly for shop s3. Its three goods must include 麒麟西瓜 and must not
        // include another shop's 有机大米.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreRecommendListActivity.class).putExtra("shopId", "s3");
        StoreRecommendListActivity more = Opened.open(StoreRecommendListActivity.class, intent).get();
        RecyclerView picks = more.findViewById(R.id.recyclerView);
        Await.until("the shop's goods", () -> rows(picks).size() == 3);
        Await.until("their names", () -> joined(picks).contains("麒麟西瓜") && !joined(picks).contains("有机大米"));
        intent = new Intent(RuntimeEnvironment.getApplication(), StoreRecommendListActivity.class).putExtra("shopId", "s2");
        RecyclerView newUserPicks = Opened.open(StoreRecommendListActivity.class, intent).get().findViewById(R.id.recyclerView);
        Await.until("a new-user goods' name", () -> joined(newUserPicks).contains("新人专享 酸奶"));

        // Opened without extras, the nearby-goods list must show its first page of ten rows.
        FindGoodListActivity near = Opened.open(FindGoodListActivity.class).get();
        RecyclerView goods = near.findViewById(R.id.recyclerView);
        Await.until("nearby goods", () -> rows(goods).size() == 10);
    }

    /** With no town saved, the page asks for a place and its only button opens the picker. */
    @Test
    public void noLocationAsksForOne() {
        // locate() is not called here, so no town is saved when the home page loads.
        main(0);
        Await.until("the dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("未获取到定位，请手动选择位置", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button, the only one, must start LocationActivity.
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        nextStarted(LocationActivity.class);
    }

    /**
     * Opens MainActivity with the tab index as the "tag" extra and returns the created activity;
     * the controller is not kept, so it cannot be recreated.
     */
    private static MainActivity main(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tag", tab);
        return Opened.open(MainActivity.class, intent).get();
    }

    /** Taps the tab titled so on the 分类 or 附近 host; gives the page it shows. */
    private static View chooseTab(Fragment host, String titles, String title) {
        // The titles are asserted before tapping, so an unexpected tab set fails before the wrong
        // page is used.
        SlidingTabLayout tabs = host.getView().findViewById(R.id.tabLayout);
        assertEquals(titles, joined(tabs));
        tapTab(tabs, title);
        ViewPager pager = host.getView().findViewById(R.id.viewPager);
        // Robolectric draws no frames: computeScroll runs as each frame would, until the scroll has
        // ended and the pager holds no more pages than its limit keeps.
        Await.until("the pager settled", () -> {
            pager.computeScroll();
            // With ViewPager's default limit of 1, the pager settles once it holds at most 3
            // children.
            return pager.getChildCount() <= 2 * pager.getOffscreenPageLimit() + 1;
        });
        // The current item's title confirms that the tap moved the pager to the wanted tab.
        assertEquals(title, pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        Fragment chosen = ((TabStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        // The chosen page's view may be created only after the pager has settled, so it is awaited
        // before it is returned.
        Await.until(title, () -> chosen.getView() != null);
        return chosen.getView();
    }

    /**
     * The id must name a TextView under root; a missing id gives a NullPointerException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The footer's "no more data" state, which the list sets once it holds the total. */
    private static boolean noMoreData(SmartRefreshLayout refresh) {
        // Read through Fields.read because the flag is a private field of the layout; the cast
        // expects a Boolean.
        return (Boolean) Fields.read(refresh, "mFooterNoMoreData");
    }
}
