/*
 * Carries the prepay answer for a WeChat payment: data wraps m_values, whose four strings are kept
 * exactly as received.
 */
package com.dorrivik.wujigou.bean.bean;

import com.dorrivik.wujigou.bean.BaseBean;

/**
 * 微信预支付：data.m_values 为调起支付的参数
 */
public class WxPayBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * m_values keeps its underscore so it lines up with the response key; renaming it would
         * leave the whole group null.
         */
        private MValuesBean m_values;

        public MValuesBean getM_values() {
            return m_values;
        }

        public void setM_values(MValuesBean m_values) {
            this.m_values = m_values;
        }

        public static class MValuesBean {

            private String prepayid;
            private String noncestr;
            private String timestamp;
            /**
             * All four values are strings and are passed on as received; timestamp stays a string
             * rather than a number, so its text is never reformatted.
             */
            private String sign;

            public String getPrepayid() {
                return prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }
        }
    }
}
