/*
 * Shows gift orders on two tabs, a ScrollIndicatorView over a ViewPager, with one GiftFragment per
 * status: unsend for the first tab and send for the second. The tab adapter takes its titles from
 * its own array and its pages from the activity's fragments list, so both must stay in the same
 * order.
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
import androidx.viewpager.widget.ViewPager;

import cn.norletor.game.R;
import cn.norletor.game.base.BaseActivity;
import cn.norletor.game.ui.adapter.ViewPageAdapter;
import cn.norletor.game.ui.fragment.GiftFragment;
import cn.norletor.game.utils.UIUtils;

import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;

public class MyGiftActivity extends BaseActivity {


    ScrollIndicatorView indicator;
    ViewPager viewPager;
    TextView centerTitle;

    private MyAdapter tabAdapter;
    private IndicatorViewPager indicatorViewPager;
    private ArrayList fragments;

    /**
     * Takes a View so it can serve as the left button's click listener by method reference.
     */
    public void back(View view) {
        onBackPressed();
    }

    @Override
    protected void initView() {

        findViewById(R.id.left_button).setOnClickListener(this::back);
        viewPager = findViewById(R.id.viewpager);
        indicator = findViewById(R.id.moretab_indicator);
        centerTitle = findViewById(R.id.center_button);
        centerTitle.setText("积分兑换订单");

        indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(Color.parseColor("#444444"), Color.parseColor("#999999")).setSize(14, 14));
        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);
        tabAdapter = new MyAdapter(getSupportFragmentManager());
        // The adapter is set before the fragments list exists; getFragmentForPage returns null
        // while it is still null.
        indicatorViewPager.setAdapter(tabAdapter);

        fragments = new ArrayList();
        // The status code given to each fragment follows the title order in MyAdapter: unsend,
        // then send.
        GiftFragment fragment1 = GiftFragment.newInstance("unsend");
        GiftFragment fragment2 = GiftFragment.newInstance("send");
        fragments.add(fragment1);
        fragments.add(fragment2);
        ViewPageAdapter viewPageAdapter = new ViewPageAdapter(getSupportFragmentManager());
        viewPageAdapter.setFragments(fragments);
        viewPager.setAdapter(viewPageAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_gift;
    }


    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        private String[] tabTitles = {"待发货", "已发货"};

        /**
         * Returns bounds.left plus the bounds width of the text as drawn with the view's Paint, or
         * 0 for a null view.
         */
        private int measureTextWidth(TextView textView) {
            if (textView == null) {
                return 0;
            }
            Rect bounds = new Rect();
            String text = textView.getText().toString();
            Paint paint = textView.getPaint();
            paint.getTextBounds(text, 0, text.length(), bounds);
            int width = bounds.left + bounds.width();
            return width;
        }

        @Override
        public int getCount() {
            // Two tabs; getFragmentForPage indexes fragments by the same positions.
            return tabTitles.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(tabTitles[position]);
            // Width is the text width plus ten percent plus 8 dp, e.g. 60 px of text gives 66 px
            // plus 8 dp.
            textView.setWidth((int) (measureTextWidth(textView) * 1.1f) + UIUtils.dpToPx(8));
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Positions are not range-checked, so the fragments list must hold one entry per
            // title.
            if (fragments == null || fragments.isEmpty()) {
                return null;
            }
            return (Fragment) fragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            return -1;
        }

    }

}
