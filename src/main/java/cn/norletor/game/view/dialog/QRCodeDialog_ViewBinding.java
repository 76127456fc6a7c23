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
 * Binds a QRCodeDialog: the qr_code image view is stored as the dialog's qrImageView, and the
 * qr_close view sends clicks to the dialog's onClick. unbind clears the field and the listener
 * once.
 */
public class QRCodeDialog_ViewBinding implements Unbinder {
  private QRCodeDialog target;

  private View qrCloseView;

  @UiThread
  public QRCodeDialog_ViewBinding(final QRCodeDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if qr_code is missing or is not an ImageView.
    target.qrImageView = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'ivQrCode'", ImageView.class);
    // Click-only, so the dialog has no field for the close view and this binding keeps the
    // reference.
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
    // Local copy allows clearing qrImageView after this.target is nulled for the double-unbind
    // check.
    QRCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrImageView = null;

    qrCloseView.setOnClickListener(null);
    qrCloseView = null;
  }
}
