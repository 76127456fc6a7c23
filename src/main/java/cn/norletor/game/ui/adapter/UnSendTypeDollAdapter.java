/*
 * Binds undelivered orders to list rows. Each row shows the order number, creation time, receiver,
 * phone and address, and one nested row per toy. createItemView inflates the item_deliver layout,
 * and UnsendViewHolder looks up its views once. bindItemView fills the views from data at the
 * given position and rebuilds the toy rows on every bind, using the context and inflater held by
 * BaseRecyclerViewAdapter.
 */
package cn.norletor.game.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.bean.DeliveredInfo;
import cn.norletor.game.utils.StringUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import java.util.List;

public class UnSendTypeDollAdapter extends BaseRecyclerViewAdapter<DeliveredInfo.ItemsBean, UnSendTypeDollAdapter.UnsendViewHolder> {

    @Override
    protected void bindItemView(UnsendViewHolder holder, int position) {
        DeliveredInfo.ItemsBean item = data.get(position);
        holder.orderNo.setText(StringUtil.orDefault(item.getOrderNo(), ""));
        holder.createTime.setText(StringUtil.orDefault(item.getCreated(), ""));
        holder.receiver.setText(StringUtil.orDefault(item.getReceiver(), ""));
        holder.phone.setText(StringUtil.orDefault(item.getPhone(), ""));
        holder.address.setText(StringUtil.orDefault(item.getAddress(), ""));
        // Holders are reused, so the previous order's toy rows are removed first. Otherwise they
        // would pile up with each rebind.
        holder.rootLayout.removeAllViews();
        // getToys() must not be null. An empty list leaves the nested area blank.
        for (int i = 0;i<item.getToys().size();i++) {
            DeliveredInfo.ItemsBean.ToysBean toysBean = item.getToys().get(i);
            // The row is inflated without attaching it, so it gets rootLayout's layout params, and
            // it is added explicitly on the next line.
            View itemView = inflater.inflate(R.layout.item_deliver_item_doll, holder.rootLayout, false);
            ImageView ivPic = itemView.findViewById(R.id.ivPic);
            TextView tvDollName = itemView.findViewById(R.id.tvDollName);
            TextView tvDollNum = itemView.findViewById(R.id.tvDollNum);
            holder.rootLayout.addView(itemView);

            Glide.with(context).load(toysBean.getToyPictureUrl()).apply(new RequestOptions()
                    .placeholder(R.drawable.loading_default_bg).error(R.drawable.loading_default_bg)).into(ivPic);
            tvDollName.setText(toysBean.getToyName());
            // The quantity is always shown as "x1".
            tvDollNum.setText(String.format("x%d", 1));
        }
    }

    @Override
    protected UnsendViewHolder createItemView(ViewGroup parent, int viewType) {
        return new UnsendViewHolder(inflater.inflate(R.layout.item_deliver, parent, false));
    }

    /**
     * The protected constructor limits creation to this package and to subclasses.
     */
    protected UnSendTypeDollAdapter(Context context, List<DeliveredInfo.ItemsBean> data) {
        super(context, data);
    }

    static class UnsendViewHolder extends RecyclerView.ViewHolder {
        TextView address;
        TextView phone;
        TextView receiver;
        TextView createTime, orderNo;
        LinearLayout rootLayout;

        public UnsendViewHolder(View itemView) {
            super(itemView);
            address = itemView.findViewById(R.id.tv_address);
            phone = itemView.findViewById(R.id.tv_phone);
            receiver = itemView.findViewById(R.id.tv_receiver);
            createTime = itemView.findViewById(R.id.tvCreateTime);
            orderNo = itemView.findViewById(R.id.tvOrder);
            rootLayout = itemView.findViewById(R.id.llRoot);
        }
    }
}
