/*
 * Holds constants shared across the app: integer codes for room dialogs and events, activity
 * requests and results and address-list actions, string key names, server hosts, item, ticket and
 * sort codes, and Chinese event labels. As interface fields, all of them are implicitly public,
 * static and final, so each value is fixed at compile time.
 */
package cn.norletor.game.utils;

public interface Cons {

    /**
     * Hex values; 0x103 through 0x105 are 259 to 261.
     */
    int ROOM_DIALOG_LIVE_SHARE_MSG_CODE = 0x103;// 分享消息到弹幕
    int ROOM_DIALOG_LIVE_NO_CATCH_CODE = 0x104;// 没有抓中
    int ROOM_DIALOG_LIVE_CATCH_CODE = 0x105;// 抓中

    //配置常量
    String Cookie = "Cookie";

    /**
     * The value differs from the constant name: code using id gets the text "user_id".
     */
    String id = "user_id";
    String username = "username";
    String SEX = "sex";
    String phone = "phone";
    String phoneNum = "phoneNum";
    String headImg = "headImg";
    String coins = "coins";
    String created="created";
    String money = "money";
    /**
     * Name and value differ; the stored text is "integral".
     */
    String jifen = "integral";
    String usrToken = "usrToken";
    String inviteCode = "inviteCode";//用户自己的，用来邀请人的
    String otherInviteCode = "otherInviteCode";//被人邀请的，用来记录邀请人
    String musicPlay = "musicPlay";//音乐是否正在播放
    /**
     * The value is spelled "wetchatToken", so any data written under this constant carries that
     * exact text.
     */
    String weixinToken = "wetchatToken";//微信的token
    String appId = "YOUR_APP_ID";
    String lvPlatformId = "lvPlatformId";//平台id
    String versionName = "versionName";//当前版本号
    String userUrl = "userUrl";
    String reportUrl = "userinfo_report_url";
    String qun_red_point = "qunRedPointShow";
    String gameUrl = "gameUrl";
    String present = "present";//是否是拿扭蛋币赠送显示的
    String toyDeposit = "toyDeposit";//要赠送的娃娃押金
    String appName = "appName";
    String appLogo = "appLogo";
    String isShowGraduate = "isShowGraduate";
    /**
     * Unlike its neighbours, the value is a Chinese phrase rather than a camelCase name.
     */
    String addressInfo = "地址信息的数据";
    String belongRouter = "belongRouter";
    String belongText = "belongText";
    String serviceRouter = "serviceRouter";
    String privacyRouter = "privacyRouter";
    String privacyText = "privacyText";
    String userAgreementRouter = "userAgreementRouter";
    String userAgreementText = "userAgreementText";
    String payCarouselDesc = "payCarouselDesc";
    String propSENum = "propSENum";//道具卡数量
    String userPropNum = "userPropNum";//用户道具数量
    String ticketNumCoin = "ticketNumCoin";
    /**
     * Value "ticketNumSE" does not match the constant name.
     */
    String ticketNumFen = "ticketNumSE";
    String dollPostage = "dollPostage";//邮费券
    String dollPostageNum = "dollPostageNum";//邮费票数量
    String TwoDollPostage = "TwoDollPostage";
    /**
     * Holds a full URL rather than a key name.
     */
    String sayUrl = "https://support.qq.com/product/PRODUCT_ID";
    String closeSwitchChat = "closeSwitchChat";
    String oneDollPostage = "oneDollPostage";
    String newUserCoin = "newUserCoin";//新人红包价格
    String inviteFriendCoin = "inviteFriendCoin";//邀请好友价格
    String inviteFriendAllCoin = "inviteFriendAllCoin";//邀请好友累计价格
    /**
     * These two hold display text themselves, not key names.
     */
    String appShareTitle = "在线抓娃娃，包邮到家";//分享标题
    String appShareSubTitle = "在线抓娃娃，天天送币免费抓，2只包邮，点击链接开始抓娃娃。";//分享副标题
    String appTitle = "appTitle";//app标识信息
    String appInviteFriendDesc = "appInviteFriendDesc";//邀请好友说明信息
    String knowLaw = "knowLaw";
    String showDailyChargeIcon = "showDailyChargeIcon";//是否显示每日充值提醒的入口icon
    String showDailyTime = "showDailyTime";//显示每日充值提醒图标的时间
    String showTuitorTip = "showTuitorTip";//显示新手导师气泡
    String showNewTuitor = "showNewTuitor";//显示新手教程入口
    String weixinCode = "wechatCode";//微信授权code
    String weixinAppId = "weixinAppId";//微信appid
    String yiZhouZhuaZhongBanner = "yiZhouZhuaZhongBanner";//一周抓中
    String yiZhouZhiFuBanner = "yiZhouZhiFuBanner";//一周支付
    String serviceButtonText = "serviceButtonText";//联系客服button
    /**
     * Value "tradeTypeSave"; the single-letter codes below are the pay-type values, and the
     * default "A" equals payType_apli.
     */
    String payType = "tradeTypeSave";
    String payType_apli = "A";
    String payType_wexin = "W";
    String payType_default = "A";
    /**
     * Two separate trade type strings for WeChat payment.
     */
    String tradeType_wechat_wft = "switpass_wx";//微信的支付
    String tradeType_wechat = "wechat";//微信的支付
    String isNewUser = "isNewUser";//是否是新人的标志
    String billUrl = "billUrl";
    String shareUrl = "shareUrl";
    String paymentUrl = "paymentUrl";
    String paymentAmount = "paymentAmount";
    //发送请求的code
    int CONFIRM_SEND_ACTIVITY_REQUEST_CODE = 0x201;
    int CONFIRM_SEND_ACTIVITY_RESULT_CODE = 0x202;
    int ROOM_LIVE_CALL = 0x111;
    int ROOM_MSG_SOCKET = 0x101;
    int ROOM_RECONNET_SOCKET = 0x100;
    int ROOM_VIDEO_SOCKET = 0x102;

    /**
     * The two hosts differ only by a leading "s" in the host name.
     */
    String HOST = "https://games.doll-app.example";
    String TEST_HOST = "https://sgames.doll-app.example";
    //一些系统常量
    String USER_ROOT = "/DollCatch";
    String FILE_CACHE_ROOT = "/doll/";
    //娃娃机
    String DOLL_DE = "DE";//免费券
    String DOLL_SH = "SH";//赏豆
    String DOLL_EI = "EI";//单抓券
    String DOLL_EG = "EG";//双抓券
    String DOLL_EC = "EC";//优惠券
    String DOLL_NS = "NS";//无券
    String DOLL_NSH = "NSH";//无券
    String DOLL_GA = "GA";//保赏券
    String NUM_COIN = "COIN";//币
    String NUM_BP = "BP";//BP
    String NUM_SE = "SE";//选款卡
    //票券
    String TICKET_EP = "EP";//交换礼品券
    String TICKET_PR = "PR";//赏豆券
    String TICKET_USED = "USED";//使用

    //排序方式
    String ORDER_BY_RECOMMEND = "seq";
    String ORDER_BY_SALES = "salesNum";
    String ORDER_BY_PRICE = "salesPrice";
    String ORDER_BY_PRICE_D = "salesPriceD";
    String ORDER_BY_TIME = "time";

    //主页面一些相应的请求标识
    int DOLLFRAGEMTN_REQUEST_CODE = 0x10;
    int DOLLFRAGMENT_RESULT_CODE = 0x11;


    //票券标识
    int TICKET_SE_REQUSET_CODE = 0x13;
    int TICKET_SE_RESULT_CODE = 0x14;
    int MAIN_TO_LIVEROOM_REQUEST_CODE = 0x15;
    int MAIN_TO_LIVEROOM_RESULT_CODE = 0x16;
    int WEBVIEW_TO_CHARGE_REQUEST_CODE = 0x15;
    int GIFT_DETAIL_REQUEST_CODE = 0x11;
    int GIFT_DETAIL_RESULT_CODE = 0x12;
    int DOLL_ADDRESS_REQUEST_CODE = 0x101;
    int DOLL_ADDRESS_RESULT_CODE = 0x102;
    int DOLL_ADDRESS_NO_RESULT_CODE = 0x103;

    //地址管理
    int ADDRESSLIST_ADD_REQUESTE_CODE = 0x5;
    int ADDRESSLIST_ADD_RESULT_CODE = 0x6;
    int ADDRESSLIST_EDIT_REQUESTE_CODE = 0x7;
    int ADDRESSLIST_EDIT_RESULT_CODE = 0x8;
    int ADDRESSLIST_DELETE_RESULT_CODE = 0x9;

    //=========================房间===================================
    int ROOM_CALL_SHOW = 0x112;//敲门弹幕
    int ROOM_CALL_DISSMISS = 0x113;//敲门弹幕消失
    int ROOM_SUPER_CHARGE = 0x110;//弹出超值弹窗
    int ROOM_ANIM_CONTROL = 0x117;//是否执行动画
    int ROOM_IS_INTERRUPT = 0x114;
    int VIDEO_PROGRESS_UPDATE = 0x115;
    int VIDEO_SWITCH_ON = 0x116;//开启分辨率控制
    int ROOM_PUTDOWN_LOOP = 0x106;
    int ROOM_HEART_TIMER_TASK = 0x107;
    int ROOM_OVER_TIMER_TASK = 0x108;
    int ROOM_DELAY_RECONNET = 0x109;
    //====================统计相关=================================
    //======================用户相关=================================
    //登录
    String LOGIN_CHECK = "login_check";//登录检测
    String LOGIN_AGREE = "login_agree";//同意用户协议
    //======================一级首页相关 index================
    String INDEX_INTO_ROOM = "进入房间";//进入房间
    String INDEX_CLICK_PET = "点击首页宠物入口";//点击宠物
    String INDEX_CLICK_BANNER = "点击轮播图";//点击轮播图
    String INDEX_SWITCH_RANK = "切换榜单";//切换不同类型榜单
    String INDEX_SWITCH_GROUPID = "切换房间分组";//切换房间分组
    String INDEX_RECEIVE_NEW_RED = "领取新人红包";//领取新人红包
    String INDEX_LOGIN_SUCCESS = "登录成功";//登录成功
    String INDEX_SWITCH_TAB = "切换首页导航栏";//切换首页导航栏
    String INDEX_CLICK_CHARGE = "点击首页充值";//点击首页充值
    String INDEX_INTO_RANK = "进入榜单";//进入榜单
    String INDEX_BACK_ROOM = "点击首页返回房间";//点击首页返回房间
    //======================房间相关 room======================
    String NEWER_LOOK_OTHER = "新手房间弹窗-看别的";//点击看别的
    String NEWER_CHARGE = "新手房间弹窗-超值冲";//点击超值冲
    String NEWER_CLOSE = "新手房间弹窗-关闭";//点击关闭按钮
    String SHOP_STAY_TIME = "积分商城停留时长";//积分商城停留时长
    String SHOP_CLICK_EXCHANGE = "点击积分兑换按钮";//点击积分兑换按钮
    String SHOP_EXCHANGE_SUCCESS = "积分兑换成功";//积分兑换成功
    String SHOP_CLICK_GOOD = "点击积分商品";//点击积分商品
    String ROOM_CLICK_START_GAME = "点击开始游戏";//点击开始游戏
    String ROOM_NO_START = "点击稍后再试";//点击稍后再试
    String ROOM_GAME_ING = "进行游戏";//进行游戏

    /**
     * Labels for room game outcomes and actions.
     */
    String ROOM_CANCEL = "取消霸机";//取消霸机
    String ROOM_CATCH_FAIL = "抓取失败";//抓取失败
    String ROOM_CATCH_SUCCESS = "抓取成功";//抓取成功
    String ROOM_STAET_AGAIN = "点击再来一局";//再来一局
    String ROOM_CLICK_GO = "点击下抓";//点击下抓
    String ROOM_QUESTION = "点击房间报障";//点击房间报障
    String ROOM_QUESTION_SUCCESS = "提交房间报障成功";//提交房间报障成功
    String ROOM_SHARE_SUCCESS = "点击炫耀一下";//点击炫耀一下
    String ROOM_EXIT = "退出房间";//退出房间
    String ROOM_QUESTION_GO = "房间报障跳转游戏记录";//房间报障跳转游戏记录
    String ROOM_DELAY_TIME = "房间停留时长";//房间停留时长
    String ROOM_VIDEO_DECODE = "房间视频解码";//房间视频解码
    //======================我的界面相关 my===============
    String MY_CHARGE = "我的页面点击充值";//点击充值
    String MY_ACCESS_ADDRESS = "进入收货地址";//进入收货地址
    String MY_CLICK_EXCHANGE_REGISTER = "点击兑换记录";//点击兑换记录

    //======================娃娃相关 package===============
    String PACKAGE_IN = "进去我的娃娃";//进去我的娃娃
    String PACKAGE_SWICH = "切换背包分组";//切换背包分组
    String PACKAGE_APPLAY_SEND = "申请发货";//申请发货
    String DONATE_TOY = "确认赠送娃娃";//确认赠送娃娃
    String DONATE_TOY_RECEIVE = "领取娃娃";//领取娃娃
    String EXCHANGE_FEN = "娃娃兑换积分成功";//娃娃兑换积分成功
    //======================票券相关 ticket===============
    String TICKET_IN = "进入我的票券";//进入我的票券
    String TICKET_USE = "点击去使用票券";//点击去使用票券
    //======================消息中心 msg===============
    String MSG_CENTER_IN = "进入消息中心";//进入消息中心
    String MSG_CENTER_RECEIVE = "领取消息附件";//领取消息附件
    String MSG_CENTER_JUMP = "点击消息跳转链接";//点击消息跳转链接
    //=========================在线充值 online_charge=======================
    String CHARGE_CLICK = "点击充值";//点击充值
    String CHARGE_TIP_CLICK = "点击首充提示悬浮窗";//点击首充提示悬浮窗
    String CHARGE_TIP_GO = "首充提示弹窗-去充值";//点击去充值
    String CHARGE_TIP_CLOSE = "首充提示弹窗-关闭";//点击首充提示弹窗X
    String CHARGE_CLICK_DETAIL = "点击充值明细";//点击充值明细

    //=========================游戏记录=======================
    String GAME_REGISTER_IN = "进入游戏记录";//进入游戏记录
    String GAME_REGISTER_CLICK = "点击游戏记录条目";//点击游戏记录条目
    String GAME_REGISTER_TWO = "进入申诉记录";//进入申诉记录
    String GAME_REGISTER_COMPLAIN = "提交申诉成功";//提交申诉成功
    String GAME_PLAY_VIDEO = "查看游戏视频";//查看游戏视频

    //=========================签到卡/选款=======================
    String SING_CARD_CLICK = "签到卡购买";//签到卡购买
    String STYLE_USE_TICKE = "点击使用选款券";//点击使用选款券
    String SING_CARD_RECEIVE = "领取签到卡金币";//领取签到卡金币
    String STYLE_CONFIRM = "确认选款";//确认选款

    //======================网络类型================
    String NETWORK_PHONE = "phone";
    String NETWORK_WIFI = "wifi";
    String NETWORK_CLASS_UNKNOWN = "unknown";
    /**
     * Network generation labels run from "2G" to "5G".
     */
    String NETWORK_CLASS_2_G = "2G";
    String NETWORK_CLASS_3_G = "3G";
    String NETWORK_CLASS_4_G = "4G";
    String NETWORK_CLASS_5_G = "5G";
    /**
     * A Chinese label, while the next two are snake_case.
     */
    String RECONNECT_TIMES = "断线重连的次数";//断线重连的次数
    String PLAY_SOCKET_CLOSE = "play_socket_close";//播放拉流关闭
    String SETTING_PUSH_SWITCH = "setting_push_switch";
}
