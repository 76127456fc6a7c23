/*
 * Wraps a single path string with a getter and setter and no other state or logic.
 */
package cn.norletor.game.bean;

public class LuckDrawBean {

    private String luckyDrawPath;

    public String getLuckyDrawPath() {
        return luckyDrawPath;
    }

    public void setLuckyDrawPath(String luckyDrawPath) {
        this.luckyDrawPath = luckyDrawPath;
    }
}
