/*
 * Binds recharge packages. Each row first resets every view to the defaults captured when the
 * holder was created, then restyles by package type. "pay_bag" adds a gift picture and text,
 * "sign" shows daily sign-in coins, and "daily_first" shows a once-per-day offer. A sign package
 * with days still remaining is shown as bought and ignores taps; every other row reports its
 * position to the listener.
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

public class ChargeTopAdapter extends BaseRecyclerViewAdapter<ChargeBean.LvUserPaymentRulesBean, ChargeTopAdapter.DollViewHolder> {
    private OnItemClickListener onItemClickListener;

    public ChargeTopAdapter(Context context, List<ChargeBean.LvUserPaymentRulesBean> data) {
        super(context, data);
    }

    @Override
    protected void bindItemView(DollViewHolder holder, final int position) {
        DollViewHolder dollHolder = (DollViewHolder) holder;
        // Only the sign branch with remaining days sets this to false.
        boolean clickable = true;
        final ChargeBean.LvUserPaymentRulesBean bean = data.get(position);
        // Returns before any view is touched, so the holder keeps whatever it showed before.
        if (bean == null) {
            return;
        }
        // Resetting every styled view here keeps a recycled holder from carrying over a previous
        // row's type styling.
        dollHolder.iconView.setVisibility(View.GONE);
        // The fee is shown as a currency sign plus getFee's value with no formatting.
        dollHolder.feeView.setText("¥" + bean.getFee());
        dollHolder.coinCountView.setText(String.valueOf(bean.getCoins()));
        dollHolder.nameView.setText(StringUtil.valueOrDefault(bean.getName(), ""));
        dollHolder.coinView.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_my_coin_yellow));
        dollHolder.tipView.setVisibility(View.GONE);
        dollHolder.descView.setText("");
        dollHolder.feeView.setTextColor(dollHolder.defaultFeeColor);
        dollHolder.chargeBgView.setBackground(dollHolder.defaultChargeBg);
        // A null type is read as "". Types not listed keep the defaults above.
        switch (StringUtil.valueOrDefault(bean.getType(), "")) {
            case "pay_bag":
                dollHolder.iconView.setVisibility(View.VISIBLE);
                // Corner radius is 5 dp, converted to pixels, applied to all four corners.
                Glide.with(context).load(bean.getToyPicture())
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(UIUtils.dpToPx(5), 0, RoundedCornersTransformation.CornerType.ALL)))
                        .into(dollHolder.iconView);
                // The package name and toy name are joined with no separator.
                dollHolder.nameView.setText(StringUtil.valueOrDefault(bean.getName() + bean.getToyName(), ""));
                dollHolder.feeView.setTextColor(Color.parseColor("#EB7B31"));
                dollHolder.descView.setText("可得" + bean.getCoins() + "游戏币 + 上述礼品");
                dollHolder.chargeBgView.setBackground(context.getResources().getDrawable(R.drawable.shape_charge_purple_bg));
                break;
            case "sign":
                // %d needs integral values. For example, coins 100, signCoins 20 and signDay 7
                // give "100+20×7".
                dollHolder.coinCountView.setText(String.format("%d+%d×%d", bean.getCoins(), bean.getSignCoins(), bean.getSignDay()));
                // With the same values this reads as 100 now, then 20 a day for 7 days.
                dollHolder.descView.setText(String.format("立即获得%d金币 连续%d天每天领%d金币", bean.getCoins(), bean.getSignDay(), bean.getSignCoins()));
                // 0 means the package can still be bought and gets the orange style. Any other
                // value is shown as the remaining days, with a gray background and the "bought"
                // fee text.
                if (bean.getExpireSignDay() == 0) {
                    dollHolder.feeView.setTextColor(Color.parseColor("#EB7B31"));
                    dollHolder.chargeBgView.setBackground(context.getResources().getDrawable(R.drawable.shape_charge_orange_bg));
                } else {
                    dollHolder.tipView.setText(String.format("剩余%d天", bean.getExpireSignDay()));
                    dollHolder.tipView.setVisibility(View.VISIBLE);
                    dollHolder.coinView.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_my_coin_white));
                    dollHolder.feeView.setTextColor(Color.parseColor("#EB7B31"));
                    dollHolder.chargeBgView.setBackground(context.getResources().getDrawable(R.drawable.shape_charge_gray_bg));
                    dollHolder.feeView.setText("已购买");
                    clickable = false;
                }
                break;
            case "daily_first":
                dollHolder.feeView.setTextColor(Color.parseColor("#EB7B31"));
                dollHolder.tipView.setText("每日0点更新");
                dollHolder.tipView.setVisibility(View.VISIBLE);
                dollHolder.descView.setText("超值特惠 每日限购一次");
                dollHolder.chargeBgView.setBackground(context.getResources().getDrawable(R.drawable.shape_charge_green_bg));
                break;
        }
        // Copied into a final local so the anonymous listener can read it.
        final boolean clickable1 = clickable;
        dollHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null && clickable1) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    protected DollViewHolder createItemView(ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_charge_top, parent, false);
        return new DollViewHolder(root);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type for every row, so all rows share the item_charge_top layout.
        return super.getItemViewType(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    static class DollViewHolder extends RecyclerView.ViewHolder {
        ImageView coinView;
        TextView tipView;
        View chargeBgView;
        TextView feeView;
        TextView descView;
        TextView coinCountView;
        TextView nameView;
        ImageView iconView;
        ColorStateList defaultFeeColor;
        Drawable defaultChargeBg;

        public DollViewHolder(View itemView) {
            super(itemView);
            coinView = itemView.findViewById(R.id.iv_coin);
            tipView = itemView.findViewById(R.id.tv_tip);
            chargeBgView = itemView.findViewById(R.id.rl_charge_bg);
            feeView = itemView.findViewById(R.id.tv_fee);
            descView = itemView.findViewById(R.id.tv_desc);
            coinCountView = itemView.findViewById(R.id.tv_coin);
            nameView = itemView.findViewById(R.id.tv_name);
            iconView = itemView.findViewById(R.id.iv_icon);
            // Captured from the freshly inflated layout before any bind changes them; bindItemView
            // restores these on every bind.
            defaultFeeColor = feeView.getTextColors();
            defaultChargeBg = chargeBgView.getBackground();
        }
    }
}
