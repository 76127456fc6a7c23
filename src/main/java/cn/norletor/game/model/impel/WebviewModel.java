/*
 * Makes two parameterless requests with no shared state: taskShareUrl with the dialog callback and
 * flag true, and shareSuccessUrl with the string callback.
 */
package cn.norletor.game.model.impel;

import cn.norletor.game.model.IWebviewModel;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.callback.SYStringCallback;
import cn.norletor.game.utils.DollUrl;

public class WebviewModel extends BaseModel implements IWebviewModel {
    @Override
    public void fetchWebviewConfig(SYDialogCallback callback) {
        requestWithDialog(DollUrl.taskShareUrl, null, callback, true);
    }

    @Override
    public void fetchWebviewUrl(SYStringCallback callback) {
        requestWithCallback(DollUrl.shareSuccessUrl, null, callback);
    }
}
