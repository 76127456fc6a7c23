/*
 * Lists message-center entries, each with a title, content, a date line and an optional bottom
 * bar. A message with attachments gets a horizontal nested list built from MsgItemAdapter plus a
 * receive or received marker. A message with a forward URL gets a join button. Clicks are reported
 * through OnItemClickListener with action type 1 for receive and 2 for join; the listener is
 * looked up at click time, so it may be set after binding.
 */
package cn.norletor.game.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.bean.MessageCenterBean;
import cn.norletor.game.utils.StringUtil;

import java.util.List;

public class MessageCenterAdapter extends BaseRecyclerViewAdapter<MessageCenterBean, MessageCenterAdapter.MessageViewHolder> {

    private OnItemClickListener itemClickListener;

    public MessageCenterAdapter(Context context, List data) {
        super(context, data);
    }

    @Override
    protected MessageViewHolder createItemView(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_msg_center, parent, false);
        return new MessageViewHolder(view);
    }

    @Override
    protected void bindItemView(MessageViewHolder holder, int position) {
        final MessageCenterBean message = data.get(position);
        if (message != null) {
            // With no expiry date the line shows the send time in a fixed gray; with one it shows
            // "有效期至：" plus the date in the new_red color.
            if (StringUtil.isEmpty(message.getExpireDate())) {
                holder.dateView.setText(StringUtil.nullToEmpty(message.getSendTime()));
                holder.dateView.setTextColor(Color.parseColor("#A3AeB8"));
            } else {
                holder.dateView.setText(String.format("有效期至：%s", message.getExpireDate()));
                holder.dateView.setTextColor(context.getResources().getColor(R.color.new_red));
            }
            holder.titleView.setText(StringUtil.nullToEmpty(message.getTitle()));
            holder.contentView.setText(StringUtil.nullToEmpty(message.getContent()));
            // Null and empty attachment lists take the same path: no images and no receive
            // markers, and the bottom bar appears only when there is a forward URL.
            if (message.getAttachmentList() == null || message.getAttachmentList().isEmpty()) {
                holder.receiveView.setVisibility(View.GONE);
                holder.receivedView.setVisibility(View.GONE);
                holder.imageList.setVisibility(View.GONE);
                if (StringUtil.isEmpty(message.getAppForwardUrl())) {
                    holder.bottomLayout.setVisibility(View.GONE);
                    holder.joinView.setVisibility(View.GONE);
                } else {
                    holder.bottomLayout.setVisibility(View.VISIBLE);
                    // An empty forward name falls back to the label "马上参加".
                    holder.joinView.setText(StringUtil.defaultIfEmpty(message.getForwardName(), "马上参加"));
                    holder.joinView.setVisibility(View.VISIBLE);
                    holder.joinView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (itemClickListener != null) {
                                // Type 2 is the join action and carries the full message bean.
                                itemClickListener.onItemAction(2, message);
                            }
                        }
                    });
                }
            } else {
                holder.bottomLayout.setVisibility(View.VISIBLE);
                holder.imageList.setVisibility(View.VISIBLE);
                // A new layout manager and a new MsgItemAdapter are created on every bind, so a
                // recycled row always shows the current message's attachments.
                holder.imageList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                MsgItemAdapter imgAdapter = new MsgItemAdapter(context, message.getAttachmentList());
                holder.imageList.setAdapter(imgAdapter);
                // Only the exact string "Y" counts as received; any other value, including null,
                // shows the receive button instead.
                if ("Y".equals(message.getIsReceive())) {
                    holder.receiveView.setVisibility(View.GONE);
                    holder.receivedView.setVisibility(View.VISIBLE);
                } else {
                    holder.receiveView.setVisibility(View.VISIBLE);
                    holder.receivedView.setVisibility(View.GONE);
                    holder.receiveView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (itemClickListener != null) {
                                // Type 1 is the receive action; the receive button's listener is
                                // attached only in this branch, where the message is not yet
                                // received.
                                itemClickListener.onItemAction(1, message);
                            }
                        }
                    });
                }
                // Unlike the no-attachment path, the bottom bar stays visible here even without a
                // forward URL; only the join button is hidden.
                if (StringUtil.isEmpty(message.getAppForwardUrl())) {
                    holder.joinView.setVisibility(View.GONE);
                } else {
                    holder.joinView.setText(StringUtil.defaultIfEmpty(message.getForwardName(), "马上参加"));
                    holder.joinView.setVisibility(View.VISIBLE);
                    holder.joinView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (itemClickListener != null) {
                                itemClickListener.onItemAction(2, message);
                            }
                        }
                    });
                }
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Callback for row actions; type is 1 for receive and 2 for join, the only values this adapter
     * sends.
     */
    public interface OnItemClickListener {
        void onItemAction(int type, MessageCenterBean message);
    }

    /**
     * Holds the eight views looked up once from the item layout, so binds avoid repeated lookups.
     */
    static class MessageViewHolder extends RecyclerView.ViewHolder {

        TextView contentView;
        TextView titleView;
        TextView dateView;
        TextView joinView;
        TextView receivedView;
        TextView receiveView;
        RecyclerView imageList;
        View bottomLayout;

        public MessageViewHolder(View itemView) {
            super(itemView);
            joinView = itemView.findViewById(R.id.tv_join);
            receivedView = itemView.findViewById(R.id.tv_received);
            receiveView = itemView.findViewById(R.id.tv_receive);
            imageList = itemView.findViewById(R.id.rv_img);
            bottomLayout = itemView.findViewById(R.id.rl_bottom);
            contentView = itemView.findViewById(R.id.tv_content);
            titleView = itemView.findViewById(R.id.tv_title);
            dateView = itemView.findViewById(R.id.tv_date);
        }
    }

}
