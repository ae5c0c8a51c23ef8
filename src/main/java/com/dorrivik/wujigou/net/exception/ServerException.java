package com.dorrivik.wujigou.net.exception;

/**
 * A business failure reported by the server (result != 0), with its result code and note.
 */
public class ServerException extends RuntimeException {

    private final int result;
    private final String resultNote;

    public ServerException(int result, String resultNote) {
        super(resultNote);
        this.result = result;
        this.resultNote = resultNote;
    }

    public int getResult() {
        return result;
    }

    public String getResultNote() {
        return resultNote;
    }
}
