/*
 * Binds a title TextView, a ScrollIndicatorView and a ViewPager into the activity's fields, and
 * sends left_button and right_button clicks through debounced listeners to its onClick. unbind()
 * nulls the three fields and detaches both listeners.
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

public class MyDollActivity_ViewBinding implements Unbinder {
  private MyDollActivity target;

  private View viewLeftButton;

  private View viewRightButton;

  @UiThread
  public MyDollActivity_ViewBinding(final MyDollActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view is of another class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.center_button, "field 'tvTitle'", TextView.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.moretab_indicator, "field 'scrollIndicatorView'", ScrollIndicatorView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.moretab_viewPager, "field 'viewPager'", ViewPager.class);
    // left_button and right_button are click-only and share onClick, which must branch on v.
    view = Utils.findRequiredView(source, R.id.left_button, "method 'onClick'");
    viewLeftButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_button, "method 'onClick'");
    viewRightButton = view;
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
    MyDollActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat unbind() throws instead of nulling the fields twice.
    this.target = null;

    target.tvTitle = null;
    target.indicatorView = null;
    target.viewPager = null;

    // Each listener captured the activity, so detaching stops clicks from reaching it after
    // unbind().
    viewLeftButton.setOnClickListener(null);
    viewLeftButton = null;
    viewRightButton.setOnClickListener(null);
    viewRightButton = null;
  }
}
