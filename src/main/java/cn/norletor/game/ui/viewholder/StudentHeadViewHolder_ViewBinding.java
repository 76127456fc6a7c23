/*
 * Binds a StudentHeadViewHolder. The day-coins text view and the red-point view are stored in its
 * fields, and the whole parent view becomes clickable through the holder's onClick. unbind undoes
 * both and may run only once.
 */
package cn.norletor.game.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;

public class StudentHeadViewHolder_ViewBinding implements Unbinder {
  private StudentHeadViewHolder target;

  private View parentView;

  @UiThread
  public StudentHeadViewHolder_ViewBinding(final StudentHeadViewHolder target, View source) {
    this.target = target;

    target.mDayCoins = Utils.findRequiredViewAsType(source, R.id.day_coins, "field 'mDayCoins'", TextView.class);
    // The untyped lookup means mRedPoint can be any kind of View; a missing id still throws here.
    target.mRedPoint = Utils.findRequiredView(source, R.id.red_point, "field 'mRedPoint'");
    (parentView = Utils.findRequiredView(source, R.id.parent_view, "method 'onClick'")).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View pView) {
            // Taps anywhere on the parent view arrive at the holder with that view as the
            // argument.
            target.onClick(pView);
          }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentHeadViewHolder target = this.target;
    // A second unbind throws because the reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDayCoins = null;
    target.mRedPoint = null;

    // Removing the listener releases the anonymous class that captured the holder.
    parentView.setOnClickListener(null);
    parentView = null;
  }
}
