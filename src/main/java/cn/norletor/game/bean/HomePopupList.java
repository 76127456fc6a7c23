/*
 * Wraps a list of HomePopup entries, and getPopupList returns null until a list is set.
 */
package cn.norletor.game.bean;

import java.util.List;

public class HomePopupList {
    private List<HomePopup> popupList;

    public List<HomePopup> getPopupList() {
        return popupList;
    }

    public void setPopupList(List<HomePopup> popupList) {
        this.popupList = popupList;
    }
}
