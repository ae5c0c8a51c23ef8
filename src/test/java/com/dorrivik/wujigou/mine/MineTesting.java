package com.dorrivik.wujigou.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.wujigou.testing.Await;
import com.dorrivik.wujigou.testing.Opened;
import com.dorrivik.wujigou.testing.TestLogin;
import com.dorrivik.wujigou.testing.TestServer;
import com.dorrivik.wujigou.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import shopbackend.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the mine-area tests: the backend replacement on a free port with the seeded user logged
 * in, the screens a test opens (destroyed after it), and the user's steps.
 */
abstract class MineTesting {

    ShopServer server;

    @Before
    public void startServer() {
        server = TestServer.start();
        TestLogin.login(server, TestLogin.USER);
    }

    @After
    public void stopServer() {
        Opened.closeAll();
        server.stop();
    }

    <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Opened.open(screen, intent).get();
    }

    <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Opens the Mine tab of MainActivity, where the user starts these jobs. */
    MainActivity mine() {
        return open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tag", 4));
    }

    /** Taps an entry of the Mine tab and opens the screen it starts. */
    <T extends Activity> T fromMine(int entry, Class<T> screen) {
        click(mine(), entry);
        return next(screen);
    }

    /** Opens the screen the app started last, checking its class. */
    <T extends Activity> T next(Class<T> screen) {
        return open(screen, started(screen));
    }

    static Intent started(Class<? extends Activity> screen) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started, expected " + screen.getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Waits for the app to start a screen (some start from a callback), checking its class. */
    static Intent awaitStarted(Class<? extends Activity> screen) {
        Intent[] next = new Intent[1];
        Await.until(screen.getSimpleName(), () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Brings a screen back to the front (onResume runs again). */
    void back(Activity screen) {
        Opened.controller(screen).pause().resume();
    }

    /** Leaves a screen (back): it is finished and destroyed. */
    void close(Activity screen) {
        screen.finish();
        Opened.controller(screen).pause().stop().destroy();
    }

    /** ButterKnife's clicks are debounced until the main looper runs again. */
    static void tap(View view) {
        assertNotNull(view);
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        view.performClick();
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    static void click(Activity a, int id) {
        tap(a.findViewById(id));
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits until a list holds the given number of rows and they are laid out. */
    static RecyclerView rows(View root, int listId, int count) {
        RecyclerView list = root.findViewById(listId);
        Await.until(count + " rows", () -> list.getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == count
                && (count == 0 || list.findViewHolderForAdapterPosition(count - 1) != null));
        return list;
    }

    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of the visible views under root, joined by "|". */
    static String shown(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return String.join("|", out);
    }

    static void awaitShown(View root, String text) {
        Await.until("\"" + text + "\" shown", () -> shown(root).contains(text));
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

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The visible view under root showing exactly this text (views the stand-ins build have no ids). */
    static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
