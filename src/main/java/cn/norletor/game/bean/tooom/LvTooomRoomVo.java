/*
 * Describes one room by group id, room id, room number, screenshot URL, status string and sequence
 * number, using boxed types throughout so each field is null until assigned.
 */
package cn.norletor.game.bean.tooom;

public class LvTooomRoomVo {
    
    private Long lvRoomGroupId;
    private Long lvRoomId;
    /**
     * roomNo and roomStatus are plain Strings here; no format or allowed values are enforced.
     */
    private String roomNo;
    private String roomScreenshotUrl;
    private String roomStatus;
    /**
     * Integer seq may be null, so code that sorts or compares by it must handle null before
     * unboxing.
     */
    private Integer seq;

    public Long getLvRoomGroupId() {
        return lvRoomGroupId;
    }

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

    public Integer getSeq() {
        return seq;
    }

    public void setLvRoomGroupId(Long lvRoomGroupId) {
        this.lvRoomGroupId = lvRoomGroupId;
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

    public void setSeq(Integer seq) {
        this.seq = seq;
    }
    
}
