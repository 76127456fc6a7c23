/*
 * Binds delivery records for exchanged gifts into inflated item_gift_deliver rows. Each row shows
 * order number, exchange time, receiver, phone, address and, when gift data exists, its picture,
 * name and count. The record type picks one of two consume views. Record type "gift" shows the toy
 * view; any other type shows the points view with the integral value. A tap on the toy consume
 * view goes to OnItemClickListener.onConsumeClick, and the copy button puts the waybill number on
 * the clipboard.
 */
package cn.norletor.game.ui.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.bean.GiftInfo;
import cn.norletor.game.utils.StringUtil;
import cn.norletor.game.utils.UIUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import java.util.List;

public class GiftListAdapter extends BaseRecyclerViewAdapter<GiftInfo.GiftBean, GiftListAdapter.GiftViewHolder> {
    /**
     * When true, the delivery row is shown with the waybill number and express name.
     */
    private boolean showDelivery;
    public OnItemClickListener itemClickListener;

    @Override
    protected void bindItemView(GiftViewHolder holder, final int position) {
        // Unlike the other adapters, there is no null check, so every entry must be non-null.
        final GiftInfo.GiftBean bean = this.data.get(position);
        holder.orderText.setText(StringUtil.valueOrDefault(bean.getOrderNo(), ""));
        holder.exchangeTimeText.setText(StringUtil.valueOrDefault(bean.getCreated(), ""));

        if (showDelivery) {
            holder.deliverView.setVisibility(View.VISIBLE);
            // Shows the waybill number followed by the express name in full-width parentheses.
            holder.deliverNumberText.setText(String.format("%s（%s）", bean.getWaybillNo(), bean.getExpressName()));
        } else {
            holder.deliverView.setVisibility(View.GONE);
        }

        holder.receiverText.setText(StringUtil.valueOrDefault(bean.getReceiver(), ""));
        holder.phoneText.setText(StringUtil.valueOrDefault(bean.getPhone(), ""));
        holder.addressText.setText(StringUtil.valueOrDefault(bean.getAddress(), ""));

        if(bean.getGift()!=null) {
            Glide.with(context)
                    .load(bean.getGift().getGiftHeadImg())
                    .apply(new RequestOptions().placeholder(R.drawable.loading_default_bg).error(R.drawable.loading_default_bg))
                    .into(holder.picImage);

            holder.dollNameText.setText(StringUtil.valueOrDefault(bean.getGift().getGiftName(), ""));
            // Shows the count after an X, so a count of 3 reads X3.
            holder.dollNumText.setText(String.format("X%d", bean.getGift().getNum()));
        }
        // equals is called on the type, so records need a non-null type. Only the exact value
        // "gift" selects the toy view.
        if (bean.getType().equals("gift")) {
            holder.toyConsumeView.setVisibility(View.VISIBLE);
            holder.jifenConsumeView.setVisibility(View.GONE);
        } else {
            holder.jifenConsumeView.setVisibility(View.VISIBLE);
            holder.toyConsumeView.setVisibility(View.GONE);
            holder.jifenText.setText(String.valueOf(bean.getIntegral()));
        }
        // The position is captured at bind time and passed to onConsumeClick.
        holder.toyConsumeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != itemClickListener) {
                    itemClickListener.onConsumeClick(position);
                }
            }
        });
        holder.copyNumberText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager)
                        context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies an empty string when there is no waybill number, and shows a toast after
                // the clip is set.
                ClipData clip = ClipData.newPlainText("Label", StringUtil.valueOrDefault(bean.getWaybillNo(), ""));
                clipboard.setPrimaryClip(clip);
                UIUtils.showToastMessage("复制成功");
            }
        });
    }

    @Override
    protected GiftViewHolder createItemView(ViewGroup parent, int viewType) {
        return new GiftViewHolder(inflater.inflate(R.layout.item_gift_deliver, parent, false));
    }

    /**
     * Replaces any earlier listener; null turns consume taps into no-ops.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Being protected, it is usable only through a subclass.
     */
    protected GiftListAdapter(Context context, List<GiftInfo.GiftBean> data) {
        super(context, data);
    }

    /**
     * Looks up the row's child views once per inflated layout for bindItemView.
     */
    static class GiftViewHolder extends RecyclerView.ViewHolder {
        TextView dollNumText;
        TextView dollNameText;
        ImageView picImage;
        View toyConsumeView;
        View jifenConsumeView;
        TextView addressText;
        TextView phoneText;
        TextView receiverText;
        TextView orderText;
        TextView exchangeTimeText;
        TextView deliverNumberText;
        TextView copyNumberText;
        View deliverView;
        TextView jifenText;

        public GiftViewHolder(View itemView) {
            super(itemView);

            dollNumText = itemView.findViewById(R.id.tvDollNum);
            dollNameText = itemView.findViewById(R.id.tvDollName);
            picImage = itemView.findViewById(R.id.ivPic);
            toyConsumeView = itemView.findViewById(R.id.ll_consume_toy);
            jifenText = itemView.findViewById(R.id.tv_jifen);
            jifenConsumeView = itemView.findViewById(R.id.ll_consume_jifen);
            addressText = itemView.findViewById(R.id.tv_address);
            phoneText = itemView.findViewById(R.id.tv_phone);
            receiverText = itemView.findViewById(R.id.tv_receiver);
            copyNumberText = itemView.findViewById(R.id.goods_number_copy);
            deliverNumberText = itemView.findViewById(R.id.tvDeliverNumber);
            deliverView = itemView.findViewById(R.id.rl_deliver);
            exchangeTimeText = itemView.findViewById(R.id.tvExchangeTime);
            orderText = itemView.findViewById(R.id.tvOrder);
        }
    }

    /**
     * Receives the bound position of the row whose toy consume view was tapped.
     */
    public interface OnItemClickListener {
        void onConsumeClick(int position);
    }
}
