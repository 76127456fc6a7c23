package cn.norletor.game.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;

public class IndexCommonDialog_ViewBinding  implements Unbinder {
  private IndexCommonDialog target;

  private View viewTvButton;

  private View viewIvClose;

  @UiThread
  public IndexCommonDialog_ViewBinding(final IndexCommonDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.e(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.e(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // mTvButton is read from the same view that gets the listener, so the field and the click
    // target are one object.
    view = Utils.d(source, R.id.tv_button, "field 'mTvButton' and method 'onClick'");
    target.mTvButton = Utils.b(view, R.id.tv_button, "field 'mTvButton'", TextView.class);
    viewTvButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.d(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    // iv_close is stored as a plain View, while the other fields here are typed.
    target.iv_close = view;
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_img = Utils.e(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexCommonDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvButton = null;
    target.iv_close = null;
    target.iv_img = null;

    // The fields are nulled before the listeners are removed. After this, clicks no longer reach
    // target.
    viewTvButton.setOnClickListener(null);
    viewTvButton = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
