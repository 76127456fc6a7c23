/*
 * Lists payment rules, each with a fee, name, description, tip and optional icon, and styles each
 * row by the rule's type. "daily_first" gets a blue fee, a daily tip, a coins-for-fee line and a
 * green background. "pay_bag" shows a rounded toy picture, appends the toy name, and uses a purple
 * fee and background. The holder records the layout's original description, fee colours and
 * background when it is created, and every bind restores them before applying the type's style. A
 * tap reports the row position to the listener.
 */
package cn.norletor.game.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.bean.ChargeBean;
import cn.norletor.game.utils.StringUtil;
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.utils.taransform.RoundedCornersTransformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class LiveSuperChargeAdapter
        extends BaseRecyclerViewAdapter<ChargeBean.LvUserPaymentRulesBean, LiveSuperChargeAdapter.DollViewHolder> {

    private OnItemClickListener itemClickListener;

    public LiveSuperChargeAdapter(Context context, List<ChargeBean.LvUserPaymentRulesBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected void bindItemView(final DollViewHolder viewHolder, final int position) {
        // Each element is cast to ChargeBean.LvUserPaymentRulesBean; a null entry returns before
        // anything is reset or bound.
        ChargeBean.LvUserPaymentRulesBean adBean = (ChargeBean.LvUserPaymentRulesBean) data.get(position);
        if (adBean == null) {
            return;
        }

        // The icon and tip are hidden on every bind, and the type branches below turn them back
        // on. The description, fee colour and background go back to the layout's own. This
        // matters because rows are reused.
        viewHolder.iconImage.setVisibility(View.GONE);
        viewHolder.descText.setText(viewHolder.defaultDesc);
        viewHolder.feeText.setTextColor(viewHolder.defaultFeeColors);
        viewHolder.background.setBackground(viewHolder.defaultBackground);
        // The fee is shown after the yuan sign exactly as its string form reads.
        viewHolder.feeText.setText("¥" + adBean.getFee());
        viewHolder.nameText.setText(StringUtil.orDefault(adBean.getName(), ""));
        viewHolder.tipText.setVisibility(View.GONE);

        boolean show = true;
        // A null type is read as "".
        // Other types keep the fee, the name, the layout's own look and the hidden icon and tip.
        switch (StringUtil.valueOrDefault(adBean.getType(), "")) {
            case "daily_first":
                // Example: 100 coins at a fee of 6 gives the description "100游戏币仅需6元". %d needs
                // getCoins to yield an integer type, or String.format throws.
                viewHolder.feeText.setTextColor(Color.parseColor("#6277fe"));
                viewHolder.tipText.setText("每日0点更新");
                viewHolder.tipText.setVisibility(View.VISIBLE);

                viewHolder.descText.setText(String.format(
                        "%d游戏币仅需%s元",
                        adBean.getCoins(),
                        "" + adBean.getFee()));

                viewHolder.background.setBackground(context.getResources().getDrawable(R.drawable.shape_charge_green_bg));
                break;
            case "pay_bag":
                viewHolder.iconImage.setVisibility(View.VISIBLE);
                // The picture gets 5 dp rounded corners on every corner with no margin.
                Glide.with(context)
                        .load(adBean.getToyPicture())
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(
                                UIUtils.dpToPx(5), 0, RoundedCornersTransformation.CornerType.ALL)))
                        .into(viewHolder.iconImage);

                // Name and toy name are joined before orDefault, so the fallback applies to the
                // joined text and not to either part alone.
                viewHolder.nameText.setText(StringUtil.orDefault(adBean.getName() + adBean.getToyName(), ""));
                viewHolder.feeText.setTextColor(Color.parseColor("#8f12fd"));

                // Example: 50 coins gives "同时得50游戏币".
                viewHolder.descText.setText(String.format("同时得%d游戏币", adBean.getCoins()));

                viewHolder.background.setBackground(context.getResources().getDrawable(R.drawable.shape_charge_purple_bg));
                break;
        }

        // The click captures the position from this bind and is replaced on every bind.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null && show) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    protected DollViewHolder createItemView(ViewGroup viewGroup, int viewType) {
        return new DollViewHolder(inflater.inflate(R.layout.item_dialog_charge_top, viewGroup, false));
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    /**
     * Holds the row's views together with the layout's original look for the reset at the start of
     * bindItemView.
     */
    static class DollViewHolder extends RecyclerView.ViewHolder {
        TextView tipText;
        View background;
        TextView feeText;
        TextView descText;
        TextView nameText;
        ImageView iconImage;
        CharSequence defaultDesc;
        ColorStateList defaultFeeColors;
        Drawable defaultBackground;

        public DollViewHolder(View itemView) {
            super(itemView);

            tipText = (TextView) itemView.findViewById(R.id.tv_tip);
            background = itemView.findViewById(R.id.rl_charge_bg);
            feeText = (TextView) itemView.findViewById(R.id.tv_fee);
            descText = (TextView) itemView.findViewById(R.id.tv_desc);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            iconImage = (ImageView) itemView.findViewById(R.id.iv_icon);
            // Read right after the views are looked up and before any bind changes them, so these
            // are the inflated layout's own values.
            defaultDesc = descText.getText();
            defaultFeeColors = feeText.getTextColors();
            defaultBackground = background.getBackground();
        }
    }
}
