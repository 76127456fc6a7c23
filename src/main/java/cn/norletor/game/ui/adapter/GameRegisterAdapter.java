/*
 * Fills a RecyclerView with game records that can be appealed, one inflated item_game_register row
 * per record. For each record it loads a rounded picture and sets the name and time. It shows
 * either the handling result or the plain status, and a remark if there is one. Taps are passed to
 * the OnClickListener: a row tap fires onClick only for records that allow an appeal. An image tap
 * fires onPlayClick only when the adapter-wide canPlay flag and the record's own canPlay value "Y"
 * are both set.
 */
package cn.norletor.game.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.bean.complain.GameRegisterBean;
import cn.norletor.game.utils.StringUtil;
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.utils.taransform.RoundedCornersTransformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class GameRegisterAdapter extends BaseRecyclerViewAdapter<GameRegisterBean.RecordsBean, GameRegisterAdapter.RedViewHolder> {
    /**
     * Starts false in the constructor and changes only through setCanPlay. It is read at bind
     * time, so rows already on screen keep their old state until they are bound again.
     */
    private boolean canPlay;
    private OnClickListener listener;

    public GameRegisterAdapter(Context context, List<GameRegisterBean.RecordsBean> data) {
        super(context, data);

        canPlay = false;
    }

    @Override
    protected void bindItemView(RedViewHolder holder, final int position) {
        // A null entry returns early, so that row keeps whatever the recycled holder last showed.
        final GameRegisterBean.RecordsBean bean = data.get(position);
        if (null == bean) {
            return;
        }

        // Rounds all four corners by 5dp. The same drawable serves as placeholder and error image,
        // and dontAnimate stops the fade as the picture swaps in.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCornersTransformation(UIUtils.dpToPx(5), 0,
                RoundedCornersTransformation.CornerType.ALL))
                .error(R.drawable.loading_default_bg)
                .placeholder(R.drawable.loading_default_bg)
                .dontAnimate();
        // Passes the application context, so the request follows the application lifecycle rather
        // than that of a screen.
        Glide.with(UIUtils.getAppContext())
                .load(bean.getToyPictureUrl())
                .apply(options)
                .into(holder.image);

        holder.titleText.setText(StringUtil.valueOrDefault(bean.getToyName(), ""));
        holder.timeText.setText(StringUtil.valueOrDefault(bean.getCreated(), ""));

        // The lines from here to the remark reset every view this method may change, because
        // holders are reused between records and would otherwise keep another record's colour or
        // visibility.
        holder.rightIcon.setVisibility(bean.isAppeal() ? View.VISIBLE : View.INVISIBLE);
        holder.statusCoinText.setTextColor(context.getResources().getColor(R.color.new_red));
        holder.statusToyText.setVisibility(View.GONE);
        holder.remarkView.setVisibility(View.GONE);
        holder.remarkText.setVisibility(View.GONE);

        // The remark row appears only for non-blank remarks. Null, empty or whitespace-only
        // remarks leave it hidden after the reset above.
        if (!StringUtil.isBlank(bean.getHandleRemarks())) {
            holder.remarkText.setText(bean.getHandleRemarks());
            holder.remarkView.setVisibility(View.VISIBLE);
            holder.remarkText.setVisibility(View.VISIBLE);
        }

        // Only the first two handling-result entries are used. For ["A","B","C"], A goes to the
        // coin text, B goes to the toy text and C is ignored. A one-entry list leaves the toy text
        // hidden.
        if (null != bean.getHandleResult() && !bean.getHandleResult().isEmpty()) {
            holder.statusCoinText.setText(bean.getHandleResult().get(0));

            if (bean.getHandleResult().size() > 1) {
                holder.statusToyText.setText(bean.getHandleResult().get(1));
                holder.statusToyText.setVisibility(View.VISIBLE);
            }
        } else {
            holder.statusCoinText.setText(bean.getStatus());
            // The red colour set above stays only while the status equals the literal 申诉中. Any
            // other status, including null, switches to the title colour.
            if (!"申诉中".equals(bean.getStatus())) {
                holder.statusCoinText.setTextColor(context.getResources().getColor(R.color.title_text));
            }
        }

        // The listener gets the position captured when the row was bound. Records whose isAppeal
        // is false ignore row taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && bean.isAppeal()) {
                    listener.onClick(position);
                }
            }
        });

        if (canPlay && "Y".equals(bean.getCanPlay())) {
            holder.videoIcon.setVisibility(View.VISIBLE);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPlayClick(position);
                    }
                }
            });
        } else {
            // Clearing the listener and clickability keeps image taps from doing anything on rows
            // that cannot play.
            holder.videoIcon.setVisibility(View.GONE);
            holder.image.setOnClickListener(null);
            holder.image.setClickable(false);
        }
    }

    @Override
    protected RedViewHolder createItemView(ViewGroup parent, int viewType) {
        return new RedViewHolder(inflater.inflate(R.layout.item_game_register, parent, false));
    }

    /**
     * The host implements this to receive the bound positions of appeal taps and play taps.
     */
    public interface OnClickListener {
        void onClick(int position);

        void onPlayClick(int position);
    }

    public void setCanPlay(boolean canPlay) {
        this.canPlay = canPlay;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Caches the row's child views once per inflated layout so binds need no further lookups.
     */
    static class RedViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView videoIcon;
        TextView timeText;
        TextView titleText;
        View rightIcon;
        TextView remarkText;
        View remarkView;
        TextView statusToyText;
        TextView statusCoinText;

        public RedViewHolder(View itemView) {
            super(itemView);

            videoIcon = itemView.findViewById(R.id.iv_video_icon);
            timeText = itemView.findViewById(R.id.tv_time);
            titleText = itemView.findViewById(R.id.tv_title);
            rightIcon = itemView.findViewById(R.id.right_icon);
            remarkText = itemView.findViewById(R.id.tv_remark);
            remarkView = itemView.findViewById(R.id.remark_view);
            statusToyText = itemView.findViewById(R.id.tv_status_toy);
            statusCoinText = itemView.findViewById(R.id.tv_status_coin);
            image = itemView.findViewById(R.id.iv_img);
        }
    }
}
