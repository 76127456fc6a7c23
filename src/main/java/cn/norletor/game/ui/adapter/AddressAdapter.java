/*
 * Binds a list of addresses, each with receiver, phone, location plus address, and a default tag.
 * The row whose id equals selectedId gets theme colours and a highlighted background; every other
 * row gets the plain style. The edit icon and the person info area report the bound position to
 * two separate listeners.
 */
package cn.norletor.game.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.bean.GetLocationInfo;
import cn.norletor.game.utils.StringUtil;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {
    private Context context;
    private List<GetLocationInfo.DataBean> addresses;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;
    private OnItemClickListener onSelectedItemClickListener;
    /**
     * Null means no row is highlighted.
     */
    private final Long selectedId;

    public AddressAdapter(Context context, List<GetLocationInfo.DataBean> addresses, Long selectedId) {
        this.context = context;
        this.addresses = addresses;
        inflater = LayoutInflater.from(context);
        this.selectedId = selectedId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_address_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final GetLocationInfo.DataBean bean = addresses.get(position);
        // Both branches set every colour and background, so a recycled holder never keeps the
        // previous row's highlight.
        if (selectedId != null && bean.getLvAddressId() == selectedId.longValue()) {
            holder.itemView.setBackgroundResource(R.color.address_selected);
            holder.nameView.setTextColor(context.getResources().getColor(R.color.theme));
            holder.phoneView.setTextColor(context.getResources().getColor(R.color.theme));
            holder.addressView.setTextColor(context.getResources().getColor(R.color.theme));
            holder.defaultTagView.setTextColor(context.getResources().getColor(R.color.white));
            holder.defaultTagView.setBackgroundResource(R.drawable.shape_def_address2);
        } else {
            holder.itemView.setBackgroundResource(R.color.white);
            holder.nameView.setTextColor(context.getResources().getColor(R.color.gray_dark_dark));
            holder.phoneView.setTextColor(context.getResources().getColor(R.color.gray_dark_dark));
            holder.addressView.setTextColor(context.getResources().getColor(R.color.gray_dark));
            holder.defaultTagView.setTextColor(context.getResources().getColor(R.color.gray));
            holder.defaultTagView.setBackgroundResource(R.drawable.shape_def_address);
        }
        // Only an exact "Y" shows the tag; null, empty or any other value hides it.
        if (StringUtil.isEmpty(bean.getIsdefault())) {
            holder.defaultTagView.setVisibility(View.GONE);
        } else {
            holder.defaultTagView.setVisibility("Y".equals(bean.getIsdefault()) ? View.VISIBLE : View.GONE);
        }
        holder.nameView.setText(StringUtil.nullToEmpty(bean.getReceiver()));
        holder.phoneView.setText(StringUtil.nullToEmpty(bean.getPhone()));
        // Location and address are joined with no separator, and a null part becomes an empty
        // string.
        holder.addressView.setText(StringUtil.nullToEmpty(bean.getLocation()) + StringUtil.nullToEmpty(bean.getAddress()));
        holder.editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebinds every row before the edit listener is told, so the list redraws even if
                // the listener does nothing.
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    // position is captured at bind time. It stays correct because changes go
                    // through notifyDataSetChanged, which rebinds every row.
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        holder.personInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the info area go to the selection listener, not the edit listener.
                if (onSelectedItemClickListener != null) {
                    onSelectedItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return addresses == null ? 0 : addresses.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnSelectedItemClickListener(OnItemClickListener listener) {
        this.onSelectedItemClickListener = listener;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever rows shift.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        ImageView editView;
        TextView nameView;
        TextView phoneView;
        TextView addressView;
        TextView defaultTagView;
        View personInfoView;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.itemView);
            editView = itemView.findViewById(R.id.edit_address);
            nameView = itemView.findViewById(R.id.tv_name);
            phoneView = itemView.findViewById(R.id.tv_phone);
            addressView = itemView.findViewById(R.id.tv_address);
            defaultTagView = itemView.findViewById(R.id.tv_default);
            personInfoView = itemView.findViewById(R.id.rl_person_info);
        }
    }

    /**
     * Shared by both listeners; the position passed is the one captured at bind time.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
