/*
 * Binds NoticeBoardFragment's container field to the parent_layout ViewGroup under the given root
 * view, and unbind clears it. A missing id, or a view that is not a ViewGroup, makes the
 * constructor throw IllegalStateException.
 */
package cn.norletor.game.ui.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.norletor.game.R;

public class NoticeBoardFragment_ViewBinding implements Unbinder {
  private NoticeBoardFragment target;

  @UiThread
  public NoticeBoardFragment_ViewBinding(NoticeBoardFragment target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'mViewContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeBoardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
