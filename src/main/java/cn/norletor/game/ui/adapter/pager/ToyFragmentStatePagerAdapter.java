/*
 * Turns a list of toy groups into ViewPager2 pages, one RoomFragment per group, keyed by the
 * group's id. The mode chosen at construction picks the factory: 0 uses newInstance and any other
 * value uses newInstanceWithType. The one-argument constructor leaves mode at 0.
 */
package cn.norletor.game.ui.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import cn.norletor.game.bean.home.HomeToyGroup;
import cn.norletor.game.ui.fragment.RoomFragment;

import java.util.List;

public class ToyFragmentStatePagerAdapter extends FragmentStateAdapter {
    private List<HomeToyGroup> items;
    private int mode;

    public ToyFragmentStatePagerAdapter(Fragment fragment) {
        super(fragment);
    }

    public ToyFragmentStatePagerAdapter(int mode,Fragment fragment) {
        super(fragment);
        this.mode = mode;
    }

    /**
     * Keeps the caller's list by reference and notifies nothing, so the caller must refresh the
     * pager after changing it.
     */
    public void setItems(List<HomeToyGroup> items) {
        this.items = items;
    }

    @Override
    public Fragment createFragment(int position) {
        if (mode == 0){
            return RoomFragment.newInstance(items.get(position).getLvToyGroupId());
        }else {
            return RoomFragment.newInstanceWithType(items.get(position).getLvToyGroupId());
        }
    }

    @Override
    public int getItemCount() {
        // Until setItems is called the pager has zero pages, so createFragment is not reached with
        // a null list.
        return items != null ? items.size() : 0;
    }
}
