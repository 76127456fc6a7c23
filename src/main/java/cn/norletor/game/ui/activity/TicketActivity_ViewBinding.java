/*
 * Binds the activity's title, tab indicator and pager, and sends left-button clicks to back.
 * Unbind reverses each assignment and throws if it runs a second time.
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

public class TicketActivity_ViewBinding implements Unbinder {
  private TicketActivity target;

  private View viewLeftButton;

  @UiThread
  public TicketActivity_ViewBinding(final TicketActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.center_button, "field 'tvTitle'", TextView.class);
    target.indicatorView =
        Utils.findRequiredViewAsType(source, R.id.moretab_indicator, "field 'scrollIndicatorView'",
            ScrollIndicatorView.class);
    // The pager is looked up under moretab_viewPager, so a layout that lacks that id makes this
    // constructor throw.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.moretab_viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.left_button, "method 'back'");
    viewLeftButton = view;
    // Debounced, so a second tap that arrives before the first click has been dispatched is
    // dropped.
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
    TicketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.indicatorView = null;
    target.viewPager = null;

    // Clearing the listener releases the activity reference that the anonymous class captured.
    viewLeftButton.setOnClickListener(null);
    viewLeftButton = null;
  }
}
