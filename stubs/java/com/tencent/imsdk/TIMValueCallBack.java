/*
 * Plain stand-in for com.tencent.imsdk.TIMValueCallBack (Tencent IM SDK; the IM server is an
 * outside service): an answer that carries a value (used by the chat UI stand-in).
 */
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {

    void onError(int code, String desc);

    void onSuccess(T value);
}
