/*
 * Binds a TwoWithTitleDialog to its layout. The tv_title and tv_content TextViews are set on the
 * dialog. The tv_left and tv_right TextViews are also set on the dialog and forward clicks to its
 * onClick. The leftView and rightView fields here hold those same objects, so that unbind can
 * detach their listeners after nulling all four dialog fields; unbind succeeds only once.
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

public class TwoWithTitleDialog_ViewBinding implements Unbinder {
  private TwoWithTitleDialog target;

  private View leftView;

  private View rightView;

  @UiThread
  public TwoWithTitleDialog_ViewBinding(final TwoWithTitleDialog target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // This layout must also contain tv_content as a TextView, or binding throws
    // IllegalStateException.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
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
    TwoWithTitleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before any other step, so a later unbind throws even if a step below fails.
    this.target = null;

    target.titleView = null;
    target.contentView = null;
    target.leftView = null;
    target.rightView = null;

    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
