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
 * Binds a SendTipDialog: the title and content text views become dialog fields, and the tv_left
 * and tv_right text views are stored and send clicks to the dialog's single onClick, which must
 * tell them apart by the view it receives. Lookups run in order, so the first missing or wrongly
 * typed view throws IllegalStateException and stops binding. unbind clears the four fields and
 * both listeners exactly once.
 */
public class SendTipDialog_ViewBinding implements Unbinder {
  private SendTipDialog target;

  /**
   * Separate from target.leftView so the listener can still be removed after the dialog's field is
   * nulled.
   */
  private View tvLeftView;

  private View tvRightView;

  @UiThread
  public SendTipDialog_ViewBinding(final SendTipDialog target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'onClick'");
    target.leftView = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    tvLeftView = view;
    // The listener captures the final constructor parameter, so it keeps the dialog alive until
    // unbind removes it.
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
    // Nulling this.target before clearing fields makes any repeated unbind fail the check, while
    // the local copy still reaches the dialog.
    SendTipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.contentView = null;
    target.leftView = null;
    target.rightView = null;

    // Listeners are removed after the fields are cleared; both steps are needed to drop every
    // reference to the dialog.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
