/*
 * Copies two color ints from resources into a UserIntegralAdapter. No views or listeners are bound
 * and no target is kept, so unbind has nothing to release.
 */
package cn.norletor.game.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import cn.norletor.game.R;

public class UserIntegralAdapter_ViewBinding implements Unbinder {
  @UiThread
  @Deprecated
  public UserIntegralAdapter_ViewBinding(UserIntegralAdapter target, View source) {
    // Delegates with the view's context so both constructors read the colors the same way.
    this(target, source.getContext());
  }

  @UiThread
  public UserIntegralAdapter_ViewBinding(UserIntegralAdapter target, Context context) {
    target.negativeColor = ContextCompat.getColor(context, R.color.text_red);
    target.positiveColor = ContextCompat.getColor(context, R.color.text_gold);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
