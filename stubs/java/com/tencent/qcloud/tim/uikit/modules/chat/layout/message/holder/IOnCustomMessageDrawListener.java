/*
 * Plain stand-in for
 * com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener
 * (Tencent IM chat UI module): draws a custom message (the app's goods card) into its bubble;
 * position is the row in the message list, whose row 0 is the loading row. Called members only.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public interface IOnCustomMessageDrawListener {

    void onDraw(ICustomMessageViewGroup parent, MessageInfo info, int position);
}
