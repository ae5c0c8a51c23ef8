/*
 * Routes a back press from an activity or a fragment into a FragmentManager. Each visible fragment
 * implementing HandleBackInterface, taken from the end of getFragments() backward, may consume it.
 * If none does, the manager's own back stack is popped when it has entries.
 */
package com.dorrivik.wujigou.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dorrivik.wujigou.listener.HandleBackInterface;

import java.util.List;

/**
 * Hands a back press to the visible child fragments that implement HandleBackInterface, the last
 * added first. true means one of them consumed it.
 */
public final class HandleBackUtil {

    private HandleBackUtil() {
    }

    public static boolean handleBackPress(FragmentActivity activity) {
        return handleBackPress(activity.getSupportFragmentManager());
    }

    public static boolean handleBackPress(Fragment fragment) {
        return handleBackPress(fragment.getChildFragmentManager());
    }

    private static boolean handleBackPress(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        // Walking backward asks the most recently added fragment first, and the first
        // onBackPressed that returns true ends the walk, so the earlier fragments are not asked.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment child = fragments.get(i);
            if (child instanceof HandleBackInterface && child.isVisible()
                    && ((HandleBackInterface) child).onBackPressed()) {
                return true;
            }
        }
        // When no fragment consumes the press, a non-empty back stack is popped and the press
        // still counts as handled. Returning false leaves the press to the caller.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return true;
        }
        return false;
    }
}
