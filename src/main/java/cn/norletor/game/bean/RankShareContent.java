/*
 * Rank share-card data. Fields with only getters come from the response. rankName, rank, proName,
 * proRank and time have setters, so the caller fills them before using the card.
 */
package cn.norletor.game.bean;

/**
 * 排行榜分享图的内容：接口返回的数据加上本地填入的榜名、名次、期数时间
 */
public class RankShareContent {

    private String rankName;
    private int rank;
    private String proName;//省份
    private int proRank;//省内排名
    /**
     * time is kept as display text rather than a timestamp, so callers format it before setting
     * it.
     */
    private String time;
    /**
     * registerDays, toyNum and rankTotal are card numbers that read 0 when absent from the
     * response.
     */
    private int registerDays;
    private int toyNum;
    private int rankTotal;
    private String slogan;
    private String qrCodeTips;
    private String qrCodeUrl;

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public int getProRank() {
        return proRank;
    }

    public void setProRank(int proRank) {
        this.proRank = proRank;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getRegisterDays() {
        return registerDays;
    }

    public int getToyNum() {
        return toyNum;
    }

    public int getRankTotal() {
        return rankTotal;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getQrCodeTips() {
        return qrCodeTips;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }
}
