/*
 * Callback passing an EditText together with an int value named num.
 */
package com.dorrivik.wujigou.listener;

import android.widget.EditText;

public interface OnTextChangedListener {
    void onTextChanged(EditText editText, int num);
}
