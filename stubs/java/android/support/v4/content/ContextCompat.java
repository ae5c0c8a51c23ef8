/*
 * Support-library shim for the served SmartRefreshLayout kernel
 * (io.github.scwang90:refresh-layout-kernel 2.0.6), whose classes.jar is built against the
 * pre-AndroidX support library and is not jetified here: hands on to
 * androidx.core.content.ContextCompat. Only the members the kernel references.
 */
package android.support.v4.content;

import android.content.Context;

public final class ContextCompat {

    private ContextCompat() {
    }

    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
