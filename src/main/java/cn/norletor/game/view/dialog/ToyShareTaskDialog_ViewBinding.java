/*
 * Binds a ToyShareTaskDialog to its layout. The ivPic ImageView is stored on the dialog, and the
 * share_friend, share_circle and iv_close views each get a debounced listener that forwards to the
 * dialog's one onClick. This class keeps the three views so that unbind can remove the listeners.
 * unbind also nulls the picture field and succeeds only once.
 */
package cn.norletor.game.view.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;

public class ToyShareTaskDialog_ViewBinding implements Unbinder {
  private ToyShareTaskDialog target;

  private View shareFriendView;

  private View shareCircleView;

  private View closeView;

  @UiThread
  public ToyShareTaskDialog_ViewBinding(final ToyShareTaskDialog target, View source) {
    this.target = target;

    View view;
    target.picView = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.share_friend, "method 'onClick'");
    shareFriendView = view;
    // DebouncingOnClickListener drops a click that comes right after one it has accepted, so a
    // quick double tap on a share button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_circle, "method 'onClick'");
    shareCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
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
    // The local copy lets the dialog's picture field be cleared after the binding has already been
    // marked as cleared.
    ToyShareTaskDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picView = null;

    shareFriendView.setOnClickListener(null);
    shareFriendView = null;
    shareCircleView.setOnClickListener(null);
    shareCircleView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
