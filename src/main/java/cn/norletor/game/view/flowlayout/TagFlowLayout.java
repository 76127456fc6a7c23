/*
 * The selected positions live in the adapter's set. buildTags creates one view per item in adapter
 * order and sets each view's selected state from that set. onTagClicked changes the set and the
 * clicked view together. Because setAdapter registers buildTags with the adapter,
 * notifyDataChanged and setSelectedList rebuild every tag.
 */
package cn.norletor.game.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Iterator;
import java.util.Set;

/**
 * FlowLayout whose tags come from a TagAdapter. A click on a tag selects or unselects it (the
 * tag view's selected state follows), keeping at most maxSelectCount selected and, with
 * mustSelect, never less than one; the click is then reported to the OnTagClickListener.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter tagAdapter;
    // -1: no limit.
    private int maxSelectCount = -1;
    private boolean mustSelect;
    private OnTagClickListener tagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(TagAdapter adapter) {
        this.tagAdapter = adapter;
        // The adapter must not be null. From now on, the adapter's changes rebuild this layout.
        adapter.setOnDataChangedListener(this::buildTags);
        buildTags();
    }

    public void setMaxSelectCount(int count) {
        this.maxSelectCount = count;
    }

    public void setMustSelect(boolean mustSelect) {
        this.mustSelect = mustSelect;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.tagClickListener = listener;
    }

    @SuppressWarnings("unchecked")
    private void buildTags() {
        // The selection survives a rebuild because the set belongs to the adapter, not to the
        // views.
        removeAllViews();
        Set<Integer> selected = tagAdapter.getSelectedPositions();
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            View tagView = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            tagView.setSelected(selected.contains(i));
            final int position = i;
            // Each listener keeps its own position, which is also the view's child index.
            tagView.setOnClickListener(v -> onTagClicked(v, position));
            addView(tagView);
        }
    }

    private void onTagClicked(View view, int position) {
        Set<Integer> selected = tagAdapter.getSelectedPositions();
        if (selected.contains(position)) {
            // With mustSelect set, a click on the only selected tag leaves it selected, but the
            // click is still reported.
            if (!(mustSelect && selected.size() == 1)) {
                selected.remove(position);
                view.setSelected(false);
            }
        } else if (maxSelectCount == 1 && selected.size() == 1) {
            // A single choice moves to the clicked tag.
            Iterator<Integer> it = selected.iterator();
            // The single entry is the earlier choice.
            int previous = it.next();
            it.remove();
            // This guards against a stored position with no matching child, such as one given to
            // setSelectedList that is beyond getCount.
            if (previous < getChildCount()) {
                getChildAt(previous).setSelected(false);
            }
            selected.add(position);
            view.setSelected(true);
        } else if (maxSelectCount < 0 || selected.size() < maxSelectCount) {
            selected.add(position);
            view.setSelected(true);
        }
        // The listener is called after every click, even when the selection did not change. Its
        // return value is ignored.
        if (tagClickListener != null) {
            tagClickListener.onTagClick(view, position, this);
        }
    }
}
