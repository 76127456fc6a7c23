/*
 * Holds one room id as a boxed Long, so it reads null until set.
 */
package cn.norletor.game.bean;

public class SocketRoomInfo {

    private Long lvRoomId;

    public Long getLvRoomId() {
        return lvRoomId;
    }

    public void setLvRoomId(Long lvRoomId) {
        this.lvRoomId = lvRoomId;
    }
}
