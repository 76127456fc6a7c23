/*
 * Pairs a logistics company and number, fixed at construction, with a list of LogisticTrade
 * entries filled in later through setLogisticTrades. Because the only constructor takes both
 * strings, no no-argument instance can be made, and getLogisticTrades returns null until the list
 * is set.
 */
package cn.norletor.game.bean.toy;

import cn.norletor.game.bean.logistic.LogisticTrade;

import java.util.List;

public class Logistics {
    private List<LogisticTrade> logisticTrades;
    private String logisticsCompany;
    private String logisticsNo;

    public Logistics(String logisticsCompany, String logisticsNo) {
        this.logisticsCompany = logisticsCompany;
        this.logisticsNo = logisticsNo;
    }

    public List<LogisticTrade> getLogisticTrades() {
        return logisticTrades;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public void setLogisticTrades(List<LogisticTrade> logisticTrades) {
        this.logisticTrades = logisticTrades;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }
}
