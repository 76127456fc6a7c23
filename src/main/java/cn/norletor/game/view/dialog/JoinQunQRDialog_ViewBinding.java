/*
 * Binds the dialog's QR image view and its container layout; no clicks are wired, so unbind only
 * nulls these two fields.
 */
package cn.norletor.game.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.norletor.game.R;

public class JoinQunQRDialog_ViewBinding implements Unbinder {
  private JoinQunQRDialog target;

  @UiThread
  public JoinQunQRDialog_ViewBinding(JoinQunQRDialog target, View source) {
    this.target = target;

    // Throws IllegalStateException if either id is absent or its view has the wrong class.
    target.qrCodeView = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'ivQrCode'", ImageView.class);
    target.qrContainer = Utils.findRequiredViewAsType(source, R.id.qr_container, "field 'qr_container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinQunQRDialog target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrCodeView = null;
    target.qrContainer = null;
  }
}
