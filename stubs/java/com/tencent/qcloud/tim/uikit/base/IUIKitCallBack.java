/*
 * Plain stand-in for com.tencent.qcloud.tim.uikit.base.IUIKitCallBack (Tencent IM chat UI
 * module): the answer of an asynchronous UI-kit call. Called members only.
 */
package com.tencent.qcloud.tim.uikit.base;

public interface IUIKitCallBack {

    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
