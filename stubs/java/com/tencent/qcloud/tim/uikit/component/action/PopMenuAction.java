/*
 * Plain stand-in for com.tencent.qcloud.tim.uikit.component.action.PopMenuAction (Tencent IM chat
 * UI module): a pop-up menu entry, its name and what it runs. Called members only.
 */
package com.tencent.qcloud.tim.uikit.component.action;

public class PopMenuAction {

    private String actionName;
    private PopActionClickListener actionClickListener;

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public PopActionClickListener getActionClickListener() {
        return actionClickListener;
    }

    public void setActionClickListener(PopActionClickListener actionClickListener) {
        this.actionClickListener = actionClickListener;
    }
}
