/*
 * Plain stand-in for com.tencent.imsdk.TIMTextElem (Tencent IM SDK; the IM server is an outside
 * service): a text part of a message (used by the chat UI stand-in).
 */
package com.tencent.imsdk;

public class TIMTextElem extends TIMElem {

    private String mText = "";

    public void setText(String text) {
        mText = text == null ? "" : text;
    }

    public String getText() {
        return mText;
    }
}
