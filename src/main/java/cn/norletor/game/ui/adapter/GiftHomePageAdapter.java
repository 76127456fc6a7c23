/*
 * Shows a list of home-page pictures, one per IndexPageBean, using BaseQuickAdapter with the
 * gift_list_headview_item layout.
 */
package cn.norletor.game.ui.adapter;

import android.widget.ImageView;

import cn.norletor.game.R;
import cn.norletor.game.bean.IndexPageBean;
import cn.norletor.game.utils.net.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GiftHomePageAdapter extends BaseQuickAdapter<IndexPageBean, BaseViewHolder>  {

    public GiftHomePageAdapter() {
        // Starts with no data; the list is supplied later through the base adapter.
        super(R.layout.gift_list_headview_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexPageBean item) {
        ImageView imageView = helper.getView(R.id.image);
        ImageLoader.loadWithPlaceholder(mContext, R.drawable.loading_default_bg, item.getPictureUrl(), imageView);
    }

}
