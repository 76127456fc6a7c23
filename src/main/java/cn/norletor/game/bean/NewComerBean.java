/*
 * Holds a props id, a name, a count, a picture URL, a type string and two ids typed as Object.
 * Some fields are declared below the methods that use them, which Java allows because field
 * position does not affect access.
 */
package cn.norletor.game.bean;

public class NewComerBean {

    private int lvPropsId;
    private String name;
    private int num;
    /**
     * Typed as Object, like lvToySkuId, so the value may be of any runtime type and readers must
     * check or cast it.
     */
    private Object lvToyId;

    public int getLvPropsId() {
        return lvPropsId;
    }

    public Object getLvToyId() {
        return lvToyId;
    }

    public Object getLvToySkuId() {
        return lvToySkuId;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setLvPropsId(int lvPropsId) {
        this.lvPropsId = lvPropsId;
    }

    public void setLvToyId(Object lvToyId) {
        this.lvToyId = lvToyId;
    }

    public void setLvToySkuId(Object lvToySkuId) {
        this.lvToySkuId = lvToySkuId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    private Object lvToySkuId;
    private String pictureUrl;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String type;
}
