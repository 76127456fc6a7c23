/*
 * Holds a toy id with three Integer amounts, coins, integral and promiseTimes, the same id and
 * amounts LvTooomToyDetailVo carries but without names, pictures, labels or flags.
 */
package cn.norletor.game.bean.tooom;

public class LvTooomToyVo {
    
    private Integer coins;
    private Integer integral;
    /**
     * Boxed Long, so a missing id is null rather than 0.
     */
    private Long lvToyId;
    private Integer promiseTimes;

    public Integer getCoins() {
        return coins;
    }

    public Integer getIntegral() {
        return integral;
    }

    public Long getLvToyId() {
        return lvToyId;
    }

    public Integer getPromiseTimes() {
        return promiseTimes;
    }

    public void setCoins(Integer coins) {
        this.coins = coins;
    }

    public void setIntegral(Integer integral) {
        this.integral = integral;
    }

    public void setLvToyId(Long lvToyId) {
        this.lvToyId = lvToyId;
    }

    public void setPromiseTimes(Integer promiseTimes) {
        this.promiseTimes = promiseTimes;
    }
    
}
