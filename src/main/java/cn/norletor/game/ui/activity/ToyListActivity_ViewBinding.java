/*
 * Binds the list and the title text onto the activity, sends left-button clicks to onClick, and
 * reads two dimension resources into integer pixel fields. Unbind clears the two view fields and
 * the listener, and throws if called twice.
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

public class ToyListActivity_ViewBinding implements Unbinder {
  private ToyListActivity target;

  private View viewLeftButton;

  @UiThread
  public ToyListActivity_ViewBinding(final ToyListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView =
        Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_button, "method 'onClick'");
    viewLeftButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    // Resources come from the root view's context, so the values follow that context's
    // configuration, such as screen density.
    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize rounds to whole pixels and yields at least 1 for any non-zero
    // dimension.
    target.itemSpacing = res.getDimensionPixelSize(R.dimen.padding_10);
    target.roomWidthOffset = res.getDimensionPixelSize(R.dimen.room_width_offset);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // itemSpacing and roomWidthOffset stay set because they are plain ints, not view references.
    target.recyclerView = null;
    target.titleText = null;

    viewLeftButton.setOnClickListener(null);
    viewLeftButton = null;
  }
}
