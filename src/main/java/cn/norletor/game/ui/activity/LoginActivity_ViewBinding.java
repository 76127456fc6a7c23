/*
 * Binds thirteen views of the activity's layout into its fields and wires seven debounced click
 * listeners that call six activity methods: loginByWechat, loginByEmail, onClick for to_prod and
 * to_test, cbSelect, switchEmailLogin and switchWeChatLogin. Each lookup is required, so a missing
 * id or a wrong view class aborts construction. unbind() nulls all thirteen fields, then detaches
 * the seven listeners, and throws if called again.
 */
package cn.norletor.game.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewWechatLogin;

  private View viewEmailLogin;

  private View viewToProd;

  private View viewToTest;

  private View viewCbSelectContainer;

  private View viewSwitchEmailLogin;

  private View viewSwitchWeChatLogin;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // left_button is stored only as a field here and gets no click listener in this binding.
    target.hintView = Utils.findRequiredView(source, R.id.left_button, "field 'left_button'");
    target.wechatLayout = Utils.findRequiredViewAsType(source, R.id.llWeChatLogin, "field 'llWeChatLogin'", LinearLayout.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.llEmailLogin, "field 'llEmailLogin'", LinearLayout.class);
    target.emailInput = Utils.findRequiredViewAsType(source, R.id.editTextUsername, "field 'editTextUsername'", EditText.class);
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.editTextPassword, "field 'editTextPassword'", EditText.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'mTvCoin'", TextView.class);
    target.footerText = Utils.findRequiredViewAsType(source, R.id.first_tv, "field 'mTvFirst'", TextView.class);
    // tv_wechat_login and tvWeChatLogin are different ids: this one calls loginByWechat, while
    // tvWeChatLogin below calls switchWeChatLogin.
    view = Utils.findRequiredView(source, R.id.tv_wechat_login, "field 'tv_wechat_login' and method 'loginByWechat'");
    target.tv_wechat_login = Utils.castView(view, R.id.tv_wechat_login, "field 'tv_wechat_login'", TextView.class);
    viewWechatLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginByWechat(v);
      }
    });
    // tvEmailLogin and tv_email_login are also different ids: this one calls loginByEmail, while
    // tv_email_login below calls switchEmailLogin.
    view = Utils.findRequiredView(source, R.id.tvEmailLogin, "field 'tvEmailLogin' and method 'loginByEmail'");
    target.emailLoginButton = Utils.castView(view, R.id.tvEmailLogin, "field 'tvEmailLogin'", TextView.class);
    viewEmailLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginByEmail(v);
      }
    });
    // Field only; the clicks for the checkbox area go to the container bound further down.
    target.agreeCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cb_select'", CheckBox.class);
    // to_prod and to_test both call onClick, which must tell them apart by the view it gets.
    view = Utils.findRequiredView(source, R.id.to_prod, "field 'mToProd' and method 'onClick'");
    target.prodEnvButton = view;
    viewToProd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_test, "field 'mToTest' and method 'onClick'");
    target.testEnvButton = view;
    viewToTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.agreementText = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tv_file'", TextView.class);
    // The click is taken on the container, not on cb_select itself.
    view = Utils.findRequiredView(source, R.id.cb_select_container, "method 'cbSelect'");
    viewCbSelectContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // cbSelect receives the container view, not the CheckBox. The box itself is reachable
        // through agreeCheckBox.
        target.cbSelect(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_email_login, "method 'switchEmailLogin'");
    viewSwitchEmailLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchEmailLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWeChatLogin, "method 'switchWeChatLogin'");
    viewSwitchWeChatLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchWeChatLogin(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Throws on a repeated call, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hintView = null;
    target.wechatLayout = null;
    target.emailLayout = null;
    target.emailInput = null;
    target.passwordInput = null;
    target.tipText = null;
    target.footerText = null;
    target.tv_wechat_login = null;
    target.emailLoginButton = null;
    target.agreeCheckBox = null;
    target.prodEnvButton = null;
    target.testEnvButton = null;
    target.agreementText = null;

    // Done after the fields are cleared. Each listener captured the activity, so detaching stops
    // its handlers from firing through these views.
    viewWechatLogin.setOnClickListener(null);
    viewWechatLogin = null;
    viewEmailLogin.setOnClickListener(null);
    viewEmailLogin = null;
    viewToProd.setOnClickListener(null);
    viewToProd = null;
    viewToTest.setOnClickListener(null);
    viewToTest = null;
    viewCbSelectContainer.setOnClickListener(null);
    viewCbSelectContainer = null;
    viewSwitchEmailLogin.setOnClickListener(null);
    viewSwitchEmailLogin = null;
    viewSwitchWeChatLogin.setOnClickListener(null);
    viewSwitchWeChatLogin = null;
  }
}
