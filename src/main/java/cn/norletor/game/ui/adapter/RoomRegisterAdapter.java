/*
 * Lists the catch records of a room, each row showing the catcher's round head image, user name
 * and catch time. createItemView inflates item_room_register into a RedViewHolder, and
 * bindItemView fills it from the CathRecordBean at that position in the inherited data list.
 */
package cn.norletor.game.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.bean.RegisterInfoBean;
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.view.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class RoomRegisterAdapter extends BaseRecyclerViewAdapter<RegisterInfoBean.CathRecordBean, RoomRegisterAdapter.RedViewHolder> {

    public RoomRegisterAdapter(Context context, List<RegisterInfoBean.CathRecordBean> datas) {
        super(context, datas);
    }

    @Override
    protected void bindItemView(RedViewHolder holder, int position) {
        RegisterInfoBean.CathRecordBean cathRecordBean = data.get(position);
        // The head URL passes through UIUtils.toHttps. head_default shows while the image loads,
        // and dontAnimate turns off Glide's transition into the CircleImageView.
        Glide.with(context)
                .load(UIUtils.toHttps(cathRecordBean.getHeadImg()))
                .apply(new RequestOptions().placeholder(R.drawable.head_default).dontAnimate())
                .into(holder.headImage);
        // The user name and catch time are shown as given, with no formatting.
        holder.userNameText.setText(cathRecordBean.getUserName());
        holder.dataText.setText(cathRecordBean.getCatchTime());
    }

    @Override
    protected RedViewHolder createItemView(ViewGroup parent, int viewType) {
        return new RedViewHolder(inflater.inflate(R.layout.item_room_register, parent, false));
    }

    /**
     * Caches the time, name and round head views, found once per inflated row.
     */
    static class RedViewHolder extends RecyclerView.ViewHolder {

        TextView dataText;
        TextView userNameText;
        CircleImageView headImage;

        public RedViewHolder(View itemView) {
            super(itemView);
            dataText = itemView.findViewById(R.id.tvData);
            userNameText = itemView.findViewById(R.id.tvUserName);
            headImage = itemView.findViewById(R.id.ivHeadImg);
        }
    }
}
