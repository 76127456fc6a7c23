/*
 * Binds the title and content text of the gift confirm dialog and routes the cancel, second cancel
 * and confirm views to its one onClick method. The constructor needs all five ids to be present in
 * source. unbind nulls the two text fields, detaches the three listeners and throws on a repeat
 * call.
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

public class GiftConfirmDialog_ViewBinding implements Unbinder {
  private GiftConfirmDialog target;

  private View viewCancel;

  private View viewCancel2;

  private View viewConfirm;

  @UiThread
  public GiftConfirmDialog_ViewBinding(final GiftConfirmDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing or the view is not a TextView.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    // Cancel and cancel2 reach the same onClick, so any id check in the dialog has to cover both
    // ids.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel2, "method 'onClick'");
    viewCancel2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    viewConfirm = view;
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
    GiftConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.contentText = null;

    // The three buttons have no dialog fields, so these held references are what lets the
    // listeners be removed.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewCancel2.setOnClickListener(null);
    viewCancel2 = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
