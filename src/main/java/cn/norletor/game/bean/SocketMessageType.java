/*
 * Fixed int codes for socket messages; interface fields are implicitly static and final.
 */
package cn.norletor.game.bean;

public interface SocketMessageType {
    int HEARTBEAT = 0;
    int ROOM_FREE = 1;//房间空闲
    int ROOM_BUSY = 2;//房间忙碌
}
