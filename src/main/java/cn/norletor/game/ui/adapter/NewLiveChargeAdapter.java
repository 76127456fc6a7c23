/*
 * Lists payment options, each row showing the price, the coin amount, a coin picture picked by row
 * position and an optional label image. createItemView inflates item_charge into a DollViewHolder,
 * and bindItemView fills it from the rule at that position in the inherited data list. A tap on a
 * row is passed on as its position to the OnItemClickListener registered through
 * setOnItemClickListener, if one is set. The listener field is read at click time, so it may be
 * set after the rows are bound.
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

public class NewLiveChargeAdapter extends BaseRecyclerViewAdapter<ChargeBean.LvUserPaymentRulesBean, NewLiveChargeAdapter.DollViewHolder> {


    public NewLiveChargeAdapter(Context context, List<ChargeBean.LvUserPaymentRulesBean> datas) {
        super(context, datas);
    }

    private OnItemClickListener itemClickListener;


    /**
     * Picks the coin artwork from the row index rather than from the data. Positions 0 to 6 get
     * coin_one to coin_seven, and any later position, such as 9, gets coin_eight. Reordering the
     * list therefore changes which picture a given option shows.
     */
    private void setCoinDrawable(ImageView imageView, int position) {
        Drawable drawable;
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
        imageView.setImageDrawable(drawable);

    }

    @Override
    protected void bindItemView(DollViewHolder holder, final int position) {
        ChargeBean.LvUserPaymentRulesBean lvUserPaymentRulesBean = data.get(position);
        if (lvUserPaymentRulesBean == null) {
            return;
        }
        // The label is hidden first because the holder is recycled. It becomes visible again only
        // when this item has a label picture, so a row that showed a label for an earlier item
        // does not keep it.
        holder.labelImage.setVisibility(View.GONE);
        setCoinDrawable(holder.coinImage,position);
        // The fee is joined to the yuan sign unformatted, so a fee of 6 shows as ¥6.
        // String.valueOf gives the coin count as text rather than an int resource id.
        holder.moneyText.setText("¥" + lvUserPaymentRulesBean.getFee());
        holder.coinText.setText(String.valueOf(lvUserPaymentRulesBean.getCoins()));
        // The click handler captures the position this row was bound with, and that index is what
        // the listener receives.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        // The label image is loaded only when the label picture string is non-empty, and the view
        // is made visible at the same time.
        if (!StringUtil.isEmpty(lvUserPaymentRulesBean.getLabelPicture())) {
            Glide.with(context).load(lvUserPaymentRulesBean.getLabelPicture()).into(holder.labelImage);
            holder.labelImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected DollViewHolder createItemView(ViewGroup parent, int viewType) {
        return new DollViewHolder(inflater.inflate(R.layout.item_charge, parent, false));
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Caches the four row views found once per inflated item_charge row.
     */
    static class DollViewHolder extends RecyclerView.ViewHolder {
        TextView moneyText;
        ImageView labelImage, coinImage;
        TextView coinText;

        public DollViewHolder(View itemView) {
            super(itemView);
            labelImage = itemView.findViewById(R.id.iv_lable);
            moneyText = itemView.findViewById(R.id.tv_money);
            coinImage = itemView.findViewById(R.id.iv_img);
            coinText = itemView.findViewById(R.id.tv_coin);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
