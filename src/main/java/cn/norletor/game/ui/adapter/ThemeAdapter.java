/*
 * Binds RoomBean entries to theme toy cells. Each cell shows a rounded toy picture, with a loading
 * image as its placeholder, plus the toy name, its coin price, and an animated status badge for
 * rooms in status "BU". The adapter starts with a null data list.
 */
package cn.norletor.game.ui.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import cn.norletor.game.R;
import cn.norletor.game.bean.RoomBean;
import cn.norletor.game.utils.net.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ThemeAdapter extends BaseQuickAdapter<RoomBean, BaseViewHolder> {


    public ThemeAdapter() {
        super(R.layout.theme_toy_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomBean bean) {
        ImageView toyView = helper.getView(R.id.toy_img);
        ImageLoader.loadRounded(mContext,R.drawable.loading_default_bg,bean.getToyPicture(),toyView,10);
        helper.setText(R.id.toy_name, bean.getToyName());
        helper.setText(R.id.toy_coins,  bean.getCoins() + "");
        // A "BU" room shows the badge and starts its frame animation. Any other status hides the
        // badge and stops the animation, so a recycled view does not keep animating.
        if ("BU".equals(bean.getRoomStatus())) {
            helper.setGone(R.id.room_status, true);
            ((AnimationDrawable) helper.getView(R.id.room_status).getBackground()).start();
        } else {
            helper.setGone(R.id.room_status, false);
            ((AnimationDrawable) helper.getView(R.id.room_status).getBackground()).stop();
        }
        helper.setText(R.id.toy_coins, bean.getCoins() + "");
    }
}
