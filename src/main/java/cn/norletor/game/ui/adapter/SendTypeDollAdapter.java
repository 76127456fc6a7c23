/*
 * Binds shipped orders to list rows, one row per order. Each row shows the receiver, phone,
 * address, creation time, order number and a waybill line, a button that copies the waybill
 * number, and one nested row per toy. createItemView inflates the row and ShipViewHolder looks up
 * its views once. bindItemView then fills them from data at the given position, using the context
 * and inflater held by BaseRecyclerViewAdapter. The nested toy rows are rebuilt on every bind.
 */
package cn.norletor.game.ui.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.bean.ShipInfo;
import cn.norletor.game.utils.StringUtil;
import cn.norletor.game.utils.UIUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import java.util.List;

public class SendTypeDollAdapter extends BaseRecyclerViewAdapter<ShipInfo.DataBean.ItemsBean, SendTypeDollAdapter.ShipViewHolder> {

    @Override
    protected void bindItemView(ShipViewHolder holder, int position) {

        ShipInfo.DataBean.ItemsBean item = data.get(position);
        holder.receiver.setText(StringUtil.orDefault(item.getReceiver(), ""));
        holder.phone.setText(StringUtil.orDefault(item.getPhone(), ""));
        holder.address.setText(StringUtil.orDefault(item.getAddress(), ""));
        holder.createTime.setText(StringUtil.orDefault(item.getCreated(), ""));
        holder.orderNo.setText(StringUtil.orDefault(item.getOrderNo(), ""));
        // String.format writes the waybill number, then the express name in parentheses. For
        // example "SF123" and "Express" give "SF123(Express)". These two values do not go through
        // orDefault, so a null one prints as "null".
        holder.deliverInfo.setText(String.format("%s(%s)", item.getWaybillNo(), item.getExpressName()));
        // The listener is replaced on every bind, and the anonymous class captures this bind's
        // item. A recycled holder therefore copies the waybill of the order it currently shows.
        holder.copyNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager myClipboard;
                myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip carries the waybill number through the same orDefault call used for the
                // text fields, with "Label" as its description label.
                ClipData myClip = ClipData.newPlainText("Label", StringUtil.orDefault(item.getWaybillNo(), ""));
                myClipboard.setPrimaryClip(myClip);
                // The toast text means "copied successfully".
                UIUtils.showToastMessage( "复制成功");
            }
        });
        // RecyclerView reuses holders, so the toy rows from the previously bound order must be
        // removed first. Without this, the nested rows would pile up on each rebind.
        holder.rootLayout.removeAllViews();
        // getToys() must not be null here. An order with an empty list just shows no toy rows.
        for (int i = 0;i<item.getToys().size();i++) {
            ShipInfo.DataBean.ItemsBean.ToysBean toysBean = item.getToys().get(i);
            // The row is inflated with attachToRoot false, so its layout params come from
            // rootLayout, and it is attached explicitly by the addView call below.
            View itemView = inflater.inflate(R.layout.item_deliver_item_doll, holder.rootLayout, false);
            ImageView ivPic = itemView.findViewById(R.id.ivPic);
            TextView tvDollName = itemView.findViewById(R.id.tvDollName);
            TextView tvDollNum = itemView.findViewById(R.id.tvDollNum);
            holder.rootLayout.addView(itemView);
            Glide.with(context).load(toysBean.getToyPictureUrl()).apply(new RequestOptions()
                    .placeholder(R.drawable.loading_default_bg).error(R.drawable.loading_default_bg)).into(ivPic);
            tvDollName.setText(toysBean.getToyName());
            // The quantity text is always "x1", whatever the toy.
            tvDollNum.setText(String.format("x%d", 1));
        }
    }

    @Override
    protected ShipViewHolder createItemView(ViewGroup parent, int viewType) {
        return new ShipViewHolder(inflater.inflate(R.layout.item_ship_doll, parent, false));
    }

    /**
     * The protected constructor limits creation to this package and to subclasses.
     */
    protected SendTypeDollAdapter(Context context, List<ShipInfo.DataBean.ItemsBean> data) {
        super(context, data);
    }

    /**
     * Caches the row's views so each bind avoids repeated findViewById lookups.
     */
    static class ShipViewHolder extends RecyclerView.ViewHolder {
        TextView address;
        TextView phone;
        TextView receiver;
        LinearLayout rootLayout;
        TextView copyNumber;
        TextView createTime, orderNo, deliverInfo;

        public ShipViewHolder(View itemView) {
            super(itemView);
            address = itemView.findViewById(R.id.tv_address);
            phone = itemView.findViewById(R.id.tv_phone);
            receiver = itemView.findViewById(R.id.tv_receiver);
            rootLayout = itemView.findViewById(R.id.llRoot);
            copyNumber = itemView.findViewById(R.id.goods_number_copy);
            createTime = itemView.findViewById(R.id.tvCreateTime);
            orderNo = itemView.findViewById(R.id.tvOrder);
            deliverInfo = itemView.findViewById(R.id.tvDeliver);
        }

    }

}
