/*
 * Lists ticket items. ticketStyle picks one of three row layouts when a holder is created, and
 * bindItemView fills in the ticket name, its description, its expiry time and a near-expiry icon.
 * showExpiry and ticketStyle are set only in the constructor, so every row uses the same layout
 * and the same icon rule.
 */
package cn.norletor.game.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.bean.TicketBean;
import cn.norletor.game.utils.StringUtil;

import java.util.List;

public class TicketAdapter extends BaseRecyclerViewAdapter<TicketBean, TicketAdapter.TicketHolder> {
    /**
     * 2 selects item_ticket2, 3 selects item_ticket3, and any other value selects item_ticket.
     */
    private final int ticketStyle;
    // when false, the near-expiry icon follows the ticket's expire flag
    private boolean showExpiry;
    private OnItemClickListener itemClickListener;

    public TicketAdapter(Context context, List<TicketBean> data, boolean showExpiry,int ticketStyle) {
        super(context, data);
        this.showExpiry = showExpiry;
        this.ticketStyle = ticketStyle;
    }

    @Override
    protected void bindItemView(TicketHolder holder, int position) {
        TicketBean ticketBean = data.get(position);
        // A null entry leaves the holder untouched, so it keeps whatever a previous bind put in
        // it.
        if (ticketBean == null) {
            return;
        }
        holder.name.setText(StringUtil.orDefault(ticketBean.getPropsName(), ""));
        holder.title.setText(StringUtil.orDefault(ticketBean.getPropsDescription(), ""));
        holder.date.setText(StringUtil.orDefault(ticketBean.getExpireTime(), ""));

        // When showExpiry is true this branch never runs, so the icon keeps the visibility given
        // by the layout.
        if (!showExpiry) {
            holder.nearDateIcon.setVisibility(ticketBean.isExpire() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected TicketHolder createItemView(ViewGroup parent, int viewType) {
        // For example, ticketStyle 2 inflates item_ticket2, and 0 falls through to the default
        // layout.
        switch (ticketStyle){
            case 2:
                return new TicketHolder(inflater.inflate(R.layout.item_ticket2, parent, false));
            case 3:
                return new TicketHolder(inflater.inflate(R.layout.item_ticket3, parent, false));
            default:
                return new TicketHolder(inflater.inflate(R.layout.item_ticket, parent, false));

        }

    }


    static class TicketHolder extends RecyclerView.ViewHolder {
        TextView date, title, name;
        /**
         * The icon is held as a plain View because only its visibility changes.
         */
        View nearDateIcon;

        public TicketHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.tv_date);
            title = itemView.findViewById(R.id.ticket_title);
            name = itemView.findViewById(R.id.ticket_name);
            nearDateIcon = itemView.findViewById(R.id.iv_near_date);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
    }
}
