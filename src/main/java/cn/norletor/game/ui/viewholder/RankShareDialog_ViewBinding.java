/*
 * Binds a RankShareDialog to its inflated layout. The constructor looks up fourteen views by id
 * and stores them in the dialog's fields. It then routes three buttons to the dialog's single
 * onClick method. unbind reverses all of this and may run only once, after the constructor.
 */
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
  /**
   * The bound dialog. unbind sets it to null, which also marks that the bindings have already been
   * cleared.
   */
  private RankShareDialog target;

  /**
   * Kept only so unbind can detach the listener set on this view; the same holds for the two share
   * views below.
   */
  private View cancelView;

  private View shareToSaveView;

  private View shareToWechatView;

  @UiThread
  public RankShareDialog_ViewBinding(final RankShareDialog target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id, so a layout missing any of these
    // views fails here instead of leaving a null field; the quoted text only names the member in
    // that error message.
    target.parentLayout = Utils.findRequiredView(source, R.id.parent_layout, "field 'mParentLayout'");
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    // The AsType lookups also cast the view, so the view with id avatar must be a CircleImageView
    // and the others TextView or ImageView, or binding fails here.
    target.avatarImage = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", CircleImageView.class);
    target.rankNameText = Utils.findRequiredViewAsType(source, R.id.rank_tips, "field 'mRankTips'", TextView.class);
    target.rankText = Utils.findRequiredViewAsType(source, R.id.rank, "field 'mRank'", TextView.class);
    target.proNameText = Utils.findRequiredViewAsType(source, R.id.pro_rank_tips, "field 'mProRankTips'", TextView.class);
    target.proRankText = Utils.findRequiredViewAsType(source, R.id.pro_rank, "field 'mProRank'", TextView.class);
    target.registerDaysText = Utils.findRequiredViewAsType(source, R.id.day, "field 'mDay'", TextView.class);
    target.toyNumText = Utils.findRequiredViewAsType(source, R.id.num, "field 'mNum'", TextView.class);
    target.totalCountText = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCount'", TextView.class);
    target.sloganText = Utils.findRequiredViewAsType(source, R.id.desc1, "field 'mDesc1'", TextView.class);
    target.qrCodeTipsText = Utils.findRequiredViewAsType(source, R.id.desc2, "field 'mDesc2'", TextView.class);
    target.qrCodeImage = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'mQrCode'", ImageView.class);
    (cancelView = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'")).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View pView) {
            // All three buttons call the same target.onClick, so that method must tell them apart
            // by the view passed in; the debouncing listener drops rapid repeat clicks before they
            // reach it.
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
    // A local copy is taken because this.target is nulled next while its fields still have to be
    // cleared.
    RankShareDialog target = this.target;
    // A second unbind throws here rather than doing nothing, since the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the dialog from holding the view tree after unbinding; dialog
    // code that reads them later gets null.
    target.parentLayout = null;
    target.timeText = null;
    target.nameText = null;
    target.avatarImage = null;
    target.rankNameText = null;
    target.rankText = null;
    target.proNameText = null;
    target.proRankText = null;
    target.registerDaysText = null;
    target.toyNumText = null;
    target.totalCountText = null;
    target.sloganText = null;
    target.qrCodeTipsText = null;
    target.qrCodeImage = null;

    // Removing each listener drops the anonymous class that captured target, so these views no
    // longer keep the dialog reachable.
    cancelView.setOnClickListener(null);
    cancelView = null;
    shareToSaveView.setOnClickListener(null);
    shareToSaveView = null;
    shareToWechatView.setOnClickListener(null);
    shareToWechatView = null;
  }
}
