/*
 * Lists complaint options, each with a description, a checkbox and a highlight background, and
 * tracks one chosen option in selectedPosition. Binding draws the chosen row checked, coloured and
 * with its background, and resets every other row. A tap goes through selectItem, which stores the
 * position and passes it to the listener. selectItem does not rebind rows, so the checkbox and
 * colour change only when the list is next bound. Data, inflater and context come from
 * BaseRecyclerViewAdapter.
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

public class LiveQuestionAdapter extends BaseRecyclerViewAdapter<RoomComplainListBean.OptionsBean, LiveQuestionAdapter.RegisViewHolder> {
    /**
     * -1 means no option is chosen; getSelectedPosition hands this value to callers.
     */
    private int selectedPosition = -1;
    private OnClickListener clickListener;
    /**
     * Opaque ARGB colours: the first for normal rows, the second for the chosen row.
     */
    private int normalTextColor = 0xff444444;
    private int selectedTextColor = 0xffeb7b31;

    public LiveQuestionAdapter(Context context, List<RoomComplainListBean.OptionsBean> datas) {
        super(context, datas);
    }

    /**
     * Only records and reports the choice; redrawing the rows is left to the caller.
     */
    private void selectItem(int position, View v) {
        selectedPosition = position;

        if (clickListener != null) {
            clickListener.onClick(position);
        }
    }

    @Override
    protected void bindItemView(final RegisViewHolder viewHolder, final int position) {
        RoomComplainListBean.OptionsBean info = (RoomComplainListBean.OptionsBean) data.get(position);
        // An option without a description is skipped. Its row is cleared so a reused holder keeps
        // no text, state or click handler from another position.
        if (info == null || StringUtil.isEmpty(info.getDescription())) {
            viewHolder.descriptionText.setText("");
            viewHolder.descriptionText.setTextColor(normalTextColor);
            viewHolder.checkBox.setChecked(false);
            viewHolder.background.setVisibility(View.GONE);
            viewHolder.itemView.setOnClickListener(null);
            return;
        }
        viewHolder.descriptionText.setText(info.getDescription());
        // Each branch sets checkbox, colour and background, so a reused holder never shows another
        // row's selection.
        if (selectedPosition == position) {
            viewHolder.checkBox.setChecked(true);
            viewHolder.descriptionText.setTextColor(selectedTextColor);
            viewHolder.background.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkBox.setChecked(false);
            viewHolder.background.setVisibility(View.GONE);
            viewHolder.descriptionText.setTextColor(normalTextColor);
        }

        // The click captures the position from this bind.
        viewHolder.itemView.setOnClickListener((View v) -> {
            selectItem(position, v);
        });
    }

    @Override
    protected RegisViewHolder createItemView(ViewGroup viewGroup, int viewType) {
        return new RegisViewHolder(inflater.inflate(R.layout.item_live_question, viewGroup, false));
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public interface OnClickListener {
        void onClick(int position);
    }

    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    static class RegisViewHolder extends RecyclerView.ViewHolder {
        TextView descriptionText;
        View background;
        CheckBox checkBox;

        public RegisViewHolder(View itemView) {
            super(itemView);
            descriptionText = (TextView) itemView.findViewById(R.id.tv_item);
            background = itemView.findViewById(R.id.bg);
            checkBox = (CheckBox) itemView.findViewById(R.id.cbQuestion);
        }
    }
}
