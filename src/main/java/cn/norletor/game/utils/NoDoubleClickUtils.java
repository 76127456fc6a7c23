/*
 * Throttles clicks app-wide with one static timestamp that every caller shares, so a quick click
 * on any view counts against all the others.
 */
package cn.norletor.game.utils;

/**
 * 防止短时间内重复点击
 */
public class NoDoubleClickUtils {

    private static final long MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;

    /** 距上次点击不足 500ms 时返回 true */
    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        // A rejected click does not move lastClickTime. With last=1000, a click at 1300 returns
        // true and one at 1600 returns false. A negative gap, as after a clock change, is accepted
        // and resets the timestamp.
        if (now - lastClickTime >= 0 && now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
