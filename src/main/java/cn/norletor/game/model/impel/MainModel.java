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

/**
 * Home-screen and user requests. Each method only builds parameters and hands off to a BaseModel
 * helper. GET helpers take HttpParams and POST helpers take a Map, and null means no parameters
 * are sent.
 */
public class MainModel extends BaseModel implements IMainModel {

    @Override
    public void fetchStartupAd(SYDialogCallback callback) {
        postDialogRequest(DollUrl.STARTUP_AD, null, callback, true);
    }

    @Override
    public void fetchAppConfig(SYStringCallback callback) {
        getStringRequest(DollUrl.APP_CONFIG, null, callback);
    }

    @Override
    public void fetchHomePopup(SYStringCallback callback) {
        getStringRequest(DollUrl.HOME_POPUP, null, callback);
    }

    @Override
    public void fetchHomeBanner(SYDialogCallback callback) {
        getDialogRequest(DollUrl.HOME_BANNER, null, callback, true);
    }

    @Override
    public void fetchHomeSummary(SYDialogCallback callback) {
        getDialogRequest(DollUrl.HOME_SUMMARY, null, callback, true);
    }

    @Override
    public void fetchHomeFeed(SYDialogCallback callback) {
        getDialogRequest(DollUrl.HOME_FEED, null, callback, true);
    }

    @Override
    public void fetchHomeActivities(SYDialogCallback callback) {
        postDialogRequest(DollUrl.HOME_ACTIVITIES, null, callback, true);
    }

    @Override
    public void fetchHomeHot(SYStringCallback callback) {
        getStringRequest(DollUrl.HOME_HOT, null, callback);
    }

    @Override
    public void fetchHomeSlides(SYStringCallback callback) {
        getStringRequest(DollUrl.HOME_SLIDES, null, callback);
    }

    @Override
    public void fetchHomeTabs(SYDialogCallback callback) {
        getDialogRequest(DollUrl.APP_CONFIG, null, callback, true);
    }

    @Override
    public void fetchHomeNotice(SYStringCallback callback) {
        getStringRequest(DollUrl.HOME_NOTICE, null, callback);
    }

    @Override
    public void fetchHomeGuide(SYStringCallback callback) {
        getStringRequest(DollUrl.HOME_GUIDE, null, callback);
    }

    @Override
    public void fetchHomeLayout(SYStringCallback callback) {
        getStringRequest(DollUrl.HOME_LAYOUT, null, callback);
    }

    @Override
    public void fetchHomeMessages(SYStringCallback callback) {
        postStringRequest(DollUrl.HOME_MESSAGES, null, callback);
    }

    @Override
    public void fetchHomeSearchHints(SYStringCallback callback) {
        getStringRequest(DollUrl.HOME_SEARCH_HINTS, null, callback);
    }

    @Override
    public void fetchMyDollList(SYStringCallback callback) {
        getStringRequest(DollUrl.MY_DOLLS, null, callback);
    }

    @Override
    public void fetchHomeRooms(SYStringCallback callback) {
        // Device details go with the room list request. "os" is always "1" here, and "androidId"
        // comes from the application's device id.
        HttpParams params = new HttpParams();
        params.put("versionNo", AppUtils.getVersionName());
        params.put("os", "1");
        params.put("androidId", Dollapplication.getInstance().getDeviceId());
        // For example, an OS version of "12" is sent as "Android 12".
        params.put("machineEnv", "Android " + AppUtils.getOsVersion());
        params.put("machineNetwork", AppUtils.getNetworkType(UIUtils.getAppContext()));
        // Brand and model are joined by one space, so brand "X" and model "Y 2" give "X Y 2".
        params.put("machineName", AppUtils.getDeviceBrand() + " " + AppUtils.getDeviceModel());
        getStringRequest(DollUrl.HOME_ROOMS, params, callback);
    }

    @Override
    public void fetchHomeByTag(String appChannelNo, SYStringCallback callback) {
        HttpParams params = new HttpParams();
        // The caller's value is sent under the key "appChannelNo".
        params.put("appChannelNo", appChannelNo);
        getStringRequest(DollUrl.HOME_BY_CHANNEL, params, callback);
    }

    @Override
    public void fetchOnlineCount(SYStringCallback callback) {
        getStringRequest(DollUrl.ONLINE_COUNT, null, callback);
    }

    @Override
    public void fetchHomeCategories(SYStringCallback callback) {
        getStringRequest(DollUrl.HOME_CATEGORIES, null, callback);
    }

    @Override
    public void fetchHomeBadge(SYStringCallback callback) {
        postStringRequest(DollUrl.HOME_BADGE, null, callback);
    }

    @Override
    public void fetchUserHome(long userSignId, SYDialogCallback callback) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("lvUserSignId", userSignId);
        postDialogRequest(DollUrl.USER_HOME, maps, callback, true);
    }

    /**
     * Unlike the other fetches, this uses the plain request helper with a StringCallback, not an
     * SY callback.
     */
    @Override
    public void fetchUserProfile(long roomId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("roomId", roomId);
        getPlainRequest(DollUrl.USER_PROFILE, params, callback);
    }

    @Override
    public void fetchUserFollowers(long roomId, SYStringCallback callback) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("lvRoomId", roomId);
        postStringRequest(DollUrl.USER_FOLLOWERS, maps, callback);
    }

    @Override
    public void fetchUserDetail(long roomCategoryId, SYDialogCallback callback) {
        Map<String, Object> maps = new HashMap<>();
        // Zero and negative ids leave the map empty, so the request is sent with no category
        // filter.
        if (roomCategoryId > 0) {
            maps.put("lvRoomCategoryId", roomCategoryId);
        }
        postDialogRequest(DollUrl.ROOM_LIST, maps, callback, false);
    }

    @Override
    public void followUser(long toyGroupId, SYDialogCallback callback) {
        HttpParams params = new HttpParams();
        // Only zero is treated as "no group". A negative id is still sent.
        if (toyGroupId != 0) {
            params.put("lvToyGroupId", toyGroupId);
        }
        getDialogRequest(DollUrl.TOY_LIST, params, callback, false);
    }

    @Override
    public void joinPkActivity(String pkActivityId, SYDialogCallback callback) {
        HttpParams params = new HttpParams();
        params.put("pkActivityId", pkActivityId);
        getDialogRequest(DollUrl.JOIN_PK_ACTIVITY, params, callback, true);
    }

    @Override
    public void reportHomeEvent(String id, SYDialogCallback callback) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        getDialogRequest(DollUrl.HOME_EVENT, params, callback, true);
    }

    @Override
    public void searchHome(String keyword, SYDialogCallback callback) {
        // The keyword is appended to the URL as it stands, with no parameters, so the caller must
        // pass text that is already valid in a URL.
        getDialogRequest(DollUrl.HOME_SEARCH + keyword, null, callback, true);
    }

    @Override
    public void queryHomeItems(String keyWord, SYDialogCallback callback) {
        HttpParams params = new HttpParams();
        params.put("keyWord", keyWord);
        getDialogRequest(DollUrl.TOY_LIST, params, callback, false);
    }

    @Override
    public void fetchHomeRecommend(StringCallback callback) {
        getPlainRequest(DollUrl.HOME_RECOMMEND, null, callback);
    }
}
