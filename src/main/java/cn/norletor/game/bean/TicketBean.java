/*
 * Holds one ticket entry as plain fields: names, a description, a picture link, a function code,
 * an id, a count, and two time strings with an expiry flag. No method derives one field from
 * another.
 */
package cn.norletor.game.bean;

public class TicketBean {
    /**
     * endTime and expireTime are kept as raw strings; no parsing or comparison happens here.
     */
    private String endTime;
    /**
     * Stored independently of the two time strings, so the flag and the times can disagree unless
     * the caller keeps them in step.
     */
    private boolean expire;
    private String expireTime;
    private String functionCode;
    /**
     * Primitive long, so an unset id reads 0 rather than null.
     */
    private long lvUserPropsId;
    private int propSENum;
    private String propsDescription;
    private String propsName;
    private String propsPictureUrl;

    public String getEndTime() {
        return endTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getFunctionCode() {
        return functionCode;
    }

    public long getLvUserPropsId() {
        return lvUserPropsId;
    }

    public int getPropSENum() {
        return propSENum;
    }

    public String getPropsDescription() {
        return propsDescription;
    }

    public String getPropsName() {
        return propsName;
    }

    public String getPropsPictureUrl() {
        return propsPictureUrl;
    }

    public boolean isExpire() {
        return expire;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExpire(boolean expire) {
        this.expire = expire;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setFunctionCode(String functionCode) {
        this.functionCode = functionCode;
    }

    public void setLvUserPropsId(long lvUserPropsId) {
        this.lvUserPropsId = lvUserPropsId;
    }

    public void setPropSENum(int propSENum) {
        this.propSENum = propSENum;
    }

    public void setPropsDescription(String propsDescription) {
        this.propsDescription = propsDescription;
    }

    public void setPropsName(String propsName) {
        this.propsName = propsName;
    }

    public void setPropsPictureUrl(String propsPictureUrl) {
        this.propsPictureUrl = propsPictureUrl;
    }

}
