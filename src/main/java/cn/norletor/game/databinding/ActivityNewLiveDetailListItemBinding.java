/*
 * Implements ViewBinding with a RecyclerView root, handed back by getRoot from the rootView_
 * field.
 */
package cn.norletor.game.databinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityNewLiveDetailListItemBinding implements ViewBinding {
  private RecyclerView rootView_;

  @Override
  public RecyclerView getRoot() {
    return rootView_;
  }
}
