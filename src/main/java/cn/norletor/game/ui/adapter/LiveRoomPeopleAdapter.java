/*
 * Shows the head images of at most the first four entries of a line-up list. Each image is loaded
 * with Glide from the URL passed through UIUtils.toHttps, and head_default is shown if the load
 * fails. setDataList swaps in a new list without refreshing, so callers must notify the adapter
 * themselves.
 */
package cn.norletor.game.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.bean.LineUpListInfo;
import cn.norletor.game.utils.UIUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomPeopleAdapter extends RecyclerView.Adapter<LiveRoomPeopleAdapter.ViewHolder> {
    private volatile boolean refreshing = false;
    private OnItemClickListener itemClickListener;
    /**
     * Starts as an empty list, so the count is 0 until setDataList is called.
     */
    private List dataList = new ArrayList();

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final LineUpListInfo info = (LineUpListInfo) dataList.get(position);
        if (info == null) {
            return;
        }

        // Loading with the application context ties the Glide request to the app's lifetime rather
        // than to a screen's.
        Glide.with(UIUtils.getAppContext())
                .load(UIUtils.toHttps(info.getHeadImg()))
                .apply(new RequestOptions().error(R.drawable.head_default))
                .into(holder.avatarImage);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_chatroom_new_member, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * The list is kept by reference; a null list makes getItemCount return 0.
     */
    public void setDataList(List<LineUpListInfo> list) {
        this.dataList = list;
    }

    // shows at most four members
    @Override
    public int getItemCount() {
        // Example: 6 entries give 4 rows, 2 entries give 2 rows, and a null list gives 0.
        return dataList != null ? Math.min(dataList.size(),4) : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarImage;

        public ViewHolder(View itemView) {
            super(itemView);

            avatarImage = itemView.findViewById(R.id.civ_head);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
    }
}
