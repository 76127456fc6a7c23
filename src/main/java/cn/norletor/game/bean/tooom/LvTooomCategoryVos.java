/*
 * Wraps a list of LvTooomCategoryVo items together with a room total and a show flag, all as boxed
 * types that stay null until set.
 */
package cn.norletor.game.bean.tooom;

import java.util.List;

public class LvTooomCategoryVos {
    
    private List<LvTooomCategoryVo> list;
    /**
     * Stored as given, not derived from the list size.
     */
    private Integer roomTotal;
    private Boolean show;

    public List<LvTooomCategoryVo> getList() {
        return list;
    }

    public Integer getRoomTotal() {
        return roomTotal;
    }

    public Boolean getShow() {
        return show;
    }

    public void setList(List<LvTooomCategoryVo> list) {
        this.list = list;
    }

    public void setRoomTotal(Integer roomTotal) {
        this.roomTotal = roomTotal;
    }

    public void setShow(Boolean show) {
        this.show = show;
    }
    
}
