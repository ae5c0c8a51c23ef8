/*
 * Drives the address-management and location-picking screens end to end against the server started
 * in AccountTest. Each screen is built from the intent its caller recorded. Results go back to the
 * caller by hand with receiveResult, since each screen is built on its own. Every asynchronous
 * step is waited out with Await.until on something visible. List rows are reached through helpers
 * that first lay out the RecyclerView.
 */
package com.dorrivik.wujigou.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.event.LocationChangeEvent;
import com.dorrivik.wujigou.testing.Await;
import com.dorrivik.wujigou.testing.TestLogin;
import com.dorrivik.wujigou.ui.activity.AddAddressActivity;
import com.dorrivik.wujigou.ui.activity.AddressManageActivity;
import com.dorrivik.wujigou.ui.common.LocationActivity;
import com.dorrivik.wujigou.utils.SPStaticUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import shopbackend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Delivery addresses and choosing the location against the backend replacement and the
 * Baidu search stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest extends AccountTest {

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    private static int rows(Activity a) {
        // A list with no adapter yet counts as empty, so waits such as rows(...) > 0 keep polling
        // instead of throwing before the screen has loaded data.
        return list(a).getAdapter() == null ? 0 : list(a).getAdapter().getItemCount();
    }

    /** A row of the screen's list (the list laid out first). */
    private static View item(Activity a, int position) {
        RecyclerView list = list(a);
        // The list is measured and laid out at a fixed 1080 by 1920 size so that its rows get
        // bound view holders; a position with no bound holder gives null, and itemView then
        // throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view with this id in a row of the screen's list. */
    private static View row(Activity a, int position, int id) {
        return item(a, position).findViewById(id);
    }

    private static void tap(View view) {
        view.performClick();
        // Idling runs what the click posted to the main looper before the test checks the outcome.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String rowText(Activity a, int position, int id) {
        return ((android.widget.TextView) row(a, position, id)).getText().toString();
    }

    /** Picks the first place LocationActivity lists and gives its result back to the caller. */
    private void pickFirstPlace(Activity caller, LocationActivity location) {
        // Takes the caller's pending for-result intent so that receiveResult can match it to the
        // request that opened this location screen.
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        Await.until("places listed", () -> rows(location) > 0);
        tap(item(location, 0));
        click(location, R.id.tv_confirm);
        // The result code and intent are read only after the screen is finishing, once the choice
        // has been processed.
        Await.until("place chosen", location::isFinishing);
        shadowOf(caller).receiveResult(request, shadowOf(location).getResultCode(), shadowOf(location).getResultIntent());
    }

    /** Add an address (place picked on the map list), edit one, move the default, delete one. */
    @Test
    public void manageAddresses() {
        TestLogin.login(server, TestLogin.USER);
        AddressManageActivity manage = open(AddressManageActivity.class);
        // The server's seeded state holds exactly one address for this user; the list fills
        // asynchronously, hence the wait.
        Await.until("seeded address", () -> rows(manage) == 1);
        assertEquals("张三", rowText(manage, 0, R.id.tv_name));

        click(manage, R.id.tv_add_address);
        Intent addRequest = shadowOf(manage).getNextStartedActivityForResult().intent;
        AddAddressActivity add = open(AddAddressActivity.class, addRequest);
        assertEquals("新增地址", text(add, R.id.title));
        type(add, R.id.et_name, "李四");
        type(add, R.id.et_phone, "13700000001");
        click(add, R.id.tv_save);
        // Saving with no place chosen is refused on the client before any request.
        assertTrue(ShadowToast.showedToast("请选择所在位置"));
        click(add, R.id.tv_location);
        // Peeked rather than taken, because pickFirstPlace takes this same intent later to pass
        // the place back to the add screen.
        Intent locationRequest = shadowOf(add).peekNextStartedActivityForResult().intent;
        LocationActivity location = open(LocationActivity.class, locationRequest);
        type(location, R.id.et_search, "三里屯");
        click(location, R.id.tv_search);
        // The list already holds nearby places when the screen opens, so the wait also checks that
        // the first row is the searched place.
        Await.until("the searched place", () -> rows(location) > 0 && "三里屯太古里".equals(rowText(location, 0, R.id.tv_name)));
        pickFirstPlace(add, location);
        assertEquals("北京市朝阳区", text(add, R.id.tv_location));
        type(add, R.id.et_detail, "天安门广场1号");
        click(add, R.id.cb_default);
        click(add, R.id.tv_save);
        Await.until("saved", add::isFinishing);
        assertTrue(ShadowToast.showedToast("保存成功"));
        // The address list reloads on this result, so an OK result with no extras is delivered by
        // hand.
        shadowOf(manage).receiveResult(addRequest, Activity.RESULT_OK, null);
        // The new default address is listed first, which moves the seeded one to position 1; the
        // edit, default and delete steps below rely on that order.
        Await.until("new address listed first", () -> rows(manage) == 2 && "李四".equals(rowText(manage, 0, R.id.tv_name)));
        // Reads the server's state under its lock. The place picked from the list must have been
        // saved as a town code plus province, city and town names, along with the default flag.
        synchronized (server.state()) {
            State.Address added = server.state().addresses.get(0);
            assertEquals("110105", added.towncode);
            assertEquals("北京市北京市朝阳区", added.provname + added.cityname + added.townname);
            assertEquals(1, added.isdefault);
        }

        tap(row(manage, 1, R.id.ll_edit));
        Intent editRequest = shadowOf(manage).getNextStartedActivityForResult().intent;
        AddAddressActivity edit = open(AddAddressActivity.class, editRequest);
        assertEquals("编辑地址", text(edit, R.id.title));
        assertEquals("东长安街2号院3号楼", text(edit, R.id.et_detail));
        type(edit, R.id.et_name, "张三丰");
        click(edit, R.id.tv_save);
        Await.until("edited", edit::isFinishing);
        shadowOf(manage).receiveResult(editRequest, Activity.RESULT_OK, null);
        Await.until("edited name", () -> rows(manage) == 2 && "张三丰".equals(rowText(manage, 1, R.id.tv_name)));

        // Making position 1 the default moves it back to the top and the added address to position
        // 1.
        tap(row(manage, 1, R.id.ll_set));
        Await.until("default moved", () -> ShadowToast.showedToast("设置成功") && "张三丰".equals(rowText(manage, 0, R.id.tv_name)));

        // Position 1 is now the address added above, so only the edited one remains after the
        // delete.
        tap(row(manage, 1, R.id.tv_delete));
        confirm("你确定要删除这个地址么？");
        Await.until("deleted", () -> ShadowToast.showedToast("删除成功") && rows(manage) == 1);
        assertEquals("张三丰", rowText(manage, 0, R.id.tv_name));
    }

    public static class LocationCatcher {
        int changes;

        @Subscribe
        public void on(LocationChangeEvent event) {
            changes++;
        }
    }

    /** A searched place becomes the app's location; the district goes back to the home page. */
    @Test
    public void chooseLocation() {
        // Seeds a stored city and coordinates so that the screen lists places near them, and the
        // final check can see the stored latitude change.
        SPStaticUtils.put("city", "北京市");
        SPStaticUtils.put("latitude", "39.915");
        SPStaticUtils.put("longitude", "116.404");
        com.dorrivik.wujigou.GlobalFun.refreshLocation("116.404", "39.915");
        LocationCatcher catcher = new LocationCatcher();
        EventBus.getDefault().register(catcher);
        try {
            LocationActivity location = open(LocationActivity.class);
            Await.until("places nearby", () -> rows(location) > 0);
            // Confirming with no row selected only shows a toast; a row is selected by tapping it.
            click(location, R.id.tv_confirm);
            assertTrue(ShadowToast.showedToast("请选择位置"));

            type(location, R.id.et_search, "三里屯");
            click(location, R.id.tv_search);
            Await.until("places around the searched one", () -> rows(location) > 0 && "三里屯太古里".equals(rowText(location, 0, R.id.tv_name)));
            tap(item(location, 0));
            assertTrue(row(location, 0, R.id.iv_select).isShown());
            click(location, R.id.tv_confirm);

            assertTrue(location.isFinishing());
            // The chosen place's district comes back in the result intent and is stored as town.
            // Exactly one location event is posted, and the stored latitude is replaced.
            assertEquals("朝阳区", shadowOf(location).getResultIntent().getStringExtra("district"));
            assertEquals("朝阳区", SPStaticUtils.getString("town"));
            assertEquals(1, catcher.changes);
            assertFalse(SPStaticUtils.getString("latitude").equals("39.915"));
        } finally {
            // Unregistered in finally so the catcher gets no events from later tests, even when an
            // assertion fails.
            EventBus.getDefault().unregister(catcher);
        }
    }
}
