/*
 * Shows a ranking list in which the top three ranks get medal icons and every other rank shows its
 * number as text. createItemView picks the live or the normal row layout from isLive, and
 * bindItemView fills the head image, the name and one value column from the RanksBean at that
 * position. The value column shows the toy count when showToyNum is true and the mark otherwise.
 * Both flags start false, which gives the normal layout and the mark column.
 */
package cn.norletor.game.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.bean.RankInfo;
import cn.norletor.game.view.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class RankTodayAdapter extends BaseRecyclerViewAdapter<RankInfo.DataBean.RanksBean, RankTodayAdapter.RankTodayViewHolder> {
    private boolean isLive = false;
    private boolean showToyNum = false;

    public RankTodayAdapter(Context context, List<RankInfo.DataBean.RanksBean> datas) {
        super(context, datas);
    }

    /**
     * Ranks 1, 2 and 3 replace the text with live_rank_first, second or third. Any other rank,
     * including 0, hides the icon and shows the text. Every branch sets both views' visibility,
     * because a holder can be reused for a rank in a different group.
     */
    private void setRankIcon(RankTodayViewHolder holder, RankInfo.DataBean.RanksBean todayBean) {
        if (todayBean.getRank() == 1) {
            holder.rankText.setVisibility(View.GONE);
            holder.rankIcon.setVisibility(View.VISIBLE);
            holder.rankIcon.setImageResource(R.drawable.live_rank_first);
        } else if (todayBean.getRank() == 2) {
            holder.rankText.setVisibility(View.GONE);
            holder.rankIcon.setVisibility(View.VISIBLE);
            holder.rankIcon.setImageResource(R.drawable.live_rank_second);
        } else if (todayBean.getRank() == 3) {
            holder.rankText.setVisibility(View.GONE);
            holder.rankIcon.setVisibility(View.VISIBLE);
            holder.rankIcon.setImageResource(R.drawable.live_rank_third);
        } else {
            holder.rankIcon.setVisibility(View.GONE);
            holder.rankText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void bindItemView(RankTodayViewHolder holder, int position) {
        RankInfo.DataBean.RanksBean todayBean = data.get(position);
        if (todayBean == null) {
            return;
        }
        setRankIcon(holder, todayBean);
        Glide.with(context).load(todayBean.getHeadImg()).apply(new RequestOptions().error(R.drawable.head_default)).into(holder.headImage);
        // The rank text is set even when the icon hides it, so the text is correct if the holder
        // is later shown with its text visible.
        holder.rankText.setText(String.valueOf(todayBean.getRank()));
        holder.userNameText.setText(todayBean.getName());
        // Joining the mark to "" turns it into text. For example, with showToyNum false and a mark
        // of 120, the column shows "120".
        String value = showToyNum ? String.valueOf(todayBean.getToyNum()) : todayBean.getMark() + "";
        holder.payText.setText(value);
    }

    @Override
    protected RankTodayViewHolder createItemView(ViewGroup parent, int viewType) {
        // isLive is read only when a holder is created, so it must be set before rows are first
        // inflated; rows already created keep their layout.
        if (isLive) {
            return new RankTodayViewHolder(inflater.inflate(R.layout.item_rank_live_today, parent, false));
        }
        return new RankTodayViewHolder(inflater.inflate(R.layout.item_rank_today, parent, false));
    }

    /**
     * One holder serves both layouts, so item_rank_live_today and item_rank_today must both
     * provide these five ids.
     */
    static class RankTodayViewHolder extends RecyclerView.ViewHolder {

        CircleImageView headImage;
        TextView rankText;
        TextView userNameText;
        TextView payText;
        ImageView rankIcon;

        public RankTodayViewHolder(View itemView) {
            super(itemView);
            payText = itemView.findViewById(R.id.tvTodayPay);
            userNameText = itemView.findViewById(R.id.tvRankUserName);
            headImage = itemView.findViewById(R.id.ivHeadImg);
            rankIcon = itemView.findViewById(R.id.ivRankIcon);
            rankText = itemView.findViewById(R.id.tvRank);
        }

    }
}
