/*
 * Renders a shipment's tracking steps as a timeline list. Each bind first resets the row to a
 * white background and gray text, then picks a status icon from the step's status string. Only the
 * row holding the list's first element gets the colored background drawable and matching text
 * colors for its status. Rows without a status show a separate placeholder icon instead, and the
 * top and bottom dividers are switched by whether the row is the first or last element.
 */
package cn.norletor.game.ui.adapter;

import cn.norletor.game.R;
import cn.norletor.game.bean.logistic.LogisticTrade;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LogisticTradeAdapter extends BaseQuickAdapter<LogisticTrade, BaseViewHolder> {

    /**
     * The raw list goes straight to the base adapter, whose getData() the bind logic reads for the
     * first and last element.
     */
    public LogisticTradeAdapter(List data) {
        super(R.layout.logistic_trade_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticTrade item) {
        // Compared by reference, not equals, so only the exact object at index 0 counts as first;
        // an equal but distinct object later in the list is styled as an ordinary step.
        boolean isFirst = getData().get(0) == item;
        helper.setText(R.id.station, item.getAcceptStation());
        helper.setText(R.id.date, item.getDate());
        helper.setText(R.id.time, item.getTime());

        // These resets come before the status switch because recycled rows may still carry the
        // highlighted background and colors from an earlier first-row bind.
        helper.setBackgroundColor(R.id.parent_layout, mContext.getResources().getColor(R.color.white));
        helper.setTextColor(R.id.time, mContext.getResources().getColor(R.color.gray_dark));
        helper.setTextColor(R.id.date, mContext.getResources().getColor(R.color.gray_dark));
        helper.setTextColor(R.id.station, mContext.getResources().getColor(R.color.gray_dark));
        helper.setTextColor(R.id.status, mContext.getResources().getColor(R.color.gray_dark_dark));

        // The status text and the status icon take their visibility flag from a non-null status,
        // while the placeholder icon below takes the opposite flag, so the two icons always get
        // opposite flags.
        helper.setGone(R.id.status, item.getStatus() != null);
        if (item.getStatus() != null) {
            // A status string matching none of the cases keeps the neutral colors and sets no
            // icon, but its text is still written below.
            switch (item.getStatus()) {
                case "已签收":
                    helper.setImageResource(R.id.status_icon, R.mipmap.ico_order_o);
                    if (isFirst) {
                        helper.setBackgroundRes(R.id.parent_layout, R.drawable.bg_logistic_ok);
                        helper.setTextColor(R.id.time, mContext.getResources().getColor(R.color.theme));
                        helper.setTextColor(R.id.date, mContext.getResources().getColor(R.color.theme));
                        helper.setTextColor(R.id.station, mContext.getResources().getColor(R.color.theme));
                        helper.setTextColor(R.id.status, mContext.getResources().getColor(R.color.theme));
                    }
                    break;
                // Both strings share one branch: a truck icon, with a different truck image for
                // the first row than for the others.
                case "运输中":
                case "已揽件":
                    helper.setImageResource(R.id.status_icon, isFirst ? R.mipmap.ico_truck_b : R.mipmap.ico_truck_w);
                    if (isFirst) {
                        helper.setBackgroundRes(R.id.parent_layout, R.drawable.bg_logistic_ing);
                        helper.setTextColor(R.id.time, mContext.getResources().getColor(R.color.logistic_ing));
                        helper.setTextColor(R.id.date, mContext.getResources().getColor(R.color.logistic_ing));
                        helper.setTextColor(R.id.station, mContext.getResources().getColor(R.color.logistic_ing));
                        helper.setTextColor(R.id.status, mContext.getResources().getColor(R.color.logistic_ing));
                    }
                    break;
                case "已发货":
                    helper.setImageResource(R.id.status_icon, isFirst ? R.mipmap.ico_box_g : R.mipmap.ico_box_w);
                    if (isFirst) {
                        helper.setBackgroundRes(R.id.parent_layout, R.drawable.bg_logistic_start);
                        helper.setTextColor(R.id.time, mContext.getResources().getColor(R.color.logistic_start));
                        helper.setTextColor(R.id.date, mContext.getResources().getColor(R.color.logistic_start));
                        helper.setTextColor(R.id.station, mContext.getResources().getColor(R.color.logistic_start));
                        helper.setTextColor(R.id.status, mContext.getResources().getColor(R.color.logistic_start));
                    }
                    break;
                case "问题件":
                    helper.setImageResource(R.id.status_icon, R.mipmap.ico_alert_r);
                    if (isFirst) {
                        helper.setBackgroundRes(R.id.parent_layout, R.drawable.bg_logistic_error);
                        helper.setTextColor(R.id.time, mContext.getResources().getColor(R.color.logistic_error));
                        helper.setTextColor(R.id.date, mContext.getResources().getColor(R.color.logistic_error));
                        helper.setTextColor(R.id.station, mContext.getResources().getColor(R.color.logistic_error));
                        helper.setTextColor(R.id.status, mContext.getResources().getColor(R.color.logistic_error));
                    }
                    break;
            }
            helper.setText(R.id.status, item.getStatus());
        }
        helper.setGone(R.id.status_icon, item.getStatus() != null);
        helper.setGone(R.id.status_null_icon, item.getStatus() == null);

        // The bottom divider's flag is false only for the last element and the top divider's only
        // for the first, so the timeline line stops at both ends; a one-item list gets both flags
        // false.
        helper.setVisible(R.id.divider_bottom, getData().get(getData().size()-1) != item);
        helper.setVisible(R.id.divider_top, getData().get(0) != item);

    }

}
