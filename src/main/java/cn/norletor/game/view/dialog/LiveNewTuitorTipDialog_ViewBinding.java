/*
 * Binds a LiveNewTuitorTipDialog to its layout. The video container is stored in the dialog, and a
 * tap on the outer container is sent to the dialog's onClick. unbind clears the field and the
 * listener and may run only once.
 */
package cn.norletor.game.view.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;

public class LiveNewTuitorTipDialog_ViewBinding implements Unbinder {
  private LiveNewTuitorTipDialog target;

  private View viewContainer;

  @UiThread
  public LiveNewTuitorTipDialog_ViewBinding(final LiveNewTuitorTipDialog target,
      View source) {
    this.target = target;

    View view;
    target.videoContainer = Utils.findRequiredView(source, R.id.video_container, "field 'mVideoContainer'");
    // The outer container is bound only for clicks and has no dialog field, so viewContainer is
    // the sole reference unbind uses to detach it.
    view = Utils.findRequiredView(source, R.id.container, "method 'onClick'");
    viewContainer = view;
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
    LiveNewTuitorTipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoContainer = null;

    viewContainer.setOnClickListener(null);
    viewContainer = null;
  }
}
