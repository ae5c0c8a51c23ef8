/*
 * Plain stand-in for com.tencent.imsdk.TIMCallBack (Tencent IM SDK; the IM server is an outside
 * service): the answer to login / logout. Called members only.
 */
package com.tencent.imsdk;

public interface TIMCallBack {

    void onError(int code, String desc);

    void onSuccess();
}
