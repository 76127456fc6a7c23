package cn.norletor.game.view.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;

/**
 * Binds a ToyDonateDialog: the ivPic image view is stored as picView, and three click-only views
 * (share_friend, save_img and iv_close) send clicks to the dialog's single onClick, which must
 * tell them apart by the view it receives. Views are looked up in order, and a missing one throws
 * IllegalStateException. unbind clears picView and all three listeners once.
 */
public class ToyDonateDialog_ViewBinding implements Unbinder {
  private ToyDonateDialog target;

  /**
   * The dialog has no fields for the three click views, so these references are the only way
   * unbind can detach their listeners.
   */
  private View shareFriendView;

  private View saveImgView;

  private View ivCloseView;

  @UiThread
  public ToyDonateDialog_ViewBinding(final ToyDonateDialog target, View source) {
    this.target = target;

    View view;
    target.picView = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    // Found as a plain View with no cast, so the layout may use any view type for this id.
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
    ivCloseView = view;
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
    // Local copy keeps the dialog reachable for clearing picView after this.target is nulled, so a
    // second call fails the check.
    ToyDonateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picView = null;

    shareFriendView.setOnClickListener(null);
    shareFriendView = null;
    saveImgView.setOnClickListener(null);
    saveImgView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
