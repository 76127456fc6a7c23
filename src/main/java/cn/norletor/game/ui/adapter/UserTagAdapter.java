/*
 * Shows user tags, each with an optional icon and a name.
 */
package cn.norletor.game.ui.adapter;

import android.widget.ImageView;

import cn.norletor.game.R;
import cn.norletor.game.bean.UserTag;
import cn.norletor.game.utils.net.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UserTagAdapter extends BaseQuickAdapter<UserTag, BaseViewHolder> {

    public UserTagAdapter(List<UserTag> data) {
        super(R.layout.user_tag_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserTag item) {
        // The icon view is set to GONE when the tag has no icon, and an image is loaded only when
        // an icon exists. Because this runs on every bind, a recycled row does not keep a previous
        // tag's icon visible.
        helper.setGone(R.id.icon, item.getIcon() != null);
        if (item.getIcon() != null) {
            ImageView icon = (ImageView)  helper.getView(R.id.icon);

            ImageLoader.load(mContext, item.getIcon(), icon);
        }
        helper.setText(R.id.name, item.getName());
    }
}
