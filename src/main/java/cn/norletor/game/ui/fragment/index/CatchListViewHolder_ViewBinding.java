/*
 * Looks up two container views, two ImageViews and two TextViews in the item view and stores them
 * on the holder as three parallel two-element arrays, which unbind later sets to null.
 */
package cn.norletor.game.ui.fragment.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.norletor.game.R;

public class CatchListViewHolder_ViewBinding implements Unbinder {
    private CatchListViewHolder catchListHolder;

    @UiThread
    public CatchListViewHolder_ViewBinding(CatchListViewHolder catchListHolder, View source) {
        this.catchListHolder = catchListHolder;

        // Each required lookup throws rather than returning null, so arrayFilteringNull drops
        // nothing here and itemContainers always has length 2, with index 0 from catch_container1
        // and index 1 from catch_container2; avatars and messages list their ids in the same
        // order, so index i of all three arrays refers to the same slot.
        catchListHolder.itemContainers = Utils.arrayFilteringNull(Utils.findRequiredView(source, R.id.catch_container1, "field 'itemContainers'"), Utils.findRequiredView(source, R.id.catch_container2, "field 'itemContainers'"));

        catchListHolder.avatars = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.catch_avatar1, "field 'avatars'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.catch_avatar2, "field 'avatars'", ImageView.class));

        catchListHolder.messages = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.catch_text1, "field 'messages'", TextView.class), Utils.findRequiredViewAsType(source, R.id.catch_text2, "field 'messages'", TextView.class));
    }

    @CallSuper
    @Override
    public void unbind() {
        CatchListViewHolder catchListHolder1 = catchListHolder;
        // A null reference means unbind already ran, so a second call throws.
        if (catchListHolder1 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        catchListHolder = null;
        catchListHolder1.itemContainers = null;
        catchListHolder1.avatars = null;
        catchListHolder1.messages = null;
    }
}
