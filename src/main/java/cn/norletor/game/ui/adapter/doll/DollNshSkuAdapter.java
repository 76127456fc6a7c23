/*
 * Binds one toy line inside an order row: its name, quantity and picture, plus a style name taken
 * from the first SKU entry, or a fixed random-style label when there is none.
 */
package cn.norletor.game.ui.adapter.doll;

import android.widget.ImageView;

import cn.norletor.game.R;
import cn.norletor.game.bean.toy.DollNshToy;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DollNshSkuAdapter extends BaseQuickAdapter<DollNshToy.ToyInfo, BaseViewHolder> {
    public DollNshSkuAdapter() {
        // Starts with no data, which BaseQuickAdapter treats as an empty list, and DollNshAdapter
        // fills it later through setNewData.
        super(R.layout.doll_nsh_sku_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, DollNshToy.ToyInfo item) {
        helper.setText(R.id.name, item.getToyName());
        // Appending an empty string turns the count into text, so the CharSequence overload is
        // chosen rather than the one taking a string resource id.
        helper.setText(R.id.num, item.getNum() + "");
        ImageView imageView = helper.getView(R.id.image);
        Glide.with(mContext).load(item.getToyPictureUrl()).apply(new RequestOptions().placeholder(R.drawable.loading_default_bg).error(R.drawable.loading_default_bg)).into(imageView);

        // Only the first SKU is shown, and a null or empty list falls through to the random-style
        // label.
        List<DollNshToy.ToySkuInfo> skuList = item.getToySkuDTOList();
        DollNshToy.ToySkuInfo skuInfo = null;
        if (skuList != null && skuList.size() > 0) {
            skuInfo = skuList.get(0);
        }
        if (skuInfo != null) {
            helper.setText(R.id.sku_name, skuInfo.getSkuName());
        } else {
            helper.setText(R.id.sku_name, "随机款");
        }


    }
}
