/*
 * Models a message made of a type string and a DataBean payload. DataBean gathers game, queue,
 * promise, reward, share and payment fields and may embed a Rule and a list of LineUpListInfo
 * entries. The outer class, DataBean and Rule all implement Serializable, so Java serialization
 * walks from the message into its data and rule. A non-null lineUpList also needs its list and
 * elements to be serializable, or writing fails with NotSerializableException. None of the methods
 * compute or validate: getters return stored values, setters overwrite them.
 */
package cn.norletor.game.bean;

import java.io.Serializable;
import java.util.List;

public class CommonSocketInfo implements Serializable {
    /**
     * Null until set; the type string is free text, and nothing here checks it against the
     * payload.
     */
    private DataBean data;
    private String type;

    public DataBean getData() {
        return data;
    }

    public String getType() {
        return type;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Static nested, so a DataBean can be built and filled before it is attached with setData.
     */
    public static class DataBean implements Serializable {
        private String appId;
        /**
         * Numeric fields default to 0 and booleans to false, so a field left unset cannot be told
         * apart from an explicit 0 or false.
         */
        private int catchNum;
        private int coins;
        private int delayTime;//延迟时间
        private String domainName;//域名
        private String encourageShareContent;//鼓励分享内容
        private String encourageShareTitle;//鼓励分享标题
        /**
         * Stored as a double, so decimal amounts such as 0.1 are held only approximately;
         * ChargeBean keeps fees as BigDecimal and Rule keeps its fee as a long, so moving a value
         * between them changes its representation.
         */
        private double fee;
        private int gameTime;//游戏时间
        private int guideType;
        /**
         * This field and isFirstPlay, isPromiseFinish and isShare carry an is prefix in the field
         * name but get accessors like isCatch and setCatch, so bean tools expose the properties
         * catch, firstPlay, promiseFinish and share, while field-based access uses the is names.
         */
        private boolean isCatch;
        private boolean isFirstPlay;
        private boolean isPromiseFinish;
        private boolean isShare;
        private List<LineUpListInfo> lineUpList;//排队列表
        private long lvPlatformId;//平台ID
        /**
         * Id widths differ: lvPlayRecordId, lvToyId and lvUserComsumptionId are int and top out at
         * 2147483647, while lvPlatformId and lvUserCatchedToyId are long; assigning a long id into
         * an int one needs a cast that can lose high bits.
         */
        private int lvPlayRecordId;
        private int lvToyId;//玩具id
        private long lvUserCatchedToyId;
        private int lvUserComsumptionId;
        private boolean needPayTips;//是否需要支付提示
        private boolean needTwoConfirmation;//是否确认两次
        private int occupyTime;
        private int payDelayTimeOffset;//充值提示语延迟时间偏移
        /**
         * Nothing here ties promiseCurrentCoins to promiseTotalCoins or to the promiseStart and
         * isPromiseFinish flags; any relation between them is kept by the caller.
         */
        private int promiseCurrentCoins;
        private boolean promiseStart;
        private int promiseTotalCoins;
        /**
         * A separate int from lineUpList; nothing here keeps it equal to that list's size.
         */
        private int queueNum;
        private int rewardCoins;
        /**
         * rewardType and status are free strings, with no fixed set of values checked here.
         */
        private String rewardType;
        /**
         * Null unless setRule is called; readers of getRule must handle that case.
         */
        private Rule rule;
        private String shareImg;
        private String status;
        private boolean superRecharge;
        /**
         * Like delayTime, gameTime, occupyTime and payDelayTimeOffset, this is a bare int with no
         * unit or range enforced here.
         */
        private int timeout;
        private String tips;
        private String toyName;//玩具名称
        private String toyPictureUrl;

        public String getAppId() {
            return appId;
        }

        public int getCatchNum() {
            return catchNum;
        }

        public int getCoins() {
            return coins;
        }

        public int getDelayTime() {
            return delayTime;
        }

        public String getDomainName() {
            return domainName;
        }

        public String getEncourageShareContent() {
            return encourageShareContent;
        }

        public String getEncourageShareTitle() {
            return encourageShareTitle;
        }

        public double getFee() {
            return fee;
        }

        public int getGameTime() {
            return gameTime;
        }

        public int getGuideType() {
            return guideType;
        }

        /**
         * Returns the stored list itself, so edits through it change this DataBean; null when
         * never set.
         */
        public List<LineUpListInfo> getLineUpList() {
            return lineUpList;
        }

        public long getLvPlatformId() {
            return lvPlatformId;
        }

        public int getLvPlayRecordId() {
            return lvPlayRecordId;
        }

        public int getLvToyId() {
            return lvToyId;
        }

        public long getLvUserCatchedToyId() {
            return lvUserCatchedToyId;
        }

        public int getLvUserComsumptionId() {
            return lvUserComsumptionId;
        }

        public int getOccupyTime() {
            return occupyTime;
        }

        public int getPayDelayTimeOffset() {
            return payDelayTimeOffset;
        }

        public int getPromiseCurrentCoins() {
            return promiseCurrentCoins;
        }

        public int getPromiseTotalCoins() {
            return promiseTotalCoins;
        }

        public int getQueueNum() {
            return queueNum;
        }

        public int getRewardCoins() {
            return rewardCoins;
        }

        public String getRewardType() {
            return rewardType;
        }

        public Rule getRule() {
            return rule;
        }

        public String getShareImg() {
            return shareImg;
        }

        public String getStatus() {
            return status;
        }

        public int getTimeout() {
            return timeout;
        }

        public String getTips() {
            return tips;
        }

        public String getToyName() {
            return toyName;
        }

        public String getToyPictureUrl() {
            return toyPictureUrl;
        }

        public boolean isCatch() {
            return isCatch;
        }

        public boolean isFirstPlay() {
            return isFirstPlay;
        }

        public boolean isNeedPayTips() {
            return needPayTips;
        }

        public boolean isNeedTwoConfirmation() {
            return needTwoConfirmation;
        }

        public boolean isPromiseFinish() {
            return isPromiseFinish;
        }

        public boolean isPromiseStart() {
            return promiseStart;
        }

        public boolean isShare() {
            return isShare;
        }

        public boolean isSuperRecharge() {
            return superRecharge;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        /**
         * The parameter is named aCatch because catch is a Java keyword; the value lands in the
         * isCatch field.
         */
        public void setCatch(boolean aCatch) {
            isCatch = aCatch;
        }

        public void setCatchNum(int catchNum) {
            this.catchNum = catchNum;
        }

        public void setCoins(int coins) {
            this.coins = coins;
        }

        public void setDelayTime(int delayTime) {
            this.delayTime = delayTime;
        }

        public void setDomainName(String domainName) {
            this.domainName = domainName;
        }

        public void setEncourageShareContent(String encourageShareContent) {
            this.encourageShareContent = encourageShareContent;
        }

        public void setEncourageShareTitle(String encourageShareTitle) {
            this.encourageShareTitle = encourageShareTitle;
        }

        public void setFee(double fee) {
            this.fee = fee;
        }

        public void setFirstPlay(boolean firstPlay) {
            isFirstPlay = firstPlay;
        }

        public void setGameTime(int gameTime) {
            this.gameTime = gameTime;
        }

        public void setGuideType(int guideType) {
            this.guideType = guideType;
        }

        public void setLineUpList(List<LineUpListInfo> lineUpList) {
            this.lineUpList = lineUpList;
        }

        public void setLvPlatformId(long lvPlatformId) {
            this.lvPlatformId = lvPlatformId;
        }

        public void setLvPlayRecordId(int lvPlayRecordId) {
            this.lvPlayRecordId = lvPlayRecordId;
        }

        public void setLvToyId(int lvToyId) {
            this.lvToyId = lvToyId;
        }

        public void setLvUserCatchedToyId(long lvUserCatchedToyId) {
            this.lvUserCatchedToyId = lvUserCatchedToyId;
        }

        public void setLvUserComsumptionId(int lvUserComsumptionId) {
            this.lvUserComsumptionId = lvUserComsumptionId;
        }

        public void setNeedPayTips(boolean needPayTips) {
            this.needPayTips = needPayTips;
        }

        public void setNeedTwoConfirmation(boolean needTwoConfirmation) {
            this.needTwoConfirmation = needTwoConfirmation;
        }

        public void setOccupyTime(int occupyTime) {
            this.occupyTime = occupyTime;
        }

        public void setPayDelayTimeOffset(int payDelayTimeOffset) {
            this.payDelayTimeOffset = payDelayTimeOffset;
        }

        public void setPromiseCurrentCoins(int promiseCurrentCoins) {
            this.promiseCurrentCoins = promiseCurrentCoins;
        }

        public void setPromiseFinish(boolean promiseFinish) {
            isPromiseFinish = promiseFinish;
        }

        public void setPromiseStart(boolean promiseStart) {
            this.promiseStart = promiseStart;
        }

        public void setPromiseTotalCoins(int promiseTotalCoins) {
            this.promiseTotalCoins = promiseTotalCoins;
        }

        public void setQueueNum(int queueNum) {
            this.queueNum = queueNum;
        }

        public void setRewardCoins(int rewardCoins) {
            this.rewardCoins = rewardCoins;
        }

        public void setRewardType(String rewardType) {
            this.rewardType = rewardType;
        }

        public void setRule(Rule rule) {
            this.rule = rule;
        }

        public void setShare(boolean share) {
            isShare = share;
        }

        public void setShareImg(String shareImg) {
            this.shareImg = shareImg;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSuperRecharge(boolean superRecharge) {
            this.superRecharge = superRecharge;
        }

        public void setTimeout(int timeout) {
            this.timeout = timeout;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public void setToyName(String toyName) {
            this.toyName = toyName;
        }

        public void setToyPictureUrl(String toyPictureUrl) {
            this.toyPictureUrl = toyPictureUrl;
        }
    }

    /**
     * Static nested holder of a coin count, a fee and a payment rule id, all long; as a
     * Serializable type it is written out along with its DataBean.
     */
    public static class Rule implements Serializable {
        /**
         * Long counts here versus the int coins in DataBean; copying this value into DataBean
         * needs a narrowing cast.
         */
        private long coins;
        /**
         * A long, so it holds whole numbers only; a fraction such as 9.9 cannot be stored here
         * without scaling.
         */
        private long fee;
        private long lvUserPaymentRuleId;

        public long getCoins() {
            return coins;
        }

        public long getFee() {
            return fee;
        }

        public long getLvUserPaymentRuleId() {
            return lvUserPaymentRuleId;
        }

        public void setCoins(long coins) {
            this.coins = coins;
        }

        public void setFee(long fee) {
            this.fee = fee;
        }

        public void setLvUserPaymentRuleId(long lvUserPaymentRuleId) {
            this.lvUserPaymentRuleId = lvUserPaymentRuleId;
        }
    }
}
