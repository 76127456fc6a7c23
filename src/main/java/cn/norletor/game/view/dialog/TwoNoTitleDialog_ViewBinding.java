/*
 * Binds a TwoNoTitleDialog to its layout. The tv_title, tv_left and tv_right TextViews are stored
 * on the dialog, and the left and right views also forward clicks to the dialog's onClick. Each
 * button is looked up once and serves as both the dialog field and the click source, so the dialog
 * sees the same object in both roles. unbind nulls all three dialog fields, then detaches the two
 * listeners, and can be called only once.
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

public class TwoNoTitleDialog_ViewBinding implements Unbinder {
  private TwoNoTitleDialog target;

  private View leftView;

  private View rightView;

  @UiThread
  public TwoNoTitleDialog_ViewBinding(final TwoNoTitleDialog target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'onClick'");
    // castView checks the type of the view it was given and throws IllegalStateException naming
    // mTvLeft if tv_left is not a TextView. This happens before any listener is attached.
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
    TwoNoTitleDialog target = this.target;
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
