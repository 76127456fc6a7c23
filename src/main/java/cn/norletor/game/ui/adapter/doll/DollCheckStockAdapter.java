/*
 * Shows toy rows in the dialog_item_check_stock layout with name, count, picture, an optional sku
 * name and a tips line. Two flags shape the tips area. hideTips can be changed at any time through
 * setHideTips, while skuMode is fixed by the three-argument constructor. bindItemView applies
 * hideTips first and then lets skuMode override it. It also hides the divider under the last row
 * by comparing the position with getItemCount.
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

public class DollCheckStockAdapter extends BaseRecyclerViewAdapter<DollBean.ToysDataBean, DollCheckStockAdapter.ShipViewHolder> {
    /**
     * Read on every bind, so a change only reaches rows bound after it; rows already on screen
     * keep their state until they are rebound.
     */
    private boolean hideTips;
    static class ShipViewHolder extends RecyclerView.ViewHolder {

        public ShipViewHolder(View itemView) {
            super(itemView);
            tipsContainer = itemView.findViewById(R.id.tips_container);
            divider = itemView.findViewById(R.id.divider);
            noText = itemView.findViewById(R.id.tv_no);
            skuNameText = itemView.findViewById(R.id.tvSkuName);
            numText = itemView.findViewById(R.id.tvDollNum);
            nameText = itemView.findViewById(R.id.tvDollName);
            picture = itemView.findViewById(R.id.ivPic);
        }
        View tipsContainer, divider;
        TextView noText, skuNameText;
        TextView nameText, numText;
        ImageView picture;
    }
    
    @Override
    protected ShipViewHolder createItemView(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.dialog_item_check_stock, parent, false);
        return new ShipViewHolder(view);
    }

    /**
     * False unless the three-argument constructor sets it.
     */
    private boolean skuMode;
    public DollCheckStockAdapter(Context context, List data) {
        super(context, data);
    }

    public DollCheckStockAdapter(Context context, List data, boolean skuMode) {
        super(context, data);
        this.skuMode = skuMode;
    }

    @Override
    protected void bindItemView(ShipViewHolder holder, final int position) {
        DollBean.ToysDataBean bean = data.get(position);
        if (bean == null) {
            return;
        }
        if(hideTips){
            holder.tipsContainer.setVisibility(View.GONE);
        }else{
            holder.tipsContainer.setVisibility(View.VISIBLE);
        }
        holder.skuNameText.setVisibility(View.GONE);
        if(!StringUtil.isEmpty(bean.getSkuName())){
            holder.skuNameText.setVisibility(View.VISIBLE);
            holder.skuNameText.setText(bean.getSkuName());
        }
        // This block runs after the hideTips branch and wins over it. With no sku name the tips
        // area is hidden. Otherwise the tips area is shown even when hideTips is true, and the
        // noText view is hidden.
        if(skuMode){
            //sku库存
            if (StringUtil.isEmpty(bean.getSkuName())) {
                holder.tipsContainer.setVisibility(View.GONE);
            } else {
                holder.tipsContainer.setVisibility(View.VISIBLE);
                holder.noText.setVisibility(View.GONE);
            }
        }
        Glide.with(context)
                .load(bean.getToyPictureUrl())
                .apply(new RequestOptions().placeholder(R.drawable.loading_default_bg)
                .error(R.drawable.loading_default_bg))
                .into(holder.picture);
        // A null tip becomes an empty string so a recycled row does not keep the previous bean's
        // text.
        if(bean.getTips() != null){
            holder.noText.setText(bean.getTips());
        }else{
            holder.noText.setText("");
        }
        holder.nameText.setText(StringUtil.valueOrDefault(bean.getToyName(), ""));
        // Counts of zero or below are shown as 1.
        holder.numText.setText(bean.getNum()<=0 ? "1" : bean.getNum()+"");
        // Only the last row drops its divider; the else branch restores it for holders recycled
        // from the last slot.
        if(position==getItemCount()-1){
            holder.divider.setVisibility(View.GONE);
        }else{
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    public void setHideTips(boolean hideTips) {
        this.hideTips = hideTips;
    }
}
