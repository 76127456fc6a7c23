/*
 * Complaint requests built on BaseModel. Lookups go out as GETs through requestWithDialog, while
 * submission and image upload use the SYStringCallback helpers and show no dialog. submitComplaint
 * adds device details to the user's input and logs the assembled body before posting it.
 */
package cn.norletor.game.model.impel;

import cn.norletor.game.model.IComplainModel;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.callback.SYStringCallback;
import cn.norletor.game.os.Logger;
import cn.norletor.game.utils.AppUtils;
import cn.norletor.game.utils.DollUrl;
import cn.norletor.game.utils.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ComplainModel extends BaseModel implements IComplainModel {
    @Override
    public void fetchComplainTypes(SYDialogCallback callback) {
       requestWithDialog(DollUrl.consumptionsUrl, null, callback, false);
    }

    @Override
    public void submitComplaint(int order,String type, String details, String images, SYStringCallback callback) {
        Map map = new HashMap();
        // Version, OS, network type, brand and model are read at call time and sent with the
        // user's input.
        map.put("appVersion","Android "+ AppUtils.getAppVersion());
        map.put("machineEnv","Android "+AppUtils.getSystemVersion());
        map.put("machineNetwork",AppUtils.getNetworkType(UIUtils.getAppContext()));
        map.put("machineName", AppUtils.getPhoneBrand() + " " + AppUtils.getPhoneModel());
        map.put("lvUserComsumptionId",order);
        map.put("problemDesc",type);
        map.put("problemDetails",details);
        // images is sent as one string, exactly as given.
        map.put("img",images);
        // The whole map, including the user's text, is written to the log as JSON before the
        // request is sent.
        Logger.infoFormatted("提交申诉的参数  parma= {}",new JSONObject(map));
        postWithCallback(DollUrl.saveAppealUrl, map, callback);
    }

    @Override
    public void uploadComplainImages(List images, SYStringCallback callback) {
        // Delegates to uploadFiles, so images must hold File objects, and each one is sent under
        // its index.
        uploadFiles(images, DollUrl.pictureUploadUrl, callback);
    }

    @Override
    public void fetchComplainList(SYDialogCallback callback) {
        requestWithDialog(DollUrl.appealOptionsUrl, null, callback, true);

    }

    @Override
    public void fetchComplainDetail(int id, SYDialogCallback callback) {
        // The id is appended as a path segment; for example, id 12 requests videoPlayUrl + "/12".
        requestWithDialog(DollUrl.videoPlayUrl+"/"+id, null, callback, true);

    }

    @Override
    public void fetchComplainReasons(SYDialogCallback callback) {
        requestWithDialog(DollUrl.appealsUrl, null, callback, false);
    }
}
