/*
 * Minimal response holder with a description text and an int result code; a fresh instance has a
 * null description and result 0.
 */
package cn.norletor.game.bean;

import java.io.Serializable;

public class BaseBean implements Serializable{

    private String description;
    private int result;

    public String getDescription() {
        return description;
    }

    public int getResult() {
        return result;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
