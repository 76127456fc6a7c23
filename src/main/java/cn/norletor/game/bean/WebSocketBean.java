/*
 * Holds one WebSocket address string, null until setWssUrl is called.
 */
package cn.norletor.game.bean;

public class WebSocketBean {

    private String wssUrl;

    public String getWssUrl() {
        return wssUrl;
    }

    public void setWssUrl(String wssUrl) {
        this.wssUrl = wssUrl;
    }
}
