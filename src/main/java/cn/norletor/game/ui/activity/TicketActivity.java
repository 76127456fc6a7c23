/*
 * Shows the user's tickets in three tabs, to use, used and expired, over a ViewPager with a scroll
 * indicator. initView first attaches an IndicatorViewPager with MyAdapter, which supplies the tab
 * views and maps positions into the fragments list. It then builds three TicketFragment instances
 * with the codes PR, USED and EP, in title order. Last, it sets a ViewPageAdapter over the same
 * list on the pager.
 */
package cn.norletor.game.ui.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.norletor.game.R;
import cn.norletor.game.base.BaseActivity;
import cn.norletor.game.ui.adapter.ViewPageAdapter;
import cn.norletor.game.ui.fragment.TicketFragment;
import cn.norletor.game.utils.UIUtils;

import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;

public class TicketActivity extends BaseActivity {

    ViewPager viewPager;
    TextView titleView;
    ScrollIndicatorView indicatorView;

    private IndicatorViewPager indicatorPager;

    /**
     * Page shown at start; the code here leaves it at 0, the first tab.
     */
    private volatile int currentItem = 0;

    // 待使用，已使用，已过期
    private ArrayList fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticketl;
    }

    public void back(View v) {
        onBackPressed();
    }

    @Override
    protected void initView() {
        findViewById(R.id.left_button).setOnClickListener(this::back);
        // 这里就是viewpager
        viewPager = findViewById(R.id.moretab_viewPager);
        indicatorView = findViewById(R.id.moretab_indicator);
        titleView = findViewById(R.id.center_button);
        titleView.setText("我的票券");

        // Selected tab text uses the first color and the others the second, both at size 14.
        indicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(Color.parseColor("#444444"), Color.parseColor("#999999")).setSize(14, 14));

        indicatorPager = new IndicatorViewPager(indicatorView, viewPager);
        // The indicator adapter is set before the fragments list is filled. Its getFragmentForPage returns null
        // while the list is still null or empty.
        indicatorPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        fragments = new ArrayList<>();

        // Creation order must match titles: PR, USED and EP sit at positions 0, 1 and 2.
        TicketFragment pr = TicketFragment.newInstance("PR");

        TicketFragment userFgm = TicketFragment.newInstance("USED");

        TicketFragment expirefgm = TicketFragment.newInstance("EP");

        fragments.add(pr);
        fragments.add(userFgm);
        fragments.add(expirefgm);

        ViewPageAdapter adapter = new ViewPageAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        // The pager's own adapter is set here, after the indicator adapter, to a ViewPageAdapter
        // over the same fragment list.
        viewPager.setAdapter(adapter);

        viewPager.setCurrentItem(currentItem);
    }

    /**
     * Supplies the tab views and maps each tab position to the fragment at that index in
     * fragments.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        private String[] titles = {"待使用", "已使用", "已过期"};

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        private int measureTextWidth(TextView textView) {
            if (textView == null) {
                return 0;
            }

            Rect bounds = new Rect();
            String text = textView.getText().toString();
            Paint paint = textView.getPaint();
            paint.getTextBounds(text, 0, text.length(), bounds);
            return bounds.left + bounds.width();
        }

        @Override
        public View getViewForTab(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.tab_top, viewGroup, false);
            }
            TextView textView = (TextView) view;
            textView.setText(titles[i]);
            // Tab width is 110 percent of the measured text width plus 8 dp.
            textView.setWidth((int) (measureTextWidth(textView) * 1.1f) + UIUtils.dpToPx(8));
            return view;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_UNCHANGED;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            Fragment fragment = null;
            // Once the list is filled, position must be below its size, since get throws
            // otherwise.
            if (fragments != null && !fragments.isEmpty() && fragments.get(position) != null) {
                fragment = (Fragment) fragments.get(position);
            }
            return fragment;
        }
    }
}
