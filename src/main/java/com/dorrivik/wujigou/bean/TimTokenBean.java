/*
 * Wraps one text value in the public field data, which getRcToken and setRcToken read and write.
 */
package com.dorrivik.wujigou.bean;

public class TimTokenBean extends BaseBean {

    /**
     * data :
     */

    public String data;

    public String getRcToken() {
        return data;
    }

    public void setRcToken(String data) {
        this.data = data;
    }

}
