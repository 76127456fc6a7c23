/*
 * Shows shipping orders in item_deliver rows: order number, creation time, receiver, phone and
 * address, followed by one nested item_deliver_item_doll view per toy in the order. Toys with a
 * non-empty sku list show a chosen-style count and become clickable. A click reports both the
 * order position and the toy index to the listener set through setOnItemClickListener.
 */
package cn.norletor.game.ui.adapter.doll;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.bean.DollBean;
import cn.norletor.game.ui.adapter.BaseRecyclerViewAdapter;
import cn.norletor.game.utils.StringUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class DollNoSendAdapter extends BaseRecyclerViewAdapter<DollBean.ToysDataBean, DollNoSendAdapter.UnsendViewHolder> {
    /**
     * May stay null; the toy click handler checks it before calling it.
     */
    private OnItemClickListener itemClickListener;

    public DollNoSendAdapter(Context context, List data) {
        super(context, data);
    }

    static class UnsendViewHolder extends RecyclerView.ViewHolder {

        public UnsendViewHolder(View itemView) {
            super(itemView);
            addressText = itemView.findViewById(R.id.tv_address);
            phoneText = itemView.findViewById(R.id.tv_phone);
            receiverText = itemView.findViewById(R.id.tv_receiver);
            createTimeText = itemView.findViewById(R.id.tvCreateTime);
            orderText = itemView.findViewById(R.id.tvOrder);
            toysContainer = itemView.findViewById(R.id.llRoot);
        }
        TextView orderText;
        TextView addressText, phoneText, receiverText, createTimeText;
        LinearLayout toysContainer;
    }
    
    @Override
    protected UnsendViewHolder createItemView(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_deliver, parent, false);
        return new UnsendViewHolder(view);
    }

    @Override
    protected void bindItemView(UnsendViewHolder holder, final int position) {
        DollBean.ToysDataBean bean = data.get(position);
        holder.orderText.setText(StringUtil.valueOrDefault(bean.getOrderNo(), ""));
        holder.createTimeText.setText(StringUtil.valueOrDefault(bean.getCreated(), ""));
        holder.receiverText.setText(StringUtil.valueOrDefault(bean.getReceiver(), ""));
        holder.phoneText.setText(StringUtil.valueOrDefault(bean.getPhone(), ""));
        holder.addressText.setText(StringUtil.valueOrDefault(bean.getAddress(), ""));
        // Nested toy views are rebuilt on every bind, so the container is emptied first to drop
        // the previous order's toys.
        holder.toysContainer.removeAllViews();
        for (int i = 0; i < bean.getToys().size(); i++) {
            // Copied into a final local because the anonymous click listener below cannot capture
            // the changing loop variable i.
            final int index = i;
            DollBean.ToysDataBean.ToysBean toy = bean.getToys().get(i);
            View inflate = inflater.inflate(R.layout.item_deliver_item_doll, holder.toysContainer, false);
            ImageView picIV = inflate.findViewById(R.id.ivPic);
            TextView nameTV = inflate.findViewById(R.id.tvDollName);
            TextView numTV = inflate.findViewById(R.id.tvDollNum);
            TextView selectedStyleTv = inflate.findViewById(R.id.tv_choose_style);
            // Hidden by default. Only toys with at least one sku entry show this label and get a
            // click listener.
            selectedStyleTv.setVisibility(View.GONE);
            if (toy.getToySkuDTOList() != null && !toy.getToySkuDTOList().isEmpty())
            {
                selectedStyleTv.setVisibility(View.VISIBLE);
                // The label counts the sku entries: a list of three gives 已选款3件.
                selectedStyleTv.setText(String.format("已选款%d件", toy.getToySkuDTOList().size()));
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            // Passes the row position from this bind and the toy's index within
                            // the order.
                            itemClickListener.onItemClick(position, index);
                        }
                    }
                });
            }
            holder.toysContainer.addView(inflate);
            Glide.with(context)
                    .load(toy.getToyPictureUrl())
                    .apply(new RequestOptions().placeholder(R.drawable.loading_default_bg)
                            .error(R.drawable.loading_default_bg))
                    .into(picIV);
            nameTV.setText(toy.getToyName());
            // The count is shown as given, with no floor at one.
            numTV.setText(String.format("X%d", toy.getNum()));

        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * childPos is the toy's index within the order at position.
         */
        void onItemClick(int position, int childPos);
    }




}
