/*
 * Shows a list of reward items, each row holding a name and a picture chosen by the item's type
 * string. createItemView inflates item_new_comer into a RegisViewHolder, which caches the two
 * views, and bindItemView fills them from the entry at that position in the inherited data list.
 * Toy rewards load their picture from the item's URL, while coins, BP and props rewards use fixed
 * bundled drawables.
 */
package cn.norletor.game.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.bean.NewComerBean;
import cn.norletor.game.utils.StringUtil;
import cn.norletor.game.utils.UIUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class NewComerAdapter extends BaseRecyclerViewAdapter<NewComerBean, NewComerAdapter.RegisViewHolder> {
    private int selectedPosition = -1;
    private OnClickListener clickListener;

    public NewComerAdapter(Context context, List<NewComerBean> datas) {
        super(context, datas);
    }

    @Override
    protected void bindItemView(RegisViewHolder holder, final int position) {
        final NewComerBean newComerBean = data.get(position);
        // A null entry is skipped, and the row's views are not touched in that case.
        if (newComerBean == null) {
            return;
        }
        holder.nameText.setText(StringUtil.valueOrDefault(newComerBean.getName(), ""));
        String rewardType = StringUtil.valueOrDefault(newComerBean.getType(), "");
        // The cases compare case-sensitively, so a type such as "Coins" or an empty type matches
        // none of them and loads no image for the row.
        switch (rewardType) {
            case "toy":
                // Only the toy case loads a remote image, and a failed load shows
                // loading_default_bg. Glide is given the application context, so the request
                // follows the application's lifecycle rather than the hosting screen's.
                Glide.with(UIUtils.getAppContext()).load(newComerBean.getPictureUrl())
                        .apply(new RequestOptions().error(R.drawable.loading_default_bg)).into(holder.picImage);
                break;
            case "coins":
                // The remaining cases load a fixed local drawable and ignore the item's picture
                // URL.
                Glide.with(UIUtils.getAppContext()).load(R.drawable.new_comer_coin).into(holder.picImage);
                break;
            case "BP":
                Glide.with(UIUtils.getAppContext()).load(R.drawable.new_comer_fen).into(holder.picImage);
                break;
            case "props":
                Glide.with(UIUtils.getAppContext()).load(R.drawable.new_comer_quan).into(holder.picImage);
                break;

        }
    }

    @Override
    protected RegisViewHolder createItemView(ViewGroup parent, int viewType) {
        return new RegisViewHolder(inflater.inflate(R.layout.item_new_comer, parent, false));
    }

    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Looks up the name and picture views once per inflated row, so binding does not repeat
     * findViewById.
     */
    static class RegisViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView picImage;

        public RegisViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            picImage = (ImageView) itemView.findViewById(R.id.ivPic);
        }
    }

    public interface OnClickListener {
    }
}
