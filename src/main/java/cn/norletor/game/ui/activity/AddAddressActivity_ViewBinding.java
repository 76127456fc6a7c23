/*
 * Binds the address-editing screen's views into the activity. The constructor looks up each
 * required view by id under source, stores it in a target field, and wires four views to the
 * activity's single onClick through debouncing listeners. Those four click sources are also kept
 * here so unbind can detach their listeners. unbind may run once, after the constructor, and
 * clears every field the constructor set.
 */
package cn.norletor.game.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;
import cn.norletor.game.view.EaseSwitchButton;

public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private AddAddressActivity target;

  /**
   * Kept only so unbind can remove the area view's click listener; the other three view fields
   * serve the same purpose.
   */
  private View locationView;

  private View defaultView;

  private View saveView;

  private View leftView;

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // A view that is absent or of another type makes this throw, with the quoted text in the
    // message. The quoted names appear only in that message and need not match the activity's
    // fields.
    target.addressContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", RelativeLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.center_button, "field 'mTitle'", TextView.class);
    target.receiverInput = Utils.findRequiredViewAsType(source, R.id.et_receiver, "field 'shouhuo'", EditText.class);
    target.phoneInput = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'contact'", EditText.class);
    // The area view is both a field and a click source, so it is looked up once as a plain View
    // and then cast, which checks its type against TextView.
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'locationBtn' and method 'onClick'");
    target.areaText = Utils.castView(view, R.id.tv_area, "field 'locationBtn'", TextView.class);
    locationView = view;
    // Every listener forwards the clicked view to the same onClick, so the activity must tell the
    // sources apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detailAddressInput = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'detailLocation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_default, "field 'btnDefault' and method 'onClick'");
    // The switch also routes its taps through onClick rather than through a change listener.
    target.defaultSwitch = Utils.castView(view, R.id.btn_default, "field 'btnDefault'", EaseSwitchButton.class);
    defaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'isSaveBtn' and method 'onClick'");
    target.saveButton = Utils.castView(view, R.id.tv_save, "field 'isSaveBtn'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.right_button, "field 'right_button'", TextView.class);
    // The back button gets a listener only; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.left_button, "method 'onClick'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second unbind fails fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressContainer = null;
    target.titleView = null;
    target.receiverInput = null;
    target.phoneInput = null;
    target.areaText = null;
    target.detailAddressInput = null;
    target.defaultSwitch = null;
    target.saveButton = null;
    target.deleteButton = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture the activity.
    locationView.setOnClickListener(null);
    locationView = null;
    defaultView.setOnClickListener(null);
    defaultView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    leftView.setOnClickListener(null);
    leftView = null;
  }
}
