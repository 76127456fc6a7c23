/*
 * Confirmation dialog for a gift order or a backpack prize exchange, shown through a
 * CenterMatchDialog built from a view-binding layout. showGift fills every field for one item and
 * then shows the dialog. The confirm button runs the caller's Runnable before dismissing, while
 * close and the empty area only dismiss. Each showGift call rebinds the confirm listener and
 * resets each section it shows, so one instance can be reused.
 */
package cn.norletor.game.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.norletor.game.bean.GetLocationInfo;
import cn.norletor.game.bean.GiftBeanDetail;
import cn.norletor.game.databinding.GiftDetailDialogBinding;
import cn.norletor.game.utils.net.ImageLoader;

public class GiftDetailDialog {
    private CenterMatchDialog dialog;
    private Context context;
    private final GiftDetailDialogBinding binding;

    public GiftDetailDialog(Context context) {
        this.context = context;
        binding = GiftDetailDialogBinding.inflate(LayoutInflater.from(context));
        dialog = new CenterMatchDialog(this.context, binding.getRoot());

        binding.close.setOnClickListener(this::onCloseClick);
        binding.closeEmptyView.setOnClickListener(this::onCancelClick);
    }

    private void onCloseClick(View v) {
        dialog.dismiss();
    }

    private void onCancelClick(View v) {
        dialog.dismiss();
    }

    /**
     * The caller's action runs first, so if it throws, the dialog stays open.
     */
    private void onConfirmClick(Runnable onConfirmed, View v) {
        onConfirmed.run();
        dialog.dismiss();
    }

    /**
     * isPrize hides the address section and uses exchange wording; otherwise defaultLocation must
     * be non-null, since its receiver, phone, location and address are shown. bean must be
     * non-null, and skuBean may be null.
     */
    public void showGift(boolean isPrize, GetLocationInfo.DataBean defaultLocation, GiftBeanDetail bean, GiftBeanDetail.SkuListBean skuBean, int giftNum, Runnable onConfirmed) {
        // Rebound on every call, so confirm runs the Runnable from the latest showGift.
        binding.confirmTrade.setOnClickListener((v) -> this.onConfirmClick(onConfirmed, v));
        if (isPrize) {
            binding.addressContainer.setVisibility(View.GONE);
            binding.addressContainerLine.setVisibility(View.GONE);
            binding.confirmTrade.setText("确认兑换");
            binding.tradeTips.setText("背包商品兑换提示");
        } else {
            binding.addressContainer.setVisibility(View.VISIBLE);
            binding.addressContainerLine.setVisibility(View.VISIBLE);
            binding.namePhone.setText(defaultLocation.getReceiver() + "    " + defaultLocation.getPhone());
            binding.address.setText(defaultLocation.getLocation());
            binding.addressDetail.setText(defaultLocation.getAddress());
            binding.confirmTrade.setText("确认并提交订单");
            binding.tradeTips.setText("确认订单信息");
        }
        binding.giftName.setText(bean.getName());
        ImageLoader.loadWithPlaceholder(context, 0, bean.getHeadImg(), binding.giftImg);
        if (skuBean != null) {
            binding.skuName.setText(skuBean.getShowName());
        } else {
            // Cleared explicitly so a reused dialog does not keep the previous item's SKU name.
            binding.skuName.setText("");
        }
        // Quantity is a multiplication sign followed by the number; 3 shows as "×3".
        binding.num.setText("×" + giftNum);

        String imp = bean.getPopupContent();
        // Null or empty content hides the whole section, divider line included.
        if (imp != null && !imp.isEmpty()) {
            binding.importantInfo.setText(imp);
            binding.importantInfoContainer.setVisibility(View.VISIBLE);
            binding.importantInfoContainerLine.setVisibility(View.VISIBLE);
        } else {
            binding.importantInfoContainer.setVisibility(View.GONE);
            binding.importantInfoContainerLine.setVisibility(View.GONE);
        }

        dialog.show();
    }


}
