/*
 * Fills the activity's title text, tab indicator and view pager with views found under the given
 * root, and sends left-button clicks to its back method. Unbind undoes each assignment and may run
 * only once.
 */
package cn.norletor.game.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;

import com.shizhefei.view.indicator.ScrollIndicatorView;

public class MyGiftActivity_ViewBinding implements Unbinder {
  private MyGiftActivity target;

  private View viewLeftButton;

  @UiThread
  public MyGiftActivity_ViewBinding(final MyGiftActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: it throws if the id is missing or the view is not a TextView, and the
    // quoted text only names the binding in that error.
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_button, "field 'tvTitle'", TextView.class);
    target.indicator =
        Utils.findRequiredViewAsType(source, R.id.moretab_indicator, "field 'scrollIndicatorView'",
            ScrollIndicatorView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.left_button, "method 'back'");
    viewLeftButton = view;
    // The debouncing listener drops a repeat click that arrives before the earlier one has been
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGiftActivity target = this.target;
    // The first call nulls target, so any second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerTitle = null;
    target.indicator = null;
    target.viewPager = null;

    // Removing the listener frees the anonymous class that captured the activity.
    viewLeftButton.setOnClickListener(null);
    viewLeftButton = null;
  }
}
