/*
 * Runs the app by hand rather than checking anything. It starts the backend replacement from
 * TestServer and builds WelcomeActivity under Robolectric. For a number of seconds it idles the
 * main looper one second at a time, and whenever a started activity was recorded it builds that
 * screen from its intent, so the walk follows the app's own navigation. At the end it prints the
 * visible text of the last built screen, of any showing dialog fragment, and the latest toast. The
 * server is stopped in finally whether or not a step throws.
 */
package com.dorrivik.wujigou;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorrivik.wujigou.testing.TestServer;
import com.dorrivik.wujigou.ui.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import shopbackend.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (not one of the tests: its name matches no test pattern): starts the
 * backend replacement, launches the manifest's launcher activity under Robolectric, runs the main
 * looper for a few seconds, following each screen it starts, and prints what is showing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void start() throws Exception {
        ShopServer server = TestServer.start();
        try {
            System.out.println("backend replacement: " + server.baseUrl());
            Activity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            // The bound comes from the start.seconds system property, read again on each pass and
            // 5 when unset; with start.seconds set to 0 the loop never runs and the welcome screen
            // itself is printed.
            for (int second = 0; second < Integer.getInteger("start.seconds", 5); second++) {
                ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
                // getNextStartedActivity takes the intent off the recorded queue, so each started
                // screen is built once; only one is taken per pass, so a second start within the
                // same second waits for the next pass.
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                // An intent without a component names no class to build, so it is skipped and the
                // current screen stays the one printed.
                if (next != null && next.getComponent() != null) {
                    Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName())
                            .asSubclass(Activity.class);
                    activity = Robolectric.buildActivity(screen, next).setup().get();
                }
            }
            System.out.println("activity: " + activity.getClass().getName());
            print(activity.getWindow().getDecorView(), "  ");
            if (activity instanceof FragmentActivity) {
                for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                    Dialog dialog = fragment instanceof DialogFragment ? ((DialogFragment) fragment).getDialog() : null;
                    if (dialog != null && dialog.isShowing()) {
                        System.out.println("dialog: " + fragment.getClass().getName());
                        print(dialog.getWindow().getDecorView(), "  ");
                    }
                }
            }
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("last toast: " + ShadowToast.getTextOfLatestToast());
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Depth-first walk that prints each non-empty TextView. A view that is not VISIBLE returns at
     * once, so its whole subtree is left out. The indent is passed on unchanged, so all printed
     * lines share one level.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
