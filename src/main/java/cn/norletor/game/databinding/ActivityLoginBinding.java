/*
 * Binds the login layout: inflate builds the view tree from R.layout.activity_login and hands it
 * to bind, which looks up each required child by id and packs them into one object of final
 * fields. The fields are public and set only through the private constructor that bind calls, so
 * callers read views directly instead of searching the tree. bind checks views one at a time and
 * stops at the first missing one, turning its id into a resource name for the thrown
 * NullPointerException. The included top section is held as a nested LayoutTopBinding, and getRoot
 * returns the LinearLayout root.
 */
package cn.norletor.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.norletor.game.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the inflated tree; the same object is also exposed publicly as rootLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final LinearLayout cbSelectContainer;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final EditText editTextUsername;

  @NonNull
  public final TextView firstTv;

  /**
   * Nested binding for the included top section, built from the view with id include_layout_top
   * rather than stored as a plain view.
   */
  @NonNull
  public final LayoutTopBinding layoutTop;

  @NonNull
  public final LinearLayout llEmailLogin;

  @NonNull
  public final LinearLayout llWeChatLogin;

  @NonNull
  public final ImageView sdBanner;

  @NonNull
  public final TextView toProd;

  @NonNull
  public final TextView toTest;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvEmailLogin;

  @NonNull
  public final TextView tvEmailLoginSwitch;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvWeChatLoginSwitch;

  @NonNull
  public final TextView tvWeChatLogin;

  /**
   * Same LinearLayout as rootView, cast a second time in bind, giving callers public access to the
   * root without calling getRoot.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Private, so instances come only from bind; it stores each argument unchecked, relying on bind
   * having already stopped at any null lookup.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull LinearLayout cbSelectContainer, @NonNull EditText editTextPassword,
      @NonNull EditText editTextUsername, @NonNull TextView firstTv, @NonNull LayoutTopBinding layoutTop,
      @NonNull LinearLayout llEmailLogin, @NonNull LinearLayout llWeChatLogin,
      @NonNull ImageView sdBanner, @NonNull TextView toProd, @NonNull TextView toTest,
      @NonNull TextView tvCoin, @NonNull TextView tvEmailLogin, @NonNull TextView tvEmailLoginSwitch,
      @NonNull TextView tvFile, @NonNull TextView tvWeChatLoginSwitch, @NonNull TextView tvWeChatLogin,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.cbSelectContainer = cbSelectContainer;
    this.editTextPassword = editTextPassword;
    this.editTextUsername = editTextUsername;
    this.firstTv = firstTv;
    this.layoutTop = layoutTop;
    this.llEmailLogin = llEmailLogin;
    this.llWeChatLogin = llWeChatLogin;
    this.sdBanner = sdBanner;
    this.toProd = toProd;
    this.toTest = toTest;
    this.tvCoin = tvCoin;
    this.tvEmailLogin = tvEmailLogin;
    this.tvEmailLoginSwitch = tvEmailLoginSwitch;
    this.tvFile = tvFile;
    this.tvWeChatLoginSwitch = tvWeChatLoginSwitch;
    this.tvWeChatLogin = tvWeChatLogin;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false even when attaching, so the parent only supplies layout params here and
    // the attach happens explicitly below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException;
    // the view is added before bind runs, so a missing child throws only after the root is already
    // inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every successful lookup falls through to the return at the end of the block; any break
    // leaves it with id still holding the view that was not found.
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.cb_select_container;
      LinearLayout cbSelectContainer = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectContainer == null) {
        break missingId;
      }

      id = R.id.editTextPassword;
      EditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.editTextUsername;
      EditText editTextUsername = ViewBindings.findChildViewById(rootView, id);
      if (editTextUsername == null) {
        break missingId;
      }

      id = R.id.first_tv;
      TextView firstTv = ViewBindings.findChildViewById(rootView, id);
      if (firstTv == null) {
        break missingId;
      }

      id = R.id.include_layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // Built right after its view is found and before the later lookups, so it is created only
      // when every earlier view was present.
      LayoutTopBinding binding_layoutTop = LayoutTopBinding.bind(layoutTop);

      id = R.id.llEmailLogin;
      LinearLayout llEmailLogin = ViewBindings.findChildViewById(rootView, id);
      if (llEmailLogin == null) {
        break missingId;
      }

      id = R.id.llWeChatLogin;
      LinearLayout llWeChatLogin = ViewBindings.findChildViewById(rootView, id);
      if (llWeChatLogin == null) {
        break missingId;
      }

      id = R.id.sd_banner;
      ImageView sdBanner = ViewBindings.findChildViewById(rootView, id);
      if (sdBanner == null) {
        break missingId;
      }

      id = R.id.to_prod;
      TextView toProd = ViewBindings.findChildViewById(rootView, id);
      if (toProd == null) {
        break missingId;
      }

      id = R.id.to_test;
      TextView toTest = ViewBindings.findChildViewById(rootView, id);
      if (toTest == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvEmailLogin;
      TextView tvEmailLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailLogin == null) {
        break missingId;
      }

      id = R.id.tv_email_login_switch;
      TextView tvEmailLoginSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailLoginSwitch == null) {
        break missingId;
      }

      id = R.id.tv_file;
      TextView tvFile = ViewBindings.findChildViewById(rootView, id);
      if (tvFile == null) {
        break missingId;
      }

      id = R.id.tvWeChatLogin_switch;
      TextView tvWeChatLoginSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChatLoginSwitch == null) {
        break missingId;
      }

      id = R.id.tv_wechat_login;
      TextView tvWeChatLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChatLogin == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout; rootView
      // and rootLayout both receive this one object.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ActivityLoginBinding((LinearLayout) rootView, cbSelect, cbSelectContainer,
          editTextPassword, editTextUsername, firstTv, binding_layoutTop, llEmailLogin,
          llWeChatLogin, sdBanner, toProd, toTest, tvCoin, tvEmailLogin, tvEmailLoginSwitch,
          tvFile, tvWeChatLoginSwitch, tvWeChatLogin, rootLayout);
    }
    // Reached only through a break. For a missing tv_file, getResourceName yields a name ending in
    // id/tv_file, which is appended to the message. Only the first missing view in lookup order is
    // reported, so reordering the lookups changes which name appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
