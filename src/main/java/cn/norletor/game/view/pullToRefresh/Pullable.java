package cn.norletor.game.view.pullToRefresh;

/**
 * Content of a PullToRefreshLayout that tells whether a downward drag may start a pull.
 */
public interface Pullable {
    /**
     * @return true when the content shows its top, so a downward drag pulls the refresh header.
     */
    boolean canPullDown();
}
