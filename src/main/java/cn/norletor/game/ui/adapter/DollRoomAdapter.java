/*
 * Binds room cards whose width is half of the screen's short side minus padding. Each card shows a
 * rounded toy picture, labels, a name, a description, coin and point prices, and an animated
 * indicator for rooms in status "BU". With viewType 1 a card can also play a camera feed over its
 * picture. It then supports long presses either through the normal long-click or through
 * checkLongPress, which fires once a press recorded by recordPressTime has lasted long enough.
 * Clicks and long clicks are passed on by position to the two listener interfaces, and the
 * long-click listener also hears when a room's camera is cleared.
 */
package cn.norletor.game.ui.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.base.Dollapplication;
import cn.norletor.game.bean.HomeMessage;
import cn.norletor.game.bean.RoomBean;
import cn.norletor.game.utils.StringUtil;
import cn.norletor.game.utils.net.ImageLoader;
import cn.norletor.game.utils.socket.NewLyyView;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

public class DollRoomAdapter extends BaseRecyclerViewAdapter<RoomBean, DollRoomAdapter.RoomViewHolder> {
    /**
     * itemWidth is fixed at construction and sets the video width and the square picture height.
     * viewType 0 selects the toy layout without video; any other value selects the room layout
     * with a video view.
     */
    private final int itemWidth, viewType;
    public OnItemClickListener clickListener;
    public OnItemLongClickListener longClickListener;
    /**
     * pressTime is the time of the last ACTION_DOWN on a cover, or 0 when no press is pending.
     * lastPressedPosition is the row that press landed on.
     */
    private long pressTime;
    private int lastPressedPosition;

    public DollRoomAdapter(Context context, List<RoomBean> infoDatas, int padding) {
        this(context, infoDatas, padding, 0);
    }

    public DollRoomAdapter(Context context, List<RoomBean> infoDatas, int padding, int viewType) {
        super(context, infoDatas);
        // Example: a short side of 1080 and padding of 60 give (1080 - 60) / 2 = 510 pixels.
        itemWidth = (Dollapplication.screenShortSide - padding) / 2;
        this.viewType = viewType;
    }

    @Override
    protected void bindItemView(RoomViewHolder holder, final int position) {
        RoomBean bean = data.get(position);
        if (bean == null) {
            return;
        }
        ImageLoader.loadRounded(context, R.drawable.loading_default_bg, bean.getToyPicture(), holder.picView, 10);
        holder.bindLabels(bean.getRoomNoName(), bean.getPromiseTimes(), bean.getLabelNames());
        if (bean.getToyName() != null) {
            holder.nameView.setText(bean.getToyName());
            holder.nameView.setVisibility(View.VISIBLE);
        } else {
            holder.nameView.setVisibility(View.GONE);
        }
        if (StringUtil.isEmpty(bean.getDescription())) {
            holder.descView.setVisibility(View.GONE);
        } else {
            holder.descView.setVisibility(View.VISIBLE);
            holder.descView.setText(bean.getDescription());
        }
        holder.priceView.setText(String.valueOf(bean.getCoins()));
        holder.integralView.setText(String.valueOf(bean.getIntegral()));
        // Only rooms in status "BU" show the indicator with its animation running. Other rooms
        // stop it, so a reused row does not keep animating.
        if ("BU".equals(bean.getRoomStatus())) {
            holder.viewerView.setVisibility(View.VISIBLE);
            ((AnimationDrawable) holder.viewerView.getBackground()).start();
        } else {
            holder.viewerView.setVisibility(View.GONE);
            ((AnimationDrawable) holder.viewerView.getBackground()).stop();
        }
        holder.itemView.setOnClickListener(v -> dispatchItemClick(position, v));
        // Camera handling applies only to viewType 1. With a camera, the feed URL is set and the
        // bean is stored as the view's tag. Without one, a visible video view is stopped and
        // hidden. If it was showing this same bean (checked by identity), the bean's camera is
        // cleared and the long-click listener is told through onCameraCleared.
        if (viewType == 1) {
            //显示直播 或 图片
            HomeMessage.DataBean.LvChannelListBean camera = bean.getCamera();
            if (camera != null) {
                holder.videoView.setWssUrl(camera);
                holder.videoView.setTag(bean);
                holder.videoView.setVisibility(View.VISIBLE);
            } else if (holder.videoView.getVisibility() == View.VISIBLE) {
                Object tag = holder.videoView.getTag();
                if (tag instanceof RoomBean && tag == bean) {
                    RoomBean roomBean = (RoomBean) tag;
                    roomBean.setCamera(null);
                    if (longClickListener != null) {
                        longClickListener.onCameraCleared(position);
                    }
                    holder.videoView.setTag(null);
                }
                holder.videoView.stopPlayback();
                holder.videoView.setVisibility(View.GONE);
            }
            // All three listeners sit on the cover picture: the touch records when a press starts,
            // a click goes to the item listener, and a long click goes to the long-click listener.
            holder.picView.setOnTouchListener((v, event) -> recordPressTime(position, v, event));
            holder.picView.setOnClickListener(v -> dispatchCoverClick(position, v));
            holder.picView.setOnLongClickListener(v -> dispatchLongClick(position, v));
        }
    }

    private boolean recordPressTime(int position, View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastPressedPosition = position;
            pressTime = System.currentTimeMillis();
        }
        // Returning false leaves the event unconsumed, so the view's own click and long-click
        // handling still run.
        return false;
    }

    private void dispatchItemClick(int position, View v) {
        if (clickListener != null) {
            clickListener.onItemClick(position);
        }
    }

    private void dispatchCoverClick(int position, View v) {
        OnItemClickListener aClickListener = clickListener;
        if (aClickListener != null) {
            aClickListener.onItemClick(position);
        }
    }

    private boolean dispatchLongClick(int position, View v) {
        if (longClickListener != null) {
            longClickListener.onItemLongClick(position);
        }
        // Returning true consumes the long press, so no click follows it.
        return true;
    }


    @Override
    protected RoomViewHolder createItemView(ViewGroup parent, int viewType) {
        return new RoomViewHolder(inflater.inflate(this.viewType == 0 ? R.layout.item_room_toy : R.layout.item_room, parent, false),
                itemWidth);
    }

    @Override
    public void onViewRecycled(RoomViewHolder holder) {
        super.onViewRecycled(holder);
        ImageView picView = holder.picView;
        if (picView != null) {
            // Clearing Glide's request on recycle stops a late image load from landing in a holder
            // that now shows another room.
            Glide.with(context).clear(picView);
        }
    }

    /**
     * Fires a long click once a press has lasted more than 300 ms. For example, a press at 1000 ms
     * checked at 1301 ms fires, but checked at 1300 ms it does not yet. pressTime is set back to 0
     * first, so each recorded press fires at most once.
     */
    public void checkLongPress() {
        if (pressTime == 0) {
            return;
        }
        if (pressTime + 300 < System.currentTimeMillis()) {
            pressTime = 0;
            if (longClickListener != null) {
                longClickListener.onItemLongClick(lastPressedPosition);
            }

        }
    }

    /**
     * Cancels a pending press, so a later checkLongPress does nothing.
     */
    public void resetPressTime() {
        pressTime = 0;
    }

    class RoomViewHolder extends RecyclerView.ViewHolder {
        View cardView, viewerView;
        TextView integralView, priceView, descView, nameView;
        ImageView picView;
        FlexboxLayout labelLayout;
        private final int width;
        private LayoutInflater inflater;
        private List<TextView> labelViews;
        private TextView roomNoLabel;
        private View labelPromise;
        private TextView promiseText;
        private NewLyyView videoView;

        public RoomViewHolder(View itemView, int width) {
            super(itemView);
            this.width = width;
            cardView = itemView.findViewById(R.id.card_view);
            viewerView = itemView.findViewById(R.id.tvRoomViewer);
            integralView = (TextView) itemView.findViewById(R.id.tvRoomIntegral);
            priceView = (TextView) itemView.findViewById(R.id.tvRoomPrice);
            descView = (TextView) itemView.findViewById(R.id.tvRoomDesc);
            nameView = (TextView) itemView.findViewById(R.id.tvRoomName);
            labelLayout = itemView.findViewById(R.id.labelLayout);
            picView = (ImageView) itemView.findViewById(R.id.ivRoomPic);

            // The video view takes the card width and a 640/480 height, and is shifted up by half
            // the overflow so it centres on the square picture. Example: width 510 gives height
            // 680 and a top margin of -(680 - 510) / 2 = -85.
            if (DollRoomAdapter.this.viewType != 0) {
                videoView = itemView.findViewById(R.id.surfaceView);
                videoView.setVisibility(View.GONE);
                ViewGroup.MarginLayoutParams linearLayoutParams = (ViewGroup.MarginLayoutParams) (videoView.getLayoutParams());
                linearLayoutParams.width = width;
                int height = width * 640 / 480;
                int topMargin = (height - width) / 2;
                linearLayoutParams.height = height;
                linearLayoutParams.topMargin = -topMargin;
            }
            labelViews = new ArrayList<>();
            inflater = LayoutInflater.from(labelLayout.getContext());

            ViewGroup.LayoutParams layoutParams = picView.getLayoutParams();
            layoutParams.height = width;

            ViewGroup.LayoutParams layoutParams1 = cardView.getLayoutParams();
            layoutParams1.height = width;
        }

        /**
         * Rebuilds the label row in a fixed order: room number, promise rounds (e.g. 3 gives
         * "3局"), then named labels. The row is hidden when all three are absent. Label views are
         * cached per holder and re-added after removeAllViews, so a bind inflates new views only
         * to grow the pool.
         */
        public void bindLabels(String roomNo, int promiseTimes, List<String> labelNames) {
            if (roomNo == null && promiseTimes <= 0 && (labelNames == null || labelNames.isEmpty())) {
                labelLayout.setVisibility(View.GONE);
                return;
            }
            labelLayout.setVisibility(View.VISIBLE);
            labelLayout.removeAllViews();
            if (roomNo != null) {
                if (roomNoLabel == null) {
                    roomNoLabel = (TextView) inflater.inflate(R.layout.item_room_label_room_no, labelLayout, false);
                }
                roomNoLabel.setText(roomNo);
                labelLayout.addView(roomNoLabel);
            }
            if (promiseTimes > 0) {
                if (labelPromise == null) {
                    labelPromise = inflater.inflate(R.layout.item_room_label_promise, labelLayout, false);
                    promiseText = labelPromise.findViewById(R.id.text);
                }
                promiseText.setText(promiseTimes + "局");
                labelLayout.addView(labelPromise);
            }
            if (labelNames != null) {
                // The pool only grows. With 3 cached views and 2 names, nothing is inflated and
                // only the first 2 are added; with 5 names, two more are inflated.
                for (int i = labelViews.size(); i < labelNames.size(); i++) {
                    TextView label = (TextView) inflater.inflate(R.layout.item_room_label, labelLayout, false);
                    labelViews.add(label);
                }
                for (int i = 0; i < labelNames.size(); i++) {
                    TextView label = labelViews.get(i);
                    label.setText(labelNames.get(i));
                    labelLayout.addView(label);
                }
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * onCameraCleared reports a row whose bean lost its camera during binding.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(int position);

        void onCameraCleared(int position);
    }

}
