/*
 * Converts any throwable from a network call into an ApiException that carries a numeric code and
 * a user-facing Chinese message. The instanceof checks run top to bottom and the first match wins.
 * A ServerException is the only case that takes its code and message from the server reply.
 * Anything that matches no branch gets the UNKNOWN code and is logged.
 */
package com.dorrivik.wujigou.net.exception;

import android.os.NetworkOnMainThreadException;
import android.util.Log;
import android.util.MalformedJsonException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionHandle {

    /**
     * 错误码
     */
    public static class ERROR {
        /**
         * 请求异常
         */
        public static final int SERVER_ERROR = 1001;
        /**
         * 解析异常
         */
        public static final int PARSE_ERROR = 1002;
        /**
         * 网络异常
         */
        public static final int NETWORD_ERROR = 1003;
        /**
         * HTTP请求错误
         */
        public static final int HTTP_ERROR = 1004;
        /**
         * 证书异常
         */
        public static final int SSL_ERROR = 1005;
        /**
         * 主线程中进行网络请求
         */
        public static final int THREAD_ERROR = 1006;
        /**
         * 未知异常
         */
        public static final int UNKNOWN = 1000;
    }


    /**
     * Always returns a new ApiException that wraps e. Example: a SocketTimeoutException yields
     * code 1003 and the message "网络连接超时". A null e fails every instanceof test, so it falls to the
     * UNKNOWN branch.
     */
    public static ApiException handleException(Throwable e) {
        ApiException apiException;

        // HTTP请求错误
        if (e instanceof HttpException) {
            // Unlike every other branch, this one sets no message.
            apiException = new ApiException(e, ERROR.HTTP_ERROR);
        }
        // 服务器返回错误
        else if (e instanceof ServerException) {
            ServerException exception = (ServerException) e;
            // The code is whatever result value the server sent, not a fixed constant, and the
            // server's note becomes the message that BaseObserver shows in its toast.
            apiException = new ApiException(e, exception.getResult());
            apiException.setMessage(exception.getResultNote());
        }
        // JSON解析错误
        else if (e instanceof JsonParseException
                || e instanceof JSONException) {
            apiException = new ApiException(e, ERROR.PARSE_ERROR);
            apiException.setMessage("解析错误");
        }
        // 网络连接失败
        else if (e instanceof ConnectException) {
            apiException = new ApiException(e, ERROR.NETWORD_ERROR);
            apiException.setMessage("连接失败");
        }
        // 网络请求超时
        else if (e instanceof SocketTimeoutException) {
            apiException = new ApiException(e, ERROR.NETWORD_ERROR);
            apiException.setMessage("网络连接超时");
        }
        // 证书验证失败
        else if (e instanceof SSLHandshakeException) {
            apiException = new ApiException(e, ERROR.SSL_ERROR);
            apiException.setMessage("证书验证失败");
        }
        // 网络未连接
        else if (e instanceof UnknownHostException) {
            apiException = new ApiException(e, ERROR.NETWORD_ERROR);
            apiException.setMessage("网络未连接");
        } else if (e instanceof NetworkOnMainThreadException) {
            // Calling the network on the main thread gets its own code but the same generic
            // message as the unknown case, and it is logged so the cause is not lost.
            apiException = new ApiException(e, ERROR.THREAD_ERROR);
            Log.d("ExceptionHandle", "handleException: ", e);
            apiException.setMessage("未知错误");
        } else if (e instanceof MalformedJsonException) {
            apiException = new ApiException(e, ERROR.PARSE_ERROR);
            apiException.setMessage("json解析异常");
        } else {
            apiException = new ApiException(e, ERROR.UNKNOWN);
            Log.d("ExceptionHandle", "handleException: ", e);
            apiException.setMessage("未知错误");

        }

        return apiException;
    }


}
