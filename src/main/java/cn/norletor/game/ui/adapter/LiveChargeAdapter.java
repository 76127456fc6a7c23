/*
 * Lists recharge options as fee-in-yuan and coin amounts, with one option drawn as selected.
 * getView builds or reuses a row, colours it by comparing its position with selectedPosition, and
 * then fills in the texts. A tap on a row stores its position, redraws the list so the highlight
 * moves, and then tells the listener. Every element of dataList is read as
 * GetChargeInfo.DataBean.LvRechargeListBean through getItem.
 */
package cn.norletor.game.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.norletor.game.R;
import cn.norletor.game.bean.GetChargeInfo;
import cn.norletor.game.utils.StringUtil;

import java.util.List;

public class LiveChargeAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List dataList;
    private OnItemClickListener itemClickListener;

    /**
     * Starts at 0, so the first option is highlighted before any tap.
     */
    private int selectedPosition;

    @Override
    public GetChargeInfo.DataBean.LvRechargeListBean getItem(int position) {
        return (GetChargeInfo.DataBean.LvRechargeListBean) dataList.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public View getView(final int position, View itemView, ViewGroup parent) {
        ViewHolder vh = null;
        // A new row inflates the layout and stores its holder in the view tag; a recycled row
        // reads the holder back, so the views are looked up only once.
        if (itemView == null) {
            itemView = inflater.inflate(R.layout.item_charge, parent, false);
            vh = new ViewHolder();

            vh.container = (LinearLayout) itemView.findViewById(R.id.item_charge);
            vh.moneyText = (TextView) itemView.findViewById(R.id.tv_money);
            vh.coinText = (TextView) itemView.findViewById(R.id.tv_coin);
            itemView.setTag(vh);
        } else {
            vh = (ViewHolder) itemView.getTag();
        }

        // Both branches set the background and both text colours, so a recycled row never keeps
        // the previous row's look.
        if (position == selectedPosition) {
            vh.container.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_charge_selected));
            vh.moneyText.setTextColor(context.getResources().getColor(R.color.white));
            vh.coinText.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            vh.container.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_charge_nomal));
            vh.moneyText.setTextColor(context.getResources().getColor(R.color.base_text));
            vh.coinText.setTextColor(context.getResources().getColor(R.color.base_text));
        }

        GetChargeInfo.DataBean.LvRechargeListBean rechargesBean = getItem(position);

        // The fee is turned into text by string concatenation and passed through
        // StringUtil.orDefault with "0" as the fallback, then followed by the yuan sign; the coin
        // line works the same way with the coin suffix.
        vh.moneyText.setText(String.format("%s元", StringUtil.orDefault("" + rechargesBean.getFee(), "0")));
        vh.coinText.setText(String.format("%s币", StringUtil.orDefault("" + rechargesBean.getCoins(), "0")));

        vh.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // notifyDataSetChanged redraws every row, so the old highlight clears and the
                // tapped row becomes the selected one.
                selectedPosition = position;

                notifyDataSetChanged();

                if (itemClickListener != null) {
                    // The listener gets the position only while it fits the current list.
                    if (selectedPosition > -1 && selectedPosition < dataList.size()) {
                        itemClickListener.onItemSelected(selectedPosition);
                    }
                }
            }
        });

        return itemView;
    }

    class ViewHolder {
        LinearLayout container;
        TextView moneyText;
        TextView coinText;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position.
        return position;
    }

    public interface OnItemClickListener {
        public void onItemSelected(int position);
    }
}
