/*
 * Routes clicks on a NewComerGraduateDialog's container view to the dialog's onClick through a
 * debouncing ButterKnife listener. No view is stored on the dialog, so unbind only detaches the
 * listener and marks the binding as cleared.
 */
package cn.norletor.game.view.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;

public class NewComerGraduateDialog_ViewBinding implements Unbinder {
  private NewComerGraduateDialog target;

  private View containerView;

  @UiThread
  public NewComerGraduateDialog_ViewBinding(final NewComerGraduateDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.container, "method 'onClick'");
    containerView = view;
    // The debouncing listener ignores further clicks until the current one is handled, so a quick
    // double tap calls onClick once.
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
    // No local copy of target is taken because there are no dialog fields to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    containerView.setOnClickListener(null);
    containerView = null;
  }
}
