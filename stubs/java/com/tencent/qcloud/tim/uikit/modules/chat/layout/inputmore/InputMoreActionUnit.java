/*
 * Plain stand-in for com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit
 * (Tencent IM chat UI module): an entry of the input's "more" panel; the app makes one and
 * leaves it unused. Called members only.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore;

public class InputMoreActionUnit {

    public InputMoreActionUnit() {
    }
}
