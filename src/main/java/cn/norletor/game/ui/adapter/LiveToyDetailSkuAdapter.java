/*
 * Binds product SKU entries into tiles, each showing a picture loaded through ImageLoader and the
 * SKU name. The constructor reads a pixel offset once from the dimension resource. Every bind then
 * resizes both the image and its container to the same square, so three tiles fit across the
 * screen's short side minus that offset.
 */
package cn.norletor.game.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.norletor.game.R;
import cn.norletor.game.base.Dollapplication;
import cn.norletor.game.bean.NewGoodsImgBean;
import cn.norletor.game.utils.net.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LiveToyDetailSkuAdapter extends BaseQuickAdapter<NewGoodsImgBean.LvToySkuListBean, BaseViewHolder> {

    private int skuOffset;

    public LiveToyDetailSkuAdapter(Context context) {
        super(R.layout.activity_new_live_detail_sku_img_item, null);
        skuOffset = context.getResources().getDimensionPixelOffset(R.dimen.sku_offset);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewGoodsImgBean.LvToySkuListBean item) {
        View imageContainer = helper.getView(R.id.image_container);
        ImageView imageView = helper.getView(R.id.image);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Integer division floors the size; for example a short side of 1080 px and an offset of
        // 60 px give (1080 - 60) / 3 = 340 px per side.
        int imageWidth = ((Dollapplication.screenShortSide - skuOffset)) / 3;
        params.width = imageWidth;
        params.height = imageWidth;
        imageView.setLayoutParams(params);
        ViewGroup.LayoutParams cParams = imageContainer.getLayoutParams();
        cParams.width = imageWidth;
        cParams.height = imageWidth;
        imageContainer.setLayoutParams(cParams);
        ImageLoader.loadWithPlaceholder(mContext, 0, item.getSkuPicture(), imageView);
        helper.setText(R.id.text, item.getSkuName());
    }
}
