/*
 * Binds coin purchase offers for a daily task list. Each row shows the coin count with an icon
 * sized by amount, the current price, the original price struck through, an optional toy picture,
 * and a one-time-limit marker with its own background.
 */
package cn.norletor.game.ui.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import cn.norletor.game.R;
import cn.norletor.game.bean.ChargeBean;
import cn.norletor.game.utils.net.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DailyTaskAdapter extends BaseQuickAdapter<ChargeBean.LvUserPaymentRulesBean, BaseViewHolder> {

    public DailyTaskAdapter(List<ChargeBean.LvUserPaymentRulesBean> data) {
        super(R.layout.activity_coin_daily_task_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeBean.LvUserPaymentRulesBean item) {
        TextView originalPriceTv = helper.getView(R.id.original_price);
        // setFlags replaces the paint's flags with strike-through plus anti-aliasing. It runs on
        // every bind, so recycled rows always keep the line.
        originalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线 加抗锯齿
        // The toy block is shown only when the offer carries a toy id, and its picture loads only
        // then, with 16 as the corner rounding.
        helper.setGone(R.id.toy_container, item.getLvToyId() != null);
        if (item.getLvToyId() != null) {
            ImageView toyPictureTv = helper.getView(R.id.toy_picture);
            ImageLoader.loadRounded(mContext, R.drawable.loading_default_bg, item.getToyPicture(), toyPictureTv, 16);
        }
        // The limit marker and the highlighted background go together. Both branches set a
        // background, so a reused row never keeps the wrong one.
        helper.setVisible(R.id.limit_one, item.isOneLimit());
        if (item.isOneLimit()) {
            helper.setBackgroundRes(R.id.daily_item_container, R.drawable.activity_coin_daily_task_item_limit_bg);
        } else {
            helper.setBackgroundRes(R.id.daily_item_container, R.drawable.activity_coin_daily_task_item_bg);
        }
        helper.setText(R.id.coins, "" + item.getCoins());
        // stripTrailingZeros with toPlainString drops trailing decimal zeros without using
        // scientific notation, e.g. 6.00 shows "￥6" and 12.50 shows "￥12.5".
        helper.setText(R.id.original_price, "￥" + item.getOriginalFee().stripTrailingZeros().toPlainString());
        helper.setText(R.id.price, "￥" + item.getFee().stripTrailingZeros().toPlainString());
        if (item.getCoins() >= 1000) {
            helper.setImageResource(R.id.coins_icon, R.drawable.ic_coins_large);
        } else if (item.getCoins() >= 100) {
            helper.setImageResource(R.id.coins_icon, R.drawable.ic_coins_medium);
        } else {
            helper.setImageResource(R.id.coins_icon, R.drawable.ic_coins_small);
        }
    }

}
