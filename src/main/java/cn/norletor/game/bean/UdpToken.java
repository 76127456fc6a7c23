/*
 * Holds one read-only access token string for UDP video.
 */
package cn.norletor.game.bean;

/**
 * UDP 视频的访问令牌
 */
public class UdpToken {

    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
