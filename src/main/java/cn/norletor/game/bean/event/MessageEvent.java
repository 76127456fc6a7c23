/*
 * Carries one int code, read through getWhat, that says what happened, plus optional payload
 * fields such as a message text, generic string, number and object parameters, coin and count
 * values and a group of fans strings. createMessage builds an instance with only the code set, and
 * a sender then fills whichever payload setters that code needs. No field is checked or derived,
 * and nothing here ties a payload field to a particular code, so sender and receiver must agree on
 * which fields each code uses.
 */
package cn.norletor.game.bean.event;

public class MessageEvent {

    /**
     * All the int codes declared in this class are distinct, ranging from 1 to 132 with gaps, so a
     * new code must take an unused value or receivers will confuse the two events.
     */
    public static final int GET_WETCHAR_PAY_SUCCESS = 2;
    public static final int GET_WEICHAT_CODE_SUCCESS = 1;

    //刷新礼物盒列表
    public static final int DOLL_REFRESH_DEPOSIT = 64;
    //去掉已经送出去的礼物
    public static final int DOLL_REFRESH_UNSEND = 65;
    //置灰礼物盒列表
    public static final int DOLL_REFRESH_SEND = 66;
    //兑换成功后刷新已被依兑换列表
    public static final int DOLL_REFRESH_EXCHANGE = 67;
    //刷新赠送的捐赠的购物单
    public static final int DOLL_REFRESH_DONATE = 68;
    //分享库存卡
    public static final int DOLL_SHARE_INVETORY = 81;
    //刷新库存卡
    public static final int UP_INVETORY = 82;
    //刷新娃娃币的数量
    public static final int REFRESH_DOLL_NUM = 16;

    //刷新冻结娃娃币的个数
    public static final int REFRESH_DOLL_DEPOSIT_NUM = 17;
    //刷新娃娃币
    public static final int REFRESH_DOLL = 5;
    public static final int START_SERVICE_PROCESS = 22;
    public static final int START_SERVICE_DERECT = 23;
    // 进入下载游戏页面获得金币
    public static final int START_APP_GET_COIN = 24;
    // 邀请下载
    public static final int DONATE_REGISTER = 25;
    /**
     * Defaults to 0, a value no declared code uses, so an event built with the constructor and
     * never given setWhat matches none of the codes.
     */
    private int mWhat = 0; // 标识
    // 开启下载服务
    public static final int START_SERVICE_DOWN = 20;
    // 文本消息
    private String mMsg = null;
    // 关闭下载服务
    public static final int STOP_SERVICE_DOWN = 21;
    //分享下载游戏成功
    public static final int SHARE_SUCCESS = 6;
    //刷新列表
    public static final int REFRESH_LIST = 8;
    //连接websocket
    public static final int CONNECT_WEBSOCKET = 7;
    //签到成功刷新
    public static final int FINISH_REFRESH = 9;
    //分享任务
    public static final int SHARE_TASK = 98;
    //群聊任务
    public static final int GROUP_TASK = 99;
    //点击当日刷新刷新列表
    public static final int POINT_REFRESH_LIST = 112;
    public static final int POINT_FINISH_REFRESH = 113;
    public static final int START_SERVICE_INSTALL = 18;
    public static final int STOP_SERVICE_INSTALL = 19;
    // 内部参数
    private int intParam;
    /**
     * Boxed, unlike intParam: it reads as null until set, and unboxing that null into a long
     * throws NullPointerException, whereas an unset intParam simply reads as 0.
     */
    private Long longParam;
    // 内部参数
    private String mParam1;
    // 内部参数
    private String mParam2;
    // 内部对象
    private Object mObject;
    public static final int UPDATE_USER_INFO = 3;
    public static final int LOGIN_TOKEN_EXPIRE = 4;

    /**
     * These counters and flags default to 0 or false, so a receiver cannot tell an unset value
     * from a real zero or false.
     */
    private int coins;
    private int integral;
    private int msgCount;
    private boolean newUser;
    private boolean hasNewToy;
    private boolean hasNewProps;

    //每日首充卡片的更新
    public static final int INDEX_DAILY_CHARGE = 39;
    //首充卡片 切换领取惊喜礼包
    public static final int INDEX_SWITCH_TO_GIFT = 40;
    //道具的数量
    private int userPropNum;

    /**
     * The fans strings stay null until their setters are called; createMessage does not fill them.
     */
    private String fansQrCode;
    private String fansTitle;
    private String fansRouter;
    private String fansSubTitle;
    private int toyDeposit;
    public static final int MAIN_CHECK_UPDATE = 32;
    public static final int MAIN_SHOW_SERVICE_QR = 33;
    public static final int MAIN_JOIN_QUN_QR = 34;
    public static final int MAIN_OPEN_PET_TAST = 35;
    public static final int MAIN_OPEN_JIFEN = 36;
    public static final int MAIN_MSG_COUNT_CHANGE = 37;
    //显示红点
    public static final int MY_VERSION_RED_POINT = 48;
    public static final int MY_REGISTER_RED_POINT = 49;
    //分享海报
    public static final int LIPSTICK_SHARE_IMG = 128;
    public static final int LIPSTICK_GO_CHARGE = 129;
    public static final int ALIPAY_SUCCESS = 130;
    public static final int SWITCH_DOLL_PAGE = 131;
    public static final int LIPSTICK_GO_CHARGE_PAY = 132;

    /**
     * 构造一条消息
     */
    public static MessageEvent createMessage(int what) {
        // Uses the implicit no-argument constructor, so every payload field keeps its default:
        // null for strings, objects and longParam, 0 for ints and false for booleans.
        MessageEvent message = new MessageEvent();
        message.setWhat(what);
        return message;
    }

    public int getCoins() {
        return coins;
    }

    public String getFansQrCode() {
        return fansQrCode;
    }

    public String getFansRouter() {
        return fansRouter;
    }

    public String getFansSubTitle() {
        return fansSubTitle;
    }

    public String getFansTitle() {
        return fansTitle;
    }

    public int getIntParam() {
        return intParam;
    }

    public int getIntegral() {
        return integral;
    }

    public Long getLongParam() {
        return longParam;
    }

    public String getMsg() {
        return mMsg;
    }

    public int getMsgCount() {
        return msgCount;
    }

    /**
     * Returns the stored object as plain Object, so the receiver casts it to whatever type the
     * sender stored, and a wrong cast throws ClassCastException.
     */
    public Object getObject() {
        return mObject;
    }

    public String getParam1() {
        return mParam1;
    }

    public String getParam2() {
        return mParam2;
    }

    public int getToyDeposit() {
        return toyDeposit;
    }

    public int getUserPropNum() {
        return userPropNum;
    }

    public int getWhat() {
        return mWhat;
    }

    public boolean isHasNewProps() {
        return hasNewProps;
    }

    public boolean isHasNewToy() {
        return hasNewToy;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setFansQrCode(String fansQrCode) {
        this.fansQrCode = fansQrCode;
    }

    public void setFansRouter(String fansRouter) {
        this.fansRouter = fansRouter;
    }

    public void setFansSubTitle(String fansSubTitle) {
        this.fansSubTitle = fansSubTitle;
    }

    public void setFansTitle(String fansTitle) {
        this.fansTitle = fansTitle;
    }

    public void setHasNewProps(boolean hasNewProps) {
        this.hasNewProps = hasNewProps;
    }

    public void setHasNewToy(boolean hasNewToy) {
        this.hasNewToy = hasNewToy;
    }

    public void setIntParam(int intParam) {
        this.intParam = intParam;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setLongParam(Long longParam) {
        this.longParam = longParam;
    }

    public void setMsg(String mMsg) {
        this.mMsg = mMsg;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    public void setObject(Object mObject) {
        this.mObject = mObject;
    }

    public void setParam1(String param1) {
        this.mParam1 = param1;
    }

    public void setParam2(String param2) {
        this.mParam2 = param2;
    }

    public void setToyDeposit(int toyDeposit) {
        this.toyDeposit = toyDeposit;
    }

    public void setUserPropNum(int userPropNum) {
        this.userPropNum = userPropNum;
    }

    /**
     * Any int is accepted, including values that match no declared code.
     */
    public void setWhat(int what) {
        this.mWhat = what;
    }
}
