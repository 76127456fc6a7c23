/*
 * Draws light grey divider stripes over the children of a staggered-grid RecyclerView without
 * reserving any space for them. The constructor fixes an even stripe thickness from half a dp.
 * getItemOffsets leaves every item rect at zero, so the lines overlap item content. For each
 * attached child, onDrawOver paints one vertical stripe centred on a side edge and one horizontal
 * stripe along the inside of its bottom. Each child's layout params are cast to
 * StaggeredGridLayoutManager.LayoutParams, so the list must use that layout manager.
 */
package cn.norletor.game.ui.fragment.gift;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.norletor.game.base.Dollapplication;
import cn.norletor.game.utils.DimenUtils;

// 1.实现自定义分隔器
public class CustomDividerItemDecoration extends RecyclerView.ItemDecoration {
    @NonNull
    private final Paint paint = new Paint();
    /**
     * Even pixel thickness, never below 2, so that dividerWidth / 2 centres the stripe exactly on
     * an edge; e.g. if dpToPx returns 1 it becomes 2, and if it returns 3 it becomes 4.
     */
    private final int dividerWidth;
//    2.初始化画笔与分割线宽度
    public CustomDividerItemDecoration(Context context) {
//        2.1.为画笔配置颜色
        paint.setColor(0xffe5e5e5);
//        2.2.为画笔设置样式
        paint.setStyle(Paint.Style.FILL);
//        3.2.在此处处理分割线宽度。
        // 1)把0.5dp换算成像素
        int dividerWidth2 = DimenUtils.dpToPx(context, 0.5F);
        // 2)分隔线目前是一条矩形,初始化的时候确定这条线的宽度。
        // 其中,最细是2px, 如果是单数则取比自身大一个单位的双数。
        if (dividerWidth2 < 2) {
            dividerWidth2 = 2;
        } else if (dividerWidth2 % 2 == 1) {
            dividerWidth2 += 1;
        }
        dividerWidth = dividerWidth2;
    }
    //    3.实现 getItemOffsets() 方法,不为item留出额外间距
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
//        3.1.将需要扩大的item区域 outRect 设置为0,也就是不需要扩大
        outRect.set(0,0,0,0);
    }
//    4.实现 onDrawOver 方法,在Item上面画上对应的分割线
    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

//        4.1.遍历所有的view
        int childCount = parent.getChildCount();
        // Only children currently attached to the RecyclerView are visited, so lines are redrawn
        // per frame for the visible items alone.
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int left, right, top, bottom;

//            7.实现去除满屏View那一边的分割线。首先确定，View是在左边还是右边
            StaggeredGridLayoutManager.LayoutParams layoutParams;
            layoutParams =(StaggeredGridLayoutManager.LayoutParams)view.getLayoutParams();
            int spanIndex = layoutParams.getSpanIndex();
            // A span-0 child reaching past 80% of the screen's short side is treated as full width
            // and gets no lines at all, not even the bottom one; e.g. with a short side of 1080
            // px, any right edge beyond 864 px is skipped.
            if (spanIndex == 0) {
//                如果View右边已经大于了80%的屏幕宽度，则不画这一项的分割线
                if (view.getRight() > Dollapplication.screenShortSide * 0.8) {
                    continue;
                }
            }
//            4.2.接下来在view的竖直边上和底部画线

//            8.确定分割线在左侧还是右侧
            if (spanIndex != 1) {
//                右侧
                left = view.getRight() - dividerWidth / 2;
            } else {
                // Span 1 gets its stripe centred on its left edge, and every other span index on
                // its right edge; e.g. right edge 540 with width 2 gives a stripe from 539 to 541.
                left = view.getLeft() - dividerWidth / 2;
            }
            right = left + dividerWidth;
            top = view.getTop();
            bottom = view.getBottom();
            // The vertical stripe spans the child's full height.
            canvas.drawRect(left, top, right, bottom, paint);
            left = view.getLeft();
            right = view.getRight();
            bottom = view.getBottom();
            // The bottom stripe lies inside the item, covering its last dividerWidth pixels rather
            // than the gap below it.
            top = bottom - dividerWidth;
            canvas.drawRect(left, top, right, bottom, paint);

        }

    }
}
