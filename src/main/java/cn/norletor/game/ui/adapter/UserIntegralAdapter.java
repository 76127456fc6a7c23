/*
 * Lists integral (points) records, each with a title, a time and a signed amount. The two text
 * colours are resolved once in the constructor, and bindItemView picks one of them based on the
 * sign of the amount.
 */
package cn.norletor.game.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.bean.UserIntegralInfo;

import java.util.List;

public class UserIntegralAdapter extends BaseRecyclerViewAdapter<UserIntegralInfo.ItemsBean, UserIntegralAdapter.ViewHolder> {

    /**
     * The red colour is used for amounts of zero or below, and the gold colour for positive
     * amounts.
     */
    int negativeColor;
    int positiveColor;

    public UserIntegralAdapter(Context context, List<UserIntegralInfo.ItemsBean> data) {
        super(context, data);
        negativeColor = context.getResources().getColor(R.color.text_red);
        positiveColor = context.getResources().getColor(R.color.text_gold);
    }

    @Override
    protected void bindItemView(ViewHolder holder, int position) {
        UserIntegralInfo.ItemsBean item = data.get(position);
        holder.title.setText(item.getTitle());
        holder.time.setText(item.getCreated());
        // A positive amount gets a "+" and the gold colour. Zero and negative amounts are shown as
        // they are in red. For example, 5 becomes "+5分", -3 becomes "-3分", and 0 becomes "0分".
        if (item.getIntegral() > 0) {
            holder.integral.setTextColor(positiveColor);
            holder.integral.setText("+" + item.getIntegral() + "分");
        } else {
            holder.integral.setTextColor(negativeColor);
            holder.integral.setText(item.getIntegral() + "分");
        }
    }

    @Override
    protected ViewHolder createItemView(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.user_integral_item, parent, false));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView integral;
        TextView time;
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            integral = itemView.findViewById(R.id.integral);
            time = itemView.findViewById(R.id.time);
            title = itemView.findViewById(R.id.title);
        }
    }
}
