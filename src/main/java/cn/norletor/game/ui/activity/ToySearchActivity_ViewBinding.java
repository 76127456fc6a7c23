/*
 * Binds the keyword text, the list and the empty-state view onto the activity, and reads two
 * padding dimensions in pixels. Clicks on the keyword text and on the left button both go to the
 * activity's onClick, which receives the clicked view to tell them apart. Unbind clears the three
 * view fields and both listeners once; the two pixel values stay set.
 */
package cn.norletor.game.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ToySearchActivity_ViewBinding implements Unbinder {
  private ToySearchActivity target;

  private View viewEditText;

  private View viewLeftButton;

  @UiThread
  public ToySearchActivity_ViewBinding(final ToySearchActivity target, View source) {
    this.target = target;

    View view;
    // The keyword view is both a field and a click source, so one lookup serves both. castView
    // checks that it is a TextView, and the same view then receives the listener.
    view = Utils.findRequiredView(source, R.id.edit_text, "field 'mKeyWordText' and method 'onClick'");
    target.keywordView = Utils.castView(view, R.id.edit_text, "field 'mKeyWordText'", TextView.class);
    viewEditText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView =
        Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    // emptyView has no type check and accepts any view with this id.
    target.emptyView = Utils.findRequiredView(source, R.id.rlEmptyView, "field 'mEmptyView'");
    view = Utils.findRequiredView(source, R.id.left_button, "method 'onClick'");
    viewLeftButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // Both paddings are rounded to whole pixels for the current display density.
    target.smallPadding = res.getDimensionPixelSize(R.dimen.padding_10);
    target.largePadding = res.getDimensionPixelSize(R.dimen.padding_30);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToySearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keywordView = null;
    target.recyclerView = null;
    target.emptyView = null;

    // The keyword field was nulled above, but viewEditText still refers to the same view, so its
    // listener can be removed.
    viewEditText.setOnClickListener(null);
    viewEditText = null;
    viewLeftButton.setOnClickListener(null);
    viewLeftButton = null;
  }
}
