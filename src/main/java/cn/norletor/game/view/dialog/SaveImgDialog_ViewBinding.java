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
 * Binds a SaveImgDialog: the qr_code image view is stored as qrCodeView, and the qr_close view
 * sends clicks to the dialog's onClick. unbind clears the field and the listener, and throws
 * IllegalStateException on a repeat call.
 */
public class SaveImgDialog_ViewBinding implements Unbinder {
  private SaveImgDialog target;

  private View qrCloseView;

  @UiThread
  public SaveImgDialog_ViewBinding(final SaveImgDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if qr_code is absent from source or is not an ImageView.
    target.qrCodeView = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'ivQrCode'", ImageView.class);
    // The close view is click-only, so this binding alone keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.qr_close, "method 'onClick'");
    qrCloseView = view;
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
    // Local copy lets qrCodeView be cleared after this.target is nulled.
    SaveImgDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrCodeView = null;

    qrCloseView.setOnClickListener(null);
    qrCloseView = null;
  }
}
