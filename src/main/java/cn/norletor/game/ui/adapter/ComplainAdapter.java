/*
 * Presents complaint options as a single-choice list with a checkbox per row, keeping the chosen
 * index in selectedPosition. Tapping a row stores its position, tells the registered listener,
 * then redraws every row so that only the chosen row stays checked.
 */
package cn.norletor.game.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.bean.complain.RoomComplainListBean;
import cn.norletor.game.utils.StringUtil;

import java.util.List;

public class ComplainAdapter extends BaseRecyclerViewAdapter<RoomComplainListBean.OptionsBean, ComplainAdapter.RegisViewHolder> {
    /**
     * -1 means nothing is chosen yet. getSelectedPosition returns the value unchanged, so callers
     * see -1 until a row is tapped.
     */
    private int selectedPosition = -1;
    private OnClickListener listener;

    public ComplainAdapter(Context context, List<RoomComplainListBean.OptionsBean> infoDatas) {
        super(context, infoDatas);
    }

    @Override
    protected void bindItemView(RegisViewHolder holder, final int position) {
        RoomComplainListBean.OptionsBean bean = data.get(position);
        if (bean == null) {
            return;
        }
        // Rows are reused, so the box is cleared first and checked only when this row holds the
        // stored position.
        holder.checkBox.setChecked(false);
        if (selectedPosition == position) {
            holder.checkBox.setChecked(true);
        }
        holder.titleView.setText(StringUtil.orDefault(bean.getName(), ""));
        holder.subtitleView.setText(StringUtil.orDefault(bean.getDescription(), ""));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                if (listener != null) {
                    listener.onClick(position);
                }
                // A full refresh is needed because the row checked before must be bound again to
                // clear its box.
                ComplainAdapter.this.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected RegisViewHolder createItemView(ViewGroup parent, int viewType) {
        return new RegisViewHolder(inflater.inflate(R.layout.item_complain, parent, false));
    }

    static class RegisViewHolder extends RecyclerView.ViewHolder {
        TextView subtitleView, titleView;
        CheckBox checkBox;


        public RegisViewHolder(View itemView) {
            super(itemView);
            subtitleView = itemView.findViewById(R.id.tv_subtitile);
            titleView = itemView.findViewById(R.id.tv_title);
            checkBox = itemView.findViewById(R.id.cbComplain);
        }
    }

    /**
     * Receives the tapped row's position after selectedPosition is updated and before the list is
     * redrawn.
     */
    public interface OnClickListener {
        void onClick(int position);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }
}
