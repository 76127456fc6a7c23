/*
 * Wires a WebViewActivity to its layout. The constructor looks up four required views by id,
 * stores them in the activity's fields, and attaches a debounced click listener to the left button
 * that calls the activity's back method. unbind must run once after construction; it clears those
 * fields and the listener.
 */
package cn.norletor.game.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;
import cn.norletor.game.view.LoadingWebView;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * Kept only so unbind can detach the click listener installed in the constructor.
   */
  private View backButton;

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.center_button, "field 'titleView'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", LoadingWebView.class);
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.aliPayParent = Utils.findRequiredViewAsType(source, R.id.ali_pay_parent, "field 'mAliPayParent'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.left_button, "method 'back'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.webView = null;
    target.rightImage = null;
    target.aliPayParent = null;

    backButton.setOnClickListener(null);
    backButton = null;
  }
}
