/*
 * Login and account requests built on BaseModel, each answered through a SYStringCallback with no
 * progress dialog. Requests that carry no user input go as GETs through requestWithCallback, and
 * credential and registration data go as JSON POSTs through postWithCallback. loginByPassword and
 * registerAccount post to the same DollUrl endpoint with different fields.
 */
package cn.norletor.game.model.impel;

import cn.norletor.game.base.Dollapplication;
import cn.norletor.game.model.ILoginModel;
import cn.norletor.game.model.callback.SYStringCallback;
import cn.norletor.game.utils.AppUtils;
import cn.norletor.game.utils.DollUrl;
import cn.norletor.game.utils.UIUtils;

import com.lzy.okgo.model.HttpParams;

import java.util.HashMap;
import java.util.Map;

public class LoginModel extends BaseModel implements ILoginModel {

    /**
     * 获取登录的信息
     *
     * @param callback
     */
    @Override
    public void fetchLoginCaptcha(SYStringCallback callback) {
        HttpParams params = new HttpParams();
        // A fixed appId string is the only query parameter.
        params.put("appId", "YOUR_APP_ID");
        requestWithCallback(DollUrl.wechatConfigUrl, params, callback);
    }

    @Override
    public void loginByPassword(String phone, String pwd, SYStringCallback callback) {
        Map map = new HashMap();
        map.put("username", phone);
        // The password goes into the JSON body as given; nothing here hashes or encodes it.
        map.put("password", pwd);
        postWithCallback(DollUrl.wechatLoginUrl, map, callback);
    }

    @Override
    public void logout(SYStringCallback callback) {
        requestWithCallback(DollUrl.userInfoUrl, null, callback);
    }


    @Override
    public void refreshToken(SYStringCallback callback) {
        requestWithCallback(DollUrl.publicConfigListUrl, null, callback);
    }


    @Override
    public void registerAccount(String code, String appId, String appChannelNo, SYStringCallback callback) {

        Map map = new HashMap();
        map.put("code", code);
        map.put("appId", appId);
        map.put("appChannelNo", appChannelNo);
        // Device details are added to the sign-up fields: the Android id from the application
        // instance, plus OS version, network type, brand and model.
        map.put("androidId", Dollapplication.getInstance().getAndroidId());
        map.put("machineEnv", "Android "+AppUtils.getSystemVersion());
        map.put("machineNetwork", AppUtils.getNetworkType(UIUtils.getAppContext()));
        map.put("machineName", AppUtils.getPhoneBrand() + " " + AppUtils.getPhoneModel());
        postWithCallback(DollUrl.wechatLoginUrl, map, callback);
    }
}
