/*
 * Bundles the values of one student list view: an app link, coin and day counts, a home page id, a
 * Newbie object, a list of RoomBean entries and three display flags. Every field is read and
 * written only through its plain getter and setter, and none is computed from another.
 */
package cn.norletor.game.bean;

import java.util.List;

public class StudentListBean {

    private String appUrl;
    private int coins;
    private int days;
    /**
     * Boxed Long, so getLvHomePageId returns null until it is set, unlike the int counters, which
     * start at 0.
     */
    private Long lvHomePageId;
    private Newbie newbie;
    private List<RoomBean> roomList;
    private boolean show;//地域限制弹窗(限制：false 提示：true)
    private boolean showFreeNewbie;//是否领取新手券
    private boolean showRedPoint;

    public String getAppUrl() {
        return appUrl;
    }

    public int getCoins() {
        return coins;
    }

    public int getDays() {
        return days;
    }

    public Long getLvHomePageId() {
        return lvHomePageId;
    }

    public Newbie getNewbie() {
        return newbie;
    }

    /**
     * Returns the stored list itself, not a copy, so edits by a caller change this bean; null if
     * never set.
     */
    public List<RoomBean> getRoomList() {
        return roomList;
    }

    public boolean isShow() {
        return show;
    }

    public boolean isShowFreeNewbie() {
        return showFreeNewbie;
    }

    public boolean isShowRedPoint() {
        return showRedPoint;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setLvHomePageId(Long lvHomePageId) {
        this.lvHomePageId = lvHomePageId;
    }

    public void setNewbie(Newbie newbie) {
        this.newbie = newbie;
    }

    public void setRoomList(List<RoomBean> roomList) {
        this.roomList = roomList;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setShowFreeNewbie(boolean showFreeNewbie) {
        this.showFreeNewbie = showFreeNewbie;
    }

    public void setShowRedPoint(boolean showRedPoint) {
        this.showRedPoint = showRedPoint;
    }

}
