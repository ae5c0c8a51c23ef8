/*
 * Helpers for Robolectric tests that open screens through Opened and check each start the app
 * queues on the shadow application. They drive the cart to the order confirmation, find rows and
 * visible texts, let time pass on both clocks, and write cart lines and orders straight into the
 * ShopServer's state. Every write to server.state() happens inside synchronized on that object.
 * nextStarted and awaitStarted each take the oldest started intent off Robolectric's queue, so the
 * checks must follow the starts in the order they happen.
 */
package com.dorrivik.wujigou.cart;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.testing.Await;
import com.dorrivik.wujigou.testing.Opened;
import com.dorrivik.wujigou.ui.activity.PurchaseOrderActivity;
import com.dorrivik.wujigou.ui.main.ShoppingFragment;
import com.dorrivik.wujigou.ui.pay.ConfirmOrderActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import shopbackend.ShopServer;
import shopbackend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The user's steps the cart, checkout, pay and order tests share, and the orders they start from. */
final class Steps {

    private Steps() {
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Opened.open(screen, intent).get();
    }

    /** Opens the screen the app just started, checking it is this one. */
    static <T extends Activity> T follow(Class<T> screen) {
        // The started intent is opened as it is, so the new screen gets the same extras the app
        // gave it.
        return open(screen, nextStarted(screen));
    }

    static Intent nextStarted(Class<? extends Activity> screen) {
        // Idling first runs the posted main-thread work, so a start the app posted is queued
        // before it is read.
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes the intent it returns, so a second call for the same
        // start finds nothing.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started, expected " + screen.getSimpleName(), next);
        // Only the component's class name is compared; a start aimed at any other screen fails
        // here.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Waits for the screen the app starts after an answer from the server. */
    static Intent awaitStarted(Class<? extends Activity> screen) {
        // A one-slot array lets the lambda keep the intent it found, since a captured local must
        // be effectively final.
        Intent[] started = new Intent[1];
        // The condition both takes and stores the next started intent, so the first start queued
        // is the one checked below, even if it is for another screen.
        Await.until(screen.getSimpleName(), () ->
                (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /**
     * The way to the order confirmation: these goods (2 of each) alone in the cart, the shop's
     * purchase order, its delivery section selected, 去结算.
     */
    static ConfirmOrderActivity checkout(ShopServer server, String... skuIds) {
        // The cart is written under the same lock the other writes to the state hold.
        synchronized (server.state()) {
            for (String skuId : skuIds) {
                // Element 0 of findSku's result is cast to the goods that owns the SKU, which
                // gives the line its shop and goods ids.
                State.Goods g = (State.Goods) server.state().findSku(skuId)[0];
                // checkout(server, "k1", "k2") adds two lines, each with a quantity of 2.
                server.state().cart.add(cartLine(g.shopId, g.id, skuId, 2));
            }
        }
        // The purchase order always opens for shop s1, whatever SKUs were passed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchaseOrderActivity.class).putExtra("shopId", "s1");
        View cart = fragment(open(PurchaseOrderActivity.class, intent), ShoppingFragment.class).getView();
        // The cart's shop list shows the shop name only after the server's cart answer has been
        // drawn, so the taps below find a laid-out row 0.
        Await.until("the cart", () -> texts(cart.findViewById(R.id.shop)).contains("无极生鲜超市"));
        // Delivery is selected first, then settlement is tapped on the same first shop row.
        tap(row(cart, R.id.shop, 0).findViewById(R.id.iv_delivery_select));
        tap(row(cart, R.id.shop, 0).findViewById(R.id.tv_order_settlement));
        // awaitStarted is used because this start happens only after the server answers the
        // settlement.
        ConfirmOrderActivity confirm = open(ConfirmOrderActivity.class, awaitStarted(ConfirmOrderActivity.class));
        // Returns only once the loading view is hidden, so the caller sees the loaded addresses.
        Await.until("the address list", () -> confirm.findViewById(R.id.loading).getVisibility() != View.VISIBLE);
        return confirm;
    }

    /** The row of a list that shows this text. */
    static View rowWithText(RecyclerView list, String text) {
        // Only attached child views are searched, so a row that is not laid out is never found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }

    /**
     * Lets time pass, on the looper's clock and the wall clock (System.currentTimeMillis): the
     * checkout and pay buttons drop taps within 1 s, the refund button within 2 s.
     */
    static void later(long millis) {
        // Advances the looper's clock first, then sleeps, so that later(1100) takes both clocks
        // past a 1 s debounce.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that Thread.sleep cleared.
            Thread.currentThread().interrupt();
        }
    }

    /** Clears the static last-tap times a previous test left on the debounced screens. */
    static void resetDebounce(Class<?>... screens) throws Exception {
        for (Class<?> screen : screens) {
            // getDeclaredField throws if the screen declares no such field, and setLong(null, …)
            // needs a static long field.
            Field f = screen.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            // Zero puts the last tap at the epoch, so the next tap is never dropped.
            f.setLong(null, 0L);
        }
    }

    static void tap(View view) {
        assertNotNull(view);
        // After the click, 20 ms of looper time lets the work the click posted run before the test
        // reads the screen.
        view.performClick();
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        // Idling first commits pending fragment transactions, so the fragment list is current.
        ShadowLooper.idleMainLooper();
        // The activity must be a FragmentActivity; the first fragment of the type is returned.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Row i of a list (laid out). */
    static View row(View root, int listId, int i) {
        RecyclerView list = root.findViewById(listId);
        // Idling lets the list lay out; findViewByPosition returns null for a row that is not laid
        // out.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        return list.getLayoutManager().findViewByPosition(i);
    }

    static String text(Activity activity, int id) {
        // Fails with a ClassCastException if the view is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The visible texts under a view, joined by "|". */
    static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A null view (a findViewById miss) adds nothing, and neither does an invisible or gone
        // view or anything under it.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Each text is followed by "|", so two texts A and B give "A|B|", and no texts give
            // "".
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    // ---- server state ----

    static State.CartLine cartLine(String shopId, String goodsId, String skuId, int num) {
        State.CartLine line = new State.CartLine();
        // Every cart line belongs to user u1.
        line.uid = "u1";
        line.shopId = shopId;
        line.goodsId = goodsId;
        line.skuId = skuId;
        line.num = num;
        return line;
    }

    /** An order of u1 for 2 × this goods' first SKU (1 for a group goods), picked up at its shop, in this state. */
    static State.Order order(ShopServer server, int state, String goodsId) {
        synchronized (server.state()) {
            State st = server.state();
            State.Goods g = st.goods(goodsId);
            State.Sku k = g.skus.get(0);
            State.Line line = new State.Line();
            line.goodsId = g.id;
            line.skuId = k.id;
            line.name = g.name;
            line.img = "";
            line.unit = g.unit;
            line.skuDesc = k.value1;
            line.kind = g.kind;
            // Goods of kind 8 get 1 at costPrice; any other kind gets 2 at curPrice, so a curPrice
            // of 5 gives goodsTotal and amount 10.
            line.num = g.kind == 8 ? 1 : 2;
            line.price = g.kind == 8 ? k.costPrice : k.curPrice;
            State.Order o = new State.Order();
            // The id comes from the state's counter and the order number is the fixed prefix
            // followed by that id.
            o.id = st.nextId("o");
            o.orderNo = "20240501" + o.id;
            o.uid = "u1";
            o.shopId = g.shopId;
            o.kind = g.kind;
            o.route = "together";
            o.state = state;
            // State 0 gives an unpaid order with chtype 0; any other state gives a paid one with
            // chtype 2.
            o.chtype = state == 0 ? 0 : 2;
            o.paid = state != 0;
            o.lines.add(line);
            o.goodsTotal = o.amount = line.price * line.num;
            o.recephone = "13800000000";
            // Address and coordinates are copied from the goods' shop, the place the order is
            // picked up.
            o.detailAddr = st.shop(g.shopId).addr;
            o.lat = String.valueOf(st.shop(g.shopId).lat);
            o.lng = String.valueOf(st.shop(g.shopId).lng);
            o.verno = "12345678";
            o.adtime = "2024-05-01 10:00:00";
            // Inserted at index 0, so the new order is first in the state's list.
            st.orders.add(0, o);
            return o;
        }
    }
}
