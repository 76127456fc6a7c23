/*
 * Groups two int image values, a color string and a name. All four are given together in the
 * single constructor and can be changed later through setters.
 */
package cn.norletor.game.bean;

public class IndicatorInfo {
    private int img;
    private int img_default;
    private String color;
    private String name;

    /**
     * This is the only constructor, so every IndicatorInfo must be built with all four values.
     * There is no no-arg form, and the color format is not checked.
     */
    public IndicatorInfo(int img, int img_default, String color, String name) {
        this.img = img;
        this.img_default = img_default;
        this.color = color;
        this.name = name;
    }

    public String getColor() {
        return color;
    }

    public int getImg() {
        return img;
    }

    public int getImg_default() {
        return img_default;
    }

    public String getName() {
        return name;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setImg_default(int img_default) {
        this.img_default = img_default;
    }

    public void setName(String name) {
        this.name = name;
    }
}
