/*
 * Carries one alias or tag call's result, as fields set and read through plain accessors;
 * Serializable lets it ride in an Intent extra.
 */
package cn.jpush.android.api;

import java.io.Serializable;
import java.util.Set;

/**
 * Stand-in for JPush (the push service cannot be reached here): the result of an alias or tag
 * call, as the app's JPushMessageReceiver gets it.
 */
public class JPushMessage implements Serializable {
    private int sequence;
    private int errorCode;
    private String alias;
    private Set<String> tags;
    private String checkTag;
    private boolean tagCheckStateResult;

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public Set<String> getTags() {
        return tags;
    }

    public void setTags(Set<String> tags) {
        this.tags = tags;
    }

    public String getCheckTag() {
        return checkTag;
    }

    public void setCheckTag(String checkTag) {
        this.checkTag = checkTag;
    }

    public boolean getTagCheckStateResult() {
        return tagCheckStateResult;
    }

    public void setTagCheckStateResult(boolean tagCheckStateResult) {
        this.tagCheckStateResult = tagCheckStateResult;
    }
}
