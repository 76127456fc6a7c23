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
 * Binds a OneWithTitleDialog: the title and content text views become dialog fields, and the
 * tv_left view is stored as the dialog's buttonView and sends its clicks to onClick. unbind nulls
 * those three fields and removes the single listener, and throws IllegalStateException if called
 * again.
 */
public class OneWithTitleDialog_ViewBinding implements Unbinder {
  private OneWithTitleDialog target;

  private View tvLeftView;

  @UiThread
  public OneWithTitleDialog_ViewBinding(final OneWithTitleDialog target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // The one button lives under the tv_left id, so a layout for this dialog must use that id even
    // if it has no right button.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'onClick'");
    // The cast fails with IllegalStateException if tv_left is not a TextView.
    target.buttonView = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    tvLeftView = view;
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
    // Local copy lets the fields be cleared after this.target is nulled for the double-unbind
    // check.
    OneWithTitleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.contentView = null;
    target.buttonView = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
