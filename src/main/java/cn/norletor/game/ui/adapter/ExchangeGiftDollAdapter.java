/*
 * Lists the dolls in a gift exchange using the delivery item layout, one row each with a picture,
 * a name and a count. Each row's data comes from the adapter's data list by position.
 */
package cn.norletor.game.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.bean.ExchangeGiftDollInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ExchangeGiftDollAdapter extends BaseRecyclerViewAdapter<ExchangeGiftDollInfo.ExchangeGiftDoll, ExchangeGiftDollAdapter.ExchangeDollGiftViewHolder> {
    public ExchangeGiftDollAdapter(Context context, List<ExchangeGiftDollInfo.ExchangeGiftDoll> infoDatas) {
        super(context, infoDatas);
    }

    @Override
    protected void bindItemView(ExchangeDollGiftViewHolder holder, int position) {
        ExchangeGiftDollInfo.ExchangeGiftDoll doll = data.get(position);
        // Glide shows the default background both while the picture loads and if it fails to load.
        Glide.with(context).load(doll.getToyPictureUrl()).apply(new RequestOptions()
                .error(R.drawable.loading_default_bg)
                .placeholder(R.drawable.loading_default_bg)).into(holder.picView);
        holder.nameView.setText(doll.getToyName());
        // The count is fixed: every row reads "X1" whatever the doll's data.
        holder.countView.setText(String.format("X%d", 1));

    }

    @Override
    protected ExchangeDollGiftViewHolder createItemView(ViewGroup parent, int viewType) {
        return new ExchangeDollGiftViewHolder(inflater.inflate(R.layout.item_deliver_item_doll, parent, false));
    }

    /**
     * Looks up the row's views once when the holder is created, so each bind reuses them. The ids
     * are those of the delivery doll layout.
     */
    static class ExchangeDollGiftViewHolder extends RecyclerView.ViewHolder {
        TextView countView, nameView;
        ImageView picView;

        public ExchangeDollGiftViewHolder(View itemView) {
            super(itemView);
            countView = itemView.findViewById(R.id.tvDollNum);
            nameView = itemView.findViewById(R.id.tvDollName);
            picView = itemView.findViewById(R.id.ivPic);
        }
    }
}
