/*
 * Binds the tab strip for a set of delivery notes, labeling each tab "发货单 " plus its count and
 * styling the selected one in the theme color and bold type. The tab items are plain holders whose
 * selected flag is changed through setSelected, and the new style appears only on the next bind.
 */
package cn.norletor.game.ui.adapter;

import android.graphics.Typeface;

import cn.norletor.game.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LogisticTradeTabAdapter extends BaseQuickAdapter<LogisticTradeTabAdapter.LogisticTradeTab, BaseViewHolder> {

    public LogisticTradeTabAdapter(List data) {
        super(R.layout.logistic_trade_tab_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticTradeTab item) {
        // The start view's visibility flag is true only when the count is 1, so it follows the
        // tab's number rather than its position in the list.
        if (item.getCount() == 1) {
            helper.setGone(R.id.start, true);
        } else {
            helper.setGone(R.id.start, false);
        }
        helper.setText(R.id.tab_name, "发货单 " + item.getCount());

        if (item.selected) {
            helper.setTextColor(R.id.tab_name, mContext.getResources().getColor(R.color.theme));
            helper.setTypeface(Typeface.DEFAULT_BOLD, R.id.tab_name);
        } else {
            helper.setTextColor(R.id.tab_name, mContext.getResources().getColor(R.color.gray_dark));
            helper.setTypeface(Typeface.DEFAULT, R.id.tab_name);
        }

    }

    public static class LogisticTradeTab {

        private int count;
        private boolean selected;

        public LogisticTradeTab(int count, boolean selected) {
            this.count = count;
            this.selected = selected;
        }

        public int getCount() {
            return count;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
