/*
 * Shared app parameters: name, logo, share link and a postage table whose entries pair a shipment
 * quantity with a fee in yuan, both kept as strings.
 */
package cn.norletor.game.bean;

import java.util.List;

/**
 * 公共参数
 */
public class NewPublicBean {

    private String appName;
    private String appLogo;
    private String shareUrl;
    private List<PostageConfigBean> postageConfig;//邮费配置

    public String getAppName() {
        return appName;
    }

    public String getAppLogo() {
        return appLogo;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public List<PostageConfigBean> getPostageConfig() {
        return postageConfig;
    }

    /**
     * alia: 发货数量，value: 邮费（元）
     */
    public static class PostageConfigBean {

        /**
         * Both alia and value are strings, so callers must parse them to compare quantities or add
         * fees; value "10" means 10 yuan.
         */
        private String alia;
        private String value;

        public String getAlia() {
            return alia;
        }

        public String getValue() {
            return value;
        }
    }
}
