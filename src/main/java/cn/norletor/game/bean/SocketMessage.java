/*
 * Pairs an int type with a SocketRoomInfo payload, both stored and returned as given; nothing here
 * interprets the type or checks that it fits the payload.
 */
package cn.norletor.game.bean;

public class SocketMessage {

    private SocketRoomInfo data;
    private int type;

    public SocketRoomInfo getData() {
        return data;
    }

    public int getType() {
        return type;
    }

    public void setData(SocketRoomInfo data) {
        this.data = data;
    }

    public void setType(int type) {
        this.type = type;
    }
}
