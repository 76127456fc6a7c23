/*
 * Wires the share_circle, share_friend, share_save and tv_cancel views of a WebCheckShareDialog to
 * the dialog's onClick, without storing any view on the dialog itself. Each view is looked up by
 * id in source and given a debounced listener. This class holds the views only so that unbind can
 * remove those listeners. unbind can be called once; after it, none of the four views reaches the
 * dialog through a listener.
 */
package cn.norletor.game.view.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;

public class WebCheckShareDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses null to detect a repeated call.
   */
  private WebCheckShareDialog target;

  private View shareCircleView;

  private View shareFriendView;

  private View shareSaveView;

  private View cancelView;

  @UiThread
  public WebCheckShareDialog_ViewBinding(final WebCheckShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if share_circle is missing. No type is checked
    // because only View methods are used on it.
    view = Utils.findRequiredView(source, R.id.share_circle, "method 'onClick'");
    shareCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_friend, "method 'onClick'");
    shareFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_save, "method 'onClick'");
    shareSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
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
    // The dialog has no bound fields to clear, so the check and reset work on the field directly,
    // without a local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    shareCircleView.setOnClickListener(null);
    shareCircleView = null;
    shareFriendView.setOnClickListener(null);
    shareFriendView = null;
    shareSaveView.setOnClickListener(null);
    shareSaveView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
