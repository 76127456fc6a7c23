/*
 * Lays out rules that trade points for coins, dimming each rule the user cannot yet afford against
 * a stored points balance. Each row shows the coin amount with a coin icon sized by amount, the
 * points cost, and an optional content badge.
 */
package cn.norletor.game.ui.adapter;

import cn.norletor.game.R;
import cn.norletor.game.bean.ChargeIntegralRule;
import cn.norletor.game.utils.StringUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CoinIntegralAdapter extends BaseQuickAdapter<ChargeIntegralRule, BaseViewHolder> {

    /**
     * The points balance is compared against each rule's cost while binding. Changing it through
     * setUserIntegral only stores the value, so rows already bound keep their old opacity until
     * they are bound again.
     */
    private int userIntegral;

    public CoinIntegralAdapter(List<ChargeIntegralRule> data, int userIntegral) {
        super(R.layout.item_charge_integral, data);
        this.userIntegral = userIntegral;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeIntegralRule item) {
        // Example: a balance of 80 against a cost of 100 gives alpha 0.5, while a balance of 100
        // or more gives full opacity.
        if (userIntegral < item.getIntegral()) {
            helper.setAlpha(R.id.parent_layout, 0.5f);
        } else {
            helper.setAlpha(R.id.parent_layout, 1f);
        }
        if (StringUtil.isEmpty(item.getContent())) {
            helper.setGone(R.id.content, false);
            helper.setGone(R.id.content_bg, false);
        } else {
            helper.setGone(R.id.content, true);
            helper.setGone(R.id.content_bg, true);
            helper.setText(R.id.content, item.getContent());
        }
        helper.setText(R.id.tv_coin, item.getCoins() + "币");
        // Icon tiers: 1000 coins or more use the large icon, 100 to 999 the medium one, and
        // anything below 100 the small one.
        if (item.getCoins() >= 1000) {
            helper.setImageResource(R.id.iv_img, R.drawable.ic_coins_large);
        } else if (item.getCoins() >= 100) {
            helper.setImageResource(R.id.iv_img, R.drawable.ic_coins_medium);
        } else {
            helper.setImageResource(R.id.iv_img, R.drawable.ic_coins_small);
        }

        helper.setText(R.id.tv_money, item.getIntegral() + "积分");
    }

    public void setUserIntegral(int userIntegral) {
        this.userIntegral = userIntegral;
    }

}
