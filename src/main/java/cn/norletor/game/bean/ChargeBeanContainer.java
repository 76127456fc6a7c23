/*
 * Bundles two ChargeBean lists, dailyRules and rules, which share a type but are kept apart, with
 * lists of ChargeIntegralRule, NoticeBoard and PayType entries and a single Newbie object. Each
 * field is null until its setter runs, and each getter returns the stored reference itself, so
 * changes made through a returned list show in this container.
 */
package cn.norletor.game.bean;

import cn.norletor.game.bean.notice.NoticeBoard;

import java.util.List;

public class ChargeBeanContainer {

    private List<ChargeBean> dailyRules;
    private List<ChargeIntegralRule> integralRules;
    private Newbie newbie;
    private List<NoticeBoard> notice;
    private List<PayType> payTypes;
    /**
     * Same element type as dailyRules; callers tell the two apart only by which accessor they use.
     */
    private List<ChargeBean> rules;

    public List<ChargeBean> getDailyRules() {
        return dailyRules;
    }

    public List<ChargeIntegralRule> getIntegralRules() {
        return integralRules;
    }

    public Newbie getNewbie() {
        return newbie;
    }

    public List<NoticeBoard> getNotice() {
        return notice;
    }

    public List<PayType> getPayTypes() {
        return payTypes;
    }

    public List<ChargeBean> getRules() {
        return rules;
    }

    public void setDailyRules(List<ChargeBean> dailyRules) {
        this.dailyRules = dailyRules;
    }

    public void setIntegralRules(List<ChargeIntegralRule> integralRules) {
        this.integralRules = integralRules;
    }

    public void setNewbie(Newbie newbie) {
        this.newbie = newbie;
    }

    public void setNotice(List<NoticeBoard> notice) {
        this.notice = notice;
    }

    public void setPayTypes(List<PayType> payTypes) {
        this.payTypes = payTypes;
    }

    public void setRules(List<ChargeBean> rules) {
        this.rules = rules;
    }
}
