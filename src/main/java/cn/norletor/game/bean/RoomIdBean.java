/*
 * Carries one String of room ids, read and written as is; no splitting into separate ids happens
 * here.
 */
package cn.norletor.game.bean;

public class RoomIdBean {
    private String roomIds;

    public String getRoomIds() {
        return roomIds;
    }

    public void setRoomIds(String roomIds) {
        this.roomIds = roomIds;
    }
}
