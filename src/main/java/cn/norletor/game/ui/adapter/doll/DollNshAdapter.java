/*
 * Binds one row per shipment order from DollNshToy and feeds each order's toys into a nested
 * DollNshSkuAdapter held by the row's ViewHolder. The logistics state picks the status icon,
 * label, colour and typeface, and it decides whether the change-address button and the logistics
 * line are shown. The custom ViewHolder wires its nested list once when it is created, so convert
 * only has to swap data on each bind.
 */
package cn.norletor.game.ui.adapter.doll;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.bean.toy.DollNshToy;
import cn.norletor.game.view.decoration.DownDividerItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DollNshAdapter extends BaseQuickAdapter<DollNshToy, DollNshAdapter.ViewHolder> {


    /**
     * Rows are inflated from doll_nsh_item, and data is the initial order list.
     */
    public DollNshAdapter(List<DollNshToy> data) {
        super(R.layout.doll_nsh_item, data);
    }

    @Override
    protected void convert(ViewHolder helper, DollNshToy item) {
        // Registers logistic_tips as a child-click target, so taps on it reach the adapter's
        // item-child click listener rather than the row click.
        helper.addOnClickListener(R.id.logistic_tips);
        // getChangeAddress returns a Boolean, and the null check keeps unboxing from throwing, so
        // null counts as false.
        if (item.getChangeAddress() != null && item.getChangeAddress()) {
            // setGone's flag means visible, so the button appears only while the order has no
            // logistics state yet, and it is hidden once shipped even if an address change is
            // allowed.
            helper.setGone(R.id.change_address, item.getLogisticState() == null);
            helper.addOnClickListener(R.id.change_address);
        } else {
            // The explicit hide is needed because holders are recycled and an earlier row may have
            // shown the button.
            helper.setGone(R.id.change_address, false);
        }

        // A null state means the order has not shipped, so it gets the pending label, the box icon
        // and no logistics line.
        if (item.getLogisticState() == null) {
            helper.statusImage.setImageResource(R.mipmap.ico_box_40);
            helper.statusText.setText("待发货");
            helper.logisticTips.setVisibility(View.GONE);
            helper.statusText.setTextColor(mContext.getResources().getColor(R.color.gray_dark_dark));
            // Colour and typeface are reset in every branch because a recycled holder may still
            // carry the bold in-transit style.
            helper.statusText.setTypeface(Typeface.DEFAULT);
        } else {
            helper.logisticTips.setVisibility(View.VISIBLE);
            helper.logisticTips.setText(item.getLogisticsCompany() + "：" + item.getAcceptStation());
            // Unboxing is safe here because the null case was handled above.
            int state = item.getLogisticState();
            // States 3 and 4 both take the completed style, and every other non-null value is
            // shown as in transit, bold and in the logistic_ing colour.
            if (state == 3 || state == 4) {
                helper.statusImage.setImageResource(R.mipmap.ico_order_40);
                helper.statusText.setText("已完成");
                helper.statusText.setTextColor(mContext.getResources().getColor(R.color.gray_dark_dark));
                helper.statusText.setTypeface(Typeface.DEFAULT);

            } else {
                helper.statusImage.setImageResource(R.mipmap.ico_truck_40);
                helper.statusText.setText("运送中");

                helper.statusText.setTextColor(mContext.getResources().getColor(R.color.logistic_ing));
                helper.statusText.setTypeface(Typeface.DEFAULT_BOLD);
            }
        }
        helper.statusTime.setText(item.getCreated());

        helper.orderNo.setText(item.getOrderNo());
        helper.addressName.setText(item.getReceiver());
        helper.addressPhone.setText(item.getPhone());
        helper.addressText.setText(item.getAddress());
        // Replaces the nested adapter's list on every bind, so the recycled inner list shows only
        // this order's toys.
        helper.skuAdapter.setNewData(item.getToys());
    }

    /**
     * Non-static so its constructor can read the outer adapter's mContext when setting up the
     * nested list.
     */
    class ViewHolder extends BaseViewHolder {

        RecyclerView recyclerView;
        TextView addressText;
        TextView addressPhone;
        TextView addressName;
        TextView orderNo;
        TextView logisticTips;
        TextView statusTime;
        TextView statusText;
        ImageView statusImage;
        private DollNshSkuAdapter skuAdapter;

        public ViewHolder(View view) {
            super(view);
            recyclerView = view.findViewById(R.id.recycler_view);
            addressText = view.findViewById(R.id.address);
            addressPhone = view.findViewById(R.id.address_phone);
            addressName = view.findViewById(R.id.address_name);
            orderNo = view.findViewById(R.id.order_no);
            logisticTips = view.findViewById(R.id.logistic_tips);
            statusTime = view.findViewById(R.id.status_time);
            statusText = view.findViewById(R.id.status_text);
            statusImage = view.findViewById(R.id.status_image);

            // Each holder owns one nested adapter for its lifetime, and the layout manager,
            // divider and adapter are attached once here rather than per bind, so decorations do
            // not stack.
            skuAdapter = new DollNshSkuAdapter();

            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.addItemDecoration(new DownDividerItemDecoration(mContext));
            recyclerView.setAdapter(skuAdapter);

        }
    }


}
