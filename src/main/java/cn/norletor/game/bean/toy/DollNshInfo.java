/*
 * Groups a list of NoticeBoard entries with a list of DollNshToy entries; both stay null until
 * set, and the setters store the given list references as they are.
 */
package cn.norletor.game.bean.toy;

import cn.norletor.game.bean.notice.NoticeBoard;

import java.util.List;

public class DollNshInfo {
    private List<NoticeBoard> notice;
    private List<DollNshToy> toys;

    public List<NoticeBoard> getNotice() {
        return notice;
    }

    public List<DollNshToy> getToys() {
        return toys;
    }

    public void setNotice(List<NoticeBoard> notice) {
        this.notice = notice;
    }

    public void setToys(List<DollNshToy> toys) {
        this.toys = toys;
    }
}
