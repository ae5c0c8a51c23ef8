/*
 * Plain stand-in for com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener (Tencent
 * IM chat UI module): runs a pop-up menu entry for an item. Called members only.
 */
package com.tencent.qcloud.tim.uikit.component.action;

public interface PopActionClickListener {

    void onActionClick(int position, Object data);
}
