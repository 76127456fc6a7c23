/*
 * Maps each IMainModel request onto one DollUrl endpoint and hands it, with the caller's callback,
 * to a BaseModel helper. No fields are held here, so calls can come in any order, and parameters,
 * when there are any, are built fresh on each call. Methods using a requestWith helper pass an
 * OkGo HttpParams or null, while the postWith helpers take a plain Map or null. Some endpoints are
 * reached by more than one method, such as activitiesUrl and toyRoomListUrl, and those methods
 * differ only in helper or parameters.
 */
package cn.norletor.game.model.impel;

import cn.norletor.game.base.Dollapplication;
import cn.norletor.game.model.IMainModel;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.callback.SYStringCallback;
import cn.norletor.game.model.callback.StringCallback;
import cn.norletor.game.utils.AppUtils;
import cn.norletor.game.utils.DollUrl;
import cn.norletor.game.utils.UIUtils;

import com.lzy.okgo.model.HttpParams;

import java.util.HashMap;
import java.util.Map;

public class MainModel extends BaseModel implements IMainModel {

    @Override
    public void fetchStartupAd(SYDialogCallback callback) {
        // Sends no parameters and passes true through as the helper's flag. fetchHomeActivities
        // uses the same helper and flag against logoutUrl.
        postWithDialog(DollUrl.redPacketOpenUrl, null, callback, true);
    }

    @Override
    public void fetchAppConfig(SYStringCallback callback) {
        // fetchHomeTabs also reaches activitiesUrl, but through requestWithDialog with an
        // SYDialogCallback instead of this string callback.
        requestWithCallback(DollUrl.activitiesUrl, null, callback);
    }

    @Override
    public void fetchHomePopup(SYStringCallback callback) {
        requestWithCallback(DollUrl.interruptUrl, null, callback);
    }

    @Override
    public void fetchHomeBanner(SYDialogCallback callback) {
        requestWithDialog(DollUrl.inviteUserUrl, null, callback, true);
    }

    @Override
    public void fetchHomeSummary(SYDialogCallback callback) {
        requestWithDialog(DollUrl.inventoryUrl, null, callback, true);
    }

    @Override
    public void fetchHomeFeed(SYDialogCallback callback) {
        requestWithDialog(DollUrl.microGameUrl, null, callback, true);
    }

    @Override
    public void fetchHomeActivities(SYDialogCallback callback) {
        postWithDialog(DollUrl.logoutUrl, null, callback, true);
    }

    @Override
    public void fetchHomeHot(SYStringCallback callback) {
        requestWithCallback(DollUrl.userOverviewUrl, null, callback);
    }

    @Override
    public void fetchHomeSlides(SYStringCallback callback) {
        requestWithCallback(DollUrl.consumptionsUrl, null, callback);
    }

    @Override
    public void fetchHomeTabs(SYDialogCallback callback) {
        requestWithDialog(DollUrl.activitiesUrl, null, callback, true);
    }

    @Override
    public void fetchHomeNotice(SYStringCallback callback) {
        requestWithCallback(DollUrl.redPacketGetUrl, null, callback);
    }

    @Override
    public void fetchHomeGuide(SYStringCallback callback) {
        requestWithCallback(DollUrl.userSignQueryUrl, null, callback);
    }

    @Override
    public void fetchHomeLayout(SYStringCallback callback) {
        requestWithCallback(DollUrl.homeContentUrl, null, callback);
    }

    @Override
    public void fetchHomeMessages(SYStringCallback callback) {
        // This is one of three methods here that use postWithCallback, and like fetchHomeBadge it
        // posts no parameters.
        postWithCallback(DollUrl.udpAccessTokenUrl, null, callback);
    }

    @Override
    public void fetchHomeSearchHints(SYStringCallback callback) {
        requestWithCallback(DollUrl.catchMessageUrl, null, callback);
    }

    @Override
    public void fetchMainMenu(SYStringCallback callback) {
        requestWithCallback(DollUrl.userInfoUrl, null, callback);
    }

    @Override
    public void fetchHomeRooms(SYStringCallback callback) {
        // Builds a device report from the installed app and the handset. It holds the version
        // name, the fixed os value "1", the Android id held by the application instance, and the
        // network type read with the app context.
        HttpParams params = new HttpParams();
        params.put("versionNo", AppUtils.getVersionName());
        params.put("os", "1");
        params.put("androidId", Dollapplication.getInstance().getAndroidId());
        // With an OS version of 10 this sends "Android 10".
        params.put("machineEnv", "Android " + AppUtils.getOsVersion());
        params.put("machineNetwork", AppUtils.getNetworkType(UIUtils.getAppContext()));
        // Brand and model are joined by a single space, so brand B and model M are sent as "B M".
        params.put("machineName", AppUtils.getDeviceBrand() + " " + AppUtils.getDeviceModel());
        requestWithCallback(DollUrl.updateCheckUrl, params, callback);
    }

    @Override
    public void fetchHomeByTag(String appChannelNo, SYStringCallback callback) {
        HttpParams params = new HttpParams();
        // The channel number is put into the params exactly as the caller passed it.
        params.put("appChannelNo", appChannelNo);
        requestWithCallback(DollUrl.homePopupListUrl, params, callback);
    }

    @Override
    public void fetchOnlineCount(SYStringCallback callback) {
        requestWithCallback(DollUrl.publicConfigListUrl, null, callback);
    }

    @Override
    public void fetchHomeCategories(SYStringCallback callback) {
        requestWithCallback(DollUrl.socketUriUrl, null, callback);
    }

    @Override
    public void fetchHomeBadge(SYStringCallback callback) {
        postWithCallback(DollUrl.roomCategoryListUrl, null, callback);
    }

    @Override
    public void fetchUserHome(long userSignId, SYDialogCallback callback) {
        // This is a Map rather than HttpParams, the form the post helpers in this class take; the
        // id is boxed to a Long under lvUserSignId.
        Map<String, Object> maps = new HashMap<>();
        maps.put("lvUserSignId", userSignId);
        postWithDialog(DollUrl.userSignUrl, maps, callback, true);
    }

    @Override
    public void fetchUserProfile(long roomId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("roomId", roomId);
        // Only this method and fetchHomeRecommend go through requestWithStringCallback, matching
        // their plain StringCallback parameter.
        requestWithStringCallback(DollUrl.roomCheckInUrl, params, callback);
    }

    @Override
    public void fetchUserFollowers(long roomId, SYStringCallback callback) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("lvRoomId", roomId);
        postWithCallback(DollUrl.roomCameraUrl, maps, callback);
    }

    @Override
    public void fetchUserDetail(long roomCategoryId, SYDialogCallback callback) {
        Map<String, Object> maps = new HashMap<>();
        // The category id is added only when positive, so 0 or a negative id posts an empty map,
        // while 7 posts lvRoomCategoryId=7.
        if (roomCategoryId > 0) {
            maps.put("lvRoomCategoryId", roomCategoryId);
        }
        postWithDialog(DollUrl.roomListUrl, maps, callback, false);
    }

    @Override
    public void followUser(long toyGroupId, SYDialogCallback callback) {
        HttpParams params = new HttpParams();
        // This tests for non-zero rather than positive, so a negative id such as -1 is still sent,
        // and only 0 leaves the params empty.
        if (toyGroupId != 0) {
            params.put("lvToyGroupId", toyGroupId);
        }
        requestWithDialog(DollUrl.toyRoomListUrl, params, callback, false);
    }

    @Override
    public void joinPkActivity(String pkActivityId, SYDialogCallback callback) {
        HttpParams params = new HttpParams();
        params.put("pkActivityId", pkActivityId);
        requestWithDialog(DollUrl.pkUrl, params, callback, true);
    }

    @Override
    public void reportHomeEvent(String id, SYDialogCallback callback) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        requestWithDialog(DollUrl.corpQrCodeInfoUrl, params, callback, true);
    }

    @Override
    public void searchHome(String keyword, SYDialogCallback callback) {
        // The keyword is concatenated straight onto the endpoint with no params, so keyword "abc"
        // requests activeToyUrl followed directly by "abc".
        requestWithDialog(DollUrl.activeToyUrl + keyword, null, callback, true);
    }

    @Override
    public void queryHomeItems(String keyWord, SYDialogCallback callback) {
        HttpParams params = new HttpParams();
        params.put("keyWord", keyWord);
        // Shares toyRoomListUrl and the false flag with followUser and differs only in sending
        // keyWord instead of lvToyGroupId.
        requestWithDialog(DollUrl.toyRoomListUrl, params, callback, false);
    }

    @Override
    public void fetchHomeRecommend(StringCallback callback) {
        requestWithStringCallback(DollUrl.fewPersonUrl, null, callback);
    }
}
