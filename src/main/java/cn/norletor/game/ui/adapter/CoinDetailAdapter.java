/*
 * Shows a list of coin records, one row per entry, inflated from item_red_detail and filled from
 * the adapter's data list by position. Each row shows a title, a date and a signed coin amount
 * whose sign and colour follow the entry's type. Only entries with a positive type also show a
 * money amount.
 */
package cn.norletor.game.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.bean.CoinRegisterInfo;
import cn.norletor.game.utils.StringUtil;

import java.util.List;

public class CoinDetailAdapter extends BaseRecyclerViewAdapter<CoinRegisterInfo.ItemsBean, CoinDetailAdapter.RedViewHolder> {
    public CoinDetailAdapter(Context context, List<CoinRegisterInfo.ItemsBean> infoDatas) {
        super(context, infoDatas);
    }

    @Override
    protected void bindItemView(RedViewHolder holder, int position) {
        CoinRegisterInfo.ItemsBean itemsBean = data.get(position);
        holder.titleView.setText(StringUtil.orDefault(itemsBean.getTitle(), ""));
        // Rows are reused, so the money line is hidden first and shown again only in the positive
        // branch. Without this, a row recycled from a positive entry would keep its old money
        // text.
        holder.moneyView.setVisibility(View.GONE);
        // The sign of the type picks the display. Above zero adds coins and shows the fee, e.g. 50
        // coins with fee 5 give "+50币" and "5元". Below zero uses the other colour and a minus
        // sign. Zero shows like a gain but without the fee.
        if (itemsBean.getType() > 0) {
            holder.coinView.setTextColor(context.getResources().getColor(R.color.coin_add_color));
            holder.coinView.setText(String.format("+%s币", itemsBean.getCoins() + ""));
            holder.moneyView.setText(String.format("%s元", itemsBean.getTotalFee()));
            holder.moneyView.setVisibility(View.VISIBLE);
        } else if (itemsBean.getType() < 0) {
            holder.coinView.setTextColor(context.getResources().getColor(R.color.live_invite_tv));
            holder.coinView.setText(String.format("-%s币", itemsBean.getCoins() + ""));
        } else if (itemsBean.getType() == 0) {
            holder.coinView.setTextColor(context.getResources().getColor(R.color.coin_add_color));
            holder.coinView.setText(String.format("+%s币", itemsBean.getCoins() + ""));
        }
        holder.timeView.setText(StringUtil.orDefault(itemsBean.getDate(), ""));

    }

    @Override
    protected RedViewHolder createItemView(ViewGroup parent, int viewType) {
        return new RedViewHolder(inflater.inflate(R.layout.item_red_detail, parent, false));
    }

    static class RedViewHolder extends RecyclerView.ViewHolder {
        TextView coinView, timeView, moneyView, titleView;

        public RedViewHolder(View itemView) {
            super(itemView);
            coinView = itemView.findViewById(R.id.tv_coin);
            timeView = itemView.findViewById(R.id.tv_time);
            moneyView = itemView.findViewById(R.id.tv_money);
            titleView = itemView.findViewById(R.id.tv_title);
        }
    }
}
