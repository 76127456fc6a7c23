/*
 * Read-only response of a complaint image upload, holding the uploaded image addresses.
 */
package cn.norletor.game.bean;

import java.util.List;

/**
 * 申诉图片上传的返回：图片地址
 */
public class ComplainImgBean {

    private List<String> imgs;

    public List<String> getImgs() {
        return imgs;
    }
}
