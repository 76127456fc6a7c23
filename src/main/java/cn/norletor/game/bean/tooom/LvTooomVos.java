/*
 * Wraps a list of LvTooomVo entries with a Boolean show flag; both stay null until their setters
 * are called, so a null show is distinct from false.
 */
package cn.norletor.game.bean.tooom;

import java.util.List;

public class LvTooomVos {
    
    private List<LvTooomVo> list;
    private Boolean show;

    public List<LvTooomVo> getList() {
        return list;
    }

    public Boolean getShow() {
        return show;
    }

    public void setList(List<LvTooomVo> list) {
        this.list = list;
    }

    public void setShow(Boolean show) {
        this.show = show;
    }
    
}
