/*
 * Callback interface with one method taking a single int argument.
 */
package com.dorrivik.wujigou.listener;

public interface OnPopupClickListener {

    void onPopupClick(int i);
}
