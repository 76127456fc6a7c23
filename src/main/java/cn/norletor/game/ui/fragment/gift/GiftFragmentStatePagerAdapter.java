/*
 * Supplies ViewPager2 pages, one PointFragment for each entry of the list passed to setItems,
 * built from that entry cast to TypeInfo.TypeBean with the fixed argument "time".
 */
package cn.norletor.game.ui.fragment.gift;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import cn.norletor.game.bean.TypeInfo;
import cn.norletor.game.ui.fragment.PointFragment;

import java.util.List;

public class GiftFragmentStatePagerAdapter extends FragmentStateAdapter {
//    1.类型列表数据
    private List items;
    public GiftFragmentStatePagerAdapter(Fragment fragment)
    {
        super(fragment);

    }
    public void setItems(List items) {
        this.items = items;
    }

    @Override
    public Fragment createFragment(int position) {
        TypeInfo.TypeBean bean = (TypeInfo.TypeBean) items.get(position);
        return PointFragment.newInstance( bean,"time");
    }

    @Override
    public int getItemCount() {
        // With no list set, or a null one, the pager has zero pages; setItems itself sends no
        // change notification.
        return items != null ? items.size() : 0;
    }
}
