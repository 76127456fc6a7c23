/*
 * Shows chat messages in a list, one row with a user name and message text per entry. The two text
 * views are cached in a holder stored as the row's tag, so recycled rows skip the view lookups.
 * The raw list is read with a cast to the message bean type, and a null list counts as empty.
 */
package cn.norletor.game.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.norletor.game.R;
import cn.norletor.game.bean.MessageBean;

import java.util.List;

public class MessageAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private List data;

    public MessageAdapter(Context context, List data) {
        inflater = LayoutInflater.from(context);
        this.data = data;
    }

    @Override
    public MessageBean.DataBean getItem(int position) {
        return (MessageBean.DataBean) data.get(position);
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.msg_item, parent, false);
            holder.nameView = convertView.findViewById(R.id.tv_name);
            holder.messageView = convertView.findViewById(R.id.tv_msg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MessageBean.DataBean message = (MessageBean.DataBean) data.get(position);
        if (message != null) {
            // Any message containing the substring "sb" is rendered as an arrival notice: the user
            // name followed by " 来了", with the message text cleared. Any other message reads
            // "user:" followed by the message.
            if (message.getMessage().contains("sb")) {
                holder.nameView.setText(message.getUser() + " 来了");
                holder.messageView.setText("");
            } else {
                holder.nameView.setText(message.getUser() + ":");
                holder.messageView.setText(message.getMessage());
            }
        }
        return convertView;
    }

    class ViewHolder {
        TextView nameView;
        TextView messageView;
    }
}
