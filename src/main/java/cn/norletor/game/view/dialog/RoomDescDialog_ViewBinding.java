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
 * Binds a RoomDescDialog: the desc and title text views go into descView and titleView, and
 * tv_button is stored as buttonView and sends clicks to the dialog's onClick. unbind clears the
 * three fields and the one listener, and throws IllegalStateException if called twice.
 */
public class RoomDescDialog_ViewBinding implements Unbinder {
  private RoomDescDialog target;

  private View tvButtonView;

  @UiThread
  public RoomDescDialog_ViewBinding(final RoomDescDialog target, View source) {
    this.target = target;

    View view;
    // Any missing or non-TextView id throws IllegalStateException, stopping the binding at that
    // view.
    target.descView = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'mTvButton' and method 'onClick'");
    target.buttonView = Utils.castView(view, R.id.tv_button, "field 'mTvButton'", TextView.class);
    tvButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound after the button's listener is attached, so a missing title view fails construction
    // with the click wiring already in place.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy keeps the dialog reachable for clearing its fields after this.target is nulled.
    RoomDescDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descView = null;
    target.buttonView = null;
    target.titleView = null;

    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
  }
}
