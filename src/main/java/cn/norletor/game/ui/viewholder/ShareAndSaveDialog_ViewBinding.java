/*
 * Connects the cancel and save buttons of a ShareAndSaveDialog to its onClick method and detaches
 * them again in unbind. No view fields are bound, so unbind only has to clear the listeners.
 */
package cn.norletor.game.ui.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;

public class ShareAndSaveDialog_ViewBinding implements Unbinder {
  private ShareAndSaveDialog target;

  private View cancelView;

  private View saveView;

  @UiThread
  public ShareAndSaveDialog_ViewBinding(final ShareAndSaveDialog target, View source) {
    this.target = target;

    (cancelView = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'")).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View pView) {
            // Both buttons reach the same onClick, so the dialog has to distinguish them by the
            // clicked view.
            target.onClick(pView);
          }
        });
    (saveView = Utils.findRequiredView(source, R.id.save, "method 'onClick'")).setOnClickListener(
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
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listeners drops their captured reference to the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
