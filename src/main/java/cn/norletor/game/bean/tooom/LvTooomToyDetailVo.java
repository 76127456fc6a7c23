/*
 * Describes one toy entry for a detail view: id, name, picture, label names, three Integer amounts
 * named coins, integral and promiseTimes, and two boolean flags, checked and nextChecked.
 * Accessors read and write the fields directly with no checks.
 */
package cn.norletor.game.bean.tooom;

import java.util.List;

public class LvTooomToyDetailVo {
    
    /**
     * The two flags are primitive booleans, so both read false until set, unlike the boxed fields
     * which read null.
     */
    private boolean checked;
    private Integer coins;
    private Integer integral;
    /**
     * Returned and stored by reference; changes a caller makes to this list show through this
     * object.
     */
    private List<String> labelNames;
    private Long lvToyId;
    private String name;
    private boolean nextChecked;
    /**
     * Auto-unboxing a null Integer into int throws NullPointerException, so check coins, integral
     * and promiseTimes before arithmetic.
     */
    private Integer promiseTimes;
    private String toyPicture;

    public Integer getCoins() {
        return coins;
    }

    public Integer getIntegral() {
        return integral;
    }

    public List<String> getLabelNames() {
        return labelNames;
    }

    public Long getLvToyId() {
        return lvToyId;
    }

    public String getName() {
        return name;
    }

    public Integer getPromiseTimes() {
        return promiseTimes;
    }

    public String getToyPicture() {
        return toyPicture;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isNextChecked() {
        return nextChecked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCoins(Integer coins) {
        this.coins = coins;
    }

    public void setIntegral(Integer integral) {
        this.integral = integral;
    }

    public void setLabelNames(List<String> labelNames) {
        this.labelNames = labelNames;
    }

    public void setLvToyId(Long lvToyId) {
        this.lvToyId = lvToyId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNextChecked(boolean nextChecked) {
        this.nextChecked = nextChecked;
    }

    public void setPromiseTimes(Integer promiseTimes) {
        this.promiseTimes = promiseTimes;
    }

    public void setToyPicture(String toyPicture) {
        this.toyPicture = toyPicture;
    }
    
}
