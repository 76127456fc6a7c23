/*
 * Binds a UserShareDialog to its layout. Ten views are stored into the dialog's fields, and the
 * cancel and two share buttons all feed one onClick method. unbind clears every field and listener
 * in the same set. It must follow construction and can run only once.
 */
package cn.norletor.game.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;
import cn.norletor.game.view.CircleImageView;

public class UserShareDialog_ViewBinding implements Unbinder {
  /**
   * The bound dialog. Nulling it in unbind also serves as the marker that bindings are gone.
   */
  private UserShareDialog target;

  /**
   * These views are held only so unbind can remove the click listeners attached to them.
   */
  private View cancelView;

  private View shareToSaveView;

  private View shareToWechatView;

  @UiThread
  public UserShareDialog_ViewBinding(final UserShareDialog target, View source) {
    this.target = target;

    // Every lookup throws if the id is missing from source; the quoted text is used only in that
    // error message.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", CircleImageView.class);
    target.coins = Utils.findRequiredViewAsType(source, R.id.coins, "field 'mCoins'", TextView.class);
    target.slogan = Utils.findRequiredViewAsType(source, R.id.desc1, "field 'mDesc1'", TextView.class);
    target.qrCodeTips = Utils.findRequiredViewAsType(source, R.id.desc2, "field 'mDesc2'", TextView.class);
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'mQrCode'", ImageView.class);
    target.shareTips = Utils.findRequiredViewAsType(source, R.id.share_tips, "field 'mShareTips'", TextView.class);
    // The view with id recycler_view must really be a RecyclerView, since the AsType lookup casts
    // it and fails otherwise.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.totalCoins = Utils.findRequiredViewAsType(source, R.id.total_coins, "field 'mTotalCoins'", TextView.class);
    target.parentLayout = Utils.findRequiredView(source, R.id.parent_layout, "field 'mParentLayout'");
    (cancelView = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'")).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View pView) {
            // All three buttons share target.onClick, which must branch on the view it receives;
            // repeat taps in quick succession are debounced before reaching it.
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
    // Copied locally because this.target is nulled before the fields below are cleared.
    UserShareDialog target = this.target;
    // A repeated unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the dialog from holding the view hierarchy after unbinding.
    target.name = null;
    target.avatar = null;
    target.coins = null;
    target.slogan = null;
    target.qrCodeTips = null;
    target.qrCode = null;
    target.shareTips = null;
    target.recyclerView = null;
    target.totalCoins = null;
    target.parentLayout = null;

    // Dropping the listeners releases their captured reference to the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    shareToSaveView.setOnClickListener(null);
    shareToSaveView = null;
    shareToWechatView.setOnClickListener(null);
    shareToWechatView = null;
  }
}
