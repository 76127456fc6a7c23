/*
 * Binds the call dialog's disabled-state container and its seconds text, three call buttons, a tip
 * text and a close view onto the dialog. Clicks on the three call buttons and on close go to one
 * onClick. The constructor looks up views in order and throws as soon as one id is missing; each
 * call button serves as both a field and a click source. unbind nulls the six fields, removes the
 * four listeners and throws if repeated.
 */
package cn.norletor.game.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;

public class LiveCallDialog_ViewBinding implements Unbinder {
  private LiveCallDialog target;

  private View viewTvCall;

  private View viewTvCall1;

  private View viewTvCall2;

  private View viewIvClose;

  @UiThread
  public LiveCallDialog_ViewBinding(final LiveCallDialog target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View, while disabledSecond below must be a TextView.
    target.disabledContainer = Utils.findRequiredView(source, R.id.disabled_container, "field 'mDisabledContainer'");
    target.disabledSecond = Utils.findRequiredViewAsType(source, R.id.disabled_second, "field 'mSecondText'", TextView.class);
    // Found once and then type-checked by castView, so the field and the listener share the same
    // view.
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tv_call' and method 'onClick'");
    target.callButton = Utils.castView(view, R.id.tv_call, "field 'tv_call'", TextView.class);
    viewTvCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each call button reaches the same onClick, so the dialog has to branch on the view id to
    // tell tv_call, tv_call1 and tv_call2 apart.
    view = Utils.findRequiredView(source, R.id.tv_call1, "field 'tv_call1' and method 'onClick'");
    target.call1Button = Utils.castView(view, R.id.tv_call1, "field 'tv_call1'", TextView.class);
    viewTvCall1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call2, "field 'tv_call2' and method 'onClick'");
    target.call2Button = Utils.castView(view, R.id.tv_call2, "field 'tv_call2'", TextView.class);
    viewTvCall2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tipView = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    // Close is wired for clicks only and has no dialog field.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewIvClose = view;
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
    LiveCallDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.disabledContainer = null;
    target.disabledSecond = null;
    target.callButton = null;
    target.call1Button = null;
    target.call2Button = null;
    target.tipView = null;

    // The binding's own references outlive the nulled dialog fields, so all four listeners can
    // still be detached here.
    viewTvCall.setOnClickListener(null);
    viewTvCall = null;
    viewTvCall1.setOnClickListener(null);
    viewTvCall1 = null;
    viewTvCall2.setOnClickListener(null);
    viewTvCall2 = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
