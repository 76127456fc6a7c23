/*
 * Binds a NewComerDialog to its inflated layout with ButterKnife. The constructor finds the
 * tv_button text view and the recyclerView inside source, stores both in the dialog's fields, and
 * sends clicks on the button to the dialog's onClick. unbind undoes this and may be called only
 * once.
 */
package cn.norletor.game.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;

public class NewComerDialog_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here is how a second unbind call is detected and rejected.
   */
  private NewComerDialog target;

  private View tvButtonView;

  @UiThread
  public NewComerDialog_ViewBinding(final NewComerDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException quoting this description if source has no tv_button view, so
    // the dialog is never left with a null button.
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'mTvButton' and method 'onClick'");
    target.buttonView = Utils.castView(view, R.id.tv_button, "field 'mTvButton'", TextView.class);
    tvButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Looked up after the button's listener is attached, so a missing recyclerView fails
    // construction even though the click wiring already exists.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewComerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonView = null;
    target.recyclerView = null;

    // The listener holds the dialog through the constructor parameter, so clearing it is what
    // actually releases the dialog from the button.
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
  }
}
