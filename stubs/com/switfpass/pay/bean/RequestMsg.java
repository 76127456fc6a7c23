package com.switfpass.pay.bean;

/**
 * Stand-in for the SwiftPass payment SDK (its service cannot be reached here): a payment request
 * with the server's token, the trade type and the WeChat app id.
 */
public class RequestMsg {
    private String tokenId;
    private String tradeType;
    private String appId;

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
