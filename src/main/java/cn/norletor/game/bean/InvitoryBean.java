/*
 * Flat holder of twenty-two independent fields: seventeen strings and five ints. They cover toy
 * counts and names, dates, pictures, a user name and head image, a QR code, a ranking, several URL
 * or path strings and a registration time. Each field has one getter and one setter that store and
 * return it unchanged. No field is derived from another, so callers must keep related values, such
 * as a toy name and its count, consistent themselves.
 */
package cn.norletor.game.bean;

public class InvitoryBean {

    private String beginURL;
    private int catchedToyNum;
    private String endPicture;
    private String firstToyName;
    private String firstToyPicture;
    /**
     * Kept as a string rather than a date type, so parsing and formatting are left to whoever sets
     * or reads it; the same holds for mostDate, onceCatchDate and registTime.
     */
    private String firstToyTime;
    private int giveToyNum;
    private String giveUserName;
    private String headImg;
    /**
     * Unlike the other date-like fields this one is an int, and it reads 0 until set.
     */
    private int liveDate;
    /**
     * The accessors capitalize the leading m, giving getMCatchCountToyName and
     * setMCatchCountToyName; it pairs with mCatchCountToyNum, but nothing here ties the two
     * together.
     */
    private String mCatchCountToyName;
    private int mCatchCountToyNum;
    private String mostDate;
    private int mostNum;
    private String name;
    private String onceCatchDate;
    private String onceCatchName;
    private String pkPath;
    private String qrCode;
    /**
     * Held as a string rather than a number, so it is passed along as text and no ordering is
     * computed here.
     */
    private String ranking;
    /**
     * The underscore carries into the accessor names getRedirect_url and setRedirect_url, so any
     * code that looks this property up by name must use the same spelling.
     */
    private String redirect_url;
    private String registTime;

    public String getBeginURL() {
        return beginURL;
    }

    public int getCatchedToyNum() {
        return catchedToyNum;
    }

    public String getEndPicture() {
        return endPicture;
    }

    public String getFirstToyName() {
        return firstToyName;
    }

    public String getFirstToyPicture() {
        return firstToyPicture;
    }

    public String getFirstToyTime() {
        return firstToyTime;
    }

    public int getGiveToyNum() {
        return giveToyNum;
    }

    public String getGiveUserName() {
        return giveUserName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getLiveDate() {
        return liveDate;
    }

    public String getMCatchCountToyName() {
        return mCatchCountToyName;
    }

    public int getMCatchCountToyNum() {
        return mCatchCountToyNum;
    }

    public String getMostDate() {
        return mostDate;
    }

    public int getMostNum() {
        return mostNum;
    }

    public String getName() {
        return name;
    }

    public String getOnceCatchDate() {
        return onceCatchDate;
    }

    public String getOnceCatchName() {
        return onceCatchName;
    }

    public String getPkPath() {
        return pkPath;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getRanking() {
        return ranking;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public String getRegistTime() {
        return registTime;
    }

    public void setBeginURL(String beginURL) {
        this.beginURL = beginURL;
    }

    public void setCatchedToyNum(int catchedToyNum) {
        this.catchedToyNum = catchedToyNum;
    }

    public void setEndPicture(String endPicture) {
        this.endPicture = endPicture;
    }

    public void setFirstToyName(String firstToyName) {
        this.firstToyName = firstToyName;
    }

    public void setFirstToyPicture(String firstToyPicture) {
        this.firstToyPicture = firstToyPicture;
    }

    public void setFirstToyTime(String firstToyTime) {
        this.firstToyTime = firstToyTime;
    }

    public void setGiveToyNum(int giveToyNum) {
        this.giveToyNum = giveToyNum;
    }

    public void setGiveUserName(String giveUserName) {
        this.giveUserName = giveUserName;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setLiveDate(int liveDate) {
        this.liveDate = liveDate;
    }

    public void setMCatchCountToyName(String mCatchCountToyName) {
        this.mCatchCountToyName = mCatchCountToyName;
    }

    public void setMCatchCountToyNum(int mCatchCountToyNum) {
        this.mCatchCountToyNum = mCatchCountToyNum;
    }

    public void setMostDate(String mostDate) {
        this.mostDate = mostDate;
    }

    public void setMostNum(int mostNum) {
        this.mostNum = mostNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnceCatchDate(String onceCatchDate) {
        this.onceCatchDate = onceCatchDate;
    }

    public void setOnceCatchName(String onceCatchName) {
        this.onceCatchName = onceCatchName;
    }

    public void setPkPath(String pkPath) {
        this.pkPath = pkPath;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }

    public void setRegistTime(String registTime) {
        this.registTime = registTime;
    }
}
