/*
 * Drives WelcomeActivity from a first launch to MainActivity under Robolectric, with the main
 * looper run by hand. launchAndAccept answers the privacy dialog, and nextScreen gives the screen
 * a second of looper time before it pops the next started intent. The tests check that acceptance
 * is remembered, that location values and the town land in GlobalFun and SP, and that a refused
 * permission still ends in MainActivity. The last test presses back while the dialog is still
 * waiting.
 */
package com.dorrivik.wujigou.start;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;

import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.testing.Opened;
import com.dorrivik.wujigou.ui.WelcomeActivity;
import com.dorrivik.wujigou.ui.main.MainActivity;
import com.dorrivik.wujigou.utils.SPStaticUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: privacy dialog, permissions, location, then MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /**
     * These three are granted together in the first test; the second test denies only
     * READ_EXTERNAL_STORAGE.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE};

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        Opened.closeAll();
    }

    private WelcomeActivity launchAndAccept() {
        WelcomeActivity activity = Opened.open(WelcomeActivity.class).get();
        // The cast fails with a null pointer if no fragment is tagged "privacy", so the dialog has
        // to be up as soon as setup() returns.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("privacy");
        assertTrue(dialog.getDialog().isShowing());
        dialog.getDialog().findViewById(R.id.tv_yes).performClick();
        // Runs whatever the tap posted to the main looper, so the permission and location steps
        // start before the test goes on.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private String nextScreen() {
        // The one-second advance lets a delayed hand-over to the next screen run;
        // getNextStartedActivity then consumes that intent.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = shadowOf(app).getNextStartedActivity();
        // Returns null when nothing was started, so a missing hand-over fails the equality check
        // with null rather than crashing.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstLaunchAcceptedWithPermissionsEndsInMainWithLocationStored() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        launchAndAccept();

        assertEquals(MainActivity.class.getName(), nextScreen());
        // Passes even though this was the first launch ever.
        assertTrue(GlobalFun.isFirstLogin());
        assertEquals("东城区", SPStaticUtils.getString("town"));
        assertEquals("116.404", GlobalFun.getLng());
        assertEquals("39.915", GlobalFun.getLat());
        // The next launch asks no more.
        WelcomeActivity again = Opened.open(WelcomeActivity.class).get();
        // The same SP holds the acceptance within the test, so a second instance shows no dialog
        // and goes straight on.
        assertNull(again.getSupportFragmentManager().findFragmentByTag("privacy"));
        // The MainActivity intent from the first launch was already consumed, so this one comes
        // from the second launch.
        assertEquals(MainActivity.class.getName(), nextScreen());
    }

    @Test
    public void deniedPermissionToastsAndStillOpensMain() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        // Only storage is denied here, yet the toast text and the false isLocation() are what the
        // test expects.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        launchAndAccept();

        assertTrue(ShadowToast.showedToast("该程序需要使用到定位权限"));
        assertEquals(MainActivity.class.getName(), nextScreen());
        assertFalse(GlobalFun.isLocation());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        // The privacy dialog waits for an answer, so nothing else finishes the screen meanwhile.
        WelcomeActivity activity = Opened.open(WelcomeActivity.class).get();

        // True means the first press was consumed: it only toasts and arms the two-second window.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(ShadowToast.showedToast("再按一次退出程序"));
        assertFalse(activity.isFinishing());
        // After two seconds the first press no longer counts.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // This press counts as a new first press, so it only rearms the window.
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Comes within the window of the previous press, so the activity finishes.
        assertTrue(activity.isFinishing());
    }
}
