/*
 * Shows a ranking list in which each row carries a head image, an overall rank, a name, a toy
 * count and, when known, the user's province and rank within it. createItemView inflates item_rank
 * into a RankTodayViewHolder, and bindItemView fills it from the RanksBean at that position in the
 * inherited data list.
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
import cn.norletor.game.utils.StringUtil;
import cn.norletor.game.utils.UIUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class RankAdapter extends BaseRecyclerViewAdapter<RankInfo.DataBean.RanksBean, RankAdapter.RankTodayViewHolder> {

    public RankAdapter(Context context, List<RankInfo.DataBean.RanksBean> datas) {
        super(context, datas);
    }

    @Override
    protected void bindItemView(RankTodayViewHolder holder, int position) {
        RankInfo.DataBean.RanksBean todayBean = data.get(position);
        // A null entry is skipped, leaving the row's views as they were.
        if (todayBean == null) {
            return;
        }
        // The head image URL passes through UIUtils.toHttps before loading, and a failed load
        // shows head_default.
        Glide.with(context)
                .load(UIUtils.toHttps(todayBean.getHeadImg()))
                .apply(new RequestOptions().error(R.drawable.head_default))
                .into(holder.headView);

        // Joining the rank to "" turns it into text. setText given a bare int would treat it as a
        // string resource id, and the same reason applies to String.valueOf for the toy count.
        holder.rankText.setText("" + todayBean.getRank());
        holder.nameText.setText(StringUtil.valueOrDefault(todayBean.getName(), ""));
        holder.giftNumText.setText(String.valueOf(todayBean.getToyNum()));

        // The province block is shown only when a province name is present; for example, a
        // province rank of 5 shows "#5". Otherwise the block is hidden, so a recycled row does not
        // keep another user's province.
        if (todayBean.getProvinceName() != null) {
            holder.provinceContainer.setVisibility(View.VISIBLE);
            holder.provinceText.setText(todayBean.getProvinceName());
            holder.provinceRankText.setText("#" + todayBean.getProvinceRank());
        } else {
            holder.provinceContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected RankTodayViewHolder createItemView(ViewGroup parent, int viewType) {
        return new RankTodayViewHolder(inflater.inflate(R.layout.item_rank, parent, false));
    }

    /**
     * Caches the seven row views of item_rank, including the container that hides the province
     * fields together.
     */
    static class RankTodayViewHolder extends RecyclerView.ViewHolder {


        TextView rankText;
        TextView nameText;
        TextView giftNumText;
        TextView provinceText;
        TextView provinceRankText;
        ImageView headView;
        View provinceContainer;

        public RankTodayViewHolder(View itemView) {
            super(itemView);
            provinceRankText = itemView.findViewById(R.id.province_rank);
            provinceText = itemView.findViewById(R.id.province);
            provinceContainer = itemView.findViewById(R.id.province_container);

            nameText = itemView.findViewById(R.id.tv_name);
            giftNumText = itemView.findViewById(R.id.tv_gift_num);
            headView = itemView.findViewById(R.id.head_view);
            rankText = itemView.findViewById(R.id.tv_rank);

        }

    }
}
