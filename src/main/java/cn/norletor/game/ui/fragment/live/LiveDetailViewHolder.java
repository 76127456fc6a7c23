/*
 * Wires a tab strip to a ViewPager2 inside an existing view of a live room screen. The constructor
 * finds both views in rootView and calls setupPager. setupPager installs a
 * LiveFragmentStatePagerAdapter built from the activity, toy id and room id, and links the tabs to
 * the pages with a TabLayoutMediator.
 */
package cn.norletor.game.ui.fragment.live;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import cn.norletor.game.R;
import cn.norletor.game.ui.activity.NewLiveModeActivity;
import cn.norletor.game.ui.adapter.pager.LiveFragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class LiveDetailViewHolder {

    private View rootView;
    private final Long roomId;
    private final Long toyId;
    TabLayout tabLayout;
    ViewPager2 viewPager;

    private final NewLiveModeActivity activity;
    private LiveFragmentStatePagerAdapter pagerAdapter;

    public LiveDetailViewHolder(NewLiveModeActivity activity, View rootView, Long toyId, Long roomId) {
        this.rootView = rootView;
        this.activity = activity;
        this.toyId = toyId;
        this.roomId = roomId;
        tabLayout = rootView.findViewById(R.id.mTabLayout);
        viewPager = rootView.findViewById(R.id.viewpager);
        setupPager();
    }

    private void setupPager() {
        pagerAdapter = new LiveFragmentStatePagerAdapter(activity, toyId, roomId);
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to two pages on each side of the current one alive, so switching tabs does not
        // recreate their fragments.
        viewPager.setOffscreenPageLimit(2);

        // With autoRefresh set to true, the tabs are rebuilt whenever the adapter's data changes,
        // and configureTab runs again for each one.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, true, LiveDetailViewHolder::configureTab);
        tabLayoutMediator.attach();
    }

    private static void configureTab(TabLayout.Tab tab, int position) {
        // Position 0 gets the first label, and every other position gets the second.
        tab.setText(position == 0 ? "礼品详情" : "抓中记录");
        // This relies on the tab view's second child being a TextView, otherwise the cast fails.
        TextView textView = (TextView) tab.view.getChildAt(1);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
    }
}
