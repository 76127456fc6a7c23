/*
 * Binds the connect dialog's single left text view to its titleText field and sends that view's
 * clicks to the dialog's onClick; unbind undoes both, once.
 */
package cn.norletor.game.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;

public class LiveConnectDialog_ViewBinding implements Unbinder {
  private LiveConnectDialog target;

  private View viewTvLeft;

  @UiThread
  public LiveConnectDialog_ViewBinding(final LiveConnectDialog target, View source) {
    this.target = target;

    View view;
    // The tv_left view is both the titleText field and the click source; castView throws if it is
    // not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'onClick'");
    target.titleText = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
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
    LiveConnectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;

    // Removing the listener releases its hold on the captured dialog.
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
  }
}
