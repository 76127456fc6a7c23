package cn.norletor.game.ui.fragment;

import cn.norletor.game.bean.ExchangeGiftDollInfo;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.mvp.util.JsonUtils;
import cn.norletor.game.os.Logger;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Callback for the details of exchanged dolls. The fragment field must be set before any method
 * runs, or the calls on it fail.
 */
class GiftFragment$6 extends SYDialogCallback{
    GiftFragment fragment;

    @Override
    public void addSelfDisposable(Disposable disposable) {
          fragment.addDisposable(disposable);
    }

    @Override
    public void onReceive(String data) {
      Logger.info("获取已兑换娃娃商品的详情data=" + data);
      List<ExchangeGiftDollInfo.ExchangeGiftDoll> exchangeGiftDolls = JsonUtils.parseArray(data, ExchangeGiftDollInfo.ExchangeGiftDoll.class);

      // A null or empty result shows no dialog.
      if (exchangeGiftDolls == null || exchangeGiftDolls.isEmpty())
        return;
      fragment.showExchangeDialog(exchangeGiftDolls);

    }
  }
