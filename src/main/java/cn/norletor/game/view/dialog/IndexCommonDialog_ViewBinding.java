/*
 * Binds the common index dialog's title, content, button, close and image views onto its fields;
 * clicks on the button and the close view go to the dialog's onClick. A lookup throws when an id
 * is missing from source. unbind may run once; it clears the five fields and detaches both
 * listeners.
 */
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
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'mTvButton' and method 'onClick'");
    // castView checks that the found view is a TextView and throws IllegalStateException
    // otherwise.
    target.buttonView = Utils.castView(view, R.id.tv_button, "field 'mTvButton'", TextView.class);
    viewTvButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    // Stored as a plain View, so any view type is accepted for the close control.
    target.closeView = view;
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound after the listeners, so if this id is missing the constructor throws with both
    // listeners already attached.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexCommonDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.contentView = null;
    target.buttonView = null;
    target.closeView = null;
    target.imageView = null;

    // Clearing listeners through the binding's references keeps working after the dialog's fields
    // are nulled above.
    viewTvButton.setOnClickListener(null);
    viewTvButton = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
