/*
 * Binds dolls with a picture, name and a checkbox that mirrors each item's isSelect flag. A row
 * tap hands the checkbox and position to the listener. The adapter never toggles the checkbox or
 * the flag itself, so the listener must update the item and rebind for the change to last.
 */
package cn.norletor.game.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.bean.RegisterDollInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import java.util.List;

public class ChoiceDollAdapter extends BaseRecyclerViewAdapter<RegisterDollInfo.DataBean.ItemsBean, ChoiceDollAdapter.ChoiceDollViewHolder> {
    /**
     * Public, so it can be set directly as well as through setOnItemClickListener.
     */
    public OnItemClickListener onItemClickListener;

    @Override
    protected void bindItemView(ChoiceDollViewHolder holder, final int position) {
        final ChoiceDollViewHolder dollHolder = holder;
        RegisterDollInfo.DataBean.ItemsBean bean = data.get(position);
        // The same placeholder is shown while loading and on error, scaled to fit inside the view.
        Glide.with(context).load(bean.getToyPictureUrl())
                .apply(new RequestOptions().error(R.drawable.empty_icon).placeholder(R.drawable.empty_icon).centerInside())
                .into(dollHolder.picView);
        dollHolder.nameView.setText(bean.getToyName());
        // Set from the item on every bind so a recycled row never shows another doll's checked
        // state.
        dollHolder.checkBox.setChecked(bean.isSelect());
        dollHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read once per click, so the null check and the call see the same listener.
                OnItemClickListener listener = onItemClickListener;
                if (listener != null) {
                    // position is the value captured at bind time.
                    listener.onItemClick(dollHolder.checkBox, position);
                }
            }
        });
    }

    @Override
    protected ChoiceDollViewHolder createItemView(ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_choice_doll, parent, false);
        return new ChoiceDollViewHolder(root);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Protected, so only same-package code or subclasses can create this adapter.
     */
    protected ChoiceDollAdapter(Context context, List<RegisterDollInfo.DataBean.ItemsBean> data) {
        super(context, data);
    }

    public interface OnItemClickListener {
        void onItemClick(CheckBox checkBox, int position);
    }

    static class ChoiceDollViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        TextView nameView;
        ImageView picView;

        public ChoiceDollViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cbDollSelected);
            nameView = itemView.findViewById(R.id.tvDollName);
            picView = itemView.findViewById(R.id.ivDollPic);
        }
    }
}
