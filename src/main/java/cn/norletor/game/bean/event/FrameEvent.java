/*
 * Wraps one notEnough flag, set in the constructor and changeable afterward through setNotEnough,
 * since the field is not final.
 */
package cn.norletor.game.bean.event;

public class FrameEvent {
    private boolean notEnough;

    public FrameEvent(boolean notEnough) {
        this.notEnough = notEnough;
    }

    public boolean isNotEnough() {
        return notEnough;
    }

    public void setNotEnough(boolean notEnough) {
        this.notEnough = notEnough;
    }
}
