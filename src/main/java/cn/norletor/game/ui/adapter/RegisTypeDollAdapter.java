/*
 * Lists registered toys, each row showing the toy picture, name, creation time, the points the toy
 * can be exchanged for, and a check box that mirrors the item's select flag. createItemView
 * inflates item_regis_doll into a RegisViewHolder, and bindItemView fills it from the ItemsBean at
 * that position in the inherited data list. Binding only reads the select flag into the box.
 */
package cn.norletor.game.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.bean.RegisterDollInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import java.util.List;

public class RegisTypeDollAdapter extends BaseRecyclerViewAdapter<RegisterDollInfo.DataBean.ItemsBean, RegisTypeDollAdapter.RegisViewHolder> {



    @Override
    protected void bindItemView(RegisViewHolder holder, int position) {
        RegisterDollInfo.DataBean.ItemsBean doll = data.get(position);
        // loading_default_bg is shown both while the picture loads and when it fails.
        Glide.with(context).load(doll.getToyPictureUrl()).apply(new RequestOptions().placeholder(R.drawable.loading_default_bg).error(R.drawable.loading_default_bg)).into(holder.picImage);
        holder.dollNameText.setText(doll.getToyName());
        holder.dollTimeText.setText(doll.getCreated());
        // %d requires an integer value; for example, exchangeCoins of 300 shows "可兑换300积分",
        // meaning exchangeable for 300 points.
        holder.exchangeText.setText(String.format("可兑换%d积分", doll.getExchangeCoins()));

        // The box is cleared first so that a recycled row checked for an earlier item does not
        // stay checked when this item is unselected.
        holder.checkBox.setChecked(false);

        if (doll.isSelect()) {
            holder.checkBox.setChecked(true);
        }


    }

    @Override
    protected RegisViewHolder createItemView(ViewGroup parent, int viewType) {
        return new RegisViewHolder(inflater.inflate(R.layout.item_regis_doll, parent, false));
    }


    /**
     * Caches the five row views, found once per inflated item_regis_doll row.
     */
    static class RegisViewHolder extends RecyclerView.ViewHolder {

        TextView exchangeText;
        TextView dollTimeText;
        TextView dollNameText;
        ImageView picImage;
        CheckBox checkBox;

        public RegisViewHolder(View itemView) {
            super(itemView);
            exchangeText = itemView.findViewById(R.id.tv_exChange);
            dollTimeText = itemView.findViewById(R.id.tvDollTime);
            dollNameText = itemView.findViewById(R.id.tvDollName);
            picImage = itemView.findViewById(R.id.ivPic);
            checkBox = itemView.findViewById(R.id.cb_address);
        }
    }

    /**
     * The constructor is protected, so only this package or a subclass can create the adapter.
     */
    protected RegisTypeDollAdapter(Context context, List<RegisterDollInfo.DataBean.ItemsBean> data) {
        super(context, data);
    }
}
