package com.switfpass.pay;

/**
 * Stand-in for the SwiftPass payment SDK (its service cannot be reached here): the trade type for
 * WeChat app pay.
 */
public class MainApplication {
    public static final String WX_APP_TYPE = "pay.weixin.app";
}
