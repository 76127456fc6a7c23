/*
 * Wires a ToyGroupTaskDialog to its inflated layout. The constructor stores the ivPic ImageView on
 * the dialog and routes clicks on the share_friend, save_img and iv_close views to the dialog's
 * single onClick, which must tell them apart by the view it receives. Those three views are kept
 * here only so that unbind can detach their listeners, and unbind can run just once.
 */
package cn.norletor.game.view.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;

public class ToyGroupTaskDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which treats null as a sign that the bindings
   * were already cleared.
   */
  private ToyGroupTaskDialog target;

  private View shareFriendView;

  private View saveImgView;

  private View closeView;

  @UiThread
  public ToyGroupTaskDialog_ViewBinding(final ToyGroupTaskDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming ivPic if the view is missing from source or is not an
    // ImageView, so a layout mismatch fails when binding rather than on first use.
    target.picView = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.share_friend, "method 'onClick'");
    shareFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_img, "method 'onClick'");
    saveImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ToyGroupTaskDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picView = null;

    shareFriendView.setOnClickListener(null);
    shareFriendView = null;
    saveImgView.setOnClickListener(null);
    saveImgView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
