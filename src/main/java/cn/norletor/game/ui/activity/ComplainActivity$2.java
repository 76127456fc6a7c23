package cn.norletor.game.ui.activity;

import cn.norletor.game.bean.complain.RoomComplainListBean;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.mvp.util.JsonUtils;

import io.reactivex.disposables.Disposable;

/**
 * Fetched options are appended to the activity's list without clearing it first. An empty or
 * unparsable response leaves the list unchanged.
 */
class ComplainActivity$2 extends SYDialogCallback {
    ComplainActivity activity2;

    @Override
    public void addSelfDisposable(Disposable disposable) {
        activity2.addDisposable(disposable);
    }


    @Override
    public void onReceive(String data) {
        RoomComplainListBean tempBean = (RoomComplainListBean) JsonUtils.fromJson(data, RoomComplainListBean.class);
        if (tempBean != null && tempBean.getOptions() != null && !tempBean.getOptions().isEmpty()) {
            activity2.options.addAll(tempBean.getOptions());
            activity2.questionAdapter.notifyDataSetChanged();
        }
    }
}
