/*
 * Binds toy details to rows. Each row shows a rounded picture, a highlighted background when the
 * toy is checked, a divider, the name, the coin price and the integral, plus a flexbox of labels.
 * bindLabels fills the flexbox with a promise-count label and one label per name. It reuses label
 * views that earlier binds cached in the flexbox's tags instead of inflating them again each time.
 */
package cn.norletor.game.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.norletor.game.R;
import cn.norletor.game.bean.tooom.LvTooomToyDetailVo;
import cn.norletor.game.utils.net.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

public class ToysAdapter extends BaseQuickAdapter<LvTooomToyDetailVo, BaseViewHolder> {

    public ToysAdapter(List<LvTooomToyDetailVo> data) {
        super(R.layout.toys_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LvTooomToyDetailVo item) {
        ImageView imageView = helper.getView(R.id.image_view);
        ImageLoader.loadRounded(mContext,R.drawable.loading_default_bg,item.getToyPicture(),imageView,10);

        // BaseViewHolder.setVisible switches between VISIBLE and INVISIBLE, so the divider keeps
        // its space. It is hidden next to a checked row, that is, when this row or the next one is
        // checked.
        helper.setVisible(R.id.divider, !item.isChecked() && !item.isNextChecked());
        if (item.isChecked()) {
            helper.setBackgroundRes(R.id.parent_view, R.drawable.room_change_toy_bg);
        } else {
            // A resource id of 0 clears the background left by a previously checked item.
            helper.setBackgroundRes(R.id.parent_view, 0);
        }
        helper.setText(R.id.tvRoomName, item.getName());
        helper.setText(R.id.tvRoomPrice, item.getCoins() + "");
        helper.setText(R.id.tvRoomIntegral, item.getIntegral() + "");

        FlexboxLayout labels = helper.getView(R.id.labelLayout);
        bindLabels(labels, item.getPromiseTimes(), item.getLabelNames());
    }

    /**
     * The method can be called on any FlexboxLayout. It stores its cached views under the tag_1
     * and tag_2 keys, so callers must not use those tags on the layout for anything else.
     */
    public  void bindLabels(FlexboxLayout flexboxLayout, Integer promiseTimes, List<String> labelNames){
        // A null promise count is treated as 0.
        if (promiseTimes == null) {
            promiseTimes = 0;
        }
        // With no promise count and no names, for example 0 and an empty list, the whole label
        // area is set to GONE.
        if (promiseTimes <= 0 && (labelNames == null || labelNames.isEmpty())) {
            flexboxLayout.setVisibility(View.GONE);
            return;
        }

        flexboxLayout.setVisibility(View.VISIBLE);
        // Cached views still attached from the last bind must be detached before they are added
        // again. Adding a view that already has a parent throws IllegalStateException.
        flexboxLayout.removeAllViews();

        // label views are cached in the layout's tags and reused on rebind
        if (promiseTimes > 0) {
            View view = (View) flexboxLayout.getTag(R.id.tag_1);
            if (view == null) {
                view = mLayoutInflater.inflate(R.layout.item_room_label_promise, flexboxLayout, false);
                flexboxLayout.setTag(R.id.tag_1, view);
            }
            TextView text = view.findViewById(R.id.text);
            // For example, a count of 5 shows "5局".
            text.setText(promiseTimes + "局");
            flexboxLayout.addView(view);
        }
        if (labelNames != null) {
            // The cached list only grows. With 2 views cached and 4 names, two more views are
            // inflated. With 4 views cached and 1 name, only the first view is used.
            @SuppressWarnings("unchecked")
            List<View> views = (List<View>) flexboxLayout.getTag(R.id.tag_2);
            if (views == null) {
                views = new ArrayList<>();
                flexboxLayout.setTag(R.id.tag_2, views);
            }
            for (int i = views.size(); i < labelNames.size(); i++) {
                TextView text = (TextView) mLayoutInflater.inflate(R.layout.item_room_label, flexboxLayout, false);
                views.add(text);
            }
            for (int i = 0; i < labelNames.size(); i++) {
                TextView text = (TextView) views.get(i);
                text.setText(labelNames.get(i));
                flexboxLayout.addView(text);
            }
        }
    }

}
