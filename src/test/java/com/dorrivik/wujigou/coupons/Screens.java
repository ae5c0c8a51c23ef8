package com.dorrivik.wujigou.coupons;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.testing.Await;
import com.dorrivik.wujigou.testing.Opened;
import com.dorrivik.wujigou.utils.SPStaticUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Small steps the coupon and zone tests share: where the user is, opening, tapping, reading. */
final class Screens {

    private Screens() {
    }

    /** A located user next to the first shop, as WelcomeActivity leaves one. */
    static void locate() {
        SPStaticUtils.put("longitude", "116.4050");
        SPStaticUtils.put("latitude", "39.9150");
        GlobalFun.refreshLocation("116.4050", "39.9150");
    }

    static <T extends Activity> T open(Class<T> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Opened.open(screen, intent).get();
    }

    /** Opens the screen another one started, with the extras it was given. */
    static <T extends Activity> T follow(Class<T> screen) {
        return open(screen, nextStarted(screen).getExtras());
    }

    static Intent nextStarted(Class<? extends Activity> screen) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started, expected " + screen.getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** ButterKnife's clicks are debounced until the main looper runs again. */
    static void tap(View view) {
        assertNotNull(view);
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        view.performClick();
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    /** Taps the tab (of a SlidingTabLayout or a TabLayout) titled so. */
    static void tapTab(View tabs, String title) {
        tap((View) withText(tabs, title).getParent());
    }

    /** The page of a ViewPager filled by a FragmentStatePagerAdapter, once its fragment has a view. */
    static View page(ViewPager pager, int position) {
        Await.until("page " + position, () -> pager.getAdapter() != null && pager.getAdapter().getCount() > position
                && ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(position).getView() != null);
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /** The rows a list's BaseQuickAdapter holds (its empty view is not a row). */
    @SuppressWarnings("unchecked")
    static <T> List<T> rows(RecyclerView list) {
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    /** The shown row of a list that carries this text. */
    static View rowWith(RecyclerView list, String text) {
        Await.until("a row with " + text, () -> find(list, text) != null);
        View view = find(list, text);
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    static View row(RecyclerView list, int position) {
        Await.until("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static TextView withText(View root, String text) {
        TextView found = find(root, text);
        assertNotNull("no view shows " + text, found);
        return found;
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts shown under a view, joined with "|". */
    static String joined(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return String.join("|", out);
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
