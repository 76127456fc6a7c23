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
 * Binds a SureCatchTipDialog: the tip_img image view is stored as tipImage, and clicks anywhere on
 * the container view go to the dialog's onClick. unbind clears the field and the listener, and
 * throws IllegalStateException if called twice.
 */
public class SureCatchTipDialog_ViewBinding implements Unbinder {
  private SureCatchTipDialog target;

  private View containerView;

  @UiThread
  public SureCatchTipDialog_ViewBinding(final SureCatchTipDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if tip_img is missing or not an ImageView.
    target.tipImage = Utils.findRequiredViewAsType(source, R.id.tip_img, "field 'mImageView'", ImageView.class);
    // The container is click-only, so only this binding holds it for unbind.
    view = Utils.findRequiredView(source, R.id.container, "method 'onClick'");
    containerView = view;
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
    // Local copy allows clearing tipImage after this.target is nulled.
    SureCatchTipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipImage = null;

    containerView.setOnClickListener(null);
    containerView = null;
  }
}
