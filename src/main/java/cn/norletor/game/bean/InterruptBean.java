/*
 * Holds six values (an image string, a long room id, an int toy id, a name, a room number string
 * and a count of seconds), each with a plain getter and setter and no validation or derived state.
 */
package cn.norletor.game.bean;

public class InterruptBean {

    private String img;
    /**
     * Stored as a long while lvToyId is an int, so the two ids cover different ranges; both read 0
     * until set.
     */
    private long lvRoomId;
    private int lvToyId;
    private String name;
    private String roomNo;
    private int seconds;

    public String getImg() {
        return img;
    }

    public long getLvRoomId() {
        return lvRoomId;
    }

    public int getLvToyId() {
        return lvToyId;
    }

    public String getName() {
        return name;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLvRoomId(long lvRoomId) {
        this.lvRoomId = lvRoomId;
    }

    public void setLvToyId(int lvToyId) {
        this.lvToyId = lvToyId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }
}
