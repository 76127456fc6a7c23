/*
 * Wraps one boolean top flag, given to the constructor and changeable later through setTop.
 */
package cn.norletor.game.bean.event;

public class ToTopEvent {
    private boolean top;

    public ToTopEvent(boolean top) {
        this.top = top;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }
}
