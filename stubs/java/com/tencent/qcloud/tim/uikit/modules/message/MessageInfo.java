/*
 * Plain stand-in for com.tencent.qcloud.tim.uikit.modules.message.MessageInfo (Tencent IM chat UI
 * module): one message as the chat list shows it, over its TIMMessage. Called members only, and
 * what the chat list reads.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

public class MessageInfo {

    private final TIMMessage mMessage;

    public MessageInfo(TIMMessage message) {
        mMessage = message;
    }

    public TIMMessage getTIMMessage() {
        return mMessage;
    }

    /** True for a custom message (its first part is a TIMCustomElem). */
    public boolean isCustom() {
        return mMessage.getElement(0) instanceof TIMCustomElem;
    }

    public boolean isSelf() {
        return mMessage.isSelf();
    }

    /** The text of a text message; a short label for other kinds. */
    public String getText() {
        TIMElem elem = mMessage.getElement(0);
        if (elem instanceof TIMTextElem) {
            return ((TIMTextElem) elem).getText();
        }
        return elem instanceof TIMCustomElem ? "[商品]" : "";
    }
}
