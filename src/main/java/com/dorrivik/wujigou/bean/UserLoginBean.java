/*
 * Holds the parsed result of a login: the data object carries the token pair, a nickname and a
 * nested user record, read as getData().getLoginUser(). Fields are only stored, never checked.
 */
package com.dorrivik.wujigou.bean;

/**
 * 微信登录结果
 */
public class UserLoginBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Both tokens are kept exactly as given; nothing here records when the access token was issued
     * or when it expires.
     */
    public static class DataBean {

        private String access_token;
        private String refresh_token;
        private String nickname;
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

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public LoginUserBean getLoginUser() {
            return loginUser;
        }

        public void setLoginUser(LoginUserBean loginUser) {
            this.loginUser = loginUser;
        }

        /**
         * Nested user record. Its type is a String, unlike the int type fields used by other beans
         * in this package, so comparisons against it must use equals, not ==.
         */
        public static class LoginUserBean {

            private String uuid;
            private String type;
            private String username;

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
