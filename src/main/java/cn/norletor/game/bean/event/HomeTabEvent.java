/*
 * Immutable event carrying a home tab index, set once at construction.
 */
package cn.norletor.game.bean.event;

/**
 * 首页切换到的 tab 下标
 */
public class HomeTabEvent {
    private int index;

    public HomeTabEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
