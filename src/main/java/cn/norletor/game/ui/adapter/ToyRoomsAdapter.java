/*
 * Binds the rooms of a toy to horizontal cells. Each cell shows a screenshot, the room number with
 * a "号" suffix, and a status label. A room in status "BU" is labelled "游戏中" (in play) on one
 * background, and any other room is labelled "空闲" (idle) on another. Only the cell holding the
 * first item gets leftPadding on its left edge.
 */
package cn.norletor.game.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.norletor.game.R;
import cn.norletor.game.bean.ToyRoom;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ToyRoomsAdapter extends BaseQuickAdapter<ToyRoom, BaseViewHolder> {

    /**
     * A left inset in pixels, applied only to the cell that shows the first item.
     */
    private int leftPadding;

    public ToyRoomsAdapter(List<ToyRoom> data,int leftPadding) {
        super(R.layout.toy_rooms_item, data);
        this.leftPadding = leftPadding;
    }

    @Override
    protected void convert(BaseViewHolder helper, ToyRoom item) {
        // The padding is reset on every bind because cells are recycled. Without the reset, a view
        // that once showed the first item would keep its inset in any later position.
        helper.getView(R.id.parent_view).setPadding(0,0,0,0);
        // The test compares object identity with getItem(0), so the same object placed again later
        // in the list would get the inset too.
        if (item == getItem(0)) {
            helper.getView(R.id.parent_view).setPadding(leftPadding, 0, 0, 0);
        }

        ImageView imageView = helper.getView(R.id.image_view);
        Glide.with(mContext).load(item.getRoomScreenshotUrl()).apply(new RequestOptions()
                .placeholder(R.drawable.loading_default_bg).error(R.drawable.loading_default_bg)).into(imageView);

        helper.setText(R.id.room_no, item.getRoomNo() + "号");

        TextView roomStatusText = helper.getView(R.id.room_status_text);
        if ("BU".equals(item.getRoomStatus())) {
            roomStatusText.setText("游戏中");
            roomStatusText.setBackgroundResource(R.drawable.toy_rooms_item_bg);
        } else {
            roomStatusText.setText("空闲");
            roomStatusText.setBackgroundResource(R.drawable.toy_rooms_item_bg_none);
        }
    }
}
