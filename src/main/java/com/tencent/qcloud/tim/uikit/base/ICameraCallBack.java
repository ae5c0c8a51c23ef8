/*
 * Callback interface that passes a result from lower layers upward.
 */
package com.tencent.qcloud.tim.uikit.base;

/**
 * 接口回调，用于从底层往上回调消息。
 */
public interface ICameraCallBack {
    /**
     * Data arrives as an untyped Object, so receivers must cast it.
     */
    void onSuccess(Object data);
}
