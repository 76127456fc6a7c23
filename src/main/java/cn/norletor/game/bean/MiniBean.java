/*
 * Holds two strings, mpGh and path, with plain getters and setters and no validation.
 */
package cn.norletor.game.bean;

public class MiniBean {

    private String mpGh;
    private String path;

    public String getMpGh() {
        return mpGh;
    }

    public String getPath() {
        return path;
    }

    public void setMpGh(String mpGh) {
        this.mpGh = mpGh;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
