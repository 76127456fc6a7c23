/*
 * Shows deposited toy rows in item_regis_doll: picture, name, creation time, an
 * exchange-for-points line, a checkbox and a background that follow the bean's select flag, and a
 * wrapping row of tag views. Each holder is an inner class, so its tag clicks can reach the
 * adapter's two listeners. bindItemView stores the row position in the holder before building the
 * tags, and the click handlers report that stored position. The handlers call the listeners
 * without a null check, so both must be set through their setters before a tag can be tapped.
 */
package cn.norletor.game.ui.adapter.doll;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.bean.DollBean;
import cn.norletor.game.ui.adapter.BaseRecyclerViewAdapter;
import cn.norletor.game.utils.StringUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class DollDepositAdapter extends BaseRecyclerViewAdapter<DollBean.ToysDataBean, DollDepositAdapter.RegisViewHolder> {
    /**
     * Called when the exchange tag is tapped, with type 1.
     */
    private OnItemChildClickListener itemChildClickListener;
    /**
     * Called with the row position when the sku tag is tapped.
     */
    private OnItemClickListener itemClickListener;
    class RegisViewHolder extends RecyclerView.ViewHolder {
        /**
         * Row index of the bean last bound to this holder. setPosition writes it, and both tag
         * click handlers read it.
         */
        private int position;

        public RegisViewHolder(View itemView) {
            super(itemView);
            fenIcon = itemView.findViewById(R.id.iv_fen);
            checkBox = itemView.findViewById(R.id.cb_address);
            middleContainer = itemView.findViewById(R.id.middle_container);
            exchangeText = itemView.findViewById(R.id.tv_exChange);
            timeText = itemView.findViewById(R.id.tvDollTime);
            nameText = itemView.findViewById(R.id.tvDollName);
            picture = itemView.findViewById(R.id.ivPic);
            tagsLayout = itemView.findViewById(R.id.tags);
            divider = itemView.findViewById(R.id.divider);
        }

        CheckBox checkBox;
        View middleContainer, fenIcon, divider;
        TextView timeText;
        TextView nameText, exchangeText;
        ImageView picture;
        private FlexboxLayout tagsLayout;

        private void setPosition(int position){
            this.position = position;
        }

        private void onTagClicked(View v){
            itemClickListener.onItemClick(position);
        }

        private void onExchangeClicked(View v){
            itemChildClickListener.onItemChildClick(v, position, 1);
        }

        /**
         * Rebuilds the tags from scratch on each bind. The sku tag comes first if skuName is
         * non-null, then one tag per tip, then the exchange tag if auto is set. The container is
         * hidden when it ends up empty. For example, a null skuName, the tips 库存紧张 and one other
         * tip, and auto true give three tags, the first using the warning layout.
         */
        private void bindTags(String skuName, List<String> tips, boolean auto){
            tagsLayout.removeAllViews();
            if(skuName != null) {
                TextView tagView = (TextView) LayoutInflater.from(tagsLayout.getContext()).inflate(R.layout.toy_tag_item1, tagsLayout, false);
                tagView.setOnClickListener(this::onTagClicked);
                tagView.setText(skuName);
                tagsLayout.addView(tagView);
            }
            if(tips != null){
                for (String tip : tips) {
                    // Only this exact tip text gets the warning tag layout; every other tip uses
                    // the plain one, and tip tags have no click handler.
                    if(tip.equals("库存紧张")){
                        TextView tagView = (TextView) LayoutInflater.from(tagsLayout.getContext()).inflate(R.layout.toy_warning_tag_item, tagsLayout, false);
                        tagView.setText(tip);
                        tagsLayout.addView(tagView);
                    }else{
                        TextView tagView = (TextView) LayoutInflater.from(tagsLayout.getContext()).inflate(R.layout.toy_tag_item, tagsLayout, false);
                        tagView.setText(tip);
                        tagsLayout.addView(tagView);
                    }
                }
            }
            if(auto) {
                //自动换货的tip
                TextView tagView = (TextView) LayoutInflater.from(tagsLayout.getContext()).inflate(R.layout.toy_tag_item1, tagsLayout, false);
                tagView.setOnClickListener(this::onExchangeClicked);
                tagView.setText("换货");
                tagsLayout.addView(tagView);
            }
            if(tagsLayout.getChildCount() > 0  ){
                tagsLayout.setVisibility(View.VISIBLE);
            }else{
                tagsLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected RegisViewHolder createItemView(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_regis_doll, parent, false);
        return new RegisViewHolder(view);
    }

    public DollDepositAdapter(Context context, List data) {
        super(context, data);
    }

    @Override
    protected void bindItemView(RegisViewHolder holder, final int position) {
        DollBean.ToysDataBean bean = data.get(position);
        if (bean == null) {
            return;
        }
        if (bean.isSelect()) {
            holder.itemView.setBackgroundResource(R.color.selected_bg);
        }else{
            holder.itemView.setBackgroundResource(R.color.white);
        }
        //可能为null
        String skuName = null;
        // When the bean allows choosing a sku, the tag shows its sku name, or 选款 when that name is
        // empty. Otherwise skuName stays null and no sku tag is made.
        if(bean.isCanSelectSku()){
            skuName = StringUtil.isEmpty(bean.getSkuName()) ? "选款" : bean.getSkuName();
        }
        // Stored so the tag click handlers, which run later, report this row.
        holder.setPosition(position);
        holder.bindTags(skuName, bean.getTipList(), bean.isAutoExchange());
        holder.fenIcon.setVisibility(View.GONE);
        Glide.with(context)
                .load(bean.getToyPictureUrl())
                .apply(new RequestOptions().placeholder(R.drawable.loading_default_bg)
                        .error(R.drawable.loading_default_bg))
                .into(holder.picture);
        holder.nameText.setText(bean.getToyName());
        holder.timeText.setText(bean.getCreated());
        // fenIcon was hidden above and is shown only in this branch. With no auto-exchange message
        // the line gives only the points. With a message the line starts with it: message 3天 and
        // 50 coins give 3天后自动兑换50积分.
        if(StringUtil.isEmpty(bean.getAutoExchangeMsg())){
            holder.fenIcon.setVisibility(View.VISIBLE);
            holder.exchangeText.setText(String.format("可兑换%d积分", bean.getExchangeCoins()));
        }else{
            holder.exchangeText.setText(String.format("%s后自动兑换%d积分", bean.getAutoExchangeMsg(), bean.getExchangeCoins()));
        }
        // The checkbox is cleared before the select check so a recycled holder never keeps a
        // previous row's checked state.
        holder.checkBox.setChecked(false);
        if(bean.isSelect()){
            holder.checkBox.setChecked(true);
        }
    }



    public void setOnItemChildClickListener(OnItemChildClickListener itemChildClickListener) {
        this.itemChildClickListener = itemChildClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * type says which child view was tapped; the exchange tag passes 1.
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(View v, int position, int type);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
