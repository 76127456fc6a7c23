/*
 * Lists the toys chosen for sending, one row each with a picture, a name, optional SKU text and a
 * quantity. Rows come from the adapter's data list by position. A null entry returns early, so
 * that row keeps whatever it showed when last bound.
 */
package cn.norletor.game.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.bean.DollBean;
import cn.norletor.game.utils.StringUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ConfirmSendToyAdapter extends BaseRecyclerViewAdapter<DollBean.ToysDataBean, ConfirmSendToyAdapter.RegisViewHolder> {
    public ConfirmSendToyAdapter(Context context, List<DollBean.ToysDataBean> infoDatas) {
        super(context, infoDatas);
    }

    @Override
    protected void bindItemView(RegisViewHolder holder, int position) {
        DollBean.ToysDataBean bean = data.get(position);
        if (bean == null) {
            return;
        }
        // The SKU line is hidden by default and shown only for a non-blank SKU, so a reused row
        // never keeps an earlier toy's SKU.
        holder.skuView.setVisibility(View.GONE);
        if (!StringUtil.isBlank(bean.getSku())) {
            holder.skuView.setVisibility(View.VISIBLE);
            holder.skuView.setText(bean.getSku());
        }
        // Glide shows the default background while the picture loads and also when it fails to
        // load.
        Glide.with(context).load(bean.getToyPictureUrl()).apply(
                new RequestOptions().placeholder(R.drawable.loading_default_bg)
                        .error(R.drawable.loading_default_bg)).into(holder.picView);
        holder.nameView.setText(bean.getToyName());
        // The quantity is shown after a multiplication sign, e.g. 3 becomes "×3".
        holder.numView.setText(String.format("×%d", bean.getNum()));

    }

    @Override
    protected RegisViewHolder createItemView(ViewGroup parent, int viewType) {
        return new RegisViewHolder(inflater.inflate(R.layout.item_confirm_send_doll, parent, false));
    }

    /**
     * Looks up the row's views once when the holder is created, so each bind reuses them.
     */
    static class RegisViewHolder extends RecyclerView.ViewHolder {
        TextView skuView, numView, nameView;
        ImageView picView;

        public RegisViewHolder(View itemView) {
            super(itemView);
            skuView = itemView.findViewById(R.id.tvSkuName);
            numView = itemView.findViewById(R.id.tvDollNum);
            nameView = itemView.findViewById(R.id.tvDollName);
            picView = itemView.findViewById(R.id.ivPic);
        }
    }
}
