/*
 * Binds the catch-toy dialog's QR image and its left and right text buttons, and routes both
 * buttons' clicks to the dialog's onClick. A missing id or a button that is not a TextView makes
 * the constructor throw. unbind clears the three fields and the two listeners, once.
 */
package cn.norletor.game.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;

public class LiveCatchToyDialog_ViewBinding implements Unbinder {
  private LiveCatchToyDialog target;

  private View viewTvRight;

  private View viewTvLeft;

  @UiThread
  public LiveCatchToyDialog_ViewBinding(final LiveCatchToyDialog target, View source) {
    this.target = target;

    View view;
    target.qrCodeView = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'ivQrCode'", ImageView.class);
    // The right button is stored in the dialog and also kept here so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.rightButton = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The left button shares onClick with the right one, so the dialog tells them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'onClick'");
    target.leftButton = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    viewTvLeft = view;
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
    LiveCatchToyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrCodeView = null;
    target.rightButton = null;
    target.leftButton = null;

    // Listeners are removed after the fields are nulled, using the binding's own references.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
  }
}
