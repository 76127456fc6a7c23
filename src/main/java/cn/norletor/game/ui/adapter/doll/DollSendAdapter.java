/*
 * Builds shipped-order cards showing the receiver, phone, address, creation time, order number and
 * a tracking line, with a button that copies the tracking number to the clipboard. Toy rows are
 * inflated fresh into a LinearLayout on each bind rather than through a nested RecyclerView. Toys
 * that carry a style list show how many styles were chosen, and taps on them are reported to the
 * listener set through setOnItemClickListener as an order position plus a toy index.
 */
package cn.norletor.game.ui.adapter.doll;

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
import cn.norletor.game.bean.DollBean;
import cn.norletor.game.ui.adapter.BaseRecyclerViewAdapter;
import cn.norletor.game.utils.StringUtil;
import cn.norletor.game.utils.UIUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class DollSendAdapter extends BaseRecyclerViewAdapter<DollBean.ToysDataBean, DollSendAdapter.ShipViewHolder> {

    /**
     * Optional, and read inside each click handler, so a listener set after binding still receives
     * taps.
     */
    private OnItemClickListener itemClickListener;

    public DollSendAdapter(Context context, List<DollBean.ToysDataBean> data) {
        super(context, data);
    }

    @Override
    protected void bindItemView(ShipViewHolder holder, final int position) {

        final DollBean.ToysDataBean item = data.get(position);

        // Each text field falls back to an empty string, so a recycled card never keeps a previous
        // order's value when a field is null.
        holder.receiverText.setText(StringUtil.orDefault(item.getReceiver(),""));
        holder.phoneText.setText(StringUtil.orDefault(item.getPhone(),""));
        holder.addressText.setText(StringUtil.orDefault(item.getAddress(),""));
        holder.createTimeText.setText(StringUtil.orDefault(item.getCreated(),""));
        holder.orderText.setText(StringUtil.orDefault(item.getOrderNo(),""));


        // With tracking number A1 and company B the line reads A1(B). A null company gives A1(),
        // and a null number leaves the line empty whatever the company.
        String deiliver = item.getLogisticsNo() == null ? "" : String.format("%s(%s)",item.getLogisticsNo(),StringUtil.orDefault(item.getLogisticsCompany(),""));
        holder.deliverText.setText(deiliver);

        // A new listener replaces the old one on each bind and captures this item, so the copy
        // always uses the card's current order, and a missing number copies an empty string.
        holder.copyNumberButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cmb = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", StringUtil.orDefault(item.getLogisticsNo(),"")));
                UIUtils.showToastMessage("复制成功");
            }
        });

        // The container is cleared first because holders are reused, and without this, toy rows
        // from earlier orders would pile up.
        holder.toysContainer.removeAllViews();
        // getToys must not be null here, while an empty list simply leaves the container empty.
        for (int i = 0; i < item.getToys().size(); i++) {

            // A final copy of the loop index for the click handler below, which reports position
            // and toyIndex together.
            final int toyIndex = i;
            DollBean.ToysDataBean.ToysBean toyBean = item.getToys().get(i);

            View view = inflater.inflate(R.layout.item_deliver_item_doll,holder.toysContainer,false);
            ImageView picImage = view.findViewById(R.id.ivPic);
            TextView nameText = view.findViewById(R.id.tvDollName);
            TextView numText = view.findViewById(R.id.tvDollNum);
            TextView chooseStyleNumText = view.findViewById(R.id.tv_choose_style);
            // Hidden by default, so only toys with a non-empty SKU list show the chosen-style
            // count and become clickable.
            chooseStyleNumText.setVisibility(View.GONE);
            if (toyBean.getToySkuDTOList() != null && !toyBean.getToySkuDTOList().isEmpty()){
                /*有多款的布娃娃*/
                chooseStyleNumText.setVisibility(View.VISIBLE);
                // Two SKU entries give 已选款2件.
                String chooseSku = String.format("已选款%d件",toyBean.getToySkuDTOList().size());
                chooseStyleNumText.setText(chooseSku);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemClickListener != null){
                            itemClickListener.onItemClick(position,toyIndex);
                        }
                    }
                });
            }
            holder.toysContainer.addView(view);

            RequestOptions options = new RequestOptions().placeholder(R.drawable.loading_default_bg).error(R.drawable.loading_default_bg);
            Glide.with(context).load(toyBean.getToyPictureUrl()).apply(options).into(picImage);
            nameText.setText(toyBean.getToyName());
            // A quantity of 3 displays as X3.
            numText.setText(String.format("X%d",toyBean.getNum()));
        }
    }

    @Override
    protected ShipViewHolder createItemView(ViewGroup parent, int viewType) {
        return new ShipViewHolder(inflater.inflate(R.layout.item_ship_doll,parent,false));
    }

    /**
     * Caches the card's fixed views, while toy rows are not cached because they are rebuilt on
     * every bind.
     */
    static class ShipViewHolder extends RecyclerView.ViewHolder{
        TextView addressText;
        TextView phoneText;
        TextView receiverText;
        TextView copyNumberButton;
        TextView createTimeText;
        TextView orderText;
        TextView deliverText;

        LinearLayout toysContainer;
        public ShipViewHolder(View view) {
            super(view);
            addressText = view.findViewById(R.id.tv_address);
            phoneText = view.findViewById(R.id.tv_phone);
            receiverText = view.findViewById(R.id.tv_receiver);
            toysContainer = view.findViewById(R.id.llRoot);
            copyNumberButton = view.findViewById(R.id.goods_number_copy);
            createTimeText = view.findViewById(R.id.tvCreateTime);
            orderText = view.findViewById(R.id.tvOrder);
            deliverText = view.findViewById(R.id.tvDeliver);
        }
    }
    public interface OnItemClickListener{
        /**
         * position is the card's adapter position at bind time, and toyIndex is the toy's index
         * within that order's toy list.
         */
        void onItemClick(int position, int toyIndex);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
