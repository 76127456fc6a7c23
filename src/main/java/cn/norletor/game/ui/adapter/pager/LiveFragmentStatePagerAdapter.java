/*
 * Provides a fixed two-page ViewPager2 for a live room. Page 0 is a LiveToyDetailFragment built
 * from both the user id and the room id. Page 1 is a LiveCatchListFragment built from the room id
 * alone. Both ids are fixed when the adapter is constructed.
 */
package cn.norletor.game.ui.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import cn.norletor.game.ui.fragment.live.LiveCatchListFragment;
import cn.norletor.game.ui.fragment.live.LiveToyDetailFragment;

public class LiveFragmentStatePagerAdapter extends FragmentStateAdapter {

    private final Long liveUserId;
    private final Long liveRoomId;

    public LiveFragmentStatePagerAdapter(FragmentActivity fragmentManager,Long liveUserId,Long liveRoomId) {
        super(fragmentManager);
        this.liveUserId = liveUserId;
        this.liveRoomId = liveRoomId;
    }

    @Override
    public Fragment createFragment(int position) {
        // Any position other than 0 falls through to the catch list, which is enough because
        // getItemCount caps positions at 0 and 1.
        return position == 0 ? LiveToyDetailFragment.newInstance(liveUserId,liveRoomId) : LiveCatchListFragment.newInstance(liveRoomId);
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
