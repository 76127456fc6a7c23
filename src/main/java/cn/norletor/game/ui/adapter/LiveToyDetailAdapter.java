/*
 * Binds the rows of a live item's detail page, choosing the layout and binding by item type. Type
 * 3 is the toy header with picture, name, integral, target claw count and number of toys. Type 4
 * is a nested three-column SKU grid, and types 1 and 7 load HTML into a LoadingWebView, type 1
 * also passing comma-split image URLs. Type 5 shows a square image and type 6 an image scaled to
 * the content width at its own aspect ratio. Each item's data is cast to NewGoodsImgBean or
 * NewGoodsDescriptionImg according to its type. Type 3 also registers child clicks on two
 * containers and shrinks its texts once per view when font scaling is large.
 */
package cn.norletor.game.ui.adapter;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.base.Dollapplication;
import cn.norletor.game.bean.NewGoodsDescriptionImg;
import cn.norletor.game.bean.NewGoodsImgBean;
import cn.norletor.game.ui.entity.CustomMultiItem;
import cn.norletor.game.utils.DimenUtils;
import cn.norletor.game.utils.FontSizeUtil;
import cn.norletor.game.utils.net.ImageLoader;
import cn.norletor.game.view.LoadingWebView;
import cn.norletor.game.view.decoration.SkuPaddingItemDecoration;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 直播详情
 */
public class LiveToyDetailAdapter extends BaseMultiItemQuickAdapter<CustomMultiItem, BaseViewHolder> {

    /**
     * Computed once when the adapter is built. Example: a short side of 1080 px at density 3 gives
     * 1080 - 96 = 984 px.
     */
    private final int contentWidth = Dollapplication.screenShortSide - DimenUtils.dpToPx(Dollapplication.getInstance(), 32f);

    public LiveToyDetailAdapter() {
        // Starts with no data.
        super(null);
        // Types 1 and 7 share one layout, and 5 and 6 share another.
        addItemType(3, R.layout.activity_new_live_detail_toy_item);
        addItemType(4, R.layout.activity_new_live_detail_sku_item);
        addItemType(2, R.layout.activity_new_live_detail_toy_detail_item);
        addItemType(1, R.layout.activity_new_live_detail_img_item);
        addItemType(7, R.layout.activity_new_live_detail_img_item);
        addItemType(5, R.layout.activity_new_live_detail_img);
        addItemType(6, R.layout.activity_new_live_detail_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomMultiItem item) {
        switch (item.getItemType()) {
            //商品
            case 3: {
                NewGoodsImgBean goodsImgBean = (NewGoodsImgBean) item.getData();
                TextView integralText = helper.getView(R.id.integral);
                // A tag on the integral text marks a view that is already scaled, so rebinding a
                // reused holder does not shrink the text again.
                if (integralText.getTag() == null) {
                    float density = mContext.getResources().getDisplayMetrics().density;
                    // The scaled density from FontSizeUtil is multiplied by the screen density,
                    // and the product is compared with 8.5.
                    float scaledDensity = FontSizeUtil.getScaledDensity(mContext.getResources()) * density;
                    // Example: a product of 10 gives a scale of 0.85, turning 20 px text into 17
                    // px. At 8.5 or below nothing is scaled and no tag is set, so the check
                    // repeats on every bind.
                    if (scaledDensity > 8.5) {
                        float scale = 8.5f / scaledDensity;
                        // Each text carries its own tag, so each is scaled at most once even if
                        // the views are reached again.
                        if (integralText.getTag() == null) {
                            integralText.setTag(scale);
                            integralText.setTextSize(TypedValue.COMPLEX_UNIT_PX, integralText.getTextSize() * scale);
                        }
                        TextView integralUnitText = helper.getView(R.id.integral_unit);
                        if (integralUnitText.getTag() == null) {
                            integralUnitText.setTag(scale);
                            integralUnitText.setTextSize(TypedValue.COMPLEX_UNIT_PX, integralUnitText.getTextSize() * scale);
                        }
                        TextView integralTextText = helper.getView(R.id.integral_text);
                        if (integralTextText.getTag() == null) {
                            integralTextText.setTag(scale);
                            integralTextText.setTextSize(TypedValue.COMPLEX_UNIT_PX, integralTextText.getTextSize() * scale);
                        }
                        TextView targetClawNumText = helper.getView(R.id.target_claw_number);
                        if (targetClawNumText.getTag() == null) {
                            targetClawNumText.setTag(scale);
                            targetClawNumText.setTextSize(TypedValue.COMPLEX_UNIT_PX, targetClawNumText.getTextSize() * scale);
                        }
                        TextView targetClawUnitText = helper.getView(R.id.target_claw_number_unit);
                        if (targetClawUnitText.getTag() == null) {
                            targetClawUnitText.setTag(scale);
                            targetClawUnitText.setTextSize(TypedValue.COMPLEX_UNIT_PX, targetClawUnitText.getTextSize() * scale);
                        }
                        TextView targetClawTextText = helper.getView(R.id.target_claw_number_text);
                        if (targetClawTextText.getTag() == null) {
                            targetClawTextText.setTag(scale);
                            targetClawTextText.setTextSize(TypedValue.COMPLEX_UNIT_PX, targetClawTextText.getTextSize() * scale);
                        }
                        ImageView targetClawNumbTips = helper.getView(R.id.target_claw_number_tips);
                        // Runs only on the first pass, because the integral tag is set by then.
                        // The int height is multiplied and truncated, for example 60 × 0.85 = 51,
                        // and the width is then made equal to it so the icon stays square.
                        targetClawNumbTips.getLayoutParams().height *= scale;
                        targetClawNumbTips.getLayoutParams().width = targetClawNumbTips.getLayoutParams().height;
                        TextView changeToyText = helper.getView(R.id.change_toy_text);
                        if (changeToyText.getTag() == null) {
                            changeToyText.setTag(scale);
                            changeToyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, changeToyText.getTextSize() * scale);
                        }
                        TextView changeToyNumText = helper.getView(R.id.change_toy_number);
                        if (changeToyNumText.getTag() == null) {
                            changeToyNumText.setTag(scale);
                            changeToyNumText.setTextSize(TypedValue.COMPLEX_UNIT_PX, changeToyNumText.getTextSize() * scale);
                        }
                    }
                }
                ImageView image = helper.getView(R.id.image);
                ImageLoader.loadRounded(mContext, 0, goodsImgBean.getToyPicture(), image, 10);
                helper.setText(R.id.toy_name, goodsImgBean.getName());
                helper.setText(R.id.integral, "" + goodsImgBean.getIntegral());
                // setGone shows the container only for a non-null count above 0; a null count
                // would display "null" below, but the container is hidden then.
                helper.setGone(R.id.target_claw_number_container, goodsImgBean.getTargetClawNumber() != null && goodsImgBean.getTargetClawNumber() > 0);
                // Taps on this container arrive through the base adapter's child-click listener
                // rather than the row's click.
                helper.addOnClickListener(R.id.target_claw_number_container);
                helper.setText(R.id.target_claw_number, "" + goodsImgBean.getTargetClawNumber());
                // The change-toy container appears only when there is more than one toy.
                helper.setGone(R.id.change_toy_container, goodsImgBean.getToyTotal() > 1);
                helper.setText(R.id.change_toy_number, "" + goodsImgBean.getToyTotal());
                helper.addOnClickListener(R.id.change_toy_container);
                break;
            }
            //sku
            case 4: {
                NewGoodsImgBean goodsImgBean = (NewGoodsImgBean) item.getData();
                RecyclerView skuRecyclerView = helper.getView(R.id.recycler_view);
                // A fresh holder has no adapter, so the layout manager, adapter and decoration are
                // set up on its first bind and reused afterwards.
                BaseQuickAdapter adapter = (LiveToyDetailSkuAdapter) skuRecyclerView.getAdapter();
                if (skuRecyclerView.getLayoutManager() == null || adapter == null) {
                    skuRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
                    adapter = new LiveToyDetailSkuAdapter(mContext);
                    // Added only during that first setup, so spacing does not stack up on rebinds.
                    skuRecyclerView.addItemDecoration(new SkuPaddingItemDecoration(mContext.getResources().getDimensionPixelOffset(R.dimen.dp_10)));
                    // Turned off so the inner grid moves with the outer list instead of scrolling
                    // on its own.
                    skuRecyclerView.setNestedScrollingEnabled(false);
                    skuRecyclerView.setAdapter(adapter);
                }
                // The SKU list must be non-null, since its size is read directly.
                List skuList = goodsImgBean.getLvToySkuList();
                helper.setText(R.id.sku_number, "" + skuList.size());
                // setNewData replaces the grid's rows with this item's SKUs.
                adapter.setNewData(skuList);
                break;
            }
            //详情
            case 1: {
                NewGoodsImgBean goodsImgBean = (NewGoodsImgBean) item.getData();
                LoadingWebView webView = helper.getView(R.id.fl_goods);
                String goodsImgStr = goodsImgBean.getDescriptionImg();
                String[] goodsImg = null;
                // A null image string passes null to loadHtml; "a,b" becomes the two entries "a"
                // and "b".
                if (goodsImgStr != null) {
                    goodsImg = goodsImgStr.split(",");
                }
                webView.loadHtml(goodsImgBean.getDescriptionVideo(), goodsImg);
                break;
            }
            //多行富文本
            case 7: {
                NewGoodsImgBean goodsImgBean = (NewGoodsImgBean) item.getData();
                LoadingWebView webView = helper.getView(R.id.fl_goods);
                // Same web view as type 1, but only the HTML is loaded and no image list is
                // passed.
                webView.loadHtml(goodsImgBean.getDescriptionVideo(), null);
                break;
            }
            //图片
            case 5: {
                ImageView image = helper.getView(R.id.image_view);
                NewGoodsDescriptionImg goodsDescriptionImg = (NewGoodsDescriptionImg) item.getData();
                // Square: both sides equal the content width.
                image.getLayoutParams().width = contentWidth;
                image.getLayoutParams().height = contentWidth;
                ImageLoader.load(mContext, goodsDescriptionImg.getUrl(), image);
                break;
            }
            //长图
            case 6: {
                ImageView image = helper.getView(R.id.image_view);
                NewGoodsDescriptionImg goodsDescriptionImg = (NewGoodsDescriptionImg) item.getData();
                image.getLayoutParams().width = contentWidth;
                // Multiplying before dividing keeps precision. Example: width 984 and an 800 ×
                // 1600 image give 984 × 1600 / 800 = 1968. The image width must not be 0.
                image.getLayoutParams().height = contentWidth * goodsDescriptionImg.getHeight() / goodsDescriptionImg.getWidth();
                ImageLoader.load(mContext, goodsDescriptionImg.getUrl(), image);
                break;
            }
            // Any other type keeps its layout's own content.
            default:
                break;
        }



    }
}
