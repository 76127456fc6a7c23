/*
 * Shows home-page entries as inflated layout_index_page rows with picture, name and an optional
 * red reminder dot. The dot comes from redDotMap, keyed by each entry's lvHomePageId and set by
 * the host. A row tap passes the entry's app URL to OnItemClickListener.onAppUrlClick.
 */
package cn.norletor.game.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.bean.IndexPageBean;
import cn.norletor.game.utils.StringUtil;
import cn.norletor.game.utils.UIUtils;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

public class IndexPageAdapter extends BaseRecyclerViewAdapter<IndexPageBean, IndexPageAdapter.ViewHolder> {
    private OnItemClickListener itemClickListener;
    /**
     * A raw map from home-page id to a Boolean. A row shows its dot only when its id is a key
     * mapped to true.
     */
    private Map redDotMap;

    public IndexPageAdapter(Context context, List<IndexPageBean> data) {
        super(context, data);
    }

    @Override
    protected void bindItemView(ViewHolder holder, int position) {
        final IndexPageBean bean = data.get(position);
        if (null == bean) {
            return;
        }

        // Loads with the application context and sets no placeholder, so a reused row may show its
        // old picture until the new one arrives.
        Glide.with(UIUtils.getAppContext())
                .load(bean.getPictureUrl())
                .into(holder.imageView);

        holder.nameText.setText(StringUtil.valueOrDefault(bean.getName(), ""));

        // Hidden first because holders are reused. Otherwise a dot from an earlier entry would
        // stay on this row.
        holder.redRemindView.setVisibility(View.GONE);
        if (redDotMap != null
                && redDotMap.containsKey(bean.getLvHomePageId())
                && (Boolean) redDotMap.get(bean.getLvHomePageId())) {
            holder.redRemindView.setVisibility(View.VISIBLE);
        }

        // 加监听回调
        holder.itemView.setOnClickListener(view -> onItemClicked(bean, view));
    }

    /**
     * Sends only the entry's app URL; the view argument is not used. With no listener set, taps do
     * nothing.
     */
    private void onItemClicked(IndexPageBean bean, View view) {
        if (itemClickListener != null) {
            itemClickListener.onAppUrlClick(bean.getAppUrl());
        }
    }

    @Override
    protected ViewHolder createItemView(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.layout_index_page, parent, false));
    }

    /**
     * Stores the map as passed. Changes show only on rows bound afterwards.
     */
    public void setRedDotMap(Map redDotMap) {
        this.redDotMap = redDotMap;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * The host implements this to handle the app URL of a tapped entry.
     */
    public interface OnItemClickListener {
        void onAppUrlClick(String url);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView imageView;
        View redRemindView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            redRemindView = itemView.findViewById(R.id.red_pet_remind);
            imageView = itemView.findViewById(R.id.iv_img);
        }
    }
}
