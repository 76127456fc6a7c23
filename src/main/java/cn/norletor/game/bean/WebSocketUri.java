/*
 * Room-state websocket address as one read-only string.
 */
package cn.norletor.game.bean;

/**
 * 房间状态 websocket 的地址
 */
public class WebSocketUri {

    private String uri;

    public String getUri() {
        return uri;
    }
}
