/*
 * Lists doll styles for a dialog in one of two modes chosen at construction. Stock mode shows the
 * remaining stock with an arrow and reports row taps to a listener, while count mode shows how
 * many of each style were picked. The mode is not changed after construction, so every row takes
 * the same branch.
 */
package cn.norletor.game.ui.adapter.doll;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.bean.DollStyleBean;
import cn.norletor.game.ui.adapter.BaseRecyclerViewAdapter;
import cn.norletor.game.utils.StringUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class DollStyleDialogAdapter extends BaseRecyclerViewAdapter<DollStyleBean.ToyBean,DollStyleDialogAdapter.RegisViewHolder> {

    /**
     * Set once in the constructor, it decides which branch every row uses.
     */
    private boolean showStock;
    private OnItemClickListener itemClickListener;

    public DollStyleDialogAdapter(Context context, List<DollStyleBean.ToyBean> data,boolean stock) {
        super(context,data);
        this.showStock = stock;
    }

    @Override
    protected void bindItemView(RegisViewHolder holder, final int position) {
        DollStyleBean.ToyBean item = data.get(position);
        // Null entries are skipped and nothing is bound for them.
        if (item == null){
            return;
        }
        // Every optional view starts hidden and each branch turns on only its own, so a recycled
        // holder never shows the other mode's views.
        holder.skuNumText.setVisibility(View.GONE);
        holder.rightArrowImage.setVisibility(View.GONE);
        holder.numText.setVisibility(View.GONE);

        // The same SKU icon serves as placeholder and error image, so a missing or failed picture
        // still fills the slot.
        Glide.with(context).load(item.getSkuPicture()).apply(new RequestOptions().placeholder(R.drawable.icon_sku_pic).error(R.drawable.icon_sku_pic)).into(holder.picImage);
        holder.nameText.setText(StringUtil.orDefault(item.getSkuName(),""));
        if (showStock){
            // A stock count of 5 reads 剩余库存: 5件.
            holder.skuNumText.setText(String.format("剩余库存: %d件",item.getStockCounter()));
            holder.rightArrowImage.setVisibility(View.VISIBLE);
            holder.skuNumText.setVisibility(View.VISIBLE);

            // Only stock mode makes rows clickable, and the handler passes the bind-time position
            // and does nothing while no listener is set.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null){
                        itemClickListener.onItemClick(position);
                    }
                }
            });
        }else{
            holder.numText.setVisibility(View.VISIBLE);
            // A count of 2 shows as ×2.
            holder.numText.setText(String.format("×%d", item.getSkuCount()));
        }


    }

    @Override
    protected RegisViewHolder createItemView(ViewGroup parent, int viewType) {
        return new DollStyleDialogAdapter.RegisViewHolder(inflater.inflate(R.layout.item_style_doll,parent,false));
    }

    static class RegisViewHolder extends RecyclerView.ViewHolder{
        TextView skuNumText;
        TextView nameText;
        TextView numText;
        ImageView rightArrowImage;
        ImageView picImage;
        public RegisViewHolder(View view) {
            super(view);
            skuNumText = view.findViewById(R.id.tv_sku_num);
            nameText = view.findViewById(R.id.tvDollName);
            numText = view.findViewById(R.id.tv_num);
            rightArrowImage = view.findViewById(R.id.iv_right_arrow);
            picImage = view.findViewById(R.id.ivPic);

        }
    }

    public interface OnItemClickListener{
        /**
         * Receives the adapter position of the tapped style row, and it is called only in stock
         * mode.
         */
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
