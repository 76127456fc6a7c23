/*
 * Shows doll records in tabs, a ScrollIndicatorView over a ViewPager, starting with three pages
 * (DE, SH, EI) and gaining a fourth GA page only through addStorageTab. tabTitles and tabCodes are
 * parallel arrays read by the tab adapter and the page change listener, so index i of each names
 * the same page. Switching pages reports an analytics event with the title and posts EventBus
 * message 131 carrying the tab code. Pages can push the storage count and the tip text back
 * through the public methods.
 */
package cn.norletor.game.ui.activity;

import android.app.Dialog;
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
import cn.norletor.game.bean.event.MessageEvent;
import cn.norletor.game.ui.adapter.ViewPageAdapter;
import cn.norletor.game.ui.fragment.DollFragment;
import cn.norletor.game.ui.fragment.DollNshFragment;
import cn.norletor.game.utils.AlertDialogUtil;
import cn.norletor.game.utils.AppUtils;
import cn.norletor.game.utils.UIUtils;

import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MyDollActivity extends BaseActivity implements View.OnClickListener {

    ScrollIndicatorView indicatorView;
    ViewPager viewPager;

    private int storageCount;
    private boolean loadFlag;
    private IndicatorViewPager indicatorViewPager;
    private ArrayList fragments;

    private volatile int currentTab = 0;
    /**
     * These four-entry defaults are replaced by three entries in initView; addStorageTab puts the
     * fourth back.
     */
    private String[] tabTitles = {"寄存中", "已发货","已兑换","已赠送"};
    private String[] tabCodes = {"DE", "SH", "EI","GA"};


    /**
     * Needs initView to have run, since fragments is created there. Returns early once four pages
     * exist, so repeat calls add nothing; otherwise it restores four titles and codes before
     * notifying both adapters, keeping the tab count equal to the page count.
     */
    public void addStorageTab(){
        if(fragments.size() == 4){
            return;
        }
        tabTitles = new String[]{"寄存中", "已发货","已兑换","已赠送"};
        tabCodes = new String[]{"DE", "SH", "EI","GA"};

        DollFragment fragment3 = DollFragment.newInstance("GA", loadFlag);
        fragments.add(fragment3);
        viewPager.getAdapter().notifyDataSetChanged();
        indicatorViewPager.getAdapter().notifyDataSetChanged();
    }

    /**
     * Sends an analytics event through AppUtils with the tab title as its one parameter.
     */
    private void reportTabSwitch(String tabName) {
        Map maps = new HashMap<>();
        maps.put("分类", tabName);
        AppUtils.reportEvent("切换背包分组", maps);
    }

    private String tipMessage;
    private Dialog tipDialog;

    /**
     * Skips when the base-class check reports the activity unusable or the dialog already showing,
     * or when no tip text has been set; otherwise it builds a fresh dialog from the latest
     * tipMessage each time.
     */
    private void showTipDialog(){
        if(isActivityInvalidOrDialogShowing(tipDialog)){
            return;
        }
        if(tipMessage == null){
            return;
        }
        tipDialog = AlertDialogUtil.createToyLawDialog(context,tipMessage);
        if(!activity.isFinishing()) {
            tipDialog.show();
        }
    }
    /**
     * Stores the text even when showDialog is false, so the right button can show it later.
     */
    public void setTip(boolean showDialog, String msg){
        this.tipMessage = msg;
        if(showDialog) {
            showTipDialog();
        }
    }

    /**
     * Writes the count into the first title, e.g. 5 gives that title followed by " 5", and
     * refreshes only the tab strip, since the pages do not change. addStorageTab rebuilds
     * tabTitles, which drops the count until this runs again.
     */
    public void updateStorageCount(int count){
        this.storageCount = count;
        tabTitles[0] = "寄存中 " + count;
        indicatorViewPager.getAdapter().notifyDataSetChanged();
    }

    public interface Fragment2Fragment {

    }


    @Override
    protected void initView() {
        findViewById(R.id.right_button).setOnClickListener(this::onClick);
        findViewById(R.id.left_button).setOnClickListener(this::onClick);

        viewPager = findViewById(R.id.moretab_viewPager);
        indicatorView = findViewById(R.id.moretab_indicator);

        tabTitles = new String[]{"寄存中", "已发货","已兑换"};
        tabCodes = new String[]{"DE", "SH", "EI"};

        indicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(Color.parseColor("#444444"), Color.parseColor("#999999")).setSize(14, 14));
        indicatorViewPager = new IndicatorViewPager(indicatorView, viewPager);
        indicatorViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));

        fragments = new ArrayList();
        DollFragment fragment1 = DollFragment.newInstance("DE", loadFlag);
        DollNshFragment fragment2 = new DollNshFragment();
        DollFragment fragment3 = DollFragment.newInstance("EI", loadFlag);
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        ViewPageAdapter viewPageAdapter = new ViewPageAdapter(getSupportFragmentManager());
        viewPageAdapter.setFragments(fragments);
        viewPager.setAdapter(viewPageAdapter);
        viewPager.setCurrentItem(currentTab);
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                // Ignores a page with no title, so tabCodes is never read out of range.
                if (currentItem >= tabTitles.length) {
                    return;
                }
                reportTabSwitch(tabTitles[currentItem]);
                MessageEvent message = MessageEvent.createMessage(131);
                // The message carries the code of the new page, e.g. page 1 sends SH.
                message.setMsg(tabCodes[currentItem]);
                EventBus.getDefault().post(message);
            }
        });


    }

    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        /**
         * Returns bounds.left plus the bounds width of the text as drawn with the view's own
         * Paint, or 0 for a null view.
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
            return tabTitles.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(tabTitles[position]);
            // Tab width is the text width plus ten percent plus 8 dp, e.g. 100 px of text gives
            // 110 px plus 8 dp.
            textView.setWidth((int) (measureTextWidth(textView) * 1.1f) + UIUtils.dpToPx(8));
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // A page whose fragment entry is null yields null instead of a cast.
            if (fragments == null || fragments.isEmpty() || fragments.get(position) == null) {
                return null;
            }
            return (Fragment) fragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            return -1;
        }

    }


    @Override
    public void onClick(View v) {
        // The left button goes back; the right one shows the tip dialog when tip text has been
        // set.
        switch (v.getId()) {
            case R.id.left_button:
                MyDollActivity.this.onBackPressed();
                break;
            case R.id.right_button:
                showTipDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_doll;
    }


}
