/*
 * Replacement for com.hjq.toast.ToastUtils (the Toast library): shows the text as an
 * android.widget.Toast of the application, on the main thread, one at a time. Called members only.
 */
package com.hjq.toast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    /** The toast on screen, replaced by the next one and closed by cancel(). */
    @SuppressLint("StaticFieldLeak")
    private static Toast sToast;

    private ToastUtils() {
    }

    /** Shows the text; empty text shows nothing. Safe from any thread. */
    public static void show(final CharSequence text) {
        if (text == null || text.length() == 0) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Context context = application();
                if (context == null) {
                    return;
                }
                if (sToast != null) {
                    sToast.cancel();
                }
                sToast = Toast.makeText(context, text,
                        text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                sToast.show();
            }
        });
    }

    /** Closes the toast on screen, if any. */
    public static void cancel() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (sToast != null) {
                    sToast.cancel();
                    sToast = null;
                }
            }
        });
    }

    private static void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            new Handler(Looper.getMainLooper()).post(action);
        }
    }

    /** The running application, as the process knows it (the library needs no init call). */
    private static Context application() {
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return (Context) app;
        } catch (Exception e) {
            return null;
        }
    }
}
