/*
 * Carries one room id as a primitive long, so unlike the boxed id in ChangeToyEvent it can never
 * be null; setLvRoomId may replace it after construction.
 */
package cn.norletor.game.bean.event;

public class NextRoomEvent {
    private long lvRoomId;

    public NextRoomEvent(long lvRoomId) {
        this.lvRoomId = lvRoomId;
    }

    public long getLvRoomId() {
        return lvRoomId;
    }

    public void setLvRoomId(long lvRoomId) {
        this.lvRoomId = lvRoomId;
    }
}
