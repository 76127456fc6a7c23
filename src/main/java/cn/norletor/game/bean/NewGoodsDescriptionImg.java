/*
 * Description image with its original pixel size, from which a caller can derive the aspect ratio,
 * e.g. 750x1500 gives 1:2.
 */
package cn.norletor.game.bean;

/**
 * 商品描述图：地址与原图宽高
 */
public class NewGoodsDescriptionImg {

    private String url;
    private int width;
    private int height;

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
