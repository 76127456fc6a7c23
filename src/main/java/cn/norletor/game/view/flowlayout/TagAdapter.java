package cn.norletor.game.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Supplies the tag views of a TagFlowLayout and holds which tags are selected.
 */
public abstract class TagAdapter<T> {
    private final List<T> datas;
    private final Set<Integer> selectedPositions = new HashSet<>();
    private OnDataChangedListener dataChangedListener;

    interface OnDataChangedListener {
        void onChanged();
    }

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Builds the tag views again, e.g. after the data or the look of the selected tag changed.
     */
    public void notifyDataChanged() {
        if (dataChangedListener != null) {
            dataChangedListener.onChanged();
        }
    }

    /**
     * Selects exactly the given positions.
     */
    public void setSelectedList(int... positions) {
        selectedPositions.clear();
        for (int position : positions) {
            selectedPositions.add(position);
        }
        notifyDataChanged();
    }

    Set<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.dataChangedListener = listener;
    }
}
