package cn.norletor.game.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;

/**
 * Binds a RoomConnectDialog's tv_quit text view to its quitButton field and sends clicks on it to
 * the dialog's onClick. unbind nulls the field and removes the listener, and a second unbind
 * throws IllegalStateException.
 */
public class RoomConnectDialog_ViewBinding implements Unbinder {
  private RoomConnectDialog target;

  private View tvQuitView;

  @UiThread
  public RoomConnectDialog_ViewBinding(final RoomConnectDialog target, View source) {
    this.target = target;

    View view;
    // The description uses the name 'tv_quit', so a missing-view error reports that name rather
    // than quitButton.
    view = Utils.findRequiredView(source, R.id.tv_quit, "field 'tv_quit' and method 'onClick'");
    target.quitButton = Utils.castView(view, R.id.tv_quit, "field 'tv_quit'", TextView.class);
    tvQuitView = view;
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
    // Local copy lets quitButton be cleared after this.target is nulled.
    RoomConnectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quitButton = null;

    // Removing the listener drops the captured dialog reference held by the quit view.
    tvQuitView.setOnClickListener(null);
    tvQuitView = null;
  }
}
