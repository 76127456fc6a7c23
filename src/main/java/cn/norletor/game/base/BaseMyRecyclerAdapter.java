/*
 * Base RecyclerView adapter whose item count is the size of the raw items list, or 0 while that
 * list is null.
 */
package cn.norletor.game.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseMyRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected List items;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
