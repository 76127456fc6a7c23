/*
 * Holds a live URL, a screenshot URL, a UDP host name and port, and a camera id, with plain
 * accessors and no checks on the host or port.
 */
package cn.norletor.game.bean;

public class LvTooomRoomCameraVo{

    private String liveUrl;
    /**
     * Integer rather than int, like udpPort, so the value is null until set, and unboxing a null
     * one into an int throws NullPointerException.
     */
    private Integer lvRoomCameraId;
    private String roomScreenshotUrl;
    private String udpHostName;
    private Integer udpPort;

    public String getLiveUrl() {
        return liveUrl;
    }

    public Integer getLvRoomCameraId() {
        return lvRoomCameraId;
    }

    public String getRoomScreenshotUrl() {
        return roomScreenshotUrl;
    }

    public String getUdpHostName() {
        return udpHostName;
    }

    public Integer getUdpPort() {
        return udpPort;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public void setLvRoomCameraId(Integer lvRoomCameraId) {
        this.lvRoomCameraId = lvRoomCameraId;
    }

    public void setRoomScreenshotUrl(String roomScreenshotUrl) {
        this.roomScreenshotUrl = roomScreenshotUrl;
    }

    public void setUdpHostName(String udpHostName) {
        this.udpHostName = udpHostName;
    }

    public void setUdpPort(Integer udpPort) {
        this.udpPort = udpPort;
    }
}
