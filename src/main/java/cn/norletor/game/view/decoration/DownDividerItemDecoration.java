/*
 * Leaves a gap under each item in getItemOffsets and paints the line into that gap in onDraw. Both
 * apply the same test (adapter position below the last index), so a gap and its line always go
 * together.
 */
package cn.norletor.game.view.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list with a thin grey line under every item but the last.
 */
public class DownDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int dividerHeight;

    public DownDividerItemDecoration(Context context) {
        paint.setColor(0xffe5e5e5);
        paint.setStyle(Paint.Style.FILL);
        // 0.5dp rounded down, but never below one pixel: at density 1.0 it gives 0 and becomes 1,
        // and at density 3.0 it gives 1.5 and becomes 1.
        dividerHeight = Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f,
                context.getResources().getDisplayMetrics()));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The last index is itemCount - 1. With 5 items, positions 0 to 3 get dividerHeight at the
        // bottom and position 4 gets 0.
        outRect.set(0, 0, 0, position < state.getItemCount() - 1 ? dividerHeight : 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Children without an adapter position are skipped, and so is the last item, which has
            // no gap to draw into.
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            // The line starts below the child's bottom margin, in the space that getItemOffsets
            // reserved.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            canvas.drawRect(left, top, right, top + dividerHeight, paint);
        }
    }
}
