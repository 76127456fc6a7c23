/*
 * Data holder for call-related values: an option list, date and result strings, the ints nextTime
 * and maxTime, a status code, a canCall value kept as a string and a saved timestamp. Fields are
 * plain stored values read and written through their accessors, with no checks. Unlike the other
 * beans shown, it does not implement Serializable.
 */
package cn.norletor.game.bean;

import java.util.List;

public class CallBean {

    /**
     * Null until set; the getter returns the stored list itself.
     */
    private List<String> callOption;

    private String callDate;

    private String callResult;

    private int nextTime;

    private int maxTime;

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(int maxTime) {
        this.maxTime = maxTime;
    }

    /**
     * Kept as a String, so callers compare text rather than a boolean.
     */
    private String canCall;

    public String getCallDate() {
        return callDate;
    }

    public void setCallDate(String callDate) {
        this.callDate = callDate;
    }

    public String getCallResult() {
        return callResult;
    }

    public void setCallResult(String callResult) {
        this.callResult = callResult;
    }

    public int getNextTime() {
        return nextTime;
    }

    public void setNextTime(int nextTime) {
        this.nextTime = nextTime;
    }

    public String getCanCall() {
        return canCall;
    }

    public void setCanCall(String canCall) {
        this.canCall = canCall;
    }

    public List<String> getCallOption() {
        return callOption;
    }

    public void setCallOption(List<String> callOption) {
        this.callOption = callOption;
    }

    /**
     * A long, so it can hold a millisecond timestamp; 0 on a fresh instance.
     */
    private long saveTime;//保存时间

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

}
