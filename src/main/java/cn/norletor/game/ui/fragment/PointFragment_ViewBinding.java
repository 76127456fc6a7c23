/*
 * Binds PointFragment's recyclerView to the SwipeMenuRecyclerView with id recyclerView in the
 * inflated layout, and unbind sets it back to null. No click listeners are attached, so unbind has
 * only this one field to clear, and it throws if called a second time.
 */
package cn.norletor.game.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.norletor.game.R;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class PointFragment_ViewBinding implements Unbinder {
  private PointFragment target;

  @UiThread
  public PointFragment_ViewBinding(PointFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
