/*
 * One tracking step. date and time are separate strings and status is display text, all read-only
 * as received.
 */
package cn.norletor.game.bean.logistic;

/**
 * 一条物流轨迹
 */
public class LogisticTrade {

    private String acceptStation;//经过站点
    private String date;
    private String time;
    private String status;//已签收、运输中、已揽件...

    public String getAcceptStation() {
        return acceptStation;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }
}
