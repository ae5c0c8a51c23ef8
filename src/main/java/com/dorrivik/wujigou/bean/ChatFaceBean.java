/*
 * A response that maps chat tokens to a nickname and a photo, one Beans entry per token, on top of
 * the BaseBean result fields.
 */
package com.dorrivik.wujigou.bean;

import java.util.List;

/**
 * 聊天头像昵称：beans 与请求的 rectoken 列表同序
 */
public class ChatFaceBean extends BaseBean {

    /**
     * Each entry also repeats its rectoken, so an entry can be matched by value as well as by
     * position in the list.
     */
    private List<Beans> beans;

    public List<Beans> getBeans() {
        return beans;
    }

    public void setBeans(List<Beans> beans) {
        this.beans = beans;
    }

    public static class Beans {

        private String rectoken;
        private String nickName;
        private String photo;

        public String getRectoken() {
            return rectoken;
        }

        public void setRectoken(String rectoken) {
            this.rectoken = rectoken;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }
}
