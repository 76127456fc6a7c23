/*
 * Holds the pager that ButterKnife assigns from the viewpager id when the holder is bound.
 */
package cn.norletor.game.ui.activity.live;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import cn.norletor.game.R;

public class ToyDetailViewHolder {
    @BindView(R.id.viewpager) protected
    ViewPager2 mViewPager2;

}
