/*
 * Drives MainActivity's cart tab end to end against an in-process shop server. setUp logs in,
 * writes three cart lines straight into the server state, opens the main screen on the cart tab
 * and waits until both shop groups are bound. Each test then taps views inside those groups and
 * checks the result twice: once on screen and once in the server state, where num reads quantities
 * by SKU. Rows are looked up again after every change because the lists rebind. tearDown closes
 * the opened screens before stopping the server.
 */
package com.dorrivik.wujigou.cart;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.FavoGoodsAdapter;
import com.dorrivik.wujigou.bean.bean.BalanceBean;
import com.dorrivik.wujigou.bean.bean.FavoGoodsBean;
import com.dorrivik.wujigou.testing.Await;
import com.dorrivik.wujigou.testing.Opened;
import com.dorrivik.wujigou.testing.TestLogin;
import com.dorrivik.wujigou.testing.TestServer;
import com.dorrivik.wujigou.ui.login.LoginActivity;
import com.dorrivik.wujigou.ui.main.MainActivity;
import com.dorrivik.wujigou.ui.main.ShoppingFragment;
import com.dorrivik.wujigou.ui.pay.ConfirmOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import shopbackend.ShopServer;
import shopbackend.State;

import static com.dorrivik.wujigou.cart.Steps.row;
import static com.dorrivik.wujigou.cart.Steps.tap;
import static com.dorrivik.wujigou.cart.Steps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cart through MainActivity's 购物车 tab against the backend replacement. The cart
 * holds 2 × 有机大米 and 1 × 纯牛奶 at 无极生鲜超市 (it delivers) and 1 × 矿泉水 at 悦来便利店 (it does not).
 */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {

    private ShopServer server;
    private View cart;

    @Before
    public void setUp() {
        server = TestServer.start();
        // Login happens before MainActivity opens, so the first cart load already carries the
        // user.
        TestLogin.login(server, TestLogin.USER);
        // The lines go in while holding the state's monitor, the same lock every other state
        // access in these tests takes. s1 gets k1 ×2 and k3 ×1, and s2 gets k4 ×1.
        synchronized (server.state()) {
            server.state().cart.add(Steps.cartLine("s1", "g1", "k1", 2));
            server.state().cart.add(Steps.cartLine("s1", "g2", "k3", 1));
            server.state().cart.add(Steps.cartLine("s2", "g3", "k4", 1));
        }
        MainActivity main = Steps.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tap(main, R.id.tv_tab_shopping);
        cart = Steps.fragment(main, ShoppingFragment.class).getView();
        // Waiting for the second shop's name makes sure both groups are bound before any test
        // indexes shop rows 0 and 1.
        Await.until("the cart", () -> texts(cart.findViewById(R.id.shop)).contains("悦来便利店"));
    }

    @After
    public void tearDown() {
        Opened.closeAll();
        server.stop();
    }

    /** Shops with their delivery and pickup lines, and the recommendations. */
    @Test
    public void viewCart() {
        assertEquals(View.GONE, cart.findViewById(R.id.loading).getVisibility());
        // Shop row 0 is s1. The leading "无极生鲜超市|" pins the shop name as the row's first text, and
        // ¥ 59.90 is the rice price.
        String shop1 = texts(row(cart, R.id.shop, 0));
        assertTrue(shop1, shop1.startsWith("无极生鲜超市|") && shop1.contains("有机大米") && shop1.contains("¥ 59.90")
                && shop1.contains("纯牛奶"));
        String shop2 = texts(row(cart, R.id.shop, 1));
        assertTrue(shop2, shop2.contains("矿泉水 550ml") && !shop2.contains("有机大米"));
        RecyclerView goods = cart.findViewById(R.id.goods);
        // Recommendations load separately from the cart, so they are awaited on their own. Each
        // bound row's name is then compared with the adapter's data at the same index.
        Await.until("recommendations", () -> goods.getAdapter().getItemCount() > 0);
        List<FavoGoodsBean.DataBeanX.GoodsListBean> picks = ((FavoGoodsAdapter) goods.getAdapter()).getData();
        for (int i = 0; i < picks.size(); i++) {
            TextView name = row(cart, R.id.goods, i).findViewById(R.id.tv_goods_name);
            assertEquals(picks.get(i).getGoodsName(), name.getText().toString().trim());
        }
    }

    /** Logged out on another tab, the main screen's return leaves the login screen alone; showing the cart sends there, once. */
    @Test
    public void hiddenCartReloadsOnlyWhenShown() {
        // The fragment view's context is the hosting MainActivity.
        MainActivity main = (MainActivity) cart.getContext();
        tap(main, R.id.tv_tab_home);
        GlobalFun.logout();
        // Cycling the controller from pause through resume plays the main screen leaving and
        // returning. idleMainLooper runs what resume posted before the started-activity queue is
        // checked.
        Opened.controller(main).pause().stop().restart().start().resume();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        tap(main, R.id.tv_tab_shopping);
        // nextStarted takes the login intent off the queue, so the final null check only sees
        // starts caused by the second return.
        Steps.nextStarted(LoginActivity.class);
        Opened.controller(main).pause().stop().restart().start().resume();
        ShadowLooper.idleMainLooper();
        assertNull("backing out of the login screen opens it again", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** + and − send ±1 to the server for the tapped shop's line; + past the stock is refused and undone; − at 1 removes the line; 删除 needs a selection. */
    @Test
    public void changeQuantityAndRemove() {
        // A delivering shop keeps its lines in R.id.recyclerView. The non-delivering shop 1 uses
        // recyclerViewNo, iv_delivery_no_select and tv_order_settlement_no instead.
        View rice = row(row(cart, R.id.shop, 0), R.id.recyclerView, 0);
        tap(rice.findViewById(R.id.iv_sum_add));
        Await.until("3 bags on the server", () -> num("k1") == 3);

        View milk = row(row(cart, R.id.shop, 0), R.id.recyclerView, 1);
        tap(milk.findViewById(R.id.iv_sum_reduce));
        // Pressing − on the milk line at quantity 1 removes the line, and num reads 0 once k3 is
        // gone from the server cart.
        Await.until("the line gone", () -> num("k3") == 0 && !texts(cart.findViewById(R.id.shop)).contains("纯牛奶"));

        View water = row(row(cart, R.id.shop, 1), R.id.recyclerViewNo, 0);
        tap(water.findViewById(R.id.iv_sum_add));
        Await.until("2 bottles at the second shop on the server", () -> num("k4") == 2);
        synchronized (server.state()) {
            // With the server at 2 bottles and stock lowered to 2, one more + would make 3 > 2, so
            // it must be refused.
            server.state().sku(server.state().goods("g3"), "k4").stock = 2;
        }
        // The row is fetched again because the previous update rebound it.
        tap(row(row(cart, R.id.shop, 1), R.id.recyclerViewNo, 0).findViewById(R.id.iv_sum_add));
        Await.until("库存不足", () -> ShadowToast.showedToast("库存不足"));
        TextView waterNum = row(row(cart, R.id.shop, 1), R.id.recyclerViewNo, 0).findViewById(R.id.tv_select_num);
        // The screen count and the server count are joined into one string, so one assertion shows
        // both on failure. Both must be back at 2 after the refusal.
        assertEquals("2 2", waterNum.getText() + " " + num("k4"));

        tap(cart.findViewById(R.id.tv_manage));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.fl_manage_view).getVisibility());
        tap(cart.findViewById(R.id.tv_delete));
        assertTrue(ShadowToast.showedToast("请选择要删除的商品"));

        // Selecting the whole second shop selects its only line, k4, so 删除 has something to
        // remove. After the reload the shop itself disappears because it has no lines left.
        tap(row(cart, R.id.shop, 1).findViewById(R.id.iv_delivery_no_select));
        tap(cart.findViewById(R.id.tv_delete));
        Await.until("删除成功", () -> ShadowToast.showedToast("删除成功"));
        assertEquals(0, num("k4"));
        Await.until("the list reloaded", () -> !texts(cart.findViewById(R.id.shop)).contains("悦来便利店"));
    }

    /** 去结算 prices the shop's selected lines and opens the order confirmation; with none the server refuses. */
    @Test
    public void settleShop() {
        // Shop 1 starts with nothing selected, so its 去结算 is refused and no screen opens.
        tap(row(cart, R.id.shop, 1).findViewById(R.id.tv_order_settlement_no));
        Await.until("the refusal", () -> ShadowToast.showedToast("请选择要结算的商品"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        View shop1 = row(cart, R.id.shop, 0);
        tap(row(shop1, R.id.recyclerView, 0).findViewById(R.id.iv_goods_select));
        // Selecting the rice line, 2 × ¥ 59.90, makes the shop total ¥ 119.80.
        Await.until("the shop total", () -> texts(row(cart, R.id.shop, 0)).contains("¥ 119.80"));
        tap(row(cart, R.id.shop, 0).findViewById(R.id.tv_order_settlement));
        Intent next = Steps.awaitStarted(ConfirmOrderActivity.class);
        assertEquals(1, next.getIntExtra("balanceType", -1));
        assertEquals(0, next.getIntExtra("state", -1));
        BalanceBean.DataBean balance = ((BalanceBean) next.getSerializableExtra("bean")).getData();
        // payCash is the same total in cents: 119.80 gives "11980".
        assertEquals("11980", balance.getPayCash());
        assertEquals(1, balance.getGoodsList().size());
        synchronized (server.state()) {
            // The server keeps the priced lines under the orderToken it returned. Those lines must
            // hold only k1, at its cart quantity of 2.
            State.Pending priced = server.state().pendings.get(balance.getOrderToken());
            assertEquals("k1", priced.lines.get(0).skuId);
            assertEquals(2, priced.lines.get(0).num);
        }
    }

    /**
     * Returns the quantity of the first server cart line with this SKU, or 0 when no line has it,
     * which is how a removed line reads.
     */
    private int num(String skuId) {
        synchronized (server.state()) {
            for (State.CartLine line : server.state().cart) {
                if (line.skuId.equals(skuId)) {
                    return line.num;
                }
            }
            return 0;
        }
    }
}
