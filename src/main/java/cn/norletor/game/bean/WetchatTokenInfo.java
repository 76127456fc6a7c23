/*
 * Login response whose DataBean carries the read-only user token string.
 */
package cn.norletor.game.bean;

/**
 * 登录（微信或邮箱）返回的用户令牌
 */
public class WetchatTokenInfo {

    public static class DataBean {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
