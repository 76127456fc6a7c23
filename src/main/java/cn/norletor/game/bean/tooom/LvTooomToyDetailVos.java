/*
 * Wraps a single list of LvTooomToyDetailVo items with a getter and setter, leaving it null until
 * set.
 */
package cn.norletor.game.bean.tooom;

import java.util.List;

public class LvTooomToyDetailVos {
    
    private List<LvTooomToyDetailVo> list;

    public List<LvTooomToyDetailVo> getList() {
        return list;
    }

    public void setList(List<LvTooomToyDetailVo> list) {
        this.list = list;
    }
    
}
