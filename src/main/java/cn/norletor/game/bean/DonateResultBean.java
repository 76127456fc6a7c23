/*
 * Read-only response of a doll gift, carrying one share image address.
 */
package cn.norletor.game.bean;

/**
 * 赠送娃娃的返回：分享图地址
 */
public class DonateResultBean {

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
