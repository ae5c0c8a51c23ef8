/*
 * Checks ListUtil on null, empty and filled lists and on its comma join. It then drives
 * HandleBackUtil against a plain FragmentActivity. The back test adds a visible and a hidden
 * BackFragment, then a back stack entry, and checks which fragment is asked, what the util
 * returns, and that the stack gets popped.
 */
package com.dorrivik.wujigou.utils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorrivik.wujigou.listener.HandleBackInterface;
import com.dorrivik.wujigou.testing.Opened;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * ListUtil's null-safe checks and joins, and HandleBackUtil's hand-over of the back key.
 */
@RunWith(RobolectricTestRunner.class)
public class ListAndBackRulesTest {

    /**
     * Counts each time it is asked about back and answers with consume, so a test can see who was
     * asked and choose the answer.
     */
    public static class BackFragment extends Fragment implements HandleBackInterface {
        boolean consume;
        int presses;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // An empty view is enough, since only the fragment's visibility matters.
            return new FrameLayout(inflater.getContext());
        }

        @Override
        public boolean onBackPressed() {
            presses++;
            return consume;
        }
    }

    @After
    public void tearDown() {
        Opened.closeAll();
    }

    @Test
    public void listChecksAndJoins() {
        assertTrue(ListUtil.isEmpty(null));
        assertTrue(ListUtil.isEmpty(new ArrayList<String>()));
        assertFalse(ListUtil.isEmpty(Arrays.asList("a")));
        // CouponUseActivity sends the balance's coupon ids comma-joined.
        assertEquals("3,7,9", ListUtil.listToString(Arrays.asList(3, 7, 9), ','));
        // A null list gives an empty string rather than failing.
        assertEquals("", ListUtil.listToString(null, ','));
    }

    @Test
    public void backGoesToVisibleFragmentsThenBackStack() {
        FragmentActivity activity = Opened.open(FragmentActivity.class).get();
        BackFragment shown = new BackFragment();
        BackFragment hidden = new BackFragment();
        // If the hidden fragment were asked, its true answer would change the result and its count
        // would show it.
        hidden.consume = true;
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, shown).add(android.R.id.content, hidden).hide(hidden).commitNow();

        // The visible fragment declines and there is no back stack: the activity handles back.
        assertFalse(HandleBackUtil.handleBackPress(activity));
        assertEquals(1, shown.presses);
        // Hidden fragments are skipped.
        assertEquals(0, hidden.presses);

        shown.consume = true;
        // A visible fragment that consumes back makes the util report back handled.
        assertTrue(HandleBackUtil.handleBackPress(activity));

        shown.consume = false;
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        // commit() is asynchronous, so the entry has to be run before it counts on the back stack.
        activity.getSupportFragmentManager().executePendingTransactions();
        // With both fragments declining, the back stack entry makes the util return true.
        assertTrue(HandleBackUtil.handleBackPress(activity));
        activity.getSupportFragmentManager().executePendingTransactions();
        // The pop is asynchronous too; the count reaches 0 only after pending transactions run.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }
}
