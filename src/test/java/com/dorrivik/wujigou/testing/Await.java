package com.dorrivik.wujigou.testing;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Waits for the app's HTTP answers: they are fetched on RxJava io threads and come back on the
 * main looper, so this runs the main looper in small steps (advancing its clock 20 ms, so layout
 * passes and short delays run too) until the condition holds.
 */
public final class Await {

    /** About 15 s of real time: each step sleeps 20 ms (the looper's clock is Robolectric's own). */
    private static final int STEPS = 750;

    private Await() {
    }

    /** Runs the main looper until the condition holds; fails after 15 s naming what was awaited. */
    public static void until(String what, BooleanSupplier condition) {
        for (int step = 0; ; step++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return;
            }
            if (step >= STEPS) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }
}
