/*
 * Keeps a string list in the field data, exposed through getHlists and setHlists; it reads null
 * until set.
 */
package com.dorrivik.wujigou.bean;

import java.util.List;

/**
 * 热门搜索实体类
 */

public class HotSearchBean extends BaseBean {

    private List<String> data;

    public List<String> getHlists() {
        return data;
    }

    public void setHlists(List<String> data) {
        this.data = data;
    }
}
