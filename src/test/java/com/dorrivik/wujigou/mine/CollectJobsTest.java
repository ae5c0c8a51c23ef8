/*
 * Drives the goods-detail screens against the test ShopServer so that collecting goods and a shop,
 * and visiting goods, change the server's state. It then checks that the collect and footprint
 * screens reached from the Mine tab list those records and open the right screens. The detail
 * screens write through asynchronous requests, so each test polls the server's state, read under a
 * lock on it, before moving on. Footprint deletion is checked both on screen and in the server's
 * browse list.
 */
package com.dorrivik.wujigou.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.testing.Await;
import com.dorrivik.wujigou.ui.activity.MyCollectActivity;
import com.dorrivik.wujigou.ui.activity.MyFootPrintActivity;
import com.dorrivik.wujigou.ui.activity.StoreActivity;
import com.dorrivik.wujigou.ui.goods.PinBigDetailActivity;
import com.dorrivik.wujigou.ui.goods.SellDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import shopbackend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Collections and footprints: what the goods-detail screens collect and record
 * shows in 我的收藏 and 我的足迹, against the backend replacement; then deleting footprints.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectJobsTest extends MineTesting {

    /** Goods and shop collected on a detail screen are listed; un-collecting the last leaves the empty view. */
    @Test
    public void collectionsFromDetailScreen() {
        // detail returns only once the goods name is shown, so the collect taps below act on a
        // screen whose data has arrived.
        PinBigDetailActivity detail = detail(PinBigDetailActivity.class, "g10", "东北大米 10kg");
        click(detail, R.id.tv_goods_collect);
        // collects counts u1's records of type "0", which this test pairs with goods; the tap
        // sends a request, so the count is polled rather than read once.
        Await.until("goods collected", () -> collects("0") == 1);
        click(detail, R.id.tv_factory_collect);
        Await.until("shop collected", () -> collects("1") == 1);

        // fromMine taps the Mine tab entry and opens the Intent it started; the pager holds the
        // goods page first and the shop page second.
        MyCollectActivity collect = fromMine(R.id.rl_collect, MyCollectActivity.class);
        ViewPager pager = collect.findViewById(R.id.viewPager);
        RecyclerView goods = rows(pager.getChildAt(0), R.id.recyclerView, 1);
        assertTrue(shown(row(goods, 0)).contains("东北大米 10kg"));
        tap(row(goods, 0));
        assertEquals("g10", started(PinBigDetailActivity.class).getStringExtra("goodsId"));
        pager.setCurrentItem(1);
        // Once page 1 is current, the shop list is looked up in the pager's last child and waited
        // on until it has one row.
        RecyclerView shops = rows(pager.getChildAt(pager.getChildCount() - 1), R.id.recyclerView, 1);
        assertTrue(shown(row(shops, 0)).contains("无极生鲜超市"));
        tap(row(shops, 0));
        assertEquals("s1", started(StoreActivity.class).getStringExtra("shopId"));

        // Tapping collect on a fresh detail screen of the same goods turns the collection off,
        // which the server shows as zero goods records for u1.
        click(detail(PinBigDetailActivity.class, "g10", "东北大米 10kg"), R.id.tv_goods_collect);
        Await.until("goods un-collected", () -> collects("0") == 0);
        // A newly opened collect screen loads again from the server; its goods page must reach
        // zero rows and then show the empty text.
        ViewPager again = open(MyCollectActivity.class).findViewById(R.id.viewPager);
        rows(again.getChildAt(0), R.id.recyclerView, 0);
        awaitShown(again.getChildAt(0), "暂无内容");
    }

    /** Goods seen today are listed newest first, one per goods a day; an earlier day's visit stays apart. */
    @Test
    public void footprintsByDay() {
        // The state is locked while a browse record is inserted directly, giving g6 a visit on an
        // earlier day that no screen made.
        synchronized (server.state()) {
            State.Browse old = new State.Browse();
            old.id = "b1";
            old.uid = "u1";
            old.goodsId = "g6";
            // One day before now, so this visit is grouped apart from today's.
            old.time = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1);
            server.state().browses.add(old);
        }
        // Three visits today: g6, g7, then g6 again. With one entry per goods a day, newest first,
        // today's rows are g6 then g7, and the earlier g6 follows as a third row.
        detail(SellDetailActivity.class, "g6", "坚果礼盒");
        detail(SellDetailActivity.class, "g7", "红富士苹果 5斤");
        detail(SellDetailActivity.class, "g6", "坚果礼盒");

        MyFootPrintActivity prints = fromMine(R.id.rl_foot, MyFootPrintActivity.class);
        // Three rows expected, as traced above.
        RecyclerView list = rows(root(prints), R.id.recyclerView, 3);
        assertTrue(shown(row(list, 0)).contains("坚果礼盒"));
        assertTrue(shown(row(list, 1)).contains("红富士苹果 5斤"));
        assertTrue(shown(row(list, 2)).contains("坚果礼盒"));
        tap(row(list, 1));
        assertEquals("g7", started(SellDetailActivity.class).getStringExtra("goodsId"));
    }

    /** A long press deletes one footprint; 清空 deletes all and shows the empty view. */
    @Test
    public void footprintDeleteOneAndClearAll() {
        detail(SellDetailActivity.class, "g6", "坚果礼盒");
        detail(SellDetailActivity.class, "g7", "红富士苹果 5斤");
        MyFootPrintActivity prints = open(MyFootPrintActivity.class);
        RecyclerView list = rows(root(prints), R.id.recyclerView, 2);
        // The long press opens a popup whose delete entry is reached through Robolectric's latest
        // popup window.
        row(list, 0).performLongClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(R.id.tv_delete));
        // Row 0 is the newest visit, g7, so after the delete the server keeps only the g6 record.
        rows(root(prints), R.id.recyclerView, 1);
        assertTrue(ShadowToast.showedToast("删除成功"));
        synchronized (server.state()) {
            assertEquals("g6", server.state().browses.get(0).goodsId);
            assertEquals(1, server.state().browses.size());
        }

        // The clear-all control empties both the list and the server's browses.
        click(prints, R.id.tv_empty);
        rows(root(prints), R.id.recyclerView, 0);
        awaitShown(root(prints), "您暂时没有浏览足迹");
        synchronized (server.state()) {
            assertTrue(server.state().browses.isEmpty());
        }
    }

    /** Opens a goods detail screen (which records the footprint) and waits for its data. */
    private <T extends Activity> T detail(Class<T> screen, String goodsId, String name) {
        // The goodsId extra names the goods, and the wait on its name means the screen's load has
        // gone through before the caller continues.
        T detail = open(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("goodsId", goodsId));
        awaitShown(root(detail), name);
        return detail;
    }

    /**
     * Counts u1's collect records of the given type under the lock on the server state, since the
     * server's threads change the same lists.
     */
    private int collects(String type) {
        synchronized (server.state()) {
            return (int) server.state().collects.stream().filter(c -> c.uid.equals("u1") && c.type.equals(type)).count();
        }
    }
}
