/*
 * Stores a string list in the field data, read and written through getAppealType and
 * setAppealType.
 */
package com.dorrivik.wujigou.bean;

import java.util.List;

public class AppealTypeListBean extends BaseBean {
    private List<String> data;

    public List<String> getAppealType() {
        return data;
    }

    public void setAppealType(List<String> data) {
        this.data = data;
    }
}
