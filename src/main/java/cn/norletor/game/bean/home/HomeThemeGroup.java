/*
 * Holds one theme's display data: an image URL, a group id and three strings for description, name
 * and type, each read and written through plain accessors with no validation.
 */
package cn.norletor.game.bean.home;

public class HomeThemeGroup {

    private String imageUrl;
    /**
     * Primitive long, so an unset id reads as 0 rather than null.
     */
    private long lvToyGroupId;
    private String themeDesc;
    private String themeName;
    /**
     * Kept as a free-form String; nothing here restricts its values.
     */
    private String themeType;

    public String getImageUrl() {
        return imageUrl;
    }

    public long getLvToyGroupId() {
        return lvToyGroupId;
    }

    public String getThemeDesc() {
        return themeDesc;
    }

    public String getThemeName() {
        return themeName;
    }

    public String getThemeType() {
        return themeType;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLvToyGroupId(long lvToyGroupId) {
        this.lvToyGroupId = lvToyGroupId;
    }

    public void setThemeDesc(String themeDesc) {
        this.themeDesc = themeDesc;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public void setThemeType(String themeType) {
        this.themeType = themeType;
    }

}
