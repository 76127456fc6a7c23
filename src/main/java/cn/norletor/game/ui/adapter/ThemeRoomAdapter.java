/*
 * Binds RoomBean entries to theme room cells. Each cell shows a rounded cover image, the room
 * number with a "号" suffix, the coin price, a badge with the promise count, and an animated status
 * badge for rooms in status "BU". The adapter starts with a null data list.
 */
package cn.norletor.game.ui.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import cn.norletor.game.R;
import cn.norletor.game.bean.RoomBean;
import cn.norletor.game.utils.net.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ThemeRoomAdapter extends BaseQuickAdapter<RoomBean, BaseViewHolder> {


    public ThemeRoomAdapter() {
        super(R.layout.theme_room_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomBean bean) {
        ImageView toyView = helper.getView(R.id.toy_img);
        ImageLoader.loadRounded(mContext,R.drawable.loading_default_bg,bean.getCoverImg(),toyView,10);
        // For example, room number 12 is shown as "12号".
        helper.setText(R.id.toy_name, bean.getRoomNo() + "号");
        helper.setText(R.id.toy_coins,  bean.getCoins() + "");
        // The promise badge appears only for a positive count. For example, 3 shows "3局", while 0
        // or a negative count hides the badge with GONE.
        if (bean.getPromiseTimes() > 0) {
            helper.setGone(R.id.promise, true);
            helper.setText(R.id.promise, bean.getPromiseTimes() + "局");
        } else {
            helper.setGone(R.id.promise, false);
        }
        // The status background must be an AnimationDrawable. Stopping it for other statuses keeps
        // a recycled cell from animating while hidden.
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
