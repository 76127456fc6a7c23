/*
 * Binds the agent_web_activity layout to typed fields. inflate builds the tree from
 * R.layout.agent_web_activity, adds it to a parent only when asked, then calls bind. bind looks up
 * three children in order: ali_pay_parent, top_container (wrapped in a LayoutTopBinding) and
 * web_view_container. The binding holds the LinearLayout root and those views, and bind can also
 * be called directly on a view inflated elsewhere.
 */
package cn.norletor.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.norletor.game.R;

public final class AgentWebActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout aliPayParent;

  @NonNull
  public final LayoutTopBinding topBinding;

  @NonNull
  public final LinearLayout webViewContainer;

  private AgentWebActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout aliPayParent, @NonNull LayoutTopBinding topBinding,
      @NonNull LinearLayout webViewContainer) {
    this.rootView = rootView;
    this.aliPayParent = aliPayParent;
    this.topBinding = topBinding;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the parent only supplies layout params, and the returned view is the layout's
    // root, which bind expects. If attachToParent is true while parent is null, parent.addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.agent_web_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentWebActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.ali_pay_parent;
      FrameLayout aliPayParent = ViewBindings.findChildViewById(rootView, id);
      if (aliPayParent == null) {
        break missingId;
      }

      id = R.id.top_container;
      View topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }
      // top_container is bound through LayoutTopBinding, so the top bar's own views are reached
      // via topBinding rather than this class.
      LayoutTopBinding topBinding = LayoutTopBinding.bind(topContainer);

      id = R.id.web_view_container;
      LinearLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AgentWebActivityBinding((LinearLayout) rootView, aliPayParent, topBinding,
          webViewContainer);
    }
    // id holds whichever lookup failed last. For example, if ali_pay_parent and top_container are
    // found but web_view_container is not, the message names web_view_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
