/*
 * Describes one room by boxed id, number, screenshot link and status, all stored as given.
 */
package cn.norletor.game.bean;

public class ToyRoom {

    private Long lvRoomId;
    private String roomNo;
    private String roomScreenshotUrl;
    /**
     * A free-form String, unlike the int ROOM_FREE and ROOM_BUSY codes in SocketMessageType;
     * nothing here maps one to the other.
     */
    private String roomStatus;

    public Long getLvRoomId() {
        return lvRoomId;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public String getRoomScreenshotUrl() {
        return roomScreenshotUrl;
    }

    public String getRoomStatus() {
        return roomStatus;
    }

    public void setLvRoomId(Long lvRoomId) {
        this.lvRoomId = lvRoomId;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public void setRoomScreenshotUrl(String roomScreenshotUrl) {
        this.roomScreenshotUrl = roomScreenshotUrl;
    }

    public void setRoomStatus(String roomStatus) {
        this.roomStatus = roomStatus;
    }
}
