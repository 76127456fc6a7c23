/*
 * Profile tag whose type picks the action: 1 uses appUrl, 2 uses description, and any other value
 * matches neither.
 */
package cn.norletor.game.bean;

/**
 * 个人页的标签：type 1 打开 appUrl，type 2 提示 description
 */
public class UserTag {

    /**
     * As an int, type reads 0 when absent, which selects neither action.
     */
    private int type;
    private String name;
    private String icon;
    private String appUrl;
    private String description;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getDescription() {
        return description;
    }
}
