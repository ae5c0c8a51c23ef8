/*
 * Holds the FAQ reply: data is a plain list of title and content pairs, read in list order, with
 * no paging or count fields.
 */
package com.dorrivik.wujigou.bean.bean;

import com.dorrivik.wujigou.bean.BaseBean;

import java.util.List;

/**
 * 常见问题
 */
public class AnswerBean extends BaseBean {

    private List<Answer> data;

    public List<Answer> getData() {
        return data;
    }

    public void setData(List<Answer> data) {
        this.data = data;
    }

    /**
     * One entry; title and content are stored as given, with no length or format checks.
     */
    public static class Answer {

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
