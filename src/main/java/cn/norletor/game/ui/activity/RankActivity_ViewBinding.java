/*
 * Binds six views of the activity: title, right button, tab indicator, toggle button, a date text
 * and the pager. It wires two clicks: the view with id button goes to onClick, and the left button
 * goes to back. Unbind nulls all six fields and both listeners, and may run only once.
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

public class RankActivity_ViewBinding implements Unbinder {
  private RankActivity target;

  private View viewButton;

  private View viewLeftButton;

  @UiThread
  public RankActivity_ViewBinding(final RankActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.center_button, "field 'tvTitle'", TextView.class);
    target.rightButton = Utils.findRequiredViewAsType(source, R.id.right_button, "field 'tvRight'", TextView.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.moretab_indicator, "field 'scrollIndicatorView'", ScrollIndicatorView.class);
    // This view is both a field and a click source. It is found once as a plain View, then cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.button, "field 'mButton' and method 'onClick'");
    // castView throws if the view is not a TextView, and the description string only names the
    // binding in that error.
    target.toggleButton = Utils.castView(view, R.id.button, "field 'mButton'", TextView.class);
    viewButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.dateText = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.left_button, "method 'back'");
    viewLeftButton = view;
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
    RankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.rightButton = null;
    target.indicatorView = null;
    target.toggleButton = null;
    target.dateText = null;
    target.viewPager = null;

    // viewButton holds the same view as toggleButton. It is kept separately because the activity's
    // field has already been nulled above.
    viewButton.setOnClickListener(null);
    viewButton = null;
    viewLeftButton.setOnClickListener(null);
    viewLeftButton = null;
  }
}
