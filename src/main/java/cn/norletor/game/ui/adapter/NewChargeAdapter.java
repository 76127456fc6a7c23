/*
 * Shows recharge options as a list in which one position is highlighted as selected. Each row
 * gives the fee with a "元" suffix and the coin amount with a "币" suffix. Clicking a row stores its
 * position as the selection and rebinds every row so the old highlight is cleared. It then reports
 * the position through OnItemClickListener.
 */
package cn.norletor.game.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.bean.GetChargeInfo;
import cn.norletor.game.utils.StringUtil;

import java.util.List;

public class NewChargeAdapter extends RecyclerView.Adapter<NewChargeAdapter.ViewHolder> {

    private List items;

    /**
     * Starts at the int default 0, so the first option is highlighted before any click; only a row
     * click changes it.
     */
    private int selectedPosition;

    private Context context;

    private LayoutInflater inflater;

    private OnItemClickListener itemClickListener;

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they stay stable only while the list is not reordered.
        return position;
    }

    @Override
    public NewChargeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_charge_red, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Both branches set the background and both text colors, so a recycled row never keeps
        // another row's selected styling.
        if (position == selectedPosition) {
            holder.itemLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_charge_selected));
            holder.moneyView.setTextColor(context.getResources().getColor(R.color.white));
            holder.coinView.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.itemLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_charge_nomal));
            holder.moneyView.setTextColor(context.getResources().getColor(R.color.base_text));
            holder.coinView.setTextColor(context.getResources().getColor(R.color.base_text));
        }
        GetChargeInfo.DataBean.LvRechargeListBean bean = (GetChargeInfo.DataBean.LvRechargeListBean) items.get(position);
        holder.moneyView.setText(String.format("%s元", StringUtil.defaultIfEmpty(bean.getFee() + "", "0")));
        holder.coinView.setText(String.format("%s币", StringUtil.defaultIfEmpty(bean.getCoins() + "", "0")));
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is used; notifyDataSetChanged rebinds every
                // row, which also refreshes these listeners with current positions.
                selectedPosition = position;
                notifyDataSetChanged();
                // The bounds check stops the callback from firing with a position outside the
                // current list, for example if items shrank after this row was bound.
                if (itemClickListener != null && selectedPosition > -1 && selectedPosition < items.size()) {
                    itemClickListener.onItemSelected(selectedPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        TextView moneyView;
        TextView coinView;

        public ViewHolder(View itemView) {
            super(itemView);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.item_charge);
            moneyView = (TextView) itemView.findViewById(R.id.tv_money);
            coinView = (TextView) itemView.findViewById(R.id.tv_coin);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        /**
         * Receives the index of the newly selected option after the redraw has been requested.
         */
        void onItemSelected(int index);
    }
}
