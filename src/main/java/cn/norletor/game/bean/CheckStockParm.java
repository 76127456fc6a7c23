/*
 * Pairs a list of CatchIdBean id pairs with a separate lvUserCatchedIds string; nothing keeps the
 * string in step with the list.
 */
package cn.norletor.game.bean;

import java.util.List;

public class CheckStockParm {

    /**
     * Package-private fields, so code in this package can read them directly without the getters.
     */
    List<CatchIdBean> toySkuIds;
    String lvUserCatchedIds;

    public CheckStockParm() {
    }

    public String getLvUserCatchedIds() {
        return lvUserCatchedIds;
    }

    public List<CatchIdBean> getToySkuIds() {
        return toySkuIds;
    }

    public void setLvUserCatchedIds(String lvUserCatchedIds) {
        this.lvUserCatchedIds = lvUserCatchedIds;
    }

    public void setToySkuIds(List<CatchIdBean> toySkuIds) {
        this.toySkuIds = toySkuIds;
    }

    public CheckStockParm(List<CatchIdBean> toySkuIds, String lvUserCatchedIds) {
        this.toySkuIds = toySkuIds;
        this.lvUserCatchedIds = lvUserCatchedIds;
    }
}
