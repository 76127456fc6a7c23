/*
 * Renders a list of product style options, each row pairing a style picture with its name.
 * createItemView inflates layout_pop_goods_styles into a PopGoodsViewHolder, and bindItemView
 * fills it from the SKU entry at that position in the inherited data list.
 */
package cn.norletor.game.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.bean.NewGoodsImgBean;
import cn.norletor.game.utils.StringUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class PopGoodsStyleAdapter extends BaseRecyclerViewAdapter<NewGoodsImgBean.LvToySkuListBean, PopGoodsStyleAdapter.PopGoodsViewHolder> {


    public PopGoodsStyleAdapter(Context context, List<NewGoodsImgBean.LvToySkuListBean> datas) {
        super(context, datas);
    }

    @Override
    protected void bindItemView(PopGoodsViewHolder holder, int position) {
        NewGoodsImgBean.LvToySkuListBean newGoodsData = data.get(position);
        // A null entry is skipped, and the recycled row keeps whatever picture and name it held
        // before.
        if (newGoodsData != null) {
            // icon_sku_pic serves as both the placeholder and the error image, so the row shows it
            // while the picture loads and also when the URL fails.
            Glide.with(context)
                    .load(newGoodsData.getSkuPicture())
                    .apply(new RequestOptions().placeholder(R.drawable.icon_sku_pic).error(R.drawable.icon_sku_pic))
                    .into(holder.styleImage);
            holder.styleName.setText(StringUtil.toDisplayText(newGoodsData.getSkuName()));
        }
    }


    @Override
    protected PopGoodsViewHolder createItemView(ViewGroup parent, int viewType) {
        return new PopGoodsViewHolder(inflater.inflate(R.layout.layout_pop_goods_styles, parent, false));
    }

    /**
     * Caches the picture and name views, found once per inflated row.
     */
    static class PopGoodsViewHolder extends RecyclerView.ViewHolder {

        ImageView styleImage;
        TextView styleName;

        public PopGoodsViewHolder(View itemView) {
            super(itemView);
            styleName = itemView.findViewById(R.id.style_name);
            styleImage = itemView.findViewById(R.id.style_img);
        }


    }

}
