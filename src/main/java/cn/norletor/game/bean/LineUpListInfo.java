/*
 * Serializable holder for one entry with a head image, a status string, a name, a long user id and
 * a game flag, each read and written through plain accessors.
 */
package cn.norletor.game.bean;

import java.io.Serializable;

public class LineUpListInfo implements Serializable {
    /**
     * 头像
     */
    private String headImg;
    /**
     * 状态
     */
    private String status;
    /**
     * 昵称
     */
    private String name;
    private long lvUserId;
    private boolean isGame;

    public String getHeadImg() {
        return headImg;
    }

    public long getLvUserId() {
        return lvUserId;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The field is named isGame but its accessors are isGame and setGame, so under bean naming the
     * property is game.
     */
    public boolean isGame() {
        return isGame;
    }

    public void setGame(boolean game) {
        isGame = game;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    /**
     * Takes an int that widens into the long field, so this setter only supplies values within int
     * range.
     */
    public void setLvUserId(int lvUserId) {
        this.lvUserId = lvUserId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
