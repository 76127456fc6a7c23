/*
 * Looks up a ViewPager2 and a TabLayout in the given view and stores them on the holder; unbind
 * sets both back to null, and a second unbind throws because the holder reference is cleared
 * first.
 */
package cn.norletor.game.ui.fragment.live;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.norletor.game.R;

import com.google.android.material.tabs.TabLayout;

public class LiveDetailViewHolder_ViewBinding implements Unbinder {
    private LiveDetailViewHolder liveDetailHolder;

    @UiThread
    public LiveDetailViewHolder_ViewBinding(LiveDetailViewHolder liveDetailHolder, View source) {
        this.liveDetailHolder = liveDetailHolder;

        liveDetailHolder.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager2'", ViewPager2.class);
        // The id lookup and the type check both throw on failure, so after construction neither
        // field is null.
        liveDetailHolder.tabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LiveDetailViewHolder target = this.liveDetailHolder;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.liveDetailHolder = null;

        target.viewPager = null;
        target.tabLayout = null;
    }
}
