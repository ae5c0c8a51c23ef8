/*
 * Plain stand-in for com.tencent.qcloud.tim.uikit.base.ITitleBarLayout (Tencent IM chat UI
 * module): a title bar whose texts are set by position. Called members only.
 */
package com.tencent.qcloud.tim.uikit.base;

public interface ITitleBarLayout {

    enum POSITION {
        LEFT,
        MIDDLE,
        RIGHT
    }

    void setTitle(String title, POSITION position);
}
