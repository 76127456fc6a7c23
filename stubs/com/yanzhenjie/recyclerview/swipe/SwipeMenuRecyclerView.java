// Stand-in for SwipeRecyclerView (com.yanzhenjie.recyclerview.swipe): the served builds are on the
// pre-androidx support library and do not take the app's androidx views. Only the members the app calls
// (item click, header/footer views, load-more); no swipe menus (the app sets none). Views built in code.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * An androidx RecyclerView that wraps its adapter to add header and footer views, sends row taps to a
 * SwipeItemClickListener and asks a LoadMoreListener for more when the list is scrolled to its end.
 */
public class SwipeMenuRecyclerView extends RecyclerView {

    /** Asked for the next page. */
    public interface LoadMoreListener {
        void onLoadMore();
    }

    /** A view (usually a footer) that shows the load-more state. */
    public interface LoadMoreView {
        void onLoading();

        void onLoadFinish(boolean dataEmpty, boolean hasMore);

        void onWaitToLoadMore(LoadMoreListener loadMoreListener);
    }

    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();
    private HeaderFooterAdapter wrapper;
    private SwipeItemClickListener itemClickListener;

    private LoadMoreView loadMoreView;
    private LoadMoreListener loadMoreListener;
    private boolean autoLoadMore = true;
    private boolean loadingMore = false;
    private boolean dataEmpty = true;
    private boolean hasMore = false;
    private int scrollState = SCROLL_STATE_IDLE;

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapper = adapter == null ? null : new HeaderFooterAdapter(adapter);
        super.setAdapter(wrapper);
    }

    public void setSwipeItemClickListener(SwipeItemClickListener listener) {
        itemClickListener = listener;
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        if (wrapper != null) {
            wrapper.notifyItemInserted(headerViews.size() - 1);
        }
    }

    public void addFooterView(View view) {
        footerViews.add(view);
        if (wrapper != null) {
            wrapper.notifyItemInserted(wrapper.getItemCount() - 1);
        }
    }

    // ---- load more ----

    /** Adds the built-in load-more footer and uses it as the load-more view. */
    public void useDefaultLoadMore() {
        DefaultLoadMoreView view = new DefaultLoadMoreView(getContext());
        addFooterView(view);
        setLoadMoreView(view);
    }

    public void setLoadMoreView(LoadMoreView view) {
        loadMoreView = view;
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** false: reaching the end only shows "tap to load more" on the load-more view. */
    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    /** The page request finished: dataEmpty when the list has no data, hasMore when another page may follow. */
    public final void loadMoreFinish(boolean dataEmpty, boolean hasMore) {
        loadingMore = false;
        this.dataEmpty = dataEmpty;
        this.hasMore = hasMore;
        if (loadMoreView != null) {
            loadMoreView.onLoadFinish(dataEmpty, hasMore);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        scrollState = state;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        LayoutManager manager = getLayoutManager();
        Adapter adapter = getAdapter();
        if (manager == null || adapter == null) {
            return;
        }
        int itemCount = adapter.getItemCount();
        if (itemCount <= 0) {
            return;
        }
        int lastVisible = RecyclerView.NO_POSITION;
        if (manager instanceof LinearLayoutManager) {
            lastVisible = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            int[] last = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null);
            for (int p : last) {
                lastVisible = Math.max(lastVisible, p);
            }
        }
        if (itemCount == lastVisible + 1 && (scrollState == SCROLL_STATE_DRAGGING || scrollState == SCROLL_STATE_SETTLING)) {
            dispatchLoadMore();
        }
    }

    private void dispatchLoadMore() {
        if (!autoLoadMore) {
            if (loadMoreView != null) {
                loadMoreView.onWaitToLoadMore(loadMoreListener);
            }
            return;
        }
        if (loadingMore || dataEmpty || !hasMore) {
            return;
        }
        loadingMore = true;
        if (loadMoreView != null) {
            loadMoreView.onLoading();
        }
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    /** The built-in load-more footer: a spinner while loading, a line of text at the end or to tap. */
    private static class DefaultLoadMoreView extends LinearLayout implements LoadMoreView, View.OnClickListener {
        private final ProgressBar progressBar;
        private final TextView textView;
        private LoadMoreListener listener;

        DefaultLoadMoreView(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            setPadding(pad, pad, pad, pad);
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            progressBar = new ProgressBar(context);
            int size = (int) (20 * getResources().getDisplayMetrics().density);
            addView(progressBar, new LinearLayout.LayoutParams(size, size));
            textView = new TextView(context);
            textView.setPadding(pad / 2, 0, 0, 0);
            addView(textView);
            setOnClickListener(this);
            setVisibility(GONE);
        }

        @Override
        public void onLoading() {
            setVisibility(VISIBLE);
            progressBar.setVisibility(VISIBLE);
            textView.setText("正在加载…");
        }

        @Override
        public void onLoadFinish(boolean dataEmpty, boolean hasMore) {
            if (hasMore) {
                setVisibility(INVISIBLE);
                return;
            }
            setVisibility(VISIBLE);
            progressBar.setVisibility(GONE);
            textView.setText(dataEmpty ? "暂时没有数据" : "没有更多数据了");
        }

        @Override
        public void onWaitToLoadMore(LoadMoreListener loadMoreListener) {
            listener = loadMoreListener;
            setVisibility(VISIBLE);
            progressBar.setVisibility(GONE);
            textView.setText("点我加载更多");
        }

        @Override
        public void onClick(View v) {
            if (listener != null && progressBar.getVisibility() != VISIBLE) {
                onLoading();
                listener.onLoadMore();
            }
        }
    }

    /** Puts the header views before and the footer views after the app's rows. */
    private class HeaderFooterAdapter extends Adapter<ViewHolder> {
        private static final int TYPE_HEADER = 100000;
        private static final int TYPE_FOOTER = 200000;
        private final Adapter inner;

        HeaderFooterAdapter(Adapter adapter) {
            inner = adapter;
            setHasStableIds(adapter.hasStableIds());
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + headerViews.size(), itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart + headerViews.size(), itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + headerViews.size(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + headerViews.size(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    for (int i = 0; i < itemCount; i++) {
                        notifyItemMoved(fromPosition + headerViews.size() + i, toPosition + headerViews.size() + i);
                    }
                }
            });
        }

        private boolean isFixed(int viewType) {
            return (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headerViews.size())
                    || (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + footerViews.size());
        }

        @Override
        public int getItemCount() {
            return headerViews.size() + inner.getItemCount() + footerViews.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headerViews.size()) {
                return TYPE_HEADER + position;
            }
            int innerCount = inner.getItemCount();
            if (position >= headerViews.size() + innerCount) {
                return TYPE_FOOTER + position - headerViews.size() - innerCount;
            }
            return inner.getItemViewType(position - headerViews.size());
        }

        @Override
        public long getItemId(int position) {
            int p = position - headerViews.size();
            return p >= 0 && p < inner.getItemCount() ? inner.getItemId(p) : NO_ID;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View fixed = null;
            if (viewType >= TYPE_FOOTER && viewType - TYPE_FOOTER < footerViews.size()) {
                fixed = footerViews.get(viewType - TYPE_FOOTER);
            } else if (viewType >= TYPE_HEADER && viewType - TYPE_HEADER < headerViews.size()) {
                fixed = headerViews.get(viewType - TYPE_HEADER);
            }
            if (fixed != null) {
                if (fixed.getParent() instanceof ViewGroup) {
                    ((ViewGroup) fixed.getParent()).removeView(fixed);
                }
                return new ViewHolder(fixed) {
                };
            }
            final ViewHolder holder = inner.onCreateViewHolder(parent, viewType);
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    int position = holder.getAdapterPosition() - headerViews.size();
                    if (position >= 0 && itemClickListener != null) {
                        itemClickListener.onItemClick(v, position);
                    }
                });
            }
            return holder;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            int p = position - headerViews.size();
            if (p >= 0 && p < inner.getItemCount()) {
                inner.onBindViewHolder(holder, p, payloads);
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            onBindViewHolder(holder, position, new ArrayList<>());
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            inner.onAttachedToRecyclerView(recyclerView);
            LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager grid = (GridLayoutManager) manager;
                final GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return isFixed(getItemViewType(position)) ? grid.getSpanCount() : lookup.getSpanSize(position);
                    }
                });
            }
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            inner.onDetachedFromRecyclerView(recyclerView);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            if (isFixed(holder.getItemViewType())) {
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                }
            } else {
                inner.onViewAttachedToWindow(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            if (!isFixed(holder.getItemViewType())) {
                inner.onViewDetachedFromWindow(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(ViewHolder holder) {
            if (!isFixed(holder.getItemViewType())) {
                inner.onViewRecycled(holder);
            }
        }
    }
}
