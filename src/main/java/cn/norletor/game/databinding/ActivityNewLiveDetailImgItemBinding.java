/*
 * Implements ViewBinding with a LoadingWebView root, handed back by getRoot from the rootView_
 * field.
 */
package cn.norletor.game.databinding;

import androidx.viewbinding.ViewBinding;

import cn.norletor.game.view.LoadingWebView;

public final class ActivityNewLiveDetailImgItemBinding implements ViewBinding {
  private LoadingWebView rootView_;

  @Override
  public LoadingWebView getRoot() {
    return rootView_;
  }
}
