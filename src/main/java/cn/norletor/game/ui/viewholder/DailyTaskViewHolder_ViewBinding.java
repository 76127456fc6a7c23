/*
 * Stores three TextViews for hours, minutes and seconds on the holder from the given view, and
 * clears them in unbind.
 */
package cn.norletor.game.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.norletor.game.R;

public class DailyTaskViewHolder_ViewBinding implements Unbinder {
    private DailyTaskViewHolder dailyTaskHolder;

    @UiThread
    public DailyTaskViewHolder_ViewBinding(DailyTaskViewHolder dailyTaskHolder, View source) {
        this.dailyTaskHolder = dailyTaskHolder;
        // Each call throws if the id is missing or the view is not a TextView, so construction
        // fails at the first bad view instead of leaving the holder a null field to meet later.
        dailyTaskHolder.hourView = Utils.findRequiredViewAsType(source, R.id.time_hour, "field 'mTimeHour'", TextView.class);
        dailyTaskHolder.minuteView = Utils.findRequiredViewAsType(source, R.id.time_minute, "field 'mTimeMinute'", TextView.class);
        dailyTaskHolder.secondView = Utils.findRequiredViewAsType(source, R.id.time_second, "field 'mTimeSecond'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DailyTaskViewHolder dailyTaskViewHolder = dailyTaskHolder;
        // The holder reference doubles as the bound flag: null means unbind has already run.
        if (dailyTaskViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.dailyTaskHolder = null;

        dailyTaskViewHolder.hourView = null;
        dailyTaskViewHolder.minuteView = null;
        dailyTaskViewHolder.secondView = null;
    }
}
