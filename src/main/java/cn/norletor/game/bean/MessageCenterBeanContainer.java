/*
 * Groups a list of MessageCenterBean entries and a list of NoticeBoard entries, returning the same
 * list references it was given, null until set.
 */
package cn.norletor.game.bean;

import cn.norletor.game.bean.notice.NoticeBoard;

import java.util.List;

public class MessageCenterBeanContainer {
    private List<MessageCenterBean> list;
    private List<NoticeBoard> notice;

    public List<MessageCenterBean> getList() {
        return list;
    }

    public List<NoticeBoard> getNotice() {
        return notice;
    }

    public void setList(List<MessageCenterBean> list) {
        this.list = list;
    }

    public void setNotice(List<NoticeBoard> notice) {
        this.notice = notice;
    }
}
