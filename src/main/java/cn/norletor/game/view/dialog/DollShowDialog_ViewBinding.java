/*
 * Binds the doll display dialog's list and forwards close clicks to its onClick; unbind clears the
 * list field and the listener and may run only once.
 */
package cn.norletor.game.view.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;

public class DollShowDialog_ViewBinding implements Unbinder {
  private DollShowDialog target;

  private View viewIvClose;

  @UiThread
  public DollShowDialog_ViewBinding(final DollShowDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Wired for clicks only; the close view is not stored on the dialog.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewIvClose = view;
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
    DollShowDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listener ends the listener's hold on the captured dialog.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
