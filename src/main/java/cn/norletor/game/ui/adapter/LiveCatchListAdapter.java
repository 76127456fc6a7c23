/*
 * Multi-type list that starts empty and maps item types 3 and 2 to the same header layout and type
 * 1 to a toy item layout. convert binds nothing, so each row shows only its layout's own content.
 */
package cn.norletor.game.ui.adapter;

import cn.norletor.game.R;
import cn.norletor.game.ui.entity.CustomMultiItem;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LiveCatchListAdapter extends BaseMultiItemQuickAdapter<CustomMultiItem, BaseViewHolder> {

    public LiveCatchListAdapter() {
        super(null);
        addItemType(3, R.layout.student_room_header);
        addItemType(2, R.layout.student_room_header);
        addItemType(1, R.layout.theme_toy_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomMultiItem item) {
    }
}
