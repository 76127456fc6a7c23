/*
 * Resolves the holder's container, tips text, three time TextViews and coin container from the
 * item view at construction, and sets all six back to null in unbind.
 */
package cn.norletor.game.ui.fragment.index;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.norletor.game.R;

public class NewbieViewHolder_ViewBinding implements Unbinder {
    private NewbieViewHolder newbieHolder;

    @UiThread
    public NewbieViewHolder_ViewBinding(NewbieViewHolder newbieHolder, View source) {
        this.newbieHolder = newbieHolder;

        // The quoted text is used only in the exception thrown when the id is absent from source,
        // so a missing view fails here at construction rather than later as a null field.
        newbieHolder.newbieContainer = Utils.findRequiredView(source, R.id.newbie_container, "field 'mNewbieContainer'");

        newbieHolder.tipsText = Utils.findRequiredViewAsType(source, R.id.newbie_tips, "field 'mNewbieTips'", TextView.class);

        newbieHolder.hourText = Utils.findRequiredViewAsType(source, R.id.newbie_time_hour, "field 'mNewbieTimeHour'", TextView.class);

        newbieHolder.minuteText = Utils.findRequiredViewAsType(source, R.id.newbie_time_minute, "field 'mNewbieTimeMinute'", TextView.class);

        newbieHolder.secondText = Utils.findRequiredViewAsType(source, R.id.newbie_time_second, "field 'mNewbieTimeSecond'", TextView.class);

        // findRequiredViewAsType also checks the type: if newbie_coin_container is not a
        // ViewGroup, it throws with the quoted field text in the message.
        newbieHolder.coinContainer = Utils.findRequiredViewAsType(source, R.id.newbie_coin_container, "field 'mNewbieCoinContainer'", ViewGroup.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewbieViewHolder target = newbieHolder;
        // After the first unbind newbieHolder is null, so calling unbind twice throws instead of
        // clearing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        newbieHolder = null;
        target.newbieContainer = null;
        target.tipsText = null;
        target.hourText = null;
        target.minuteText = null;
        target.secondText = null;
        target.coinContainer = null;
    }
}
