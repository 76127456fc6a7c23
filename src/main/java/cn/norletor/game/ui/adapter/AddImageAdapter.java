/*
 * Shows picked image Uris in a list and appends one "add" cell while fewer than four images are
 * held. Every cell uses the same layout, with visibility switched between the add icon and the
 * delete icon. Clicks go to a single listener with type 0 for the add cell and type 1 for an
 * image's delete icon.
 */
package cn.norletor.game.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

/**
 * 新增图片适配器
 */
public class AddImageAdapter extends RecyclerView.Adapter<AddImageAdapter.ViewHolder> {
    private Context context;
    /**
     * Raw list whose elements are cast to Uri when bound, so each element must be a Uri.
     */
    private ArrayList images;
    private OnItemClickListener itemClickListener;
    /**
     * Once the list holds this many images, the add cell is no longer counted.
     */
    private int maxCount = 4;

    public AddImageAdapter(Context context, ArrayList images) {
        this.context = context;
        this.images = images;
    }

    private boolean isAddPosition(int position) {
        // The add cell sits just past the last image; both ternary branches give images.size().
        // With 2 images, position 2 is the add cell.
        return position == (images.size() == 0 ? 0 : images.size());
    }

    private void onAddClick(ViewHolder holder, View v) {
        if (itemClickListener != null) {
            // The position is read at click time, so it follows later moves rather than the
            // position at bind.
            itemClickListener.onItemClick(holder.getAdapterPosition(), 0);
        }
    }

    private void onImageClick(ViewHolder holder, View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(holder.getAdapterPosition(), 1);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_complain_img_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Type 1 is the add cell.
        if (getItemViewType(position) == 1) { //加号
            holder.addView.setOnClickListener(view -> onAddClick(holder, view));
            holder.deleteView.setVisibility(View.GONE);
            holder.addView.setVisibility(View.VISIBLE);

        } else {    //图片
            holder.addView.setVisibility(View.GONE);
            holder.deleteView.setVisibility(View.VISIBLE);

            // Only the delete icon reports image clicks; the image itself gets no listener here.
            holder.deleteView.setOnClickListener(view -> onImageClick(holder, view));

            Glide.with(context).load((Uri) images.get(position))
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.loading_default_bg)
                            .error(R.drawable.loading_default_bg))
                    .into(holder.imageView);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no cells, not even the add cell.
        if (images == null) {
            return 0;
        } else {
            int imagesCount = images.size();
            //未达到最大张数，则在最后一个位置显示添加图片
            return (imagesCount < maxCount) ?
                    (images.size() + 1)
                    :
                    maxCount;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isAddPosition(position)) {
            return 1;
        } else {
            return 2;
        }
    }

    //设置回调监听
    public void setOnItemClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        /**
         * type is 0 for the add cell and 1 for an image's delete icon.
         */
        void onItemClick(int position, int type);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView deleteView;
        ImageView addView;
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            deleteView = itemView.findViewById(R.id.iv_delete);
            addView = itemView.findViewById(R.id.iv_add);
            imageView = itemView.findViewById(R.id.iv_img);
        }
    }
}
