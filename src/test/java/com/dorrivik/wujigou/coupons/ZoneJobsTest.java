/*
 * Robolectric tests that open each activity-zone screen against a ShopServer, which is started and
 * given a located user before every test and stopped after it. A test may change goods in the
 * server's state, before opening a screen or between refreshes. It then waits on the lists, reads
 * their rows, texts and tabs, and checks which detail or search screen each tap starts and with
 * which goodsId. The steps all and searchFor at the end reach a tab's 全部 list and run a search on
 * an opened search screen.
 */
package com.dorrivik.wujigou.coupons;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.testing.Await;
import com.dorrivik.wujigou.testing.Opened;
import com.dorrivik.wujigou.testing.TestServer;
import com.dorrivik.wujigou.ui.actpools.FullReduceActivity;
import com.dorrivik.wujigou.ui.actpools.FullReduceMoreActivity;
import com.dorrivik.wujigou.ui.actpools.LimitActivity;
import com.dorrivik.wujigou.ui.actpools.NewPeopleActivity;
import com.dorrivik.wujigou.ui.actpools.OneYuanActivity;
import com.dorrivik.wujigou.ui.actpools.PinBigActivity;
import com.dorrivik.wujigou.ui.actpools.PinShallActivity;
import com.dorrivik.wujigou.ui.actpools.SellActivity;
import com.dorrivik.wujigou.ui.actpools.SellLimitActivity;
import com.dorrivik.wujigou.ui.goods.LimitDetailActivity;
import com.dorrivik.wujigou.ui.goods.NewPeopleDetailActivity;
import com.dorrivik.wujigou.ui.goods.PinBigDetailActivity;
import com.dorrivik.wujigou.ui.goods.SellDetailActivity;
import com.dorrivik.wujigou.ui.search.SearchFullReduceActivity;
import com.dorrivik.wujigou.ui.search.SearchLimitActivity;
import com.dorrivik.wujigou.ui.search.SearchOneYuanActivity;
import com.dorrivik.wujigou.ui.search.SearchPinShallActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import shopbackend.ShopServer;

import static com.dorrivik.wujigou.coupons.Screens.follow;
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
import static org.junit.Assert.assertTrue;

/**
 * The activity zones from the zone screens the home page opens, against the backend
 * replacement; then the flash-sale tabs when sales start and end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ZoneJobsTest {

    /**
     * Set in setUp and stopped in tearDown, so each test uses its own started server.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        Screens.locate();
    }

    @After
    public void tearDown() {
        // Opened screens are closed first, then the server is stopped.
        Opened.closeAll();
        server.stop();
    }

    /** Shops with a full-reduction offer, a row refreshed from one goods to two with only the first sold out; a shop's offer goods; searching them. */
    @Test
    public void fullReduction() {
        // With g5 at kind 0, the banana row's shop shows one goods, so its second-goods slot is
        // INVISIBLE.
        server.state().goods("g5").kind = 0;
        FullReduceActivity zone = open(FullReduceActivity.class, null);
        RecyclerView shops = zone.findViewById(R.id.recyclerView);
        assertEquals(View.INVISIBLE, rowWith(shops, "进口香蕉 1kg").findViewById(R.id.ll_goods2).getVisibility());
        // These changes are made under the state's lock, after the first list is shown, so only
        // the refresh below can show them.
        synchronized (server.state()) {
            server.state().goods("g5").kind = 4;
            server.state().goods("g4").skus.forEach(sku -> sku.stock = 0);
        }
        ((SmartRefreshLayout) zone.findViewById(R.id.refresh)).autoRefresh();
        View shop = rowWith(shops, "精选鸡蛋 30枚");
        assertEquals(View.VISIBLE, shop.findViewById(R.id.ll_goods2).getVisibility());
        // The first goods is g4, now sold out, so its failure mark shows while the second goods'
        // mark stays gone.
        assertEquals(View.VISIBLE, shop.findViewById(R.id.rl_product_failure).getVisibility());
        assertEquals(View.GONE, shop.findViewById(R.id.rl_product2_failure).getVisibility());
        tap(rowWith(shops, "进口香蕉 1kg").findViewById(R.id.rl_factory_active));
        // Checked after the tap, so the list still holds a single shop.
        assertEquals(1, rows(shops).size());
        // follow opens the offer screen with the extras the tap gave it.
        FullReduceMoreActivity more = follow(FullReduceMoreActivity.class);
        RecyclerView goods = more.findViewById(R.id.recyclerView);
        Await.until("offer goods", () -> rows(goods).size() == 2);
        assertEquals("无极生鲜超市", ((android.widget.TextView) more.findViewById(R.id.tv_factory_name)).getText().toString());

        tap(more.findViewById(R.id.iv_show_search));
        // Tapping the search icon started SearchFullReduceActivity; searchFor runs the query
        // there.
        RecyclerView found = searchFor(follow(SearchFullReduceActivity.class), "鸡蛋");
        Await.until("search result", () -> rows(found).size() == 1 && joined(found).contains("精选鸡蛋 30枚"));
    }

    /** 正在抢购 and 即将开始 list the sales of this hour and the next; search; a sale's detail. */
    @Test
    public void flashSale() {
        LimitActivity zone = open(LimitActivity.class, null);
        ViewPager tabs = zone.findViewById(R.id.viewPager);
        // Page 0 is 正在抢购 and page 1 is 即将开始; all reaches the 全部 list inside each.
        RecyclerView ongoing = all(page(tabs, 0));
        RecyclerView upcoming = all(page(tabs, 1));
        // The countdown texts 后结束 and 后开始 tell the two tabs' rows apart.
        Await.until("ongoing sales", () -> joined(ongoing).contains("花生油 5L") && joined(ongoing).contains("后结束"));
        Await.until("upcoming sales", () -> joined(upcoming).contains("洗衣液 2kg") && joined(upcoming).contains("后开始"));
        assertEquals(1, rows(ongoing).size());
        assertEquals(1, rows(upcoming).size());

        // Row 0 is the one ongoing sale, so the detail opens for g8.
        tap(row(ongoing, 0));
        assertEquals("g8", nextStarted(LimitDetailActivity.class).getStringExtra("goodsId"));

        tap(zone.findViewById(R.id.iv_show_search));
        RecyclerView found = searchFor(follow(SearchLimitActivity.class), "洗衣");
        Await.until("search result", () -> rows(found).size() == 1 && joined(found).contains("洗衣液 2kg"));
    }

    /** Tab boundaries: a sale moves to 正在抢购 when its hour comes and leaves both tabs when it ends. */
    @Test
    public void flashSaleTabBoundaries() {
        // With these slots, by this test's assertions, g9 shows under 正在抢购 and g8 appears in
        // neither tab.
        synchronized (server.state()) {
            server.state().goods("g8").slot = -1;
            server.state().goods("g9").slot = 0;
        }
        LimitActivity zone = open(LimitActivity.class, null);
        ViewPager tabs = zone.findViewById(R.id.viewPager);
        RecyclerView ongoing = all(page(tabs, 0));
        Await.until("ongoing sales", () -> joined(ongoing).contains("洗衣液 2kg"));
        assertFalse(joined(ongoing).contains("花生油 5L"));
        View upcoming = page(tabs, 1);
        // 即将开始 shows its empty text, since g9 has left it.
        Await.until("no upcoming sales", () -> joined(upcoming).contains("当前位置没有任何商品"));
    }

    /** A rotation keeps each flash-sale tab's settings: a category page first opened afterwards lists its sales. */
    @Test
    public void flashSaleAfterRotation() {
        // Slot 0 puts g9 in 正在抢购, which the wait below checks before the recreate.
        synchronized (server.state()) {
            server.state().goods("g9").slot = 0;
        }
        LimitActivity zone = open(LimitActivity.class, null);
        Await.until("ongoing sales", () -> joined(all(page(zone.findViewById(R.id.viewPager), 0))).contains("洗衣液 2kg"));
        // The recreated activity is a new instance, so its pager is looked up again.
        ViewPager tabs = Opened.controller(zone).recreate().get().findViewById(R.id.viewPager);
        // instantiateItem gives the fragment the pager holds at position 0 after the recreate,
        // whose view is then read.
        View ongoing = ((Fragment) tabs.getAdapter().instantiateItem(tabs, 0)).getView();
        // Until the categories load, the tab strip does not read 全部|粮油|日用.
        Await.until("the categories", () -> joined(ongoing).startsWith("全部|粮油|日用"));
        tapTab(ongoing, "日用");
        // 日用 is the third tab, so its list is page 2 of the inner pager.
        RecyclerView daily = page(ongoing.findViewById(R.id.viewPager), 2).findViewById(R.id.recycler_view);
        Await.until("the 日用 sales", () -> joined(daily).contains("洗衣液 2kg") && !joined(daily).contains("花生油 5L"));
    }

    /** The limited special sales on top, the sales by category, 更多 for all limited ones. */
    @Test
    public void specialSale() {
        SellActivity zone = open(SellActivity.class, null);
        RecyclerView limited = zone.findViewById(R.id.rv_limit);
        // rv_limit holds the limited special sales shown on top.
        Await.until("limited sales", () -> rows(limited).size() == 1);
        ViewPager pager = zone.findViewById(R.id.viewPager);
        RecyclerView all = page(pager, 0).findViewById(R.id.recycler_view);
        // The 全部 page lists three sales.
        Await.until("all sales", () -> rows(all).size() == 3);
        View tabStrip = zone.findViewById(R.id.tabLayout);
        assertTrue(joined(tabStrip), joined(tabStrip).startsWith("全部"));

        tapTab(tabStrip, "水果");
        // After the tab tap, the shown page is whichever item the pager now has selected.
        RecyclerView fruit = page(pager, pager.getCurrentItem()).findViewById(R.id.recycler_view);
        Await.until("the fruit tab", () -> rows(fruit).size() == 1 && joined(fruit).contains("红富士苹果 5斤"));
        tap(row(fruit, 0));
        assertEquals("g7", nextStarted(SellDetailActivity.class).getStringExtra("goodsId"));

        // 更多 starts SellLimitActivity, which follow opens with its extras.
        tap(zone.findViewById(R.id.tv_more_limit));
        SellLimitActivity more = follow(SellLimitActivity.class);
        RecyclerView moreList = page(more.findViewById(R.id.viewPager), 0).findViewById(R.id.recycler_view);
        Await.until("limited sales", () -> rows(moreList).size() == 1 && joined(moreList).contains("坚果礼盒"));
    }

    /** The big group buys and the small ones (searched). */
    @Test
    public void groupBuys() {
        PinBigActivity big = open(PinBigActivity.class, null);
        RecyclerView bigList = page(big.findViewById(R.id.viewPager), 0).findViewById(R.id.recycler_view);
        // rowWith waits for the big group-buy list to load before the tap.
        tap(rowWith(bigList, "东北大米 10kg"));
        assertEquals(1, rows(bigList).size());
        // The tapped row starts the big group-buy detail for g10.
        assertEquals("g10", nextStarted(PinBigDetailActivity.class).getStringExtra("goodsId"));

        PinShallActivity small = open(PinShallActivity.class, null);
        RecyclerView smallList = page(small.findViewById(R.id.viewPager), 0).findViewById(R.id.recycler_view);
        // The small group-buy list holds one row, 麒麟西瓜.
        Await.until("small group buys", () -> rows(smallList).size() == 1 && joined(smallList).contains("麒麟西瓜"));
        tap(small.findViewById(R.id.iv_show_search));
        Activity search = follow(SearchPinShallActivity.class);
        RecyclerView found = searchFor(search, "西瓜");
        Await.until("search result", () -> rows(found).size() == 1);
        // The same search screen is used again, so found is the list the first search filled.
        searchFor(search, "苹果");
        // No match leaves the adapter empty and shows the 暂无 text.
        Await.until("nothing found", () -> rows(found).isEmpty() && joined(found).contains("暂无"));
    }

    /** The new-user goods and their detail; load-more still offered after a pull to refresh. */
    @Test
    public void newUserZone() {
        NewPeopleActivity zone = open(NewPeopleActivity.class, null);
        RecyclerView list = page(zone.findViewById(R.id.viewPager), 0).findViewById(R.id.recycler_view);
        // rowWith waits for the new-user list before the tap.
        tap(rowWith(list, "新人专享 酸奶"));
        assertEquals(1, rows(list).size());
        assertEquals("g12", nextStarted(NewPeopleDetailActivity.class).getStringExtra("goodsId"));

        SmartRefreshLayout pull = page(zone.findViewById(R.id.viewPager), 0).findViewById(R.id.refresh);
        // autoRefresh returns true when a refresh starts; the wait then lasts until it is over.
        assertTrue(pull.autoRefresh());
        Await.until("the refresh done", () -> pull.getState() == RefreshState.None);
        // autoLoadMore returns true only when load-more can start after the refresh.
        assertTrue("load-more is offered after a refresh", pull.autoLoadMore());
    }

    /** Goods of one yuan or less, recommended on top and by category; searching them. */
    @Test
    public void oneYuanZone() {
        OneYuanActivity zone = open(OneYuanActivity.class, null);
        RecyclerView recommended = zone.findViewById(R.id.recyclerView);
        // The recommended list on top includes 新人专享 酸奶.
        Await.until("recommended", () -> joined(recommended).contains("新人专享 酸奶"));
        RecyclerView list = page(zone.findViewById(R.id.viewPager), 0).findViewById(R.id.recycler_view);
        Await.until("one-yuan goods", () -> rows(list).size() == 2 && joined(list).contains("火龙果 1个"));
        // 有机大米 is not in the one-yuan list.
        assertFalse(joined(list).contains("有机大米"));
        // The tab titles are read as one string, so no other category tab may appear.
        assertEquals("全部|乳品|水果", joined(zone.findViewById(R.id.tabLayout)));

        tap(zone.findViewById(R.id.iv_show_search));
        RecyclerView found = searchFor(follow(SearchOneYuanActivity.class), "酸奶");
        Await.until("search result", () -> rows(found).size() == 1);
        tap(row(found, 0));
        // A one-yuan search result opens LimitDetailActivity for g12.
        assertEquals("g12", nextStarted(LimitDetailActivity.class).getStringExtra("goodsId"));
    }

    // ---- steps ----

    /** The 全部 page of a flash-sale tab. */
    private static RecyclerView all(View tab) {
        // Each flash-sale tab holds its own ViewPager, whose page 0 is 全部.
        return page(tab.findViewById(R.id.viewPager), 0).findViewById(R.id.recycler_view);
    }

    /**
     * Returns the result list at once, so the caller must wait for the search's answer.
     */
    private static RecyclerView searchFor(Activity search, String key) {
        ((EditText) search.findViewById(R.id.et_search)).setText(key);
        tap(search.findViewById(R.id.iv_search));
        return search.findViewById(R.id.recyclerView);
    }
}
