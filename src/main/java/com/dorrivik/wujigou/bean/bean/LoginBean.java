/*
 * Models a phone-login result as three nested levels: the outer bean adds data, DataBean holds the
 * two tokens and the logged-in user, and LoginUserBean holds that user's identity fields. Each
 * level has paired getters and setters and no checks. Any level left unset reads back as null, so
 * a chain such as getData().getLoginUser().getUuid() throws NullPointerException at the first
 * missing link.
 */
package com.dorrivik.wujigou.bean.bean;

import com.dorrivik.wujigou.bean.BaseBean;

/**
 * 手机号登录结果
 */
public class LoginBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both tokens are raw strings under the underscore names as written, and nothing here
         * checks that they are present or non-empty.
         */
        private String access_token;
        private String refresh_token;
        private LoginUserBean loginUser;

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public String getRefresh_token() {
            return refresh_token;
        }

        public void setRefresh_token(String refresh_token) {
            this.refresh_token = refresh_token;
        }

        public LoginUserBean getLoginUser() {
            return loginUser;
        }

        public void setLoginUser(LoginUserBean loginUser) {
            this.loginUser = loginUser;
        }

        public static class LoginUserBean {

            private String uuid;
            private String phone;
            private String username;
            /**
             * type is a string, not a number, so callers compare it as text.
             */
            private String type;

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
