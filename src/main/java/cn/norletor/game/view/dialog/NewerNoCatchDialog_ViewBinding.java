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
 * Binds a NewerNoCatchDialog: the title and content text views become dialog fields, and three
 * views feed the dialog's one onClick. These are the tv_left and tv_right buttons, also stored as
 * fields, and iv_close, which is wired for clicks only. Views are looked up in order, and a
 * missing one throws IllegalStateException. unbind clears the four fields first, then all three
 * listeners.
 */
public class NewerNoCatchDialog_ViewBinding implements Unbinder {
  private NewerNoCatchDialog target;

  private View tvLeftView;

  private View tvRightView;

  /**
   * Held only here, since the dialog keeps no field for the close icon; unbind needs it to remove
   * the listener.
   */
  private View ivCloseView;

  @UiThread
  public NewerNoCatchDialog_ViewBinding(final NewerNoCatchDialog target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'onClick'");
    target.leftView = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    tvLeftView = view;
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
    // Found as a plain View with no cast, so any view type with the iv_close id is accepted.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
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
    NewerNoCatchDialog target = this.target;
    // Throws on a second call because the first call nulls this.target just below.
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
    // Cleared like the two buttons; otherwise the close icon would keep the dialog alive through
    // its listener.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
