/*
 * Connects a LiveErrorDialog to its inflated layout. The constructor looks up the title and
 * confirm views by id, stores them in the dialog's fields, and routes confirm taps to the dialog's
 * onClick. unbind undoes all of this. The constructor must run first, and unbind may run only
 * once.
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

public class LiveErrorDialog_ViewBinding implements Unbinder {
  private LiveErrorDialog target;

  private View viewTvLeft;

  @UiThread
  public LiveErrorDialog_ViewBinding(LiveErrorDialog target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The confirm view is looked up once, then cast to TextView for the field and reused for the
    // listener. A missing id throws here, at binding time, rather than later.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'onClick'");
    target.confirmButton = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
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
    LiveErrorDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.confirmButton = null;

    // Clearing the listener drops the anonymous listener's hold on the dialog, so the view cannot
    // keep the dialog reachable.
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
  }
}
