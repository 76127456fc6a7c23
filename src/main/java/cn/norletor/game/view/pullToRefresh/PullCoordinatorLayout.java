package cn.norletor.game.view.pullToRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import cn.norletor.game.view.AppBarLayoutRecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * CoordinatorLayout used as the content of a PullToRefreshLayout. A pull may start only while its
 * AppBarLayout is fully expanded and the list inside the app bar is not being dragged away from
 * its top.
 */
public class PullCoordinatorLayout extends CoordinatorLayout implements Pullable {
    private int appBarOffset;
    private AppBarLayoutRecyclerView appBarLayoutRecyclerView;

    public PullCoordinatorLayout(Context context) {
        super(context);
    }

    public PullCoordinatorLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PullCoordinatorLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof AppBarLayout) {
                // verticalOffset is 0 when expanded and negative while collapsing.
                ((AppBarLayout) child).addOnOffsetChangedListener(
                        (AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> appBarOffset = verticalOffset);
            }
        }
    }

    /**
     * The list inflated into the app bar later (from a ViewStub) is handed in here.
     */
    public void setAppBarLayoutRecyclerView(AppBarLayoutRecyclerView recyclerView) {
        this.appBarLayoutRecyclerView = recyclerView;
    }

    @Override
    public boolean canPullDown() {
        if (appBarOffset != 0) {
            return false;
        }
        // A drag on the inner list scrolls the list while it is not at its own top.
        return appBarLayoutRecyclerView == null || !appBarLayoutRecyclerView.isTouching()
                || !appBarLayoutRecyclerView.canScrollVertically(-1);
    }
}
