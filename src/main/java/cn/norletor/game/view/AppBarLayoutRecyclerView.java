package cn.norletor.game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView placed inside an AppBarLayout. It reports whether a finger is on it, so timed
 * auto-scrolling and the pull-to-refresh parent leave a user's drag alone.
 */
public class AppBarLayoutRecyclerView extends RecyclerView {
    private boolean touching;

    public AppBarLayoutRecyclerView(Context context) {
        super(context);
    }

    public AppBarLayoutRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AppBarLayoutRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    public boolean isTouching() {
        return touching;
    }
}
