package com.tencent.mm.opensdk.constants;

/**
 * Stand-in for the WeChat OpenSDK (WeChat cannot be reached here): the command types that tell
 * requests and answers apart.
 */
public final class ConstantsAPI {
    public static final int COMMAND_SENDAUTH = 1;
    public static final int COMMAND_SENDMESSAGE_TO_WX = 2;
    public static final int COMMAND_PAY_BY_WX = 5;
    public static final int COMMAND_LAUNCH_WX_MINIPROGRAM = 19;

    private ConstantsAPI() {
    }
}
