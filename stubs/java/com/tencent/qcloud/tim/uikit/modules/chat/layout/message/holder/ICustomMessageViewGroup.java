/*
 * Plain stand-in for
 * com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup (Tencent
 * IM chat UI module): the bubble a custom message's view is put in. Called members only.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

public interface ICustomMessageViewGroup {

    void addMessageContentView(View view);
}
