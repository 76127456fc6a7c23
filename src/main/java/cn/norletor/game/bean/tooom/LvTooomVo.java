/*
 * Describes one entry with display data (name, description, cover image, label names), three
 * Integer amounts, a room number and status, and two nested lists: LvTooomRoomVo rooms and
 * LvTooomToyVo toys. Every field is a boxed type or reference, so an unset value reads null, and
 * getters return the stored objects without copying.
 */
package cn.norletor.game.bean.tooom;

import java.util.List;

public class LvTooomVo {
    
    private Integer coins;
    private String coverImg;
    private String description;
    private Integer integral;
    private List<String> labelNames;
    private String name;
    private Integer promiseTimes;
    /**
     * roomNo and roomStatus sit on this object directly as well as on each LvTooomRoomVo in rooms;
     * nothing here keeps them in step.
     */
    private String roomNo;
    private String roomStatus;
    /**
     * Both lists are stored by reference through their setters, so later changes by the caller
     * show through this object.
     */
    private List<LvTooomRoomVo> rooms;
    private List<LvTooomToyVo> toys;

    public Integer getCoins() {
        return coins;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getDescription() {
        return description;
    }

    public Integer getIntegral() {
        return integral;
    }

    public List<String> getLabelNames() {
        return labelNames;
    }

    public String getName() {
        return name;
    }

    public Integer getPromiseTimes() {
        return promiseTimes;
    }
    
    public String getRoomNo() {
        return roomNo;
    }

    public String getRoomStatus() {
        return roomStatus;
    }

    public List<LvTooomRoomVo> getRooms() {
        return rooms;
    }

    public List<LvTooomToyVo> getToys() {
        return toys;
    }

    public void setCoins(Integer coins) {
        this.coins = coins;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIntegral(Integer integral) {
        this.integral = integral;
    }

    public void setLabelNames(List<String> labelNames) {
        this.labelNames = labelNames;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPromiseTimes(Integer promiseTimes) {
        this.promiseTimes = promiseTimes;
    }
    
    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public void setRoomStatus(String roomStatus) {
        this.roomStatus = roomStatus;
    }

    public void setRooms(List<LvTooomRoomVo> rooms) {
        this.rooms = rooms;
    }

    public void setToys(List<LvTooomToyVo> toys) {
        this.toys = toys;
    }
    
}
