/*
 * Attaches the doll selection dialog's list and ticket count text to its fields, and sends clicks
 * on the close and no-select views to the dialog's onClick. A lookup fails with
 * IllegalStateException when an id is missing from source. unbind reverses the binding and throws
 * if it is called twice.
 */
package cn.norletor.game.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;

public class DollSelectDialog_ViewBinding implements Unbinder {
  private DollSelectDialog target;

  private View viewIvClose;

  private View viewTvNoSelect;

  @UiThread
  public DollSelectDialog_ViewBinding(final DollSelectDialog target, View source) {
    this.target = target;

    View view;
    // The quoted field name differs from the assigned field; it is only used in the error text if
    // the lookup fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.ticketText = Utils.findRequiredViewAsType(source, R.id.tv_ticket_num, "field 'tv_ticket_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both click sources share onClick, so the dialog separates them by view id.
    view = Utils.findRequiredView(source, R.id.tv_no_select, "method 'onClick'");
    viewTvNoSelect = view;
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
    DollSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ticketText = null;

    // Neither clickable view is stored on the dialog, so these references are the only way to
    // detach the listeners that hold it.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvNoSelect.setOnClickListener(null);
    viewTvNoSelect = null;
  }
}
