/*
 * Describes one toy group by id, name, total, an int type and a last flag, with plain accessors
 * and two constructors.
 */
package cn.norletor.game.bean.home;

public class HomeToyGroup {

    private boolean last;
    private long lvToyGroupId;
    private String name;
    private int total;
    private int type;

    /**
     * Leaves every field at its Java default: null name, 0 for id, total and type, and false for
     * last.
     */
    public HomeToyGroup() {

    }

    public long getLvToyGroupId() {
        return lvToyGroupId;
    }

    public String getName() {
        return name;
    }

    public int getTotal() {
        return total;
    }

    public int getType() {
        return type;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public void setLvToyGroupId(long lvToyGroupId) {
        this.lvToyGroupId = lvToyGroupId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Sets only the name; the id, total, type and last flag keep their defaults.
     */
    public HomeToyGroup(String name) {
        this.name = name;
    }
}
