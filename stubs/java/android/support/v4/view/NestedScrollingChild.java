/*
 * Support-library shim for the served SmartRefreshLayout kernel
 * (io.github.scwang90:refresh-layout-kernel 2.0.6), whose classes.jar is built against the
 * pre-AndroidX support library and is not jetified here: the support type, as the AndroidX
 * interface (the kernel only tests views for it). Only the members the kernel references.
 */
package android.support.v4.view;

public interface NestedScrollingChild extends androidx.core.view.NestedScrollingChild {
}
