/*
 * Support-library shim for the served SmartRefreshLayout kernel
 * (io.github.scwang90:refresh-layout-kernel 2.0.6), whose classes.jar is built against the
 * pre-AndroidX support library and is not jetified here: the support helper, as the AndroidX one.
 * Only the members the kernel references.
 */
package android.support.v4.view;

import android.view.ViewGroup;

public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {

    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
