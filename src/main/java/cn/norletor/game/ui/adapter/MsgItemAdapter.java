/*
 * Binds the attachments of one message-center entry, each showing a name and an image;
 * MessageCenterAdapter creates it as the adapter of its nested horizontal list. Coins, integral
 * and props types show fixed local drawables. Every other type loads the attachment's picture URL
 * through Glide.
 */
package cn.norletor.game.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.bean.MessageCenterBean;
import cn.norletor.game.utils.StringUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MsgItemAdapter extends BaseRecyclerViewAdapter<MessageCenterBean.AttachmentListBean, MsgItemAdapter.MessageViewHolder> {

    public MsgItemAdapter(Context context, List data) {
        super(context, data);
    }

    @Override
    protected MessageViewHolder createItemView(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_msg_item, parent, false);
        return new MessageViewHolder(view);
    }

    @Override
    protected void bindItemView(MessageViewHolder holder, int position) {
        MessageCenterBean.AttachmentListBean bean = data.get(position);
        // A null entry is skipped without setting the name or image.
        if (bean == null) {
            return;
        }
        holder.nameView.setText(StringUtil.nullToEmpty(bean.getName()));
        // A String switch compares with equals, so the type must match exactly, including case;
        // for example "Coins" falls to the default branch.
        switch (bean.getType()) {
            case "coins":
                Glide.with(context).load(R.drawable.msg_coin).into(holder.imageView);
                break;
            case "integral":
                Glide.with(context).load(R.drawable.msg_jifen).into(holder.imageView);
                break;
            case "props":
                Glide.with(context).load(R.drawable.msg_ticket).into(holder.imageView);
                break;
            // The toy and wwhc cases share the default branch. It loads the picture URL with the
            // loading background as both placeholder and error image, so a missing or failed
            // picture still shows that background.
            case "toy":
            case "wwhc":
            default:
                Glide.with(context).load(bean.getPicture())
                        .apply(new RequestOptions().placeholder(R.drawable.loading_default_bg).error(R.drawable.loading_default_bg)).into(holder.imageView);
                break;
        }
    }

    static class MessageViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        ImageView imageView;

        public MessageViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            imageView = itemView.findViewById(R.id.iv_img);
        }
    }

}
