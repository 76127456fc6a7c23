/*
 * Fills ToyDetailViewHolder's pager field from the given view and clears it again on unbind, which
 * may be called only once.
 */
package cn.norletor.game.ui.activity.live;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.norletor.game.R;

public class ToyDetailViewHolder_ViewBinding implements Unbinder {
  private ToyDetailViewHolder target;

  @UiThread
  public ToyDetailViewHolder_ViewBinding(ToyDetailViewHolder target, View source) {
    this.target = target;

    target.mViewPager2 = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager2'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToyDetailViewHolder target = this.target;
    // Throws on a second call, because the first one nulls target before clearing the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager2 = null;
  }
}
