/*
 * God-rank list that reuses RanksBean; index 0 is the current user, so the ranking proper starts
 * at index 1.
 */
package cn.norletor.game.bean;

import java.util.List;

/**
 * 大神榜：第一项为自己，其后为排名
 */
public class RankInfoContainer {

    private List<RankInfo.DataBean.RanksBean> list;

    public List<RankInfo.DataBean.RanksBean> getList() {
        return list;
    }
}
