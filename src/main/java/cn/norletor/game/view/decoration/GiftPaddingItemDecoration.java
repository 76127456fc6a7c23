package cn.norletor.game.view.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal gift list: the given padding before the first item, between items and after the
 * last one.
 */
public class GiftPaddingItemDecoration extends RecyclerView.ItemDecoration {
    private final int padding;

    public GiftPaddingItemDecoration(int padding) {
        this.padding = padding;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(position == 0 ? padding : 0, 0, padding, 0);
    }
}
