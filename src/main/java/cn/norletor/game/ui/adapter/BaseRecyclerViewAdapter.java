/*
 * Holds a list of items and passes RecyclerView's create and bind calls to the abstract hooks
 * createItemView and bindItemView, which subclasses implement. Subclasses read the protected data,
 * inflater and context directly. setNewData swaps the list and redraws every row.
 */
package cn.norletor.game.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerViewAdapter<T, K extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<K> {
    protected LayoutInflater inflater;
    protected List<T> data;
    protected Context context;

    public BaseRecyclerViewAdapter(Context context, List<T> data) {
        this.data = data;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public T getItem(int index) {
        // Needs non-null data. An index at or past the end returns null instead of throwing, but a
        // negative index still reaches data.get.
        if (index < data.size()) {
            return data.get(index);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView shows nothing.
        return data == null ? 0 : data.size();
    }


    @Override
    public void onBindViewHolder(K holder, final int position) {
        bindItemView(holder, position);
    }

    protected abstract void bindItemView(K holder, final int position);


    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    protected abstract K createItemView(ViewGroup parent, int viewType);

    public void setNewData(List<T> data) {
        // The list is kept by reference, so later changes by the caller appear on the next rebind.
        this.data = data;
        notifyDataSetChanged();
    }

}
