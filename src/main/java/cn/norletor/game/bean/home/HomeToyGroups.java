/*
 * Bundles a list of HomeToyGroup entries with one HomeThemeGroup and a list of RoomBean items,
 * exposing each by reference through plain getters and setters.
 */
package cn.norletor.game.bean.home;

import cn.norletor.game.bean.RoomBean;

import java.util.List;

public class HomeToyGroups {

    /**
     * Null until setGroups is called; nothing here creates an empty list.
     */
    private List<HomeToyGroup> groups;
    private HomeThemeGroup themeGroup;
    private List<RoomBean> themeToyList;

    public List<HomeToyGroup> getGroups() {
        return groups;
    }

    public HomeThemeGroup getThemeGroup() {
        return themeGroup;
    }

    public List<RoomBean> getThemeToyList() {
        return themeToyList;
    }

    public void setGroups(List<HomeToyGroup> groups) {
        this.groups = groups;
    }

    public void setThemeGroup(HomeThemeGroup themeGroup) {
        this.themeGroup = themeGroup;
    }

    public void setThemeToyList(List<RoomBean> themeToyList) {
        this.themeToyList = themeToyList;
    }

}
