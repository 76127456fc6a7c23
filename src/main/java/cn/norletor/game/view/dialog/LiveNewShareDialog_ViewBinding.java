/*
 * Wires three views of a LiveNewShareDialog's layout (share to circle, share to friend and cancel)
 * to the dialog's single onClick, which gets the tapped view to tell them apart. None of the views
 * is stored in a dialog field. The binding keeps its own references only so unbind can remove the
 * listeners.
 */
package cn.norletor.game.view.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;

public class LiveNewShareDialog_ViewBinding implements Unbinder {
  private LiveNewShareDialog target;

  private View viewShareCircle;

  private View viewShareFriend;

  private View viewCancel;

  @UiThread
  public LiveNewShareDialog_ViewBinding(final LiveNewShareDialog target, View source) {
    this.target = target;

    View view;
    // The description names only the method because this view is needed just for the listener, not
    // as a field.
    view = Utils.findRequiredView(source, R.id.share_circle, "method 'onClick'");
    viewShareCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_friend, "method 'onClick'");
    viewShareFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewCancel = view;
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
    // With no dialog fields to clear, the target is only checked as the once-only guard and
    // dropped before the listeners are detached.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewShareCircle.setOnClickListener(null);
    viewShareCircle = null;
    viewShareFriend.setOnClickListener(null);
    viewShareFriend = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
