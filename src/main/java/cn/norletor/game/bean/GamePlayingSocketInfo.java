/*
 * Pairs a type string with a LineUpListInfo payload, matching the sample message in the class
 * comment; the type is kept as a String, so comparisons must use equals.
 */
package cn.norletor.game.bean;

import java.io.Serializable;

public class GamePlayingSocketInfo implements Serializable {

    /**
     * data : {"index":1,"list":[{"card":null,"profile":"","uid":"","uname":""}],"lvAppId":"","orderNo":""}
     * type : 3
     */
    private LineUpListInfo data;
    private String type;

    public LineUpListInfo getData() {
        return data;
    }

    public String getType() {
        return type;
    }

    public void setData(LineUpListInfo data) {
        this.data = data;
    }

    public void setType(String type) {
        this.type = type;
    }


}
