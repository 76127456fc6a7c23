/*
 * Holds a result code, a description and a DataBean carrying one wxAppId string, in the shape of
 * the sample in the class comment.
 */
package cn.norletor.game.bean;

import java.io.Serializable;

public class GetWetchatInfo implements Serializable {

    /**
     * data : {"wxAppId":""}
     * description :
     * result : 0
     */

    private DataBean data;
    private String description;
    private int result;

    public DataBean getData() {
        return data;
    }

    public String getDescription() {
        return description;
    }

    /**
     * result is an int and reads 0 when never set.
     */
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

    public static class DataBean implements Serializable {
        /**
         * wxAppId :
         */

        private String wxAppId;

        /**
         * Returns the id as stored, null until set; no format check is done here.
         */
        public String getWxAppId() {
            return wxAppId;
        }

        public void setWxAppId(String wxAppId) {
            this.wxAppId = wxAppId;
        }
    }
}
