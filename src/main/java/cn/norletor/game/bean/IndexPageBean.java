/*
 * Holds one entry with a long id, a name, a picture URL and two link strings, appUrl and webUrl,
 * all stored and returned unchanged.
 */
package cn.norletor.game.bean;

public class IndexPageBean {
    /**
     * appUrl and webUrl are independent fields, and either may be null. Nothing here chooses
     * between them.
     */
    private String appUrl;
    /**
     * The id is a long, so values above 2147483647 fit, and it reads 0 when unset.
     */
    private long lvHomePageId;
    private String name;
    private String pictureUrl;
    private String webUrl;

    public String getAppUrl() {
        return appUrl;
    }

    public long getLvHomePageId() {
        return lvHomePageId;
    }

    public String getName() {
        return name;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public void setLvHomePageId(long lvHomePageId) {
        this.lvHomePageId = lvHomePageId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
