/*
 * Holds a message string and a head image string for one entry of CatchToyList; both stay null
 * until set, and nothing checks their content.
 */
package cn.norletor.game.bean;

public class CatchToy {

    private String catchMessage;
    private String headImg;

    public String getCatchMessage() {
        return catchMessage;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setCatchMessage(String catchMessage) {
        this.catchMessage = catchMessage;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
