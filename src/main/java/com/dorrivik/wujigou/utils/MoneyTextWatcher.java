/*
 * TextWatcher that keeps an EditText in money form while the user types. It cuts digits beyond the
 * allowed count after the dot, turns a lone "." into "0." and blocks further digits after a
 * leading zero. Only onTextChanged acts, and its setText calls run the watcher again on the
 * corrected text. setDigits is chainable, and the default is 2 decimals.
 */
package com.dorrivik.wujigou.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class MoneyTextWatcher implements TextWatcher {

    private EditText editText;
    private int digits = 2;

    public MoneyTextWatcher(EditText editText) {
        this.editText = editText;
    }

    /**
     * @param digits 小数点后的数字位数
     */
    public MoneyTextWatcher setDigits(int digits) {
        this.digits = digits;
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //删除“.”后面超过digits位后的数据
        if (s.toString().contains(".")) {
            // Counts characters after the first dot: "12.345" has length 6 and its dot at 2, so 6
            // - 1 - 2 = 3 > 2 and the text is cut to the first 5 characters, "12.34".
            if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + digits + 1);
                editText.setText(s);
                editText.setSelection(s.length());
            }
        }
        //如果"."在起始位置,则起始位置自动补0
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            editText.setText(s);
            editText.setSelection(2);
        }

        //如果起始位置为0,且第二位跟的不是".",则无法后续输入
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            // "05" is reset to "0" with the cursor at the end, while "0.5" is kept.
            if (!s.toString().substring(1, 2).equals(".")) {
                editText.setText(s.subSequence(0, 1));
                editText.setSelection(1);
                return;
            }
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
