package com.dorrivik.wujigou.view.banner.holder;

import android.content.Context;
import android.view.View;

/**
 * Makes and fills the view of one banner page.
 */
public interface LZHSViewHolder<T> {

    /**
     * A new page view; called once per page instance.
     */
    View createView(Context context);

    /**
     * Shows data (the page at position) in the view made by createView.
     */
    void onBind(Context context, int position, T data);
}
