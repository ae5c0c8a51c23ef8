package com.dorrivik.wujigou.net.exception;

/**
 * A failed request as the screens see it: the cause, a code (ExceptionHandle.ERROR or the server's
 * result) and the message shown to the user (set by ExceptionHandle; null when none was set).
 */
public class ApiException extends Exception {

    private final int code;
    private String message;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
