/*
 * Holds each server endpoint the app calls as a public static string, built by appending a fixed
 * path to one shared base address. The base comes from the system property claw.server, or from
 * the games host if that property is unset, and it is read once when the class loads. The field
 * initializers then build every endpoint string in declaration order. useProdHost and useDevHost
 * replace the base, call refreshUrls to rebuild the strings, and store the chosen mode as a
 * boolean preference. The ad server address and the agreement page addresses are complete
 * addresses that never follow the base.
 */
package cn.norletor.game.utils;

import cn.norletor.game.base.Dollapplication;

public class DollUrl {

    /**
     * This field must stay above every built field, because static initializers run from top to
     * bottom and buildUrl reads this value while they run. If it were moved below them, every
     * endpoint would start with the text null. After class load, only the two host methods change
     * it, and their changes reach the endpoint fields only through refreshUrls.
     */
    private static String baseUrl = System.getProperty("claw.server", "https://games.clawplay.example");

    // 广告
    public static String adServerUrl = "https://adserver.clawplay.example/?lvUserId=";
    /**
     * These agreement page addresses and the ad server address are not assigned in refreshUrls, so
     * switching hosts leaves them unchanged.
     */
    public static String userAgreementAUrl = "https://h.clawplay.example/user_agreement_a.html";
    public static String userAgreementUserUrl = "https://h.clawplay.example/user_agreement_user.html";

    /**
     * Joins the strings by plain concatenation with no slash handling, so each path must begin
     * with a slash. With the default base, "/rest/banner/list" yields the games host followed
     * directly by that path. A null argument would append the text null.
     */
    public static String buildUrl(String url) {
        return baseUrl + url;
    }

    /**
     * Sets the base, then rebuilds the endpoint fields, then records false under the
     * dev_env_dev_host preference through the application instance. The rebuild has to follow the
     * base change, or the fields would keep the old host. A string read from a field before the
     * switch keeps the old host, because refreshing assigns new strings and never alters existing
     * ones.
     */
    public static void useProdHost() {
        baseUrl = "https://games.clawplay.example";
        refreshUrls();

        ShareDataUtils.putBoolean(Dollapplication.getInstance(), "dev_env_dev_host", false);
    }

    /**
     * Runs the same three steps as useProdHost, but stores true under the dev_env_dev_host
     * preference.
     */
    public static void useDevHost() {
        baseUrl = "https://games.clawplay.example";
        refreshUrls();

        ShareDataUtils.putBoolean(Dollapplication.getInstance(), "dev_env_dev_host", true);
    }

    /**
     * Reassigns every built endpoint from the current base. This list mirrors the field
     * initializers below, so a new endpoint field needs a matching line here. Without one, that
     * field keeps its class-load host after a host switch. Calling this with an unchanged base
     * produces the same strings again.
     */
    public static void refreshUrls() {
        // The order of these assignments does not matter, since each one depends only on the base
        // and its own path.
        DollUrl.homeContentUrl = DollUrl.buildUrl("/v2/home/public/content");
        DollUrl.roomCategoryListUrl = DollUrl.buildUrl("/v2/lvTooom/public/roomCategoryList");
        DollUrl.roomListUrl = DollUrl.buildUrl("/v2/lvTooom/public/roomList");
        DollUrl.roomCameraUrl = DollUrl.buildUrl("/v2/lvTooom/public/getRoomCamera");
        DollUrl.toyDetailListUrl = DollUrl.buildUrl("/v2/lvTooom/custom/toyDetailList");
        DollUrl.catchMessageUrl = DollUrl.buildUrl("/v2/user/custom/catchMessage");
        DollUrl.wechatConfigUrl = DollUrl.buildUrl("/rest/wechat/config");
        DollUrl.wechatLoginUrl = DollUrl.buildUrl("/rest/login/login/wechat");
        DollUrl.logoutUrl = DollUrl.buildUrl("/rest/login/logout");
        DollUrl.toyRoomListUrl = DollUrl.buildUrl("/rest/toyroom/list");
        DollUrl.roomInfoUrl = DollUrl.buildUrl("/rest/lvRoom/infor");
        DollUrl.playingHotsUrl = DollUrl.buildUrl("/rest/playing/hots");
        DollUrl.userInfoUrl = DollUrl.buildUrl("/rest/user/infor");
        DollUrl.toyRoomStudentListUrl = DollUrl.buildUrl("/rest/toyroom/studentList");
        DollUrl.invitationConfirmUrl = DollUrl.buildUrl("/rest/invitation/confirm");
        DollUrl.invitationSkipUrl = DollUrl.buildUrl("/rest/invitation/skip");
        DollUrl.aliRechargeUrl = DollUrl.buildUrl("/rest/recharge/ali");
        DollUrl.wechatRechargeNotifyUrl = DollUrl.buildUrl("/rest/recharge/wechat/notify");
        DollUrl.paymentRuleListUrl = DollUrl.buildUrl("/rest/payment_rule/list");
        DollUrl.playingToPayPreUrl = DollUrl.buildUrl("/rest/playing/toPayPre");
        DollUrl.paymentRuleListHasNoticeUrl = DollUrl.buildUrl("/rest/payment_rule/listHasNotice");
        DollUrl.userCatchedToyListUrl = DollUrl.buildUrl("/rest/lvUserCatchedToy/list");
        DollUrl.logisticTradeUrl = DollUrl.buildUrl("/rest/logistic/trade");
        DollUrl.logisticTradeListUrl = DollUrl.buildUrl("/rest/logistic/tradeList");
        DollUrl.integralPaymentUrl = DollUrl.buildUrl("/v2/lvIntegralPayment/custom/payment");
        DollUrl.playRecordListUrl = DollUrl.buildUrl("/rest/lvPlayRecord/list");
        DollUrl.addressAreaUrl = DollUrl.buildUrl("/rest/lvAddress/area");
        DollUrl.addressSaveUrl = DollUrl.buildUrl("/rest/lvAddress/save");
        DollUrl.addressListUrl = DollUrl.buildUrl("/rest/lvAddress/list");
        DollUrl.addressListHasNoticeUrl = DollUrl.buildUrl("/rest/lvAddress/listHasNotice");
        DollUrl.userCatchedToyCreateUrl = DollUrl.buildUrl("/rest/lvUserCatchedToy/v2/create");
        DollUrl.playToyApplyUrl = DollUrl.buildUrl("/rest/lvPlayToy/apply2");
        DollUrl.addressDetailUrl = DollUrl.buildUrl("/rest/lvAddress/detail");
        DollUrl.invitationStateUrl = DollUrl.buildUrl("/rest/invitation/state");
        DollUrl.updateCheckUrl = DollUrl.buildUrl("/rest/update/check");
        DollUrl.socketUriUrl = DollUrl.buildUrl("/v2/socket/custom/uri");
        DollUrl.normalShareUrl = DollUrl.buildUrl("/rest/lvCoinRecord/normalShare");
        DollUrl.catchToyAndShareUrl = DollUrl.buildUrl("/rest/lvCoinRecord/catchToyAndShare");
        DollUrl.shareDynamicUrl = DollUrl.buildUrl("/rest/lvShareType/shareDynamic");
        DollUrl.signinRecordListUrl = DollUrl.buildUrl("/rest/lvSigninRecord/signinRecordlist");
        DollUrl.isSigninTodayUrl = DollUrl.buildUrl("/rest/lvSigninRecord/isSigninToday");
        DollUrl.signinUrl = DollUrl.buildUrl("/rest/lvSigninRecord/signin");
        DollUrl.buyCoinUrl = DollUrl.buildUrl("/rest/cash/buyCoin");
        DollUrl.cashRecordListUrl = DollUrl.buildUrl("/rest/lvCashRecord/list");
        DollUrl.addressDeleteUrl = DollUrl.buildUrl("/rest/lvAddress/delete");
        DollUrl.rewardUrl = DollUrl.buildUrl("/rest/lvCoinRecord/reward");
        DollUrl.ladderUrl = DollUrl.buildUrl("/rest/ladder");
        DollUrl.weekRankUrl = DollUrl.buildUrl("/rest/lvUserCatchedToy/week/rank");
        DollUrl.integralRanksUrl = DollUrl.buildUrl("/rank/integralRanks");
        DollUrl.chosenGoodsListUrl = DollUrl.buildUrl("/rest/lvChosenGoods/listForApp");
        DollUrl.toyGroupListUrl = DollUrl.buildUrl("/rest/lvToyGroup/list");
        DollUrl.giftGroupListUrl = DollUrl.buildUrl("/rest/lvGift/grouplist");
        DollUrl.shareTypeListUrl = DollUrl.buildUrl("/rest/lvShareType/list");
        DollUrl.bannerListUrl = DollUrl.buildUrl("/rest/banner/list");
        DollUrl.inviteLadderUrl = DollUrl.buildUrl("/rest/invite/ladder");
        DollUrl.paymentListUrl = DollUrl.buildUrl("/rest/lvPayment/list");
        DollUrl.integralListUrl = DollUrl.buildUrl("/rest/integral/list");
        DollUrl.toyDetailUrl = DollUrl.buildUrl("/rest/toy/detail");
        DollUrl.catchedRecordUrl = DollUrl.buildUrl("/rest/room/catched/record");
        DollUrl.coinRecordListUrl = DollUrl.buildUrl("/rest/coinRecord/list");
        DollUrl.publicConfigListUrl = DollUrl.buildUrl("/rest/lvPublicconfig/v2/list");
        DollUrl.giftListNewUrl = DollUrl.buildUrl("/rest/lvGift/listNew");
        DollUrl.giftSearchHotsUrl = DollUrl.buildUrl("/rest/lvGift/searchHots");
        DollUrl.toyroomSearchHotsUrl = DollUrl.buildUrl("/rest/toyroom/searchHots");
        DollUrl.giftDetailUrl = DollUrl.buildUrl("/rest/lvGift/detail");
        DollUrl.giftExchangeUrl = DollUrl.buildUrl("/rest/lvGift/exchange");
        DollUrl.userGiftListUrl = DollUrl.buildUrl("/rest/lvUserGift/list");
        DollUrl.userGiftToysUrl = DollUrl.buildUrl("/rest/lvUserGift/toys");
        DollUrl.onceCatchRanksUrl = DollUrl.buildUrl("/rank/once_catch_ranks");
        DollUrl.shareContentUrl = DollUrl.buildUrl("/rank/shareContent");
        DollUrl.presentationSendToyUrl = DollUrl.buildUrl("/presentation/sendToy");
        DollUrl.presentationReceiveToysUrl = DollUrl.buildUrl("/presentation/receive_toys");
        DollUrl.presentationSendRecordsUrl = DollUrl.buildUrl("/presentation/send_records");
        DollUrl.websocketUrl = DollUrl.buildUrl("/websocket_url");
        DollUrl.redPacketGetUrl = DollUrl.buildUrl("/rest/redPacket/get");
        DollUrl.redPacketOpenUrl = DollUrl.buildUrl("/rest/redPacket/open");
        DollUrl.fewPersonUrl = DollUrl.buildUrl("/rest/lvRoom/few_person");
        DollUrl.roomCheckInUrl = DollUrl.buildUrl("/rest/lvRoom/checkIn");
        DollUrl.dailyFirstPayUrl = DollUrl.buildUrl("/rest/lvRecharge/daily/firstPay");
        DollUrl.showTutorialUrl = DollUrl.buildUrl("/rest/user/showTutorial");
        DollUrl.exchangeCoinUrl = DollUrl.buildUrl("/toy/exchangecoin");
        DollUrl.exchangeCoinsRecordsUrl = DollUrl.buildUrl("/toy/exchangecoins_records");
        DollUrl.appealOptionsUrl = DollUrl.buildUrl("/appeals/options");
        DollUrl.pictureUploadUrl = DollUrl.buildUrl("/picture/upload");
        DollUrl.saveAppealUrl = DollUrl.buildUrl("/appeals/save_appeal");
        DollUrl.malfunctionOptionsUrl = DollUrl.buildUrl("/rooms/malfunctions/options");
        DollUrl.saveMalfunctionsUrl = DollUrl.buildUrl("/rooms/save_malfunctions");
        DollUrl.consumptionsUrl = DollUrl.buildUrl("/comsumptions");
        DollUrl.appealsUrl = DollUrl.buildUrl("/appeals");
        DollUrl.userSignQueryUrl = DollUrl.buildUrl("/rest/user_sign/query");
        DollUrl.userSignUrl = DollUrl.buildUrl("/rest/user_sign/sign");
        DollUrl.toyStockCheckUrl = DollUrl.buildUrl("/rest/toy/stock/check");
        DollUrl.toyStockReleaseUrl = DollUrl.buildUrl("/rest/toy/stock/release");
        DollUrl.toySkuUrl = DollUrl.buildUrl("/rest/lvUserCatchedToy/getToySKU");
        DollUrl.propsUrl = DollUrl.buildUrl("/rest/lvProps/getProps");
        DollUrl.propsNumUrl = DollUrl.buildUrl("/rest/lvProps/getPropsNum");
        DollUrl.receivePropsUrl = DollUrl.buildUrl("/rest/lvProps/receiveProps");
        DollUrl.luckyDrawIndexUrl = DollUrl.buildUrl("/rest/lvLuckyDraw/toLuckyDrawIndex");
        DollUrl.microGameUrl = DollUrl.buildUrl("/rest/lvLuckyDraw/toMicroGame");
        DollUrl.activitiesUrl = DollUrl.buildUrl("/rest/lvActivity/getActivities");
        DollUrl.inventoryUrl = DollUrl.buildUrl("/rest/lvInventory/inventory");
        DollUrl.pkUrl = DollUrl.buildUrl("/rest/pk/toPk");
        DollUrl.corpQrCodeInfoUrl = DollUrl.buildUrl("/v2/corpwxQrCode/custom/getInfo");
        DollUrl.unifiedOrderUrl = DollUrl.buildUrl("/rest/payment/v2/unifiedorder");
        DollUrl.orderStatusUrl = DollUrl.buildUrl("/rest/payment/orderStatus");
        DollUrl.luckyDrawRewardUrl = DollUrl.buildUrl("/rest/lvLuckyDraw/getReward");
        DollUrl.activeToyIsNewUrl = DollUrl.buildUrl("/rest/activeToy/isNew");
        DollUrl.activeToyUrl = DollUrl.buildUrl("/rest/activeToy/");
        DollUrl.taskShareUrl = DollUrl.buildUrl("/rest/activeToy/taskShare");
        DollUrl.shareSuccessUrl = DollUrl.buildUrl("/rest/activeToy/shareSuccess");
        DollUrl.provinceUrl = DollUrl.buildUrl("/rest/lvAddress/getProvince");
        DollUrl.cityUrl = DollUrl.buildUrl("/rest/lvAddress/getCity");
        DollUrl.districtUrl = DollUrl.buildUrl("/rest/lvAddress/getDistrict");
        DollUrl.townUrl = DollUrl.buildUrl("/rest/lvAddress/getTown");
        DollUrl.callInfoUrl = DollUrl.buildUrl("/rest/call/getCallInfo");
        DollUrl.callRoomUrl = DollUrl.buildUrl("/rest/call/callRoom");
        DollUrl.cancelCallUrl = DollUrl.buildUrl("/rest/call/cancelCall");
        DollUrl.interruptUrl = DollUrl.buildUrl("/rest/lvRoom/interrupt");
        DollUrl.videoPlayUrl = DollUrl.buildUrl("/rest/video/play");
        DollUrl.newMessageUrl = DollUrl.buildUrl("/rest/message/newMes");
        DollUrl.messageListUrl = DollUrl.buildUrl("/rest/message/messageList");
        DollUrl.cleanMessageUrl = DollUrl.buildUrl("/rest/message/cleanMes");
        DollUrl.receiveAttachmentUrl = DollUrl.buildUrl("/rest/message/receiveAttachment");
        DollUrl.presentationCheckSendUrl = DollUrl.buildUrl("/presentation/checkSend");
        DollUrl.checkExchangeUrl = DollUrl.buildUrl("/rest/toy/checkExchange");
        DollUrl.homePageListUrl = DollUrl.buildUrl("/rest/homePage/list");
        DollUrl.homePopupListUrl = DollUrl.buildUrl("/v2/homePopup/custom/getPopupList");
        DollUrl.userOverviewUrl = DollUrl.buildUrl("/v2/user/custom/overview");
        DollUrl.inviteUserUrl = DollUrl.buildUrl("/v2/user/custom/inviteUser");
        DollUrl.udpAccessTokenUrl = DollUrl.buildUrl("/v2/udpVideo/custom/getAccessToken");
    }

    // 首页内容
    public static String homeContentUrl = buildUrl("/v2/home/public/content");

    // toooM
    public static String roomCategoryListUrl = buildUrl("/v2/lvTooom/public/roomCategoryList");
    /**
     * Like every built field, this is computed once at class load from the base read then, and
     * refreshUrls reassigns it when the host changes.
     */
    public static String roomListUrl = buildUrl("/v2/lvTooom/public/roomList");
    public static String roomCameraUrl = buildUrl("/v2/lvTooom/public/getRoomCamera");
    public static String toyDetailListUrl = buildUrl("/v2/lvTooom/custom/toyDetailList");
    // toooM end


    // 抓中信息
    public static String catchMessageUrl = buildUrl("/v2/user/custom/catchMessage");

    /**
     * The WeChat config and login endpoints sit on the same base as the data endpoints, so a host
     * switch moves login along with everything else.
     */
    public static String wechatConfigUrl = buildUrl("/rest/wechat/config");

    public static String wechatLoginUrl = buildUrl("/rest/login/login/wechat");

    public static String logoutUrl = buildUrl("/rest/login/logout");

    public static String toyRoomListUrl = buildUrl("/rest/toyroom/list");

    public static String roomInfoUrl = buildUrl("/rest/lvRoom/infor");

    public static String playingHotsUrl = buildUrl("/rest/playing/hots");

    public static String userInfoUrl = buildUrl("/rest/user/infor");

    public static String toyRoomStudentListUrl = buildUrl("/rest/toyroom/studentList");

    public static String invitationConfirmUrl = buildUrl("/rest/invitation/confirm");

    public static String invitationSkipUrl = buildUrl("/rest/invitation/skip");

    /**
     * The recharge endpoints are derived from the base like the rest; a copy of one taken before a
     * host switch still points at the earlier host.
     */
    public static String aliRechargeUrl = buildUrl("/rest/recharge/ali");

    public static String wechatRechargeNotifyUrl = buildUrl("/rest/recharge/wechat/notify");

    public static String paymentRuleListUrl = buildUrl("/rest/payment_rule/list");

    public static String playingToPayPreUrl = buildUrl("/rest/playing/toPayPre");

    public static String paymentRuleListHasNoticeUrl = buildUrl("/rest/payment_rule/listHasNotice");

    public static String userCatchedToyListUrl = buildUrl("/rest/lvUserCatchedToy/list");

    public static String logisticTradeUrl = buildUrl("/rest/logistic/trade");

    public static String logisticTradeListUrl = buildUrl("/rest/logistic/tradeList");

    public static String integralPaymentUrl = buildUrl("/v2/lvIntegralPayment/custom/payment");

    public static String playRecordListUrl = buildUrl("/rest/lvPlayRecord/list");

    public static String addressAreaUrl = buildUrl("/rest/lvAddress/area");

    public static String addressSaveUrl = buildUrl("/rest/lvAddress/save");

    public static String addressListUrl = buildUrl("/rest/lvAddress/list");

    public static String addressListHasNoticeUrl = buildUrl("/rest/lvAddress/listHasNotice");

    public static String userCatchedToyCreateUrl = buildUrl("/rest/lvUserCatchedToy/v2/create");

    public static String playToyApplyUrl = buildUrl("/rest/lvPlayToy/apply2");

    public static String addressDetailUrl = buildUrl("/rest/lvAddress/detail");

    public static String invitationStateUrl = buildUrl("/rest/invitation/state");

    public static String updateCheckUrl = buildUrl("/rest/update/check");

    /**
     * This field and websocketUrl are built on the same base as every other endpoint, so they
     * carry the base's scheme, which is https with the default base.
     */
    public static String socketUriUrl = buildUrl("/v2/socket/custom/uri");

    public static String normalShareUrl = buildUrl("/rest/lvCoinRecord/normalShare");

    public static String catchToyAndShareUrl = buildUrl("/rest/lvCoinRecord/catchToyAndShare");

    public static String shareDynamicUrl = buildUrl("/rest/lvShareType/shareDynamic");

    public static String signinRecordListUrl = buildUrl("/rest/lvSigninRecord/signinRecordlist");

    public static String isSigninTodayUrl = buildUrl("/rest/lvSigninRecord/isSigninToday");

    public static String signinUrl = buildUrl("/rest/lvSigninRecord/signin");

    public static String buyCoinUrl = buildUrl("/rest/cash/buyCoin");

    public static String cashRecordListUrl = buildUrl("/rest/lvCashRecord/list");

    public static String addressDeleteUrl = buildUrl("/rest/lvAddress/delete");

    public static String rewardUrl = buildUrl("/rest/lvCoinRecord/reward");

    public static String ladderUrl = buildUrl("/rest/ladder");

    public static String weekRankUrl = buildUrl("/rest/lvUserCatchedToy/week/rank");

    /**
     * The ranking paths start with /rank rather than /rest. buildUrl adds no prefix of its own, so
     * each path written here is the full path under the host.
     */
    public static String integralRanksUrl = buildUrl("/rank/integralRanks");

    public static String chosenGoodsListUrl = buildUrl("/rest/lvChosenGoods/listForApp");

    public static String toyGroupListUrl = buildUrl("/rest/lvToyGroup/list");

    public static String giftGroupListUrl = buildUrl("/rest/lvGift/grouplist");

    public static String shareTypeListUrl = buildUrl("/rest/lvShareType/list");

    public static String bannerListUrl = buildUrl("/rest/banner/list");

    public static String inviteLadderUrl = buildUrl("/rest/invite/ladder");

    public static String paymentListUrl = buildUrl("/rest/lvPayment/list");

    public static String integralListUrl = buildUrl("/rest/integral/list");

    public static String toyDetailUrl = buildUrl("/rest/toy/detail");

    public static String catchedRecordUrl = buildUrl("/rest/room/catched/record");

    public static String coinRecordListUrl = buildUrl("/rest/coinRecord/list");

    /**
     * Here the v2 segment comes after the resource name, unlike the /v2 prefix on the home, room
     * and user endpoints. Both forms are passed through exactly as written.
     */
    public static String publicConfigListUrl = buildUrl("/rest/lvPublicconfig/v2/list");

    public static String giftListNewUrl = buildUrl("/rest/lvGift/listNew");
    public static String giftSearchHotsUrl = buildUrl("/rest/lvGift/searchHots");
    public static String toyroomSearchHotsUrl = buildUrl("/rest/toyroom/searchHots");

    public static String giftDetailUrl = buildUrl("/rest/lvGift/detail");

    public static String giftExchangeUrl = buildUrl("/rest/lvGift/exchange");

    public static String userGiftListUrl = buildUrl("/rest/lvUserGift/list");

    public static String userGiftToysUrl = buildUrl("/rest/lvUserGift/toys");

    public static String onceCatchRanksUrl = buildUrl("/rank/once_catch_ranks");

    public static String shareContentUrl = buildUrl("/rank/shareContent");

    public static String presentationSendToyUrl = buildUrl("/presentation/sendToy");

    public static String presentationReceiveToysUrl = buildUrl("/presentation/receive_toys");

    public static String presentationSendRecordsUrl = buildUrl("/presentation/send_records");

    public static String websocketUrl = buildUrl("/websocket_url");

    public static String redPacketGetUrl = buildUrl("/rest/redPacket/get");

    public static String redPacketOpenUrl = buildUrl("/rest/redPacket/open");

    public static String fewPersonUrl = buildUrl("/rest/lvRoom/few_person");

    public static String roomCheckInUrl = buildUrl("/rest/lvRoom/checkIn");

    public static String dailyFirstPayUrl = buildUrl("/rest/lvRecharge/daily/firstPay");

    public static String showTutorialUrl = buildUrl("/rest/user/showTutorial");

    /**
     * The coin exchange paths begin with /toy and have no /rest prefix; buildUrl joins them to the
     * host exactly as written.
     */
    public static String exchangeCoinUrl = buildUrl("/toy/exchangecoin");

    public static String exchangeCoinsRecordsUrl = buildUrl("/toy/exchangecoins_records");

    public static String appealOptionsUrl = buildUrl("/appeals/options");

    /**
     * The upload, appeal and malfunction paths also hang directly off the host root.
     */
    public static String pictureUploadUrl = buildUrl("/picture/upload");

    public static String saveAppealUrl = buildUrl("/appeals/save_appeal");

    public static String malfunctionOptionsUrl = buildUrl("/rooms/malfunctions/options");

    public static String saveMalfunctionsUrl = buildUrl("/rooms/save_malfunctions");

    public static String consumptionsUrl = buildUrl("/comsumptions");

    public static String appealsUrl = buildUrl("/appeals");

    public static String userSignQueryUrl = buildUrl("/rest/user_sign/query");

    public static String userSignUrl = buildUrl("/rest/user_sign/sign");

    public static String toyStockCheckUrl = buildUrl("/rest/toy/stock/check");

    public static String toyStockReleaseUrl = buildUrl("/rest/toy/stock/release");

    /**
     * Fields declared this far down still initialize after the base, because the base field comes
     * first in the class. Declaration order among the endpoint fields themselves has no effect.
     */
    public static String toySkuUrl = buildUrl("/rest/lvUserCatchedToy/getToySKU");

    // 道具
    public static String propsUrl = buildUrl("/rest/lvProps/getProps");
    public static String propsNumUrl = buildUrl("/rest/lvProps/getPropsNum");

    public static String receivePropsUrl = buildUrl("/rest/lvProps/receiveProps");

    // 抽奖
    public static String luckyDrawIndexUrl = buildUrl("/rest/lvLuckyDraw/toLuckyDrawIndex");

    // 小游戏列表
    public static String microGameUrl = buildUrl("/rest/lvLuckyDraw/toMicroGame");

    public static String activitiesUrl = buildUrl("/rest/lvActivity/getActivities");

    public static String inventoryUrl = buildUrl("/rest/lvInventory/inventory");

    // pk房
    public static String pkUrl = buildUrl("/rest/pk/toPk");

    // 企业微信二维码信息
    public static String corpQrCodeInfoUrl = buildUrl("/v2/corpwxQrCode/custom/getInfo");

    // 统一下单
    public static String unifiedOrderUrl = buildUrl("/rest/payment/v2/unifiedorder");

    // 查询支付状态
    public static String orderStatusUrl = buildUrl("/rest/payment/orderStatus");

    // 抽奖 奖励
    public static String luckyDrawRewardUrl = buildUrl("/rest/lvLuckyDraw/getReward");

    public static String activeToyIsNewUrl = buildUrl("/rest/activeToy/isNew");

    /**
     * This is the only built path that ends in a slash, so any text appended to it lands directly
     * after that slash.
     */
    public static String activeToyUrl = buildUrl("/rest/activeToy/");

    public static String taskShareUrl = buildUrl("/rest/activeToy/taskShare");

    // 分享成功
    public static String shareSuccessUrl = buildUrl("/rest/activeToy/shareSuccess");

    // 省份
    public static String provinceUrl = buildUrl("/rest/lvAddress/getProvince");

    // 市
    public static String cityUrl = buildUrl("/rest/lvAddress/getCity");

    // 区
    public static String districtUrl = buildUrl("/rest/lvAddress/getDistrict");

    // 街道地址
    public static String townUrl = buildUrl("/rest/lvAddress/getTown");

    // 呼叫 信息
    public static String callInfoUrl = buildUrl("/rest/call/getCallInfo");

    // 呼叫房间
    public static String callRoomUrl = buildUrl("/rest/call/callRoom");

    // 取消呼叫
    public static String cancelCallUrl = buildUrl("/rest/call/cancelCall");

    public static String interruptUrl = buildUrl("/rest/lvRoom/interrupt");

    public static String videoPlayUrl = buildUrl("/rest/video/play");

    // 站内信
    public static String newMessageUrl = buildUrl("/rest/message/newMes");

    public static String messageListUrl = buildUrl("/rest/message/messageList");

    public static String cleanMessageUrl = buildUrl("/rest/message/cleanMes");

    public static String receiveAttachmentUrl = buildUrl("/rest/message/receiveAttachment");
    // 站内信 end

    // 赠送娃娃
    public static String presentationCheckSendUrl = buildUrl("/presentation/checkSend");

    public static String checkExchangeUrl = buildUrl("/rest/toy/checkExchange");

    /**
     * homePageListUrl uses /rest and homePopupListUrl uses /v2, but both share the base, so one
     * host switch moves both.
     */
    public static String homePageListUrl = buildUrl("/rest/homePage/list");

    // 首页弹窗
    public static String homePopupListUrl = buildUrl("/v2/homePopup/custom/getPopupList");

    // 我的
    public static String userOverviewUrl = buildUrl("/v2/user/custom/overview");

    // 邀请
    public static String inviteUserUrl = buildUrl("/v2/user/custom/inviteUser");

    // UDP 获取 token
    public static String udpAccessTokenUrl = buildUrl("/v2/udpVideo/custom/getAccessToken");
}
