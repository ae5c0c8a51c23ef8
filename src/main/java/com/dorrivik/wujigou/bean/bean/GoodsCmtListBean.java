/*
 * Holds one page of goods reviews: commentList and totalPage sit under data and are read through
 * getData().getCommentList(). Each Comment keeps the raw image string next to a list slot that
 * nothing in this class fills.
 */
package com.dorrivik.wujigou.bean.bean;

import com.dorrivik.wujigou.bean.BaseBean;

import java.util.List;

/**
 * 商品评价：imgs 为逗号分隔的图片地址，imgList 由页面拆分后填入
 */
public class GoodsCmtListBean extends BaseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        private List<Comment> commentList;
        private int totalPage;

        public List<Comment> getCommentList() {
            return commentList;
        }

        public void setCommentList(List<Comment> commentList) {
            this.commentList = commentList;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * One review. star is a string, so using it as a rating number needs a parse, and a null
         * or non-numeric star fails that parse.
         */
        public static class Comment {

            private String userIcon;
            private String nickName;
            private String star;
            private String commentContent;
            /**
             * imgs stays as received. Splitting "a.jpg,b.jpg" with String.split(",") gives two
             * entries, and "a.jpg," still gives one, because split drops trailing empty strings.
             */
            private String imgs;
            /**
             * imgList is null until setImgList is called. It is not derived from imgs
             * automatically, so the two can disagree if imgs changes later.
             */
            private List<String> imgList;

            public String getUserIcon() {
                return userIcon;
            }

            public void setUserIcon(String userIcon) {
                this.userIcon = userIcon;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getStar() {
                return star;
            }

            public void setStar(String star) {
                this.star = star;
            }

            public String getCommentContent() {
                return commentContent;
            }

            public void setCommentContent(String commentContent) {
                this.commentContent = commentContent;
            }

            public String getImgs() {
                return imgs;
            }

            public void setImgs(String imgs) {
                this.imgs = imgs;
            }

            public List<String> getImgList() {
                return imgList;
            }

            public void setImgList(List<String> imgList) {
                this.imgList = imgList;
            }
        }
    }
}
