/*
 * Declares the complaint module's data calls, each reporting through a trailing callback:
 * submission and image upload use SYStringCallback, while the type, reason, list and detail
 * queries use SYDialogCallback.
 */
package cn.norletor.game.model;

import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.callback.SYStringCallback;

import java.util.List;

/**
 * [投诉]模块数据接口
 */
public interface IComplainModel {
    /**
     * 投诉类型
     * @param callback 调用回调
     */
    void fetchComplainTypes(SYDialogCallback callback);

    void submitComplaint(int complainId, String content, String orderId, String role, SYStringCallback callback);

    void uploadComplainImages(List<String> images, SYStringCallback callback);

    void fetchComplainList(SYDialogCallback callback);

    void fetchComplainDetail(int complainId, SYDialogCallback callback);


    /** 投诉原因
     *
     * @param callback 调用回调
     */

    void fetchComplainReasons(SYDialogCallback callback);
}
