package com.dorrivik.wujigou.testing;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

/**
 * The screens a test opens, and how a test ends. The app's EventBus and its RxJava io threads live
 * as long as the process: a screen left open stays subscribed to the events of later tests, and an
 * answer still on its way lands in a later test, or in Robolectric's set-up of it. So every test
 * opens its screens here, and its @After calls closeAll() before it stops the server.
 */
public final class Opened {

    private static final List<ActivityController<?>> CONTROLLERS = new ArrayList<>();

    /** The app's io tasks (its HTTP calls, up to posting the answer to the main looper) not yet run to the end. */
    private static final AtomicInteger RUNNING = new AtomicInteger();

    static {
        ExecutorService threads = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "app-io");
            thread.setDaemon(true);
            return thread;
        });
        Scheduler io = Schedulers.from(task -> {
            RUNNING.incrementAndGet();
            threads.execute(() -> {
                try {
                    task.run();
                } finally {
                    RUNNING.decrementAndGet();
                }
            });
        });
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
    }

    private Opened() {
    }

    /** Opens a screen as the system does (created, started, resumed, shown); closeAll() destroys it. */
    public static <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        CONTROLLERS.add(controller);
        return controller;
    }

    public static <T extends Activity> ActivityController<T> open(Class<T> screen) {
        return open(screen, null);
    }

    /** The controller of a screen opened here, to take it through its lifecycle. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> controller(T screen) {
        for (ActivityController<?> controller : CONTROLLERS) {
            if (controller.get() == screen) {
                return (ActivityController<T>) controller;
            }
        }
        throw new AssertionError("not opened here: " + screen);
    }

    /**
     * Ends a test: the answers its steps started land, then each screen it opened that is still
     * alive is destroyed, last opened first (its window removed, its EventBus registration and the
     * requests bound to its lifecycle ended).
     */
    public static void closeAll() {
        try {
            Await.until("the answers on their way", Opened::settled);
            for (int i = CONTROLLERS.size() - 1; i >= 0; i--) {
                if (!CONTROLLERS.get(i).get().isDestroyed()) {
                    CONTROLLERS.get(i).pause().stop().destroy();
                }
            }
        } finally {
            CONTROLLERS.clear();
        }
        Await.until("the answers on their way after the screens closed", Opened::settled);
    }

    /** No io task is running or due, and the main looper has nothing to run now. */
    private static boolean settled() {
        return RUNNING.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
    }
}
