/*
 * Shows a dialog list of toys with one DollBean.ToysDataBean per row, using the
 * dialog_item_check_send layout. createItemView inflates the row, and the holder caches the date,
 * name, count and picture views. bindItemView then fills those views from the bean at that
 * position and loads the picture with Glide, using the same placeholder while loading and on
 * error.
 */
package cn.norletor.game.ui.adapter.doll;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.bean.DollBean;
import cn.norletor.game.ui.adapter.BaseRecyclerViewAdapter;
import cn.norletor.game.utils.StringUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class DollCheckSendAdapter extends BaseRecyclerViewAdapter<DollBean.ToysDataBean, DollCheckSendAdapter.ShipViewHolder> {

    public DollCheckSendAdapter(Context context, List data) {
        super(context, data);
    }

    static class ShipViewHolder extends RecyclerView.ViewHolder {

        public ShipViewHolder(View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.tv_date);
            numText = itemView.findViewById(R.id.tvDollNum);
            nameText = itemView.findViewById(R.id.tvDollName);
            picture = itemView.findViewById(R.id.ivPic);
        }
        TextView dateText;
        TextView nameText, numText;
        ImageView picture;
    }
    
    @Override
    protected ShipViewHolder createItemView(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.dialog_item_check_send, parent, false);
        return new ShipViewHolder(view);
    }

    @Override
    protected void bindItemView(ShipViewHolder holder, final int position) {
        // A null element ends binding early, leaving the views as this holder last had them.
        DollBean.ToysDataBean bean = data.get(position);
        if (bean == null) {
            return;
        }
        // The date line is hidden first and shown only when the bean carries a non-empty not-check
        // message, so a recycled row never keeps a previous bean's text.
        holder.dateText.setVisibility(View.GONE);
        if(!StringUtil.isEmpty(bean.getNotCheckMsg())){
            holder.dateText.setText(bean.getNotCheckMsg());
            holder.dateText.setVisibility(View.VISIBLE);
        }
        Glide.with(context)
                .load(bean.getToyPictureUrl())
                .apply(new RequestOptions().placeholder(R.drawable.loading_default_bg)
                .error(R.drawable.loading_default_bg))
                .into(holder.picture);
        holder.nameText.setText(StringUtil.valueOrDefault(bean.getToyName(), ""));
        // A count of zero or below is shown as one: num -3 gives ×1, and num 4 gives ×4.
        holder.numText.setText(String.format("×%d", bean.getNum()<=0 ? 1 : bean.getNum()));
    }
}
