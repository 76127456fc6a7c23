/*
 * Read-only app config. showRedPoint maps a page id to whether its entry shows a red dot, and it
 * is null if the key is absent.
 */
package cn.norletor.game.bean;

import java.util.Map;

/**
 * 应用配置：毕业弹框（"Y" 显示）、首页入口的红点（按页面 id）、充值活动页地址
 */
public class PetBean {

    private String showGraduate;
    private Map<Long, Boolean> showRedPoint;
    private String url;

    public String getShowGraduate() {
        return showGraduate;
    }

    public Map<Long, Boolean> getShowRedPoint() {
        return showRedPoint;
    }

    public String getUrl() {
        return url;
    }
}
