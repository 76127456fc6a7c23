/*
 * Shows a list of delivery addresses (receiver, phone, location plus address) with a checkbox per
 * row, and keeps one row selected through selectedPosition. While no row is selected, binding
 * adopts the first row bound whose isdefault flag is "Y" as the selection. Tapping a row stores
 * its position and rebinds every row so only that checkbox stays checked, then reports the
 * position to the listener. The edit button reports its position through a separate callback. Each
 * list element is cast to GetLocationInfo.DataBean when bound.
 */
package cn.norletor.game.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.bean.GetLocationInfo;
import cn.norletor.game.utils.StringUtil;

import java.util.List;

public class LiveAddressAdapter extends RecyclerView.Adapter<LiveAddressAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private OnItemClickListener itemClickListener;
    private List dataList;

    /**
     * -1 means nothing is chosen yet; any negative value lets onBindViewHolder take over the row
     * marked as default.
     */
    private int selectedPosition = -1;
    /**
     * Set through setDefaultPosition while binding with no selection: the default row's position,
     * or -2 after a row that is not the default.
     */
    private int defaultPosition = -2;

    /**
     * Elements must be GetLocationInfo.DataBean or the cast in onBindViewHolder throws; a null
     * list gives zero rows.
     */
    public LiveAddressAdapter(Context context, List list) {
        this.context = context;
        this.dataList = list;
        inflater = LayoutInflater.from(context);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        GetLocationInfo.DataBean dataBean = (GetLocationInfo.DataBean) dataList.get(position);
        // Cleared first because holders are reused; without this a recycled row could keep another
        // row's check mark.
        holder.checkBox.setChecked(false);

        // Example: selectedPosition -1, row 0 flagged "N" and row 1 flagged "Y". Binding row 0
        // leaves it unchecked; binding row 1 sets selectedPosition to 1 and checks it. After that
        // only the else-if branch runs.
        if (selectedPosition < 0) {
            if ("Y".equals(dataBean.getIsdefault())) {
                setDefaultPosition(position);
                selectedPosition = position;
                holder.checkBox.setChecked(true);
            } else {
                setDefaultPosition(-2);
            }
        } else if (position == selectedPosition) {//当前选中项
            holder.checkBox.setChecked(true);
        }

        // The default tag follows the data flag alone, so it can show on a row that is not the
        // selected one.
        holder.defaultTag.setVisibility("Y".equals(dataBean.getIsdefault()) ? View.VISIBLE : View.GONE);
        holder.nameText.setText(StringUtil.safeText(dataBean.getReceiver()));
        holder.phoneText.setText(StringUtil.safeText(dataBean.getPhone()));

        // Location and address are joined with no separator, each passed through
        // StringUtil.safeText first.
        holder.addressText.setText(StringUtil.safeText(dataBean.getLocation()) + StringUtil.safeText(dataBean.getAddress()));
        // The handler captures the position from this bind and is replaced on every bind.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;

                // Rebinds all rows so the old checkbox is cleared by the reset above and the new
                // one is checked.
                notifyDataSetChanged();

                if (itemClickListener != null) {
                    // Guards against a captured position that no longer fits the list before the
                    // listener sees it.
                    if (selectedPosition > -1 && selectedPosition < dataList.size()) {
                        itemClickListener.onAddressSelected(selectedPosition);
                    }
                }
            }
        });

        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onEditAddress(position);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_live_address, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void setDefaultPosition(int defaultPosition) {
        this.defaultPosition = defaultPosition;
    }

    /**
     * Does not refresh the view; passing a negative value makes the next bind pick the default row
     * again.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View container;

        CheckBox checkBox;
        TextView nameText;
        TextView phoneText;
        TextView addressText;
        TextView defaultTag;
        TextView editButton;

        public ViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.itemView);
            checkBox = itemView.findViewById(R.id.cb_address);
            nameText = itemView.findViewById(R.id.tv_name);
            phoneText = itemView.findViewById(R.id.tv_phone);
            addressText = itemView.findViewById(R.id.tv_address);
            defaultTag = itemView.findViewById(R.id.tv_default);
            editButton = itemView.findViewById(R.id.edit_address);
        }
    }

    /**
     * The id equals the position, so a row's id changes whenever rows move.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface OnItemClickListener {
        void onAddressSelected(int position);

        void onEditAddress(int position);
    }
}
