/*
 * Shows exchange records in item_exchange_doll_item rows with picture, name, exchange time, points
 * value and an optional gift tip. Unlike the other toy rows it loads getToyPicture rather than
 * getToyPictureUrl. Only the first row shows its divider line.
 */
package cn.norletor.game.ui.adapter.doll;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.bean.DollBean;
import cn.norletor.game.ui.adapter.BaseRecyclerViewAdapter;
import cn.norletor.game.utils.StringUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class DollExchangeFenAdapter extends BaseRecyclerViewAdapter<DollBean.ToysDataBean, DollExchangeFenAdapter.ShipViewHolder> {

    public DollExchangeFenAdapter(Context context, List data) {
        super(context, data);
    }

    static class ShipViewHolder extends RecyclerView.ViewHolder {

        public ShipViewHolder(View itemView) {
            super(itemView);
            divider = itemView.findViewById(R.id.line);
            timeText = itemView.findViewById(R.id.tvDollTime);
            giftTipsText = itemView.findViewById(R.id.tvGiftTips);
            priceText = itemView.findViewById(R.id.tvGiftPrice);
            nameText = itemView.findViewById(R.id.tvDollName);
            picture = itemView.findViewById(R.id.ivPic);
        }

        View divider;
        TextView timeText;
        TextView nameText, priceText, giftTipsText;
        ImageView picture;
    }
    
    @Override
    protected ShipViewHolder createItemView(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_exchange_doll_item, parent, false);
        return new ShipViewHolder(view);
    }

    @Override
    protected void bindItemView(ShipViewHolder holder, final int position) {
        // A null entry returns before any view is touched, so the holder keeps whatever it last
        // showed.
        DollBean.ToysDataBean bean = data.get(position);
        if (bean == null) {
            return;
        }
        // The divider is hidden and then shown again only at position 0, so only the first row has
        // it. A holder recycled from position 0 is reset here.
        holder.divider.setVisibility(View.GONE);
        if(position == 0){
            holder.divider.setVisibility(View.VISIBLE);
        }
        Glide.with(context)
                .load(bean.getToyPicture())
                .apply(new RequestOptions().placeholder(R.drawable.loading_default_bg)
                .error(R.drawable.loading_default_bg))
                .into(holder.picture);
        holder.nameText.setText(StringUtil.valueOrDefault(bean.getToyName(), ""));
        holder.timeText.setText(StringUtil.valueOrDefault(bean.getExchangeTime(), ""));
        holder.priceText.setText(String.valueOf(bean.getIntegral()));
        // Only a null tip hides the line; an empty tip string still shows as a visible, empty
        // view.
        if(bean.getTips() != null){
            holder.giftTipsText.setVisibility(View.VISIBLE);
            holder.giftTipsText.setText(bean.getTips());
        }else{
            holder.giftTipsText.setVisibility(View.GONE);
        }
    }
}
