/*
 * Binds coin recharge packages: a coin icon chosen by row index, the fee, the coin count, and an
 * optional label image loaded from a URL. A row tap reports its position to the listener. A null
 * item leaves the holder as it was.
 */
package cn.norletor.game.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.bean.ChargeBean;
import cn.norletor.game.utils.StringUtil;

import com.bumptech.glide.Glide;

import java.util.List;

public class CoinAdapter extends BaseRecyclerViewAdapter<ChargeBean.LvUserPaymentRulesBean, CoinAdapter.DollViewHolder> {
    private OnItemClickListener onItemClickListener;

    public CoinAdapter(Context context, List<ChargeBean.LvUserPaymentRulesBean> data) {
        super(context, data);
    }

    private void setCoinIcon(ImageView view, int position) {
        Drawable drawable;
        // The icon depends on the row index, not on the item: rows 0 to 6 each get their own icon,
        // and row 7 onward all use coin_eight. Reordering the data therefore changes which package
        // gets which icon.
        switch (position) {
            case 0:
                drawable = context.getResources().getDrawable(R.drawable.coin_one);
                break;
            case 1:
                drawable = context.getResources().getDrawable(R.drawable.coin_two);
                break;
            case 2:
                drawable = context.getResources().getDrawable(R.drawable.coin_three);
                break;
            case 3:
                drawable = context.getResources().getDrawable(R.drawable.coin_four);
                break;
            case 4:
                drawable = context.getResources().getDrawable(R.drawable.coin_five);
                break;
            case 5:
                drawable = context.getResources().getDrawable(R.drawable.coin_six);
                break;
            case 6:
                drawable = context.getResources().getDrawable(R.drawable.coin_seven);
                break;
            default:
                drawable = context.getResources().getDrawable(R.drawable.coin_eight);
                break;
        }
        view.setImageDrawable(drawable);
    }

    @Override
    protected void bindItemView(DollViewHolder holder, final int position) {
        DollViewHolder dollHolder = holder;
        final ChargeBean.LvUserPaymentRulesBean bean = data.get(position);
        // Returns before any view or listener is set, so a recycled holder keeps its previous
        // content.
        if (bean == null) {
            return;
        }
        // Hidden first so a recycled holder does not keep the previous row's label; it is shown
        // again only when a label URL is present.
        dollHolder.labelView.setVisibility(View.GONE);
        setCoinIcon(dollHolder.imageView, position);
        // The fee is shown as a currency sign plus getFee's value with no formatting.
        dollHolder.moneyView.setText("¥" + bean.getFee());
        dollHolder.coinView.setText(String.valueOf(bean.getCoins()));
        dollHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        // A null or empty URL skips the load and leaves the label hidden.
        if (!StringUtil.isEmpty(bean.getLabelPicture())) {
            Glide.with(context).load(bean.getLabelPicture())
                    .into(dollHolder.labelView);
            dollHolder.labelView.setVisibility(View.VISIBLE);
        }


    }

    @Override
    protected DollViewHolder createItemView(ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_charge_coin, parent, false);
        return new DollViewHolder(root);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    static class DollViewHolder extends RecyclerView.ViewHolder {
        ImageView labelView;
        TextView moneyView;
        ImageView imageView;
        TextView coinView;

        public DollViewHolder(View itemView) {
            super(itemView);
            labelView = itemView.findViewById(R.id.iv_lable);
            moneyView = itemView.findViewById(R.id.tv_money);
            imageView = itemView.findViewById(R.id.iv_img);
            coinView = itemView.findViewById(R.id.tv_coin);
        }
    }
}
