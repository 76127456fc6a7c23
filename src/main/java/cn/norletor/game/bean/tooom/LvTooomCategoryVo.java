/*
 * A room category with an id, a name and a total, read-only, which read 0 or null when missing.
 */
package cn.norletor.game.bean.tooom;

/**
 * 房间分类
 */
public class LvTooomCategoryVo {

    private long lvRoomCategoryId;
    private String name;
    private int total;

    public long getLvRoomCategoryId() {
        return lvRoomCategoryId;
    }

    public String getName() {
        return name;
    }

    public int getTotal() {
        return total;
    }
}
