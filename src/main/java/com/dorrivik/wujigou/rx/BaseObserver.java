/*
 * Base Rx observer for responses that carry a BaseBean. Successful items go to onSuccess.
 * Server-declared failures and transport errors both pass through ExceptionHandle and are shown as
 * a toast. onStart runs when the subscription begins, and onFinish runs at completion only if the
 * last item was successful.
 */
package com.dorrivik.wujigou.rx;

import com.hjq.toast.ToastUtils;
import com.dorrivik.wujigou.bean.BaseBean;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.net.exception.ExceptionHandle;
import com.dorrivik.wujigou.net.exception.ServerException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * desc: 统一处理 网络返回
 */
public abstract class BaseObserver<T extends BaseBean> implements Observer<T> {

    /**
     * Holds the last item seen in onNext, which onComplete reads.
     */
    private T bean;

    @Override
    public void onSubscribe(Disposable d) {
        onStart();
    }

    @Override
    public void onNext(T t) {
        this.bean = t;
        // When zjstate equals 1 the item gets no callback and no toast. It is still stored in
        // bean, so onComplete can still call onFinish for it if isSuccess is true.
        if (t.getZjstate() != 1) {
            if (t.isSuccess()) {
                onSuccess(t);
            } else {
                // Wrapping the failure as a ServerException makes ExceptionHandle copy the
                // server's result code and note, so the toast shows the server's own text.
                ServerException e = new ServerException(t.getResult(), t.getResultNote());
                ApiException exception = ExceptionHandle.handleException(e);
                ToastUtils.show(exception.getMessage());
                onExceptions(exception);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        ApiException exception = ExceptionHandle.handleException(e);
        ToastUtils.show(exception.getMessage());
        // Transport and parse errors go to onFailed, while server-declared failures go to
        // onExceptions.
        onFailed(exception);
    }

    @Override
    public void onComplete() {
        // If no item arrived, or the last item was a failure, onFinish is skipped.
        if (bean != null) {
            if (bean.isSuccess()) {
                onFinish();
            }
        }
    }

    public abstract void onSuccess(T t);

    /**
     * 请求出错时
     *
     * @param e
     */
    public abstract void onFailed(ApiException e);

    /**
     * 服务器返回失败时
     *
     * @param e
     */
    public abstract void onExceptions(ApiException e);


    public void onStart() {
    }

    public abstract void onFinish();
}
