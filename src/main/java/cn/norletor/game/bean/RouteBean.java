/*
 * Holds two strings, a url and an isNew value; isNew is text rather than a boolean, so it is
 * returned exactly as set.
 */
package cn.norletor.game.bean;

public class RouteBean {
    private String isNew;
    private String url;

    public String getIsNew() {
        return isNew;
    }

    public String getUrl() {
        return url;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
