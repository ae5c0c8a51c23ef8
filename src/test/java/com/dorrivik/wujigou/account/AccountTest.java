package com.dorrivik.wujigou.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dorrivik.wujigou.testing.Await;
import com.dorrivik.wujigou.testing.Opened;
import com.dorrivik.wujigou.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import shopbackend.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the account tests: the backend replacement on a free port, the screens opened by a test
 * (destroyed after it, so none stays subscribed to the events of the next), and the user's steps.
 */
abstract class AccountTest {

    ShopServer server;

    @Before
    public void startServer() {
        server = TestServer.start();
    }

    @After
    public void stopServer() {
        Opened.closeAll();
        server.stop();
    }

    <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen));
    }

    <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Opened.open(screen, intent).get();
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
