/*
 * Models a user info reply: a result code, a description and a DataBean with the account's
 * profile, balances, counters, routing links, display flags and a Footer of link texts. UserInfo,
 * DataBean and Footer all implement Serializable, and DataBean holds a Footer, so the whole object
 * graph can be written with Java serialization. Every accessor only reads or writes its field;
 * nothing is validated, defaulted or derived.
 */
package cn.norletor.game.bean;

import java.io.Serializable;

public class UserInfo implements Serializable {

    private DataBean data;
    private String description;
    /**
     * A primitive int, so a reply without it reads 0, the same as an explicit 0.
     */
    private int result;

    /**
     * Returns null until setData is called, so callers reading profile fields must check it first.
     */
    public DataBean getData() {
        return data;
    }

    public String getDescription() {
        return description;
    }

    public int getResult() {
        return result;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * Serializable because UserInfo holds it as a field; if it were not, serializing a UserInfo
     * with non-null data would throw NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * headImg, name and phone are free text; no format is checked in this class.
         */
        private String headImg;
        private String name;
        private String phone;
        /**
         * coins, toyTotal, toyDeposit, integral and userPropNum are ints that read 0 until set, so
         * 0 cannot be told apart from a missing value.
         */
        private int coins;
        private String inviteCode;
        /**
         * Both ids are primitive longs defaulting to 0, unlike the boxed Long ids in the room
         * beans.
         */
        private long lvPlatformId;
        private long lvUserId;
        /**
         * Kept as the raw string it was set with; no date parsing happens here.
         */
        private String created;
        /**
         * hasNewProps, hasNewToy, present, showServiceQr and showNewRedPacket are primitive
         * booleans, so an unset flag reads false.
         */
        private boolean hasNewProps;
        private boolean newUser;             //是否是新用户
        private boolean present;
        /**
         * Held as a double, so a value such as 0.1 is stored only approximately.
         */
        private double paymentAmount;    //首次充值金额
        private String paymentUrl;       //充值路由
        private String billUrl;          //账单路由
        private String userUrl;          //个人信息路由
        /**
         * A field of the same name also sits in UserOverview; the two are separate, with no code
         * linking them.
         */
        private String reportUrl;
        private Boolean supportWxPay;   //是否支持微信支付
        /**
         * The four fans fields form one group of title, subtitle, router link and QR code string,
         * each set and read on its own.
         */
        private String fansTitle;
        private String fansSubTitle;
        private String fansRouter;
        private String fansQrCode;
        /**
         * serviceQrcodeUrl, serviceText and serviceRouter form a second group; showServiceQr is a
         * separate flag, and nothing here ties it to a non-null QR link.
         */
        private String serviceQrcodeUrl;
        private String serviceText;
        private String serviceRouter;
        private int toyTotal;
        private int toyDeposit;
        /**
         * Shares its name with the per-entry value in UserIntegralInfo.ItemsBean; the two classes
         * are not linked by code.
         */
        private int integral;
        private String appName;
        private boolean showTutorial;   //是否显示新手教程按钮
        /**
         * Null until setFooter is called; callers reading its text must handle that.
         */
        private Footer footer;
        private boolean showServiceQr;
        /**
         * One of several link strings (paymentUrl, billUrl, userUrl, reportUrl, gameUrl); all are
         * stored and returned unchanged.
         */
        private String gameUrl;
        private boolean hasNewToy;
        private boolean showNewRedPacket;
        /**
         * Count kept apart from hasNewProps; the flag is not derived from whether this number is
         * above 0.
         */
        private int userPropNum;

        public String getAppName() {
            return appName;
        }

        public String getBillUrl() {
            return billUrl;
        }

        /**
         * Returns the stored count; this class has no method to add or subtract coins, so a
         * balance change replaces the value through setCoins.
         */
        public int getCoins() {
            return coins;
        }

        public String getCreated() {
            return created;
        }

        public String getFansQrCode() {
            return fansQrCode;
        }

        public String getFansRouter() {
            return fansRouter;
        }

        public String getFansSubTitle() {
            return fansSubTitle;
        }

        public String getFansTitle() {
            return fansTitle;
        }

        /**
         * Returns the stored Footer reference, so changes made through it show in this DataBean.
         */
        public Footer getFooter() {
            return footer;
        }

        public String getGameUrl() {
            return gameUrl;
        }

        public String getHeadImg() {
            return headImg;
        }

        public int getIntegral() {
            return integral;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public long getLvPlatformId() {
            return lvPlatformId;
        }

        public long getLvUserId() {
            return lvUserId;
        }

        public String getName() {
            return name;
        }

        public double getPaymentAmount() {
            return paymentAmount;
        }

        public String getPaymentUrl() {
            return paymentUrl;
        }

        public String getPhone() {
            return phone;
        }

        public String getReportUrl() {
            return reportUrl;
        }

        public String getServiceQrcodeUrl() {
            return serviceQrcodeUrl;
        }

        public String getServiceRouter() {
            return serviceRouter;
        }

        public String getServiceText() {
            return serviceText;
        }

        /**
         * Returns the boxed Boolean, which is null when never set; assigning that to a boolean
         * throws NullPointerException on unboxing, so the value has three states: true, false and
         * unset.
         */
        public Boolean getSupportWxPay() {
            return supportWxPay;
        }

        public int getToyDeposit() {
            return toyDeposit;
        }

        public int getToyTotal() {
            return toyTotal;
        }

        public int getUserPropNum() {
            return userPropNum;
        }

        public String getUserUrl() {
            return userUrl;
        }

        public boolean isHasNewProps() {
            return hasNewProps;
        }

        public boolean isHasNewToy() {
            return hasNewToy;
        }

        public boolean isNewUser() {
            return newUser;
        }

        public boolean isPresent() {
            return present;
        }

        public boolean isShowNewRedPacket() {
            return showNewRedPacket;
        }

        public boolean isShowServiceQr() {
            return showServiceQr;
        }

        /**
         * Reads false both when the flag was set false and when it was never set.
         */
        public boolean isShowTutorial() {
            return showTutorial;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setBillUrl(String billUrl) {
            this.billUrl = billUrl;
        }

        public void setCoins(int coins) {
            this.coins = coins;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setFansQrCode(String fansQrCode) {
            this.fansQrCode = fansQrCode;
        }

        public void setFansRouter(String fansRouter) {
            this.fansRouter = fansRouter;
        }

        public void setFansSubTitle(String fansSubTitle) {
            this.fansSubTitle = fansSubTitle;
        }

        public void setFansTitle(String fansTitle) {
            this.fansTitle = fansTitle;
        }

        public void setFooter(Footer footer) {
            this.footer = footer;
        }

        public void setGameUrl(String gameUrl) {
            this.gameUrl = gameUrl;
        }

        public void setHasNewProps(boolean hasNewProps) {
            this.hasNewProps = hasNewProps;
        }

        public void setHasNewToy(boolean hasNewToy) {
            this.hasNewToy = hasNewToy;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public void setLvPlatformId(long lvPlatformId) {
            this.lvPlatformId = lvPlatformId;
        }

        public void setLvUserId(long lvUserId) {
            this.lvUserId = lvUserId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNewUser(boolean newUser) {
            this.newUser = newUser;
        }

        public void setPaymentAmount(double paymentAmount) {
            this.paymentAmount = paymentAmount;
        }

        public void setPaymentUrl(String paymentUrl) {
            this.paymentUrl = paymentUrl;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPresent(boolean present) {
            this.present = present;
        }

        public void setReportUrl(String reportUrl) {
            this.reportUrl = reportUrl;
        }

        public void setServiceQrcodeUrl(String serviceQrcodeUrl) {
            this.serviceQrcodeUrl = serviceQrcodeUrl;
        }

        public void setServiceRouter(String serviceRouter) {
            this.serviceRouter = serviceRouter;
        }

        public void setServiceText(String serviceText) {
            this.serviceText = serviceText;
        }

        public void setShowNewRedPacket(boolean showNewRedPacket) {
            this.showNewRedPacket = showNewRedPacket;
        }

        public void setShowServiceQr(boolean showServiceQr) {
            this.showServiceQr = showServiceQr;
        }

        public void setShowTutorial(boolean showTutorial) {
            this.showTutorial = showTutorial;
        }

        /**
         * Accepts null, which restores the unset state.
         */
        public void setSupportWxPay(Boolean supportWxPay) {
            this.supportWxPay = supportWxPay;
        }

        public void setToyDeposit(int toyDeposit) {
            this.toyDeposit = toyDeposit;
        }

        public void setToyTotal(int toyTotal) {
            this.toyTotal = toyTotal;
        }

        public void setUserPropNum(int userPropNum) {
            this.userPropNum = userPropNum;
        }

        public void setUserUrl(String userUrl) {
            this.userUrl = userUrl;
        }
    }

    /**
     * Holds three pairs of display text and router link: user agreement, privacy, and belong. It
     * must stay Serializable because DataBean, itself Serializable, keeps a Footer field.
     */
    public static class Footer implements Serializable {

        private String userAgreementText;
        private String userAgreementRouter;
        private String privacyText;
        private String privacyRouter;
        private String belongRouter;
        private String belongText;

        public String getBelongRouter() {
            return belongRouter;
        }

        public String getBelongText() {
            return belongText;
        }

        public String getPrivacyRouter() {
            return privacyRouter;
        }

        public String getPrivacyText() {
            return privacyText;
        }

        public String getUserAgreementRouter() {
            return userAgreementRouter;
        }

        public String getUserAgreementText() {
            return userAgreementText;
        }

        public void setBelongRouter(String belongRouter) {
            this.belongRouter = belongRouter;
        }

        public void setBelongText(String belongText) {
            this.belongText = belongText;
        }

        public void setPrivacyRouter(String privacyRouter) {
            this.privacyRouter = privacyRouter;
        }

        public void setPrivacyText(String privacyText) {
            this.privacyText = privacyText;
        }

        public void setUserAgreementRouter(String userAgreementRouter) {
            this.userAgreementRouter = userAgreementRouter;
        }

        public void setUserAgreementText(String userAgreementText) {
            this.userAgreementText = userAgreementText;
        }
    }
}
