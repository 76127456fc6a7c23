/*
 * Binds the student header and room list views onto the holder, routes clicks on two views to the
 * holder's onClick, and copies three dimension resources into its int fields. The two clickable
 * views are also kept in this binding so unbind can detach their listeners, and the head container
 * is kept only here. unbind leaves the three dimension ints as they were.
 */
package cn.norletor.game.ui.fragment.index;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;
import cn.norletor.game.view.AppBarLayoutRecyclerView;

public class StudentViewHolder_ViewBinding implements Unbinder {
    private StudentViewHolder studentHolder;
    /**
     * Kept so unbind can clear the listener; the holder holds the same view in its own toShowView
     * field.
     */
    private View toShowView;
    private View headContainerView;

    @UiThread
    public StudentViewHolder_ViewBinding(StudentViewHolder studentHolder, View source) {
        this.studentHolder = studentHolder;
        studentHolder.dayCoinsText = Utils.findRequiredViewAsType(source, R.id.student_head_day_coins, "field 'mDayCoins'", TextView.class);
        studentHolder.redPointView = Utils.findRequiredView(source, R.id.student_head_red_point, "field 'mRedPoint'");
        studentHolder.studentContainer = Utils.findRequiredView(source, R.id.student_container, "field 'mStudentContainer'");
        studentHolder.dayNumberText = Utils.findRequiredViewAsType(source, R.id.day_number, "field 'mDayNumber'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.to_show, "field 'mToShow' and method 'onClick'");
        studentHolder.toShowView = view;
        toShowView = view;
        // The anonymous listener captures the constructor parameter, not the field, so it keeps
        // calling the holder until unbind sets the listener to null; the debouncing base class
        // drops quick repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                studentHolder.onClick(clicked);
            }
        });
        studentHolder.recyclerView = Utils.findRequiredViewAsType(source, R.id.appBarLayoutRecyclerView, "field 'mStudentRoomsRecyclerView'", AppBarLayoutRecyclerView.class);
        View view2 = Utils.findRequiredView(source, R.id.student_head_container, "method 'onClick'");
        headContainerView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                studentHolder.onClick(clicked);
            }
        });
        Context context = source.getContext();
        Resources resources = context.getResources();
        // getDimensionPixelSize rounds to whole pixels, so a dimension that works out to 14.6 px
        // is stored as 15, and any nonzero size yields at least 1.
        studentHolder.widthOffset = resources.getDimensionPixelSize(R.dimen.student_width_offset);
        studentHolder.itemHeight = resources.getDimensionPixelSize(R.dimen.student_height);
        studentHolder.padding = resources.getDimensionPixelSize(R.dimen.padding_10);
    }

    @CallSuper
    @Override
    public void unbind() {
        StudentViewHolder studentViewHolder = studentHolder;
        if (studentViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.studentHolder = null;

        studentViewHolder.dayCoinsText = null;
        studentViewHolder.redPointView = null;
        studentViewHolder.studentContainer = null;
        studentViewHolder.dayNumberText = null;
        studentViewHolder.toShowView = null;
        studentViewHolder.recyclerView = null;

        // Both views were assigned from required lookups in the constructor, so they are set
        // whenever the holder check above passes.
        toShowView.setOnClickListener(null);
        this.toShowView = null;
        headContainerView.setOnClickListener(null);
        this.headContainerView = null;
    }
}
