/*
 * A binding response: the BaseBean result fields plus one DataBean with an int type and a display
 * name.
 */
package com.dorrivik.wujigou.bean;

/**
 * 账号绑定信息：type 1 = 已绑定微信, name = 微信昵称
 */
public class BindBean extends BaseBean {

    /**
     * Null until set, so read getData() and check it before calling getType() or getName().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int type;
        private String name;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
