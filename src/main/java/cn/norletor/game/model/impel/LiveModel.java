/*
 * Room requests built on BaseModel that use all three callback types. SYStringCallback methods go
 * out as dialog-free GETs through requestWithCallback. SYDialogCallback methods use
 * requestWithDialog or postWithDialog with an explicit dialog flag. StringCallback methods use
 * requestWithStringCallback, which forwards only success and the subscription. Each method only
 * builds parameters and picks a DollUrl endpoint; the callback's onSuccess parses and routes the
 * JSON reply.
 */
package cn.norletor.game.model.impel;

import cn.norletor.game.model.ILiveModel;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.callback.SYStringCallback;
import cn.norletor.game.model.callback.StringCallback;
import cn.norletor.game.utils.AppUtils;
import cn.norletor.game.utils.DollUrl;
import cn.norletor.game.utils.UIUtils;

import com.lzy.okgo.model.HttpParams;

import java.util.HashMap;
import java.util.Map;

public class LiveModel extends BaseModel implements ILiveModel {
    @Override
    public void fetchLiveRoomInfo(String toyId, Long roomId, SYStringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("lvToyId", toyId);
        // Both ids go as query parameters of a GET, with no dialog.
        params.put("lvRoomId", roomId);
        requestWithCallback(DollUrl.toyDetailUrl, params, callback);
    }

    @Override
    public void fetchLiveRoomList(SYStringCallback callback) {
        requestWithCallback(DollUrl.malfunctionOptionsUrl, null, callback);
    }

    @Override
    public void startLive(long lvRoomId, String desc, SYDialogCallback callback) {
        Map map = new HashMap();
        // The room id and description are sent with the same device fields that
        // ComplainModel.submitComplaint collects, as a JSON POST with the dialog shown.
        map.put("lvRoomId", lvRoomId);
        map.put("description", desc);
        map.put("appVersion","Android "+ AppUtils.getAppVersion());
        map.put("machineEnv","Android "+AppUtils.getSystemVersion());
        map.put("machineNetwork",AppUtils.getNetworkType(UIUtils.getAppContext()));
        map.put("machineName", AppUtils.getPhoneBrand() + " " + AppUtils.getPhoneModel());
        postWithDialog(DollUrl.saveMalfunctionsUrl, map,callback,true);
    }

    @Override
    public void stopLive(long lvRoomId, SYStringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("lvRoomId", lvRoomId);
        requestWithCallback(DollUrl.catchedRecordUrl, params, callback);
    }

    @Override
    public void sendLiveReward(long lvRoomId, long lvToyId, long pv_type, SYStringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("lvRoomId", lvRoomId);
        // 仅在有娃娃 id 时才带上
        if (lvToyId > 0) {
            params.put("lvToyId", lvToyId);
        }
        // pv_type is sent under lvTypeId. Example: sendLiveReward(5, 0, 3, cb) sends lvRoomId=5
        // and lvTypeId=3 and no lvToyId.
        params.put("lvTypeId", pv_type);
        requestWithCallback(DollUrl.roomInfoUrl, params, callback);
    }

    @Override
    public void joinLiveRoom(long lvCatchedRecordId, long userId, SYStringCallback callback) {
        HttpParams params = new HttpParams();
        // lvCatchedRecordId is sent under the key lvUserCatchedToyId.
        params.put("lvUserCatchedToyId", lvCatchedRecordId);
        params.put("lvUserId", userId);
        requestWithCallback(DollUrl.luckyDrawRewardUrl, params, callback);
    }

    @Override
    public void fetchLiveBanners(SYStringCallback callback) {
        requestWithCallback(DollUrl.userInfoUrl, null, callback);
    }

    @Override
    public void sendLiveMessage(long lvRoomId, String callOption, SYDialogCallback callback) {
        HttpParams params = new HttpParams();
        params.put("lvRoomId", lvRoomId);
        params.put("callOption", callOption);
        // This method and leaveLiveRoom both pass false, so the callback's dismissSelfLoad runs at
        // start and onRequestFinished at finish, and no dialog is shown.
        requestWithDialog(DollUrl.callRoomUrl, params, callback, false);
    }

    @Override
    public void leaveLiveRoom(long lvRoomId, SYDialogCallback callback) {
        HttpParams params = new HttpParams();
        params.put("lvRoomId", lvRoomId);
        requestWithDialog(DollUrl.cancelCallUrl, params, callback, false);
    }

    @Override
    public void fetchLiveStreamUrl(long lvRoomId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("lvRoomId", lvRoomId);
        // The StringCallback must implement onFailure itself, and it learns of failures only
        // through the JSON result handling in onSuccess.
        requestWithStringCallback(DollUrl.callInfoUrl, params, callback);
    }

    @Override
    public void fetchLiveTags(SYDialogCallback callback, Long toyId) {
        Map map = new HashMap();
        // Despite the parameter's name, the value is sent as lvRoomId in a JSON POST with the
        // dialog shown.
        map.put("lvRoomId", toyId);
        postWithDialog(DollUrl.toyDetailListUrl, map, callback, true);
    }

    @Override
    public void fetchLiveCategories(SYStringCallback callback) {
        requestWithCallback(DollUrl.playingHotsUrl, null, callback);
    }

    @Override
    public void fetchLiveViewers(long roomId, long viewerId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("roomId", roomId);
        // viewerId is sent under the key inRoomTime.
        params.put("inRoomTime", viewerId);
        requestWithStringCallback(DollUrl.websocketUrl, params, callback);
    }
}
