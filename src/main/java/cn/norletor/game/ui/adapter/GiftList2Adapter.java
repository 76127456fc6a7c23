/*
 * Lists gift orders in a BaseQuickAdapter. The shipped flag, fixed at construction, picks between
 * a pending look and a shipped look with logistics text and a completed or in-transit status.
 * Every bind sets the status icon, text, colour and typeface in each branch, so reused rows never
 * keep another order's style. Taps on the change-address and logistics views are registered as
 * child clicks through BaseQuickAdapter's addOnClickListener.
 */
package cn.norletor.game.ui.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.norletor.game.R;
import cn.norletor.game.bean.GiftInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GiftList2Adapter extends BaseQuickAdapter<GiftInfo.GiftBean, GiftList2Adapter.ViewHolder> {

    /**
     * Set once from the constructor and applied to every row.
     */
    private boolean shipped = false;

    public GiftList2Adapter(List<GiftInfo.GiftBean> data, boolean shipped) {
        super(R.layout.gift_item, data);
        this.shipped = shipped;
    }

    @Override
    protected void convert(ViewHolder helper, GiftInfo.GiftBean item) {
        // The change-address button shows only for orders whose changeAddress is TRUE while the
        // list is not shipped. A null value counts as false.
        if (item.getChangeAddress() != null && item.getChangeAddress()) {
            helper.setGone(R.id.change_address, !shipped);
            // Registers a child click for the button, which BaseQuickAdapter passes to its
            // item-child click listener.
            helper.addOnClickListener(R.id.change_address);
        } else {
            helper.setGone(R.id.change_address, false);
        }

        if (shipped) {
            helper.addOnClickListener(R.id.logistic_tips);
            helper.logisticTipsText.setVisibility(View.VISIBLE);
            // The logistics line is the express name and the accept station joined by a full-width
            // colon.
            helper.logisticTipsText.setText(item.getExpressName() + "：" + item.getAcceptStation());

            int logisticState = item.getLogisticState();
            // Logistic states 3 and 4 count as completed; any other value, such as 0 or 2, shows
            // as in transit.
            if (logisticState == 3 || logisticState == 4) {
                //已完成
                helper.statusImage.setImageResource(R.mipmap.ico_order_40);
                helper.statusText.setText("已完成");
                helper.statusText.setTextColor(mContext.getResources().getColor(R.color.gray_dark_dark));
                helper.statusText.setTypeface(Typeface.DEFAULT);
            } else {
                //运送中
                helper.statusImage.setImageResource(R.mipmap.ico_truck_40);
                helper.statusText.setText("运送中");
                helper.statusText.setTextColor(mContext.getResources().getColor(R.color.logistic_ing));
                helper.statusText.setTypeface(Typeface.DEFAULT_BOLD);
            }
        } else {
            //待发货
            helper.statusImage.setImageResource(R.mipmap.ico_box_40);
            // The logistics line is hidden in the pending state, and colour and typeface are reset
            // from any earlier shipped binding.
            helper.statusText.setText("待发货");
            helper.logisticTipsText.setVisibility(View.GONE);
            helper.statusText.setTextColor(mContext.getResources().getColor(R.color.gray_dark_dark));
            helper.statusText.setTypeface(Typeface.DEFAULT);
        }
        helper.statusTimeText.setText(item.getCreated());
        helper.orderNoText.setText(item.getOrderNo());
        helper.addressNameText.setText(item.getReceiver());
        helper.addressPhoneText.setText(item.getPhone());
        helper.addressText.setText(item.getAddress());
        GiftInfo.GiftBean.GiftData gift = item.getGift();
        // Orders without gift data hide the whole item block instead of showing stale name, count
        // or picture.
        if (gift == null) {
            helper.skuContainer.setVisibility(View.GONE);
        } else {
            helper.skuContainer.setVisibility(View.VISIBLE);
            helper.nameText.setText(gift.getGiftName());
            // Concatenating with "" turns the count into text, so setText takes the string form
            // and not a resource id.
            helper.numText.setText(gift.getNum() + "");
            Glide.with(mContext).load(gift.getGiftHeadImg()).apply(new RequestOptions().placeholder(R.drawable.loading_default_bg).error(R.drawable.loading_default_bg)).into(helper.giftImage);
        }
    }

    /**
     * An inner class that caches the order row's child views for convert.
     */
    class ViewHolder extends BaseViewHolder {

        View skuContainer;
        TextView numText;
        TextView nameText;
        ImageView giftImage;
        TextView addressText;
        TextView addressPhoneText;
        TextView addressNameText;
        TextView orderNoText;
        TextView logisticTipsText;
        TextView statusText;
        TextView statusTimeText;
        ImageView statusImage;

        public ViewHolder(View itemView) {
            super(itemView);
            skuContainer = itemView.findViewById(R.id.gift_sku_container);
            numText = itemView.findViewById(R.id.num);
            nameText = itemView.findViewById(R.id.name);
            giftImage = itemView.findViewById(R.id.image);
            addressText = itemView.findViewById(R.id.address);
            addressPhoneText = itemView.findViewById(R.id.address_phone);
            addressNameText = itemView.findViewById(R.id.address_name);
            orderNoText = itemView.findViewById(R.id.order_no);
            logisticTipsText = itemView.findViewById(R.id.logistic_tips);
            statusTimeText = itemView.findViewById(R.id.status_time);
            statusText = itemView.findViewById(R.id.status_text);
            statusImage = itemView.findViewById(R.id.status_image);
        }
    }
}
