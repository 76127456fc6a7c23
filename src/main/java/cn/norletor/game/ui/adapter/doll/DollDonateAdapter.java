/*
 * Shows donation records in item_donate_register: the creation text, a status label, and one
 * nested row per toy in the record. The status string picks one of three looks. Each bind clears
 * the toy container, then inflates an item_donate_toy2 view for every toy and loads its picture
 * with Glide.
 */
package cn.norletor.game.ui.adapter.doll;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.bean.DollBean;
import cn.norletor.game.ui.adapter.BaseRecyclerViewAdapter;
import cn.norletor.game.utils.StringUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class DollDonateAdapter extends BaseRecyclerViewAdapter<DollBean.ToysDataBean, DollDonateAdapter.DonateRegisterViewHolder> {
    public DollDonateAdapter(Context context, List data) {
        super(context, data);
    }

    static class DonateRegisterViewHolder extends RecyclerView.ViewHolder {

        public DonateRegisterViewHolder(View itemView) {
            super(itemView);
            statusText = itemView.findViewById(R.id.tv_status);
            orderText = itemView.findViewById(R.id.tvOrder);
            toysContainer = itemView.findViewById(R.id.llRoot);
        }

        TextView orderText;
        TextView statusText;
        LinearLayout toysContainer;
    }

    @Override
    protected DonateRegisterViewHolder createItemView(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_donate_register, parent, false);
        return new DonateRegisterViewHolder(view);
    }
    
    @Override
    protected void bindItemView(DonateRegisterViewHolder holder, final int position) {
        DollBean.ToysDataBean bean = data.get(position);
        // The bean is used without a null check, so each entry in data must be non-null and
        // getToys must return a list.
        holder.orderText.setText(StringUtil.valueOrDefault(bean.getCreated(), ""));
        //为0时表示未领取，2表示已失效，其余表示已领取
        if("0".equals(bean.getStatus())){
            // Each of the three branches sets alpha, typeface, text, colour and clickability, so a
            // holder recycled across statuses keeps nothing from its last status.
            holder.itemView.setAlpha(1.0f);
            holder.statusText.setText("待领取");
            holder.statusText.setTypeface(Typeface.DEFAULT_BOLD);
            holder.statusText.setTextColor(context.getResources().getColor(R.color.theme));
            holder.itemView.setClickable(true);
        }else if("2".equals(bean.getStatus())){
            // An expired record is dimmed to 60% opacity and made non-clickable.
            holder.itemView.setAlpha(0.6f);
            holder.statusText.setTypeface(Typeface.DEFAULT);
            holder.statusText.setText("已失效");
            holder.statusText.setTextColor(context.getResources().getColor(R.color.gray));
            holder.itemView.setClickable(false);
        }else{
            // Any status other than "0" or "2", including null, lands here, because equals is
            // called on the literal.
            holder.itemView.setAlpha(1.0f);
            holder.statusText.setTypeface(Typeface.DEFAULT_BOLD);
            holder.statusText.setText("已被领取");
            holder.statusText.setTextColor(context.getResources().getColor(R.color.logistic_ing));
            holder.itemView.setClickable(false);
        }
        // The container is cleared first because the nested toy views are added on each bind
        // rather than recycled; without this, a reused row would also show the previous record's
        // toys.
        holder.toysContainer.removeAllViews();
        for (int i = 0; i < bean.getToys().size(); i++) {
            DollBean.ToysDataBean.ToysBean toy = ((DollBean.ToysDataBean.ToysBean) bean.getToys().get(i));
            // Inflated with attachToRoot false so its layout params come from the container, then
            // added to it explicitly below.
            View inflate = inflater.inflate(R.layout.item_donate_toy2, holder.toysContainer, false);
            ImageView picIV = inflate.findViewById(R.id.ivPic);
            TextView nameTV = inflate.findViewById(R.id.tvDollName);
            holder.toysContainer.addView(inflate);
            Glide.with(context)
                    .load(toy.getToyPictureUrl())
                    .apply(new RequestOptions().placeholder(R.drawable.loading_default_bg)
                            .error(R.drawable.loading_default_bg))
                    .into(picIV);
            nameTV.setText(StringUtil.valueOrDefault(toy.getToyName(), ""));
        }
    }


}
