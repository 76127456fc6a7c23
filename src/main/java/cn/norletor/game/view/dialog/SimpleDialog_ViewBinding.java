package cn.norletor.game.view.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;

/**
 * Wires a SimpleDialog's left_button and right_button views to its single onClick through
 * debouncing listeners; the dialog's onClick must tell the two apart by the view it receives.
 * Neither view is stored on the dialog, so unbind only detaches both listeners and throws
 * IllegalStateException if called twice.
 */
public class SimpleDialog_ViewBinding implements Unbinder {
  private SimpleDialog target;

  private View leftButtonView;

  private View rightButtonView;

  @UiThread
  public SimpleDialog_ViewBinding(final SimpleDialog target, View source) {
    this.target = target;

    View view;
    // Found as a plain View with no cast, so any view type with this id works; a missing id throws
    // IllegalStateException.
    view = Utils.findRequiredView(source, R.id.left_button, "method 'onClick'");
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_button, "method 'onClick'");
    rightButtonView = view;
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
    // No local copy is needed since there are no dialog fields to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the dialog reference captured by the anonymous class.
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
  }
}
