/*
 * Lists red-packet account records, each row showing a title, a creation time and a signed amount
 * in yuan. bindItemView reads the record at that position. Type "1" is titled as a payment red
 * packet and shown as a credit, and any other type is titled as a game-coin purchase and shown as
 * a deduction.
 */
package cn.norletor.game.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.bean.RedDetailBean;

import java.text.DecimalFormat;
import java.util.List;

public class RedDetailAdapter extends BaseRecyclerViewAdapter<RedDetailBean.DataBean.ItemsBean, RedDetailAdapter.RedViewHolder> {
    /**
     * The pattern 0.## keeps at most two decimals and drops trailing zeros; for example, 12.50
     * formats as 12.5 and 12.00 as 12.
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.##");


    protected RedDetailAdapter(Context context, List<RedDetailBean.DataBean.ItemsBean> data) {
        super(context, data);
    }

    @Override
    protected void bindItemView(RedViewHolder holder, int position) {
        RedDetailBean.DataBean.ItemsBean doll = data.get(position);
        // equals is called on the type, so a null type throws here.
        holder.titleText.setText(doll.getType().equals("1") ? "支付红包" : "购买游戏币");
        holder.timeText.setText(doll.getCreated());
        // number is in hundredths of a yuan: it is parsed as a float and divided by 100. For
        // example, 1250 shows as "+12.5元" for type 1 and as "-12.5元" otherwise.
        if (doll.getType().equals("1"))
            holder.moneyText.setText(String.format("+%s元", decimalFormat.format(Float.parseFloat("" + doll.getNumber()) / 100d)));
        else
            holder.moneyText.setText(String.format("-%s元", decimalFormat.format(Float.parseFloat("" + doll.getNumber()) / 100d)));

    }

    @Override
    protected RedViewHolder createItemView(ViewGroup parent, int viewType) {
        return new RedViewHolder(inflater.inflate(R.layout.item_red_detail, parent, false));
    }

    static class RedViewHolder extends RecyclerView.ViewHolder {

        TextView timeText;
        TextView moneyText;
        TextView titleText;

        public RedViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            moneyText = (TextView) itemView.findViewById(R.id.tv_money);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
        }

    }
}
