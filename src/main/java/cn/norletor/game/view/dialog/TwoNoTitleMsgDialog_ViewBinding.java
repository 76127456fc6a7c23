/*
 * Binds a TwoNoTitleMsgDialog to its layout. The tv_title, tv_left and tv_right TextViews are set
 * on the dialog, and the left and right views send clicks to its onClick. unbind clears those
 * three fields and both listeners, and calling it a second time throws.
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

public class TwoNoTitleMsgDialog_ViewBinding implements Unbinder {
  private TwoNoTitleMsgDialog target;

  private View leftView;

  private View rightView;

  @UiThread
  public TwoNoTitleMsgDialog_ViewBinding(final TwoNoTitleMsgDialog target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The description names both the field and the method, so if tv_left is missing, the
    // IllegalStateException message shows that the view was needed for both.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'onClick'");
    target.leftView = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.rightView = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    rightView = view;
    // Both buttons share the dialog's onClick. That method tells left from right by the clicked
    // view, which is the same object the dialog holds in leftView or rightView.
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
    TwoNoTitleMsgDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.leftView = null;
    target.rightView = null;

    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
