/*
 * Binds the activity_setting layout to typed fields. inflate builds the tree from
 * R.layout.activity_setting, adds it to a parent only when asked, and passes the root to bind.
 * bind finds the push switch and the rl_bg_top child, wraps rl_bg_top in a LayoutTopBinding, and
 * casts the root to RelativeLayout. A caller holding an already inflated view can call bind
 * directly.
 */
package cn.norletor.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.norletor.game.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Switch pushSwitch;

  @NonNull
  public final LayoutTopBinding topBinding;

  private ActivitySettingBinding(@NonNull RelativeLayout rootView, @NonNull Switch pushSwitch,
      @NonNull LayoutTopBinding topBinding) {
    this.rootView = rootView;
    this.pushSwitch = pushSwitch;
    this.topBinding = topBinding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets the parent supply layout params, and it makes inflate return
    // the layout's own root rather than the parent. If attachToParent is true while parent is
    // null, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.push_switch;
      Switch pushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushSwitch == null) {
        break missingId;
      }

      id = R.id.rl_bg_top;
      View rlBgTop = ViewBindings.findChildViewById(rootView, id);
      if (rlBgTop == null) {
        break missingId;
      }
      // The rl_bg_top view is handed to LayoutTopBinding.bind, so the top bar's views are reached
      // through topBinding.
      LayoutTopBinding topBinding = LayoutTopBinding.bind(rlBgTop);

      return new ActivitySettingBinding((RelativeLayout) rootView, pushSwitch, topBinding);
    }
    // id still holds the lookup that failed. For example, if the switch was found but rl_bg_top
    // was not, the message names the rl_bg_top resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
