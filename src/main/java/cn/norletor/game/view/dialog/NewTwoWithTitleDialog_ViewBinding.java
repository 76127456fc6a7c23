/*
 * Binds a NewTwoWithTitleDialog to its layout. The title and content text views go into the
 * dialog's fields, and clicks on the left and right buttons both go to the dialog's single
 * onClick, which must tell them apart by the view it receives. Lookups run in order, so a missing
 * or wrongly typed view throws IllegalStateException before later views are bound. unbind clears
 * the four fields and both listeners.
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

public class NewTwoWithTitleDialog_ViewBinding implements Unbinder {
  private NewTwoWithTitleDialog target;

  /**
   * Kept apart from target.leftView so unbind can still remove the listener after nulling the
   * dialog's field.
   */
  private View tvLeftView;

  private View tvRightView;

  @UiThread
  public NewTwoWithTitleDialog_ViewBinding(final NewTwoWithTitleDialog target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'onClick'");
    target.leftView = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    tvLeftView = view;
    // The anonymous listener captures the constructor's final target parameter rather than the
    // field, so only removing it in unbind drops the view's hold on the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.rightView = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightView = view;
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
    // The local copy keeps the dialog reachable for clearing its fields after this.target is
    // nulled; nulling first makes any repeat call fail the check below.
    NewTwoWithTitleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.contentView = null;
    target.leftView = null;
    target.rightView = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
