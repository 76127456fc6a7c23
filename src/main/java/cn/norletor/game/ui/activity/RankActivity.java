/*
 * Hosts three leaderboard tabs in a ViewPager under a scroll indicator, plus a toggle between the
 * current and the previous period. MyAdapter builds each tab fragment lazily and stores it in an
 * activity field. The toggle flips showLastWeek, rewrites the date label and pushes the flag into
 * each fragment already created; fragments built later get the flag at creation. Each date range
 * is computed once from the current calendar and then cached.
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
import cn.norletor.game.ui.fragment.CatchOneRankFragment;
import cn.norletor.game.ui.fragment.RankCatchFragment;
import cn.norletor.game.ui.fragment.RankCatchIntegralFragment;
import cn.norletor.game.utils.UIUtils;

import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.LayoutBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class RankActivity extends BaseActivity {
    TextView titleView;

    TextView toggleButton;
    TextView dateText;
    ViewPager viewPager;

    private IndicatorViewPager indicatorPager;
    private MyAdapter pagerAdapter;

    ScrollIndicatorView indicatorView;

    private RankCatchFragment rankCatchFragment;
    private RankCatchIntegralFragment rankIntegralFragment;
    private CatchOneRankFragment catchOneRankFragment;

    /**
     * 记录本周和上周的日期范围
     */
    String thisWeekRange;
    /**
     * Each range is built on first use and cached for the life of the activity.
     */
    String lastWeekRange;

    /**
     * false shows the current period, true the previous one; read by updateDateText, getDateRange
     * and the fragments.
     */
    private boolean showLastWeek;

    /**
     * The button text always names the period that is not being shown.
     */
    private void updateDateText() {
        if (showLastWeek) {
            dateText.setText("上期时间：" + getDateRange());
            toggleButton.setText("查看本期");
        } else {
            dateText.setText("本期时间：" + getDateRange());
            toggleButton.setText("查看上期");
        }
    }


    /**
     * Weeks run Monday to Sunday. Calendar numbers Sunday 1 through Saturday 7, so Sunday is moved
     * to 8, placing it after Saturday, and 2 - week then steps back to Monday.
     */
    public String getDateRange() {
        if (showLastWeek) {
            if (lastWeekRange == null) {
                Calendar cal = Calendar.getInstance();
                // 获取当前是周几
                int week = cal.get(Calendar.DAY_OF_WEEK);
                if (week == 1) { // 周日是特殊情况
                    week += 7;
                }
                // 到周一
                int day = 2 - week;
                // Example: Wednesday is 4, giving -2, two days back to Monday; Sunday becomes 8,
                // giving -6, the Monday six days earlier.
                cal.add(Calendar.DAY_OF_MONTH, day);
                // 到上周
                cal.add(Calendar.DAY_OF_MONTH, -7);

                // The start carries the year and the end does not, in the form yyyy.MM.dd - MM.dd;
                // the end is the Sunday six days after the start.
                String start = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(cal.getTime());
                // 到周末
                cal.add(Calendar.DAY_OF_MONTH, 6);
                String end = new SimpleDateFormat("MM.dd", Locale.CHINA).format(cal.getTime());

                lastWeekRange = start + " - " + end;
            }
            return lastWeekRange;
        } else {
            if (thisWeekRange == null) {
                Calendar cal = Calendar.getInstance();
                // 获取当前是周几
                int week = cal.get(Calendar.DAY_OF_WEEK);
                if (week == 1) { // 周日是特殊情况
                    week += 7;
                }

                // 到周一
                int day = 2 - week;
                // Same Monday calculation as above, without the one-week shift.
                cal.add(Calendar.DAY_OF_MONTH, day);

                String start = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(cal.getTime());
                // 到周末
                cal.add(Calendar.DAY_OF_MONTH, 6);
                String end = new SimpleDateFormat("MM.dd", Locale.CHINA).format(cal.getTime());

                thisWeekRange = start + " - " + end;
            }
            return thisWeekRange;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rank;
    }

    public void back(View v) {
        onBackPressed();
    }

    @Override
    protected void initView() {
        // R.id.button is the view later held as toggleButton; its clicks flip the period in
        // onClick.
        findViewById(R.id.button).setOnClickListener(this::onClick);
        findViewById(R.id.left_button).setOnClickListener(this::back);
        // 这里就是viewpager
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        dateText = (TextView) findViewById(R.id.content);
        toggleButton = (TextView) findViewById(R.id.button);
        indicatorView = (ScrollIndicatorView) findViewById(R.id.moretab_indicator);
        rightButton = (TextView) findViewById(R.id.right_button);
        titleView = (TextView) findViewById(R.id.center_button);
        titleView.setText("本周全国区榜单");

        // The caller may pick the starting tab through the position extra; it defaults to the
        // first tab.
        int position = getIntent().getIntExtra("position", 0);

        // Selected tab text uses the first color and the others the second, both at size 14.
        indicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(Color.parseColor("#EB7B31"), Color.parseColor("#BAB9C6")).setSize(14, 14));

        LayoutBar scrollBar = new LayoutBar(this, R.layout.scroll_bar);
        indicatorView.setScrollBar(scrollBar);
        indicatorView.setSplitAuto(true);
        indicatorPager = new IndicatorViewPager(indicatorView, viewPager);
        pagerAdapter = new MyAdapter(getSupportFragmentManager());
        indicatorPager.setAdapter(pagerAdapter);
        // Jumps to the requested tab without animation.
        indicatorPager.setCurrentItem(position, false);

        // Fills the date label for the initial current-period mode.
        updateDateText();
    }

    TextView rightButton;

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button) {
            // Only fragments already created get the new flag here; the others receive it when
            // getFragmentForPage builds them.
            showLastWeek = !showLastWeek;
            updateDateText();
            if (rankCatchFragment != null) {
                rankCatchFragment.setRankType(showLastWeek);
            }
            if (rankIntegralFragment != null) {
                rankIntegralFragment.setRefreshing(showLastWeek);
            }
            if (catchOneRankFragment != null) {
                catchOneRankFragment.setTodayOnly(showLastWeek);
            }
        }
    }


    /**
     * Supplies a text tab and a lazily built fragment for each of the three titles. The fragments
     * are stored in the activity fields so onClick can reach them.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        private String[] titles = {"抓娃娃大神榜", "抓中积分榜", "一爪进洞榜"};

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        /**
         * Returns the right edge of the text's drawn bounds, or 0 for a null view.
         */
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
            // Sizes each tab to its text: 110 percent of the measured width plus 8 dp. Example: a
            // 100 px title gets 110 px plus 8 dp in pixels.
            textView.setWidth((int) (measureTextWidth(textView) * 1.1f) + UIUtils.dpToPx(8));
            return view;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are never reported as moved or removed, so the pager keeps its existing
            // fragments when the data changes.
            return PagerAdapter.POSITION_UNCHANGED;
        }

        /**
         * Each fragment is built once, given the current period flag at creation, then reused.
         * Positions past 2 return null.
         */
        @Override
        public Fragment getFragmentForPage(int position) {
            if (position == 0) {
                if (rankCatchFragment == null) {
                    rankCatchFragment = new RankCatchFragment();
                    rankCatchFragment.setRankType(showLastWeek);
                }
                return rankCatchFragment;
            } else if (position == 1) {
                if (rankIntegralFragment == null) {
                    rankIntegralFragment = new RankCatchIntegralFragment();
                    rankIntegralFragment.setRefreshing(showLastWeek);
                }
                return rankIntegralFragment;
            } else if (position == 2) {
                if (catchOneRankFragment == null) {
                    catchOneRankFragment = new CatchOneRankFragment();
                    catchOneRankFragment.setTodayOnly(showLastWeek);
                }
                return catchOneRankFragment;
            }
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
