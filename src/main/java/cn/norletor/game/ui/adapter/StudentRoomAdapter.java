/*
 * Shows a multi-type grid built on BaseMultiItemQuickAdapter. Type 3 is a header with a coin count
 * and a red dot, and type 1 is a toy cell. The item type decides which bean
 * CustomMultiItem.getData() is cast to, so an item's type and data must match, or convert throws
 * ClassCastException. Each toy image is forced to a square whose side is the width given to the
 * constructor.
 */
package cn.norletor.game.ui.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.norletor.game.R;
import cn.norletor.game.bean.RoomBean;
import cn.norletor.game.bean.StudentListBean;
import cn.norletor.game.ui.entity.CustomMultiItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class StudentRoomAdapter extends BaseMultiItemQuickAdapter<CustomMultiItem, BaseViewHolder> {

    /**
     * The side length, in pixels, applied to both the width and the height of every toy image.
     */
    private final int itemSize;

    public StudentRoomAdapter(int width) {
        super(null);
        this.itemSize = width;
        // These type numbers link each item type to its layout. The switch in convert must use the
        // same numbers.
        addItemType(3, R.layout.student_room_header);
        addItemType(1, R.layout.student_toy_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomMultiItem item) {
        // Items of any other type are bound to nothing.
        switch (item.getItemType()) {
            case 1:
                convertBuy(helper, item);
                break;
            case 3:
                StudentListBean header=(StudentListBean)item.getData();
                helper.setText(R.id.day_coins, header.getCoins()+"");
                // BaseViewHolder.setGone shows the view when the flag is true and sets it to GONE
                // otherwise, so the red dot appears only when isShowRedPoint() is true.
                helper.setGone(R.id.red_point,header.isShowRedPoint());
                break;
        }
    }


    private void convertBuy(BaseViewHolder helper, CustomMultiItem item) {
        RoomBean bean = (RoomBean) item.getData();
        ImageView toyView = helper.getView(R.id.toy_img);
        ViewGroup.LayoutParams params = toyView.getLayoutParams();
        int l = itemSize;
        // The image is forced square. For example, a width of 300 gives a 300 by 300 image.
        params.height = params.width = l;
        toyView.setLayoutParams(params);
        Glide.with(mContext).load(bean.getToyPicture())
                .apply(new RequestOptions().placeholder(R.drawable.loading_default_bg).error(
                        R.drawable.loading_default_bg))
                .into(toyView);
        helper.setText(R.id.toy_name, bean.getToyName());
        helper.setText(R.id.toy_coins,  bean.getCoins() + "");
        // The status badge is visible only when the room status is "BU".
        helper.setGone(R.id.room_status, "BU".equals(bean.getRoomStatus()));
        View roomStatus = helper.getView(R.id.room_status);
        // The badge background must be an AnimationDrawable. It is stopped for other statuses, so
        // a recycled cell taken from a "BU" room does not keep animating while hidden.
        if ("BU".equals(bean.getRoomStatus())) {
            ((AnimationDrawable) roomStatus.getBackground()).start();
        } else {
            ((AnimationDrawable) roomStatus.getBackground()).stop();
        }
        helper.setText(R.id.toy_coins, bean.getCoins() + "");
    }
}
