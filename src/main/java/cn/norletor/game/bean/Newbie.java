/*
 * Holds the newbie reward data as read-only fields and defines equals and hashCode over all eight
 * of them, so instances compare and hash by content.
 */
package cn.norletor.game.bean;

import java.util.Objects;

/**
 * 新手福利。equals 比较全部字段，内容相同的两次返回视为同一份数据。
 */
public class Newbie {

    private int coins;//加好友可得币数
    private boolean gotCoins;
    private String newbieRouter;
    private boolean gotTomorrowCoins;
    /**
     * No check keeps tomorrowStartCoins at or below tomorrowEndCoins; both are stored exactly as
     * received.
     */
    private int tomorrowStartCoins;
    private int tomorrowEndCoins;
    private int appCoins;//下载 App 可得币数
    /**
     * Because equals includes expire, two fetches that differ only in remaining time are unequal.
     */
    private long expire;//剩余时长（毫秒）

    public int getCoins() {
        return coins;
    }

    public boolean isGotCoins() {
        return gotCoins;
    }

    public String getNewbieRouter() {
        return newbieRouter;
    }

    public boolean isGotTomorrowCoins() {
        return gotTomorrowCoins;
    }

    public int getTomorrowStartCoins() {
        return tomorrowStartCoins;
    }

    public int getTomorrowEndCoins() {
        return tomorrowEndCoins;
    }

    public int getAppCoins() {
        return appCoins;
    }

    public long getExpire() {
        return expire;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared instead of using instanceof, so an instance of a subclass is never
        // equal to a plain Newbie.
        if (o == null || getClass() != o.getClass()) return false;
        Newbie newbie = (Newbie) o;
        // newbieRouter goes through Objects.equals because it may be null, while the primitive
        // fields compare with ==.
        return coins == newbie.coins
                && gotCoins == newbie.gotCoins
                && gotTomorrowCoins == newbie.gotTomorrowCoins
                && tomorrowStartCoins == newbie.tomorrowStartCoins
                && tomorrowEndCoins == newbie.tomorrowEndCoins
                && appCoins == newbie.appCoins
                && expire == newbie.expire
                && Objects.equals(newbieRouter, newbie.newbieRouter);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, so equal objects share a hash code;
        // add any new field to both.
        return Objects.hash(coins, gotCoins, newbieRouter, gotTomorrowCoins, tomorrowStartCoins,
                tomorrowEndCoins, appCoins, expire);
    }
}
