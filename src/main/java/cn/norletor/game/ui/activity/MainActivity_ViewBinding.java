/*
 * Attaches debounced click listeners to three views, all forwarding to the activity's onClick, and
 * stores no view in any activity field. unbind() only detaches those listeners, and it throws on a
 * repeated call.
 */
package cn.norletor.game.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewBtnIndex;

  private View viewBtnGiftExchange;

  private View viewBtnMy;

  /**
   * btn_index, btn_gift_exchange and btn_my all call the same onClick, so the activity must branch
   * on the view it receives.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The lookup still throws if the id is missing, even though no field is stored.
    view = Utils.findRequiredView(source, R.id.btn_index, "method 'onClick'");
    viewBtnIndex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gift_exchange, "method 'onClick'");
    viewBtnGiftExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my, "method 'onClick'");
    viewBtnMy = view;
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
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled even though no fields are cleared below, so a second unbind() still throws.
    this.target = null;

    // Detaching drops each listener's captured reference to the activity.
    viewBtnIndex.setOnClickListener(null);
    viewBtnIndex = null;
    viewBtnGiftExchange.setOnClickListener(null);
    viewBtnGiftExchange = null;
    viewBtnMy.setOnClickListener(null);
    viewBtnMy = null;
  }
}
