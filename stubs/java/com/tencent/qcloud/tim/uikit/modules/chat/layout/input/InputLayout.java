/*
 * Plain stand-in for com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout (Tencent
 * IM chat UI module): the chat's input row, built in code: a text box and a send button that hands
 * the text to the chat. Called members only (the app only fetches it).
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class InputLayout extends LinearLayout {

    /** Gets the text to send; true when it was sent (the box is then cleared). */
    public interface MessageHandler {
        boolean sendText(String text);
    }

    private final EditText mText;
    private final Button mSend;
    private MessageHandler mHandler;

    public InputLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#F6F6F6"));
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        mText = new EditText(context);
        mText.setHint("输入消息");
        mText.setMaxLines(4);
        addView(mText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mSend = new Button(context);
        mSend.setText("发送");
        addView(mSend, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = mText.getText().toString().trim();
                if (text.isEmpty() || mHandler == null) {
                    return;
                }
                if (mHandler.sendText(text)) {
                    mText.setText("");
                }
            }
        });
    }

    public void setMessageHandler(MessageHandler handler) {
        mHandler = handler;
    }
}
