package cn.norletor.game.model;

import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.callback.SYStringCallback;

/**
 * WebView数据接口
 */
public interface IWebviewModel {
    /**
     * @param callback 回调
     */
    void fetchWebviewConfig(SYDialogCallback callback);

    /**
     * @param callback 回调
     */
    void fetchWebviewUrl(SYStringCallback callback);
}
