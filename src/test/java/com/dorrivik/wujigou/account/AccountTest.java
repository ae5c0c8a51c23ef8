package com.dorrivik.wujigou.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dorrivik.wujigou.testing.Await;
import com.dorrivik.wujigou.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import shopbackend.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the account tests: the backend replacement on a free port, the screens opened by a test
 * (destroyed after it, so none stays subscribed to the events of the next), and the user's steps.
 */
abstract class AccountTest {

    ShopServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startServer() {
        server = TestServer.start();
    }

    @After
    public void stopServer() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = opened.get(i);
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        server.stop();
    }

    <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen));
    }

    <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The controller of a screen this test opened, to take it through its lifecycle. */
    @SuppressWarnings("unchecked")
    <T extends Activity> ActivityController<T> controller(T screen) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == screen) {
                return (ActivityController<T>) controller;
            }
        }
        throw new AssertionError("not opened here: " + screen);
    }

    /** Opens the screen the given one started last, checking it is of the expected class. */
    <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /** Taps a view; the looper then runs, so ButterKnife's debounce lets the next tap through. */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Answers the dialog on screen (its message checked) with 确定. */
    static void confirm(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView shown = dialog.findViewById(android.R.id.message);
        assertEquals(message, shown.getText().toString());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the "get code" button: once the app shows its countdown, the code the server sent by SMS. */
    String sendCode(Activity a, int button, String phone) {
        click(a, button);
        Await.until("SMS countdown", () -> text(a, button).startsWith("重新发送"));
        synchronized (server.state()) {
            return server.state().smsCodes.get(phone).code;
        }
    }
}
