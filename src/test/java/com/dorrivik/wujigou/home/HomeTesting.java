/*
 * Static helpers shared by the home and search tests, all run on Robolectric's main looper. locate
 * seeds the saved location; tap, tapRow and tapTab click a view with the looper idled around the
 * click. nextStarted and fragment find what a screen started or holds. rows, joined and
 * showsOwnNames read what lists and layouts show: rows through the BaseQuickAdapter's data, and
 * the other two through the visible views.
 */
package com.dorrivik.wujigou.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.testing.Await;
import com.dorrivik.wujigou.utils.SPStaticUtils;
import com.flyco.tablayout.SlidingTabLayout;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Small steps the home-area tests share: where the user is, taps, and what a screen shows. */
final class HomeTesting {

    private HomeTesting() {
    }

    /** A located user next to the first shop, as WelcomeActivity leaves one. */
    static void locate() {
        // Writes the town and coordinates to SP, then passes the same coordinates to GlobalFun, so
        // screens that read either one see the same place.
        SPStaticUtils.put("town", "东城区");
        SPStaticUtils.put("longitude", "116.4050");
        SPStaticUtils.put("latitude", "39.9150");
        GlobalFun.refreshLocation("116.4050", "39.9150");
    }

    /** ButterKnife's clicks are debounced until the main looper runs again. */
    static void tap(View view) {
        assertNotNull(view);
        // Idling before the click lets an earlier click's debounce run out; idling after it runs
        // whatever the click posted, so callers see the effect at once.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        view.performClick();
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    static void tapRow(RecyclerView list, int position) {
        // A row has a view holder only once it has been laid out, so the wait makes sure one
        // exists before its item view is tapped.
        Await.until("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Taps the tab of a SlidingTabLayout titled so. */
    static void tapTab(SlidingTabLayout tabs, String title) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // The title's parent is the tab's container, and tapping it selects the tab. Every tab
            // whose title matches is tapped, and none is tapped if the title is absent.
            if (title.contentEquals(tabs.getTitleView(i).getText())) {
                tap((View) tabs.getTitleView(i).getParent());
            }
        }
    }

    static Intent nextStarted(Class<? extends Activity> screen) {
        // Robolectric removes the intent it returns, so each call checks the next screen started;
        // it returns null when nothing was started, which fails the assertion below.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started, expected " + screen.getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Waits until a fragment of this type with a view exists anywhere under the activity, then
        // searches again to return it.
        Await.until(type.getSimpleName(), () -> find(activity.getSupportFragmentManager().getFragments(), type) != null);
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            // A fragment matches only once its view exists. The search is depth-first, so the
            // first match in list order wins.
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
            // Only added fragments are searched into, because getChildFragmentManager throws for a
            // fragment that is not attached.
            T page = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (page != null) {
                return page;
            }
        }
        return null;
    }

    /** The rows a list's BaseQuickAdapter holds (its empty view is not a row). */
    @SuppressWarnings("unchecked")
    static <T> List<T> rows(RecyclerView list) {
        // A list with another kind of adapter throws ClassCastException. The element type T is not
        // checked; it is whatever the caller names.
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    /** Each goods row, scrolled into view, shows its own goods' name (after any tag icons). */
    static <T> void showsOwnNames(RecyclerView list, Function<T, String> name) {
        List<T> goods = rows(list);
        for (int i = 0; i < goods.size(); i++) {
            int at = i;
            // RecyclerView binds only the rows near the viewport, so each position is scrolled to
            // and awaited before its name is read.
            list.scrollToPosition(at);
            Await.until("row " + at, () -> list.findViewHolderForAdapterPosition(at) != null);
            TextView shown = list.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.tv_goods_name);
            // Trimmed because the shown name can be padded around tag icons.
            assertEquals(name.apply(goods.get(at)), shown.getText().toString().trim());
        }
    }

    static String joined(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        // Texts are gathered depth-first and joined with '|'; for example, a tab strip titled 全部
        // and 水果 gives "全部|水果".
        return String.join("|", out);
    }

    private static void collect(View view, List<String> out) {
        // A view that is not visible is skipped together with its whole subtree, so text under an
        // INVISIBLE or GONE parent never appears.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so blank labels add no empty entries between the separators.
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
