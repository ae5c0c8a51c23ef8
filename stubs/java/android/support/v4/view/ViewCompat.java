/*
 * Support-library shim for the served SmartRefreshLayout kernel
 * (io.github.scwang90:refresh-layout-kernel 2.0.6), whose classes.jar is built against the
 * pre-AndroidX support library and is not jetified here: hands on to androidx.core.view.ViewCompat.
 * Only the members the kernel references.
 */
package android.support.v4.view;

import android.view.View;

public final class ViewCompat {

    private ViewCompat() {
    }

    public static boolean isNestedScrollingEnabled(View view) {
        return androidx.core.view.ViewCompat.isNestedScrollingEnabled(view);
    }
}
