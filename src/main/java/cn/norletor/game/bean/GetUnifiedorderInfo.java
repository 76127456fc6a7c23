/*
 * Unified order response. DataBean holds the payment parameters of several channels in one flat
 * object and inherits mini-program fields from MiniBean. ExprssPayBean.DataBean extends it for
 * shipping fees.
 */
package cn.norletor.game.bean;

/**
 * 统一下单的返回
 */
public class GetUnifiedorderInfo {

    /**
     * 微信 App 支付的参数（appId ... sign），小程序支付的 mpGh/path（见 MiniBean），
     * 支付宝的 wapAlipayHtml / jumpId / orderParam，威富通的 token_id
     */
    public static class DataBean extends MiniBean {

        /**
         * All fields are read-only and filled by parsing, so a key missing from the response
         * leaves its field null.
         */
        private String tradeType;
        private String outTradeNo;
        private String appId;
        private String partnerId;
        private String prepayId;
        private String nonceStr;
        private String timeStamp;
        private String sign;
        /**
         * wapAlipayHtml, jumpId and orderParam are separate Alipay inputs, and the response
         * decides which of them are filled.
         */
        private String wapAlipayHtml;
        private String jumpId;
        private String orderParam;
        /**
         * With Gson field-name mapping, as JsonUtils uses, the field name is the response key, so
         * renaming token_id changes what is read.
         */
        private String token_id;

        public String getTradeType() {
            return tradeType;
        }

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public String getAppId() {
            return appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getSign() {
            return sign;
        }

        public String getWapAlipayHtml() {
            return wapAlipayHtml;
        }

        public String getJumpId() {
            return jumpId;
        }

        public String getOrderParam() {
            return orderParam;
        }

        public String getToken_id() {
            return token_id;
        }
    }
}
