/*
 * Leaderboard response: DataBean holds the ranked list and each RanksBean is one user. RanksBean
 * is also the element type that RankInfoContainer reuses.
 */
package cn.norletor.game.bean;

import java.util.List;

/**
 * 排行榜
 */
public class RankInfo {

    public static class DataBean {

        /**
         * ranks is null when the response lacks it, so callers check it before iterating.
         */
        private List<RanksBean> ranks;

        public List<RanksBean> getRanks() {
            return ranks;
        }

        /**
         * 一名上榜用户；provinceName 为 null 时不显示省内排名
         */
        public static class RanksBean {

            private int rank;
            private String name;
            private String headImg;
            private int toyNum;
            private int integralTotal;
            private String mark;
            private String provinceName;
            /**
             * provinceRank only has meaning when provinceName is set; as an int it reads 0 when
             * absent.
             */
            private int provinceRank;

            public int getRank() {
                return rank;
            }

            public String getName() {
                return name;
            }

            public String getHeadImg() {
                return headImg;
            }

            public int getToyNum() {
                return toyNum;
            }

            /**
             * toyNum is the one field a caller can change after parsing; every other field is
             * read-only.
             */
            public void setToyNum(int toyNum) {
                this.toyNum = toyNum;
            }

            public int getIntegralTotal() {
                return integralTotal;
            }

            public String getMark() {
                return mark;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public int getProvinceRank() {
                return provinceRank;
            }
        }
    }
}
