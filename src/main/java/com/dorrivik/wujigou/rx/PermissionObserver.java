/*
 * Base observer for permission results. Subclasses supply onNext. An error shows a generic toast,
 * and subscribe and complete do nothing.
 */
package com.dorrivik.wujigou.rx;

import com.hjq.toast.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * desc：权限 统一处理
 */
public abstract class PermissionObserver implements Observer<Boolean> {

    @Override
    public void onSubscribe(Disposable d) {

    }


    @Override
    public void onError(Throwable e) {
        ToastUtils.show("未知错误");
    }

    @Override
    public void onComplete() {

    }
}
