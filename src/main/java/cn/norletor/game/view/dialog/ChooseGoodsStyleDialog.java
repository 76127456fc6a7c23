/*
 * Bottom sheet for picking a gift's style (SKU) and quantity, and for seeing whether the user's
 * points cover the cost. initView finds the views and sizes the window, then initStyles shows the
 * default SKU. Both showSku and updateQuantity recompute totalCost as unitPoints times quantity
 * and refresh the exchange button through updateExchangeButton. Style taps, quantity changes and
 * the exchange button all report the current SKU and quantity through notifyStyleListener;
 * showToast is true only for the exchange button.
 */
package cn.norletor.game.view.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.norletor.game.R;
import cn.norletor.game.bean.GiftBeanDetail;
import cn.norletor.game.utils.AlertDialogUtil;
import cn.norletor.game.utils.NoDoubleClickUtils;
import cn.norletor.game.utils.StringUtil;
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.utils.DeviceUtils;
import cn.norletor.game.view.flowlayout.FlowLayout;
import cn.norletor.game.view.flowlayout.TagAdapter;
import cn.norletor.game.view.flowlayout.TagFlowLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择款式
 */
public class ChooseGoodsStyleDialog extends BaseDialog implements View.OnClickListener {

    TextView quantityText;
    ImageView minusButton;
    ImageView addButton;
    TagFlowLayout styleFlowLayout;
    View stylesLayout;
    TextView nameText;
    TextView valueText;
    ImageView goodsImage;
    View exchangeButton;
    LinearLayout exchangeLayout;
    TextView exchangeText;
    TextView costText;

    /**
     * 当前商品单价(兑换1个所需要的积分数量)
     */
    private volatile int unitPoints;

    private List styleList = new ArrayList();

    /**
     * 商品数量
     */
    private volatile int quantity = 1;

    /**
     * 可用点数
     */
    private volatile int availablePoints = 0;

    /**
     * 全部商品兑换需要付出的点数（总价）
     */
    private volatile int totalCost = 0;

    /**
     * 选中的款式位置
     */
    private volatile int selectedIndex = 0;

    /**
     * 初始选中款式
     */
    private volatile int initialIndex = 0;

    /**
     * Called after style taps, quantity changes and exchange taps; the initial default selection
     * does not call it.
     */
    AlertDialogUtil.DialogChooseStyleListener styleListener;
    GiftBeanDetail gift;

    /**
     * Only stores its arguments; the views are found later in initView.
     */
    public ChooseGoodsStyleDialog(Context context, GiftBeanDetail gift, int availablePoints, int initialIndex, AlertDialogUtil.DialogChooseStyleListener styleListener) {
        super(context, R.style.dialog1);
        this.styleListener = styleListener;
        this.gift = gift;
        this.availablePoints = availablePoints;
        this.initialIndex = initialIndex;
    }

    /**
     * Draws each SKU name as a tag. The tag is bold, in the theme colour and on the checked
     * background when its position equals the outer selectedIndex, so changing selectedIndex and
     * then calling notifyDataChanged moves the highlight.
     */
    public class GoodStyleChooseAdapter extends TagAdapter<GiftBeanDetail.SkuListBean> {

        public GoodStyleChooseAdapter(List list) {
            super(list);
        }

        @Override
        public View getView(FlowLayout parent, int position, GiftBeanDetail.SkuListBean giftStyle) {
            TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.flowlayout_tv,
                    parent, false);
            tv.setText(StringUtil.toSafeString(giftStyle.getShowName()));
            if (position == selectedIndex) {
                tv.setTypeface(Typeface.DEFAULT_BOLD);
                tv.setTextColor(context.getResources().getColor(R.color.theme));
                tv.setBackgroundResource(R.drawable.checked_bg);
            } else {
                tv.setTypeface(Typeface.DEFAULT);
                tv.setTextColor(context.getResources().getColor(R.color.gray_dark));
                tv.setBackgroundResource(R.drawable.normal_bg);
            }
            return tv;
        }
    }

    private void initStyles() {

        if (gift == null) return;

        // The style picker appears only with two or more SKUs. With no SKU list or a single SKU,
        // the picker is hidden and the gift's own head image and exchange quantity are shown.
        if (gift.getSkuList() != null && gift.getSkuList().size() > 1) {
            final GoodStyleChooseAdapter adapter = new GoodStyleChooseAdapter(gift.getSkuList());
            styleFlowLayout.setAdapter(adapter);

            styleFlowLayout.setMaxSelectCount(1);
            styleFlowLayout.setMustSelect(true);
            styleFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {

                    // Acts only while the flow layout view is not in its selected state. It then
                    // shows the tapped SKU's image and price, moves selectedIndex, tells the
                    // listener and redraws the tags.
                    if (!styleFlowLayout.isSelected()) {
                        GiftBeanDetail.SkuListBean styleBean = gift.getSkuList().get(position);
                        showSku(styleBean.getImagePath(), styleBean.getExchangeQuantityX());
                        selectedIndex = position;
                        notifyStyleListener(false);
                        adapter.notifyDataChanged();
                    }
                    return false;
                }
            });

            // The first SKU flagged as default, or else the first SKU, is shown and highlighted.
            // The current quantity is kept.
            boolean found = false;
            for (int i = 0; i < gift.getSkuList().size(); i++) {
                GiftBeanDetail.SkuListBean style = gift.getSkuList().get(i);
                if (style.isDefault()) {
                    showSku(style.getImagePath(), style.getExchangeQuantityX());
                    selectedIndex = i;
                    adapter.setSelectedList(i);
                    found = true;
                    break;
                }
            }
            if (!found) {
                GiftBeanDetail.SkuListBean style = gift.getSkuList().get(0);
                showSku(style.getImagePath(), style.getExchangeQuantityX());
                selectedIndex = 0;
                adapter.setSelectedList(0);
            }
            stylesLayout.setVisibility(View.VISIBLE);
        } else {
            stylesLayout.setVisibility(View.GONE);
            showSku(gift.getHeadImg(), gift.getExchangeQuantity());
        }
    }

    /**
     * 有积分，且可用积分 &gt;=  消耗积分才可兑换；无积分，或可用积分&lt; 消耗积分，兑换按钮不可点击
     * @param enablePoint 积分是否足够兑换
     */
    private void updateExchangeButton(boolean enablePoint) {

        // Returns early if initView has not yet found the views.
        if (exchangeLayout == null) return;

        // Example: with totalCost 150 the button reads "兑换" above "消耗150积分" and is clickable;
        // otherwise the cost line is hidden and the button is greyed and unclickable.
        if (enablePoint) {
            exchangeText.setText("兑换");
            costText.setVisibility(View.VISIBLE);
            costText.setText(String.format("消耗%d积分", totalCost));
            exchangeLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_rec_btn));
            exchangeButton.setClickable(true);
        } else {
            exchangeText.setText("积分不足");
            costText.setVisibility(View.GONE);
            exchangeLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_rec_btn_gray));
            exchangeButton.setClickable(false);
        }
    }

    /**
     * 把当前选中的款式和数量通知给监听者
     *
     * @param showToast 由兑换按钮触发时为 true
     */
    private void notifyStyleListener(boolean showToast) {
        // Nothing is sent without a listener or a gift. With no SKU list, or an empty one, the SKU
        // passed is null; otherwise it is the SKU at selectedIndex, which stays 0 for a single-SKU
        // gift.
        if (styleListener != null && gift != null) {

            if (gift.getSkuList() == null || gift.getSkuList().isEmpty()) {
                styleListener.onStyleChosen(null, quantity, showToast);
            } else {
                styleListener.onStyleChosen(gift.getSkuList().get(selectedIndex), quantity, showToast);
            }
        }
    }

    /**
     * Loads the image with a fallback drawable on error and takes this SKU's price as unitPoints.
     * The current quantity is kept, so the total becomes quantity times the new price.
     */
    private void showSku(String imagePath, int exchangeQuantity) {
        Glide.with(UIUtils.getAppContext())
                .load(imagePath)
                .apply(new RequestOptions().error(R.drawable.loading_default_bg))
                .into(goodsImage);

        unitPoints = exchangeQuantity;
        valueText.setText(String.valueOf(exchangeQuantity));

        nameText.setText(gift.getName());
        costText.setText(String.format("消耗%s积分", (quantity * unitPoints)));

        totalCost = quantity * unitPoints;
        // Enabled only when availablePoints is positive and at least totalCost: with 120 points, a
        // price of 50 and a quantity of 3, the total is 150 and the button is disabled.
        updateExchangeButton(!(availablePoints <= 0 || availablePoints < totalCost));
    }

    /**
     * Called after quantity has changed. It recomputes totalCost and swaps the minus icon to its
     * inactive form at 1 or below and the plus icon at 10 or above, matching the 1 to 10 range
     * that onClick allows.
     */
    private void updateQuantity(int value) {
        totalCost = unitPoints * value;
        Glide.with(UIUtils.getAppContext())
                .load(value <= 1 ? R.mipmap.btn_minus : R.mipmap.btn_minus_act)
                .into(minusButton);
        Glide.with(UIUtils.getAppContext())
                .load(value >= 10 ? R.mipmap.btn_plus : R.mipmap.btn_plus_act)
                .into(addButton);

        quantityText.setText(String.valueOf(value));
        updateExchangeButton(!(availablePoints <= 0 || availablePoints < totalCost));
        notifyStyleListener(false); // 通知数量变化
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_goods_choose_style;
    }

    @Override
    protected void initView() {

        // All four click targets go to onClick, which tells them apart by view id.
        findViewById(R.id.rl_btn_dialog).setOnClickListener(this::onClick);
        findViewById(R.id.iv_minus).setOnClickListener(this::onClick);
        findViewById(R.id.iv_add).setOnClickListener(this::onClick);
        findViewById(R.id.iv_close).setOnClickListener(this::onClick);
        costText = findViewById(R.id.tv_singleExchange);
        exchangeText = findViewById(R.id.tvExchange);
        exchangeLayout = findViewById(R.id.ll_exchange);

        exchangeButton = findViewById(R.id.rl_btn_dialog);
        addButton = findViewById(R.id.iv_add);
        minusButton = findViewById(R.id.iv_minus);
        quantityText = findViewById(R.id.tv_num);
        styleFlowLayout = findViewById(R.id.flowlayout);
        stylesLayout = findViewById(R.id.ll_styles);
        valueText = findViewById(R.id.tv_gift_value);
        nameText = findViewById(R.id.tv_good_name);
        goodsImage = findViewById(R.id.iv_img);


        // The window spans the full screen width, wraps its height and slides in at the bottom.
        Window window = this.getWindow();
        WindowManager.LayoutParams attr = this.getWindow().getAttributes();
        attr.width = DeviceUtils.getScreenWidth(UIUtils.getAppContext());
        attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setWindowAnimations(R.style.AnimBottom);
        attr.gravity = Gravity.BOTTOM;
        window.setAttributes(attr);

        // Must run after the views above are found, because showSku writes into them.
        initStyles();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_minus:
                // Quantity can only drop while above 1, and it stays fixed for gifts of type
                // "phone".
                if (quantity > 1 && !"phone".equals(gift.getGiftType())) {
                    quantity--;
                    updateQuantity(quantity);
                }
                break;
            case R.id.iv_add:
                // Raising the quantity stops at 10 and is blocked for "phone" and "gx" gifts.
                if (quantity < 10 && !"phone".equals(gift.getGiftType()) && !"gx".equals(gift.getGiftType())) {
                    quantity++;
                    updateQuantity(quantity);
                }
                break;
            case R.id.rl_btn_dialog:
                // Rapid repeat taps are dropped; otherwise the listener gets the current choice
                // with showToast true.
                if (!NoDoubleClickUtils.isFastDoubleClick()) {
                    notifyStyleListener(true);
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
