package cn.norletor.game.ui.activity.live;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

public class ToyDetailViewHolder {
    /**
     * Must stay non-private so the binding class in this package can assign it directly.
     */
    @BindView protected
    ViewPager2 mViewPager2;

}
