/*
 * Result fields shared by the response beans that extend it, with isSuccess as the one success
 * test.
 */
package com.dorrivik.wujigou.bean;

import java.io.Serializable;

/**
 * 接口返回的外壳：result 0 为成功，否则 resultNote 为提示语；zjstate 1 的应答不做处理（BaseObserver 丢弃）。
 */
public class BaseBean implements Serializable {

    private int result;
    private String resultNote;
    private int zjstate;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getResultNote() {
        return resultNote;
    }

    public void setResultNote(String resultNote) {
        this.resultNote = resultNote;
    }

    public int getZjstate() {
        return zjstate;
    }

    public void setZjstate(int zjstate) {
        this.zjstate = zjstate;
    }

    /**
     * Only a result of 0 counts as success. A bean whose result was never set also reads 0 and so
     * reports success.
     */
    public boolean isSuccess() {
        return result == 0;
    }
}
