/*
 * Holds coin counts, a name and head image, QR code text and link, a slogan, and a list of invited
 * users. Each invited user is a nested InviteUser holding a head image and an int status. Setters
 * store values as given, with no checks and no totals computed from the list.
 */
package cn.norletor.game.bean;

import java.util.List;

public class InviteContent {


    /**
     * 数量
     */
    private int coins;
    /**
     * 总币数
     */
    private int coinsTotal;

    private String headImg;
    /**
     * 被邀请人信息
     */

    private List<InviteUser> inviteUsers;
    /**
     * 自己名称
     */
    private String name;
    /**
     * 二维码提示
     */
    private String qrCodeTips;
    /**
     * 二维码URL
     */
    private String qrCodeUrl;
    /**
     * slogan标语
     */
    private String slogan;

    public int getCoins() {
        return coins;
    }

    public int getCoinsTotal() {
        return coinsTotal;
    }

    public String getHeadImg() {
        return headImg;
    }

    public List<InviteUser> getInviteUsers() {
        return inviteUsers;
    }

    public String getName() {
        return name;
    }

    public String getQrCodeTips() {
        return qrCodeTips;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setCoinsTotal(int coinsTotal) {
        this.coinsTotal = coinsTotal;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setInviteUsers(List<InviteUser> inviteUsers) {
        this.inviteUsers = inviteUsers;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQrCodeTips(String qrCodeTips) {
        this.qrCodeTips = qrCodeTips;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    /**
     * Static nested, so instances can be created without an InviteContent and carry no link back
     * to a parent object.
     */
    public static class InviteUser {
        /**
         * 好友头像
         */

        private String headImg;
        /**
         * 邀请状态
         */
        private int status;

        public String getHeadImg() {
            return headImg;
        }

        public int getStatus() {
            return status;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        /**
         * Accepts any int; this class does not check which status values are allowed.
         */
        public void setStatus(int status) {
            this.status = status;
        }
    }
}
