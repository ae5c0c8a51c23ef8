/*
 * Models one page of system messages: DataBeanX carries the message list and the page count, and
 * each Message holds text, time, an order number and three int flags. The int flags read 0 when
 * unset, so an absent value shows up as a real code rather than as missing. totalPage is the only
 * paging field; the list itself carries no index.
 */
package com.dorrivik.wujigou.bean.bean;

import com.dorrivik.wujigou.bean.BaseBean;

import java.util.List;

/**
 * 系统消息：titleState 1 = 订单消息，readFlag 0 = 未读
 */
public class MsgListBean extends BaseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        private List<Message> messageList;
        /**
         * totalPage reads 0 when absent, so a caller comparing page numbers against it would see
         * no pages at all.
         */
        private int totalPage;

        public List<Message> getMessageList() {
            return messageList;
        }

        public void setMessageList(List<Message> messageList) {
            this.messageList = messageList;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public static class Message {

            private String messageId;
            private String messageTitle;
            private String messageContent;
            private String messageTime;
            private String orderNo;
            /**
             * Because 0 means unread, a message whose readFlag was never set counts as unread;
             * marking a message read means setting some other value.
             */
            private int readFlag;
            /**
             * The default 0 is not the order-message code, so an unset titleState never counts as
             * an order message; orderNo is a separate string and nothing ties it to this flag.
             */
            private int titleState;
            private int state;

            public String getMessageId() {
                return messageId;
            }

            public void setMessageId(String messageId) {
                this.messageId = messageId;
            }

            public String getMessageTitle() {
                return messageTitle;
            }

            public void setMessageTitle(String messageTitle) {
                this.messageTitle = messageTitle;
            }

            public String getMessageContent() {
                return messageContent;
            }

            public void setMessageContent(String messageContent) {
                this.messageContent = messageContent;
            }

            public String getMessageTime() {
                return messageTime;
            }

            public void setMessageTime(String messageTime) {
                this.messageTime = messageTime;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public int getReadFlag() {
                return readFlag;
            }

            public void setReadFlag(int readFlag) {
                this.readFlag = readFlag;
            }

            public int getTitleState() {
                return titleState;
            }

            public void setTitleState(int titleState) {
                this.titleState = titleState;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }
        }
    }
}
