package cn.norletor.game.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;
import cn.norletor.game.view.CircleImageView;

public class RankShareDialog_ViewBinding implements Unbinder {
  private RankShareDialog target;

  private View cancelView;

  private View shareToSaveView;

  private View shareToWechatView;

  @UiThread
  public RankShareDialog_ViewBinding(final RankShareDialog target, View source) {
    this.target = target;

    target.mParentLayout = Utils.findRequiredView(source, R.id.parent_layout, "field 'mParentLayout'");
    target.mTime = Utils.e(source, R.id.time, "field 'mTime'", TextView.class);
    target.mName = Utils.e(source, R.id.name, "field 'mName'", TextView.class);
    target.mAvatar = Utils.e(source, R.id.avatar, "field 'mAvatar'", CircleImageView.class);
    target.mRankTips = Utils.e(source, R.id.rank_tips, "field 'mRankTips'", TextView.class);
    target.mRank = Utils.e(source, R.id.rank, "field 'mRank'", TextView.class);
    target.mProRankTips = Utils.e(source, R.id.pro_rank_tips, "field 'mProRankTips'", TextView.class);
    target.mProRank = Utils.e(source, R.id.pro_rank, "field 'mProRank'", TextView.class);
    target.mDay = Utils.e(source, R.id.day, "field 'mDay'", TextView.class);
    target.mNum = Utils.e(source, R.id.num, "field 'mNum'", TextView.class);
    target.mCount = Utils.e(source, R.id.count, "field 'mCount'", TextView.class);
    target.mDesc1 = Utils.e(source, R.id.desc1, "field 'mDesc1'", TextView.class);
    target.mDesc2 = Utils.e(source, R.id.desc2, "field 'mDesc2'", TextView.class);
    target.mQrCode = Utils.e(source, R.id.qr_code, "field 'mQrCode'", ImageView.class);
    (cancelView = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'")).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View pView) {
            target.onClick(pView);
          }
        });
    (shareToSaveView = Utils.findRequiredView(source, R.id.share_to_save, "method 'onClick'")).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View pView) {
            target.onClick(pView);
          }
        });
    (shareToWechatView = Utils.findRequiredView(source, R.id.share_to_wechat, "method 'onClick'")).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View pView) {
            target.onClick(pView);
          }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    RankShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mParentLayout = null;
    target.mTime = null;
    target.mName = null;
    target.mAvatar = null;
    target.mRankTips = null;
    target.mRank = null;
    target.mProRankTips = null;
    target.mProRank = null;
    target.mDay = null;
    target.mNum = null;
    target.mCount = null;
    target.mDesc1 = null;
    target.mDesc2 = null;
    target.mQrCode = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    shareToSaveView.setOnClickListener(null);
    shareToSaveView = null;
    shareToWechatView.setOnClickListener(null);
    shareToWechatView = null;
  }
}
