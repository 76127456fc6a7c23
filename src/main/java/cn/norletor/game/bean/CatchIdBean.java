/*
 * Carries one pair of long ids, a caught-record id and a toy SKU id, as a serializable value;
 * CheckStockParm keeps a list of these pairs.
 */
package cn.norletor.game.bean;

import java.io.Serializable;

/**
 * 抓中的商品Bean
 *
 */
public class CatchIdBean implements Serializable {
    private long lvUserCatchedId;
    private long toySkuId;

    /**
     * Leaves both ids at 0 until the setters run.
     */
    public CatchIdBean() {
    }

    public long getLvUserCatchedId() {
        return lvUserCatchedId;
    }

    public long getToySkuId() {
        return toySkuId;
    }

    public void setLvUserCatchedId(long lvUserCatchedId) {
        this.lvUserCatchedId = lvUserCatchedId;
    }

    public void setToySkuId(long toySkuId) {
        this.toySkuId = toySkuId;
    }

    @Override
    public String toString() {
        // For ids 5 and 9 this yields CatchIdBean{lvUserCatchedId=5, toySkuId=9}.
        return "CatchIdBean{" +
                "lvUserCatchedId=" + lvUserCatchedId +
                ", toySkuId=" + toySkuId +
                '}';
    }

    public CatchIdBean(long lvUserCatchedId, long toySkuId) {
        this.lvUserCatchedId = lvUserCatchedId;
        this.toySkuId = toySkuId;
    }
}
