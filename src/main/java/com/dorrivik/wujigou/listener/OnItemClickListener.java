/*
 * Callback receiving the clicked View together with an int position.
 */
package com.dorrivik.wujigou.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClickListener(View view, int position);
}
