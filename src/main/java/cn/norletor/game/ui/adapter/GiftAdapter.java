/*
 * Shows exchangeable gifts as inflated item_gift cards, each with image, name, exchange price,
 * stock count and a wrap-around row of label chips. At bind time the adapter builds the label list
 * from the record's fields. GiftViewHolder.setLabels turns that list into TextViews, reusing ones
 * it created for earlier bindings. The holder also sets the image height once, from the screen's
 * short side.
 */
package cn.norletor.game.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.base.Dollapplication;
import cn.norletor.game.bean.GiftExchangeInfo;
import cn.norletor.game.utils.DimenUtils;
import cn.norletor.game.utils.StringUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

public class GiftAdapter extends BaseRecyclerViewAdapter<GiftExchangeInfo.GiftExchangeBean, GiftAdapter.GiftViewHolder> {

    public GiftAdapter(Context context, List<GiftExchangeInfo.GiftExchangeBean> data) {
        super(context, data);
    }

    @Override
    protected void bindItemView(GiftViewHolder holder, int position) {
        GiftExchangeInfo.GiftExchangeBean data = this.data.get(position);
        if (null == data) {
            return;
        }

        // The same drawable is shown while loading and when loading fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.loading_default_bg)
                .error(R.drawable.loading_default_bg);
        Glide.with(context)
                .load(data.getHeadImg())
                .apply(options)
                .into(holder.giftImage);

        holder.nameText.setText(data.getName());
        holder.priceText.setText(String.valueOf(data.getExchangeQuantity()));
        // Formats the stock count with %d, so getQuantity must return an integer type.
        holder.balanceText.setText(String.format("库存: %d", data.getQuantity()));

        // Copies the list so the insert below does not change the record's own label list.
        List<String> labels = null == data.getLabelNames() ? null : new ArrayList<>(data.getLabelNames());
        if (null == labels) {
            labels = new ArrayList<>();
        }

        String labelName = data.getLabelName();
        // The single labelName is a fallback only when the list is empty. The center label then
        // goes first. For labelNames null, labelName "A" and centerLabelName "C", the chips read
        // C, A.
        if (labels.isEmpty() && !StringUtil.isEmpty(labelName)) {
            labels.add(labelName);
        }

        if (!StringUtil.isEmpty(data.getCenterLabelName())) {
            labels.add(0, data.getCenterLabelName());
        }
        holder.setLabels(labels);
    }

    @Override
    protected GiftViewHolder createItemView(ViewGroup parent, int viewType) {
        return new GiftViewHolder(inflater.inflate(R.layout.item_gift, parent, false));
    }

    static class GiftViewHolder extends RecyclerView.ViewHolder {
        ImageView giftImage;
        TextView nameText;
        TextView priceText;
        TextView balanceText;
        FlexboxLayout labelLayout;
        private LayoutInflater inflater;
        /**
         * A cache of label TextViews that grows to the largest label count seen by this holder and
         * never shrinks.
         */
        private List<TextView> labelViews;

        public GiftViewHolder(View itemView) {
            super(itemView);
            balanceText = itemView.findViewById(R.id.tvBalance);
            priceText = itemView.findViewById(R.id.tvGiftPrice);
            nameText = itemView.findViewById(R.id.tvGiftName);
            giftImage = itemView.findViewById(R.id.ivGiftPic);
            labelLayout = itemView.findViewById(R.id.labelLayout);

            // Worked example: a 1080 px short side with 42dp at density 3 (126 px) gives (1080 -
            // 126) / 2 = 477 px for the image height.
            int padding = DimenUtils.dpToPx(Dollapplication.getInstance(), 42);
            int width = (Dollapplication.screenShortSide - padding) / 2;
            ViewGroup.LayoutParams layoutParams = giftImage.getLayoutParams();
            // The change is made in the constructor, before the view is laid out, so it applies
            // from the first layout.
            layoutParams.height = width;

            labelViews = new ArrayList<>();
            inflater = LayoutInflater.from(labelLayout.getContext());
        }

        /**
         * A null or empty list hides the label row and leaves the cached views untouched.
         */
        public void setLabels(List<String> labels) {
            if (null == labels || labels.isEmpty()) {
                labelLayout.setVisibility(View.GONE);
                return;
            }

            labelLayout.setVisibility(View.VISIBLE);
            // Removing all children first detaches the cached TextViews, so they can be added
            // again below. Adding a view that still has a parent throws IllegalStateException.
            labelLayout.removeAllViews();

            // Inflates only the missing views. With 2 cached and 4 labels, it creates 2 more.
            for (int i = labelViews.size(); i < labels.size(); i++) {
                TextView textView = (TextView) inflater.inflate(R.layout.item_room_label, labelLayout, false);
                labelViews.add(textView);
            }

            // Extra cached views beyond labels.size() stay detached, so no stale labels remain
            // visible.
            for (int i = 0; i < labels.size(); i++) {
                TextView labelText = labelViews.get(i);
                labelText.setText(labels.get(i));
                labelLayout.addView(labelText);
            }
        }
    }
}
