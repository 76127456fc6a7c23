/*
 * Handles the result of a points-exchange request for a DollFragment. The request's disposable is
 * added to the fragment. On success, the selected coin total is added to the fragment's integral,
 * the success is tracked, a toast is shown and message event 5 is posted.
 */
package cn.norletor.game.ui.fragment;

import cn.norletor.game.bean.event.MessageEvent;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.view.toast.CustomToast;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

class DollFragment$30 extends SYDialogCallback {
    DollFragment fragment;

    @Override
    public void addSelfDisposable(Disposable disposable) {
        fragment.addDisposable(disposable);
    }

    @Override
    public void onReceive(String data) {
        DollFragment fragment = this.fragment;
        fragment.integral += fragment.selectedCoins;
        this.fragment.trackExchangeSuccess();
        CustomToast.showText("兑换积分成功");
        EventBus.getDefault().post(MessageEvent.createMessage(5));
    }
}
