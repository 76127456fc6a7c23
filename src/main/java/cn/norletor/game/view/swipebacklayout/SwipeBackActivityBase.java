package cn.norletor.game.view.swipebacklayout;

/**
 * An activity that can be closed by swiping from its left edge.
 */
public interface SwipeBackActivityBase {
    /**
     * @return the SwipeBackLayout associated with this activity.
     */
    SwipeBackLayout getSwipeBackLayout();

    void setSwipeBackEnabled(boolean enable);
}
