/*
 * Shows paged search results for a gift name received through the intent, in a two-column
 * staggered grid that loads more automatically. loadGifts requests page `page`, with 10 items per
 * page, for the current sortField. Page 1 replaces the list and switches between the grid and the
 * empty view; later pages are appended. Reaching the end of the grid increments page, while a sort
 * change or a detail result of 18 resets it to 1. Each request keeps its own page number, so stale
 * later pages are dropped and a failed later page rolls page back.
 */
package cn.norletor.game.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.norletor.game.R;
import cn.norletor.game.base.BaseActivity;
import cn.norletor.game.bean.GiftExchangeInfo;
import cn.norletor.game.bean.event.MessageEvent;
import cn.norletor.game.model.IGiftModel;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.impel.MyGiftModel;
import cn.norletor.game.mvp.util.JsonUtils;
import cn.norletor.game.os.Logger;
import cn.norletor.game.ui.adapter.GiftAdapter;
import cn.norletor.game.ui.fragment.gift.CustomDividerItemDecoration;
import cn.norletor.game.ui.fragment.gift.GiftSortViewHolder;
import cn.norletor.game.ui.view.CustomStaggeredGridLayoutManager;
import cn.norletor.game.utils.NoDoubleClickUtils;
import cn.norletor.game.utils.StringUtil;

import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GiftSearchActivity extends BaseActivity {
    private IGiftModel giftModel = new MyGiftModel();

    TextView searchInput;
    SwipeMenuRecyclerView recyclerView;
    private String giftName;
    private GiftAdapter adapter;
    TextView timeOrderView;
    TextView salesNumOrderView;
    TextView priceOrderView;
    /**
     * Sent as the sort key; changeSort sets it to "time", "salesNum", "salesPrice" or
     * "salesPriceD".
     */
    private String sortField = "time";
    private GiftSortViewHolder sortViewHolder;
    private List gifts = new ArrayList<>();
    /**
     * One-based number of the most recently requested page.
     */
    private int page = 1;
    View emptyView;

    private void loadGifts() {

        // Captured per request so the callbacks can tell whether page has moved on since this
        // request was sent.
        final int requestPage = page;
        giftModel.sendLiveGift(0L, sortField, page, 10, giftName, new SYDialogCallback() {
            // One field per callback instance, so it records whether this particular request
            // delivered data.
            private boolean received;

            @Override
            public void addSelfDisposable(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onRequestFinished() {
                // Posts message 113 on the default EventBus after every request, whatever the
                // outcome.
                EventBus.getDefault().post(MessageEvent.createMessage(113));
                // When a later page finishes without onReceive having run for it and no newer
                // request has changed page, page is rolled back and loading more is re-enabled.
                // For example, if page 3 fails, page returns to 2 and the next scroll requests
                // page 3 again.
                if (!received && requestPage > 1 && page == requestPage) {
                    page = requestPage - 1;
                    recyclerView.loadMoreFinish(false, true);
                }
            }

            @Override
            public void onReceive(String data) {
                received = true;
                // A later page that returns after a reset to page 1 belongs to the old list.
                if (requestPage != 1 && page == 1) {
                    return;
                }
                Logger.debugFormat("data={}", data);
                GiftExchangeInfo.DataBean dataBean = (GiftExchangeInfo.DataBean) JsonUtils.fromJson(data,
                        GiftExchangeInfo.DataBean.class);

                // A null bean or null items is treated as an empty page.
                List items = Collections.EMPTY_LIST;
                if (dataBean != null && dataBean.getItems() != null) {
                    items = dataBean.getItems();
                }

                if (requestPage == 1) {
                    gifts.clear();
                    // Resets the load-more footer so the new first page can load more again.
                    recyclerView.loadMoreFinish(false, true);
                    gifts.addAll(items);
                    adapter.notifyDataSetChanged();
                    if (gifts.isEmpty()) {
                        recyclerView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                    }
                } else {
                    // An empty later page ends loading more with (true, false); a non-empty one
                    // appends and keeps loading more available.
                    if (items.isEmpty()) {
                        recyclerView.loadMoreFinish(true, false);
                    } else {
                        recyclerView.loadMoreFinish(false, true);
                        gifts.addAll(items);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Advances page before loading, so loadGifts requests the next page.
     */
    private void loadNextPage() {
        page++;
        loadGifts();
    }

    /**
     * Positions 1 and 2 pick sales number and price; any other position falls back to time. For
     * price, isAsc selects "salesPriceD" and otherwise "salesPrice".
     */
    private void changeSort(int position, boolean isAsc) {
        switch (position) {
            default:
                sortField = "time";
                break;
            case 1:
                sortField = "salesNum";
                break;
            case 2:
                if (isAsc) {
                    sortField = "salesPriceD";
                } else {
                    sortField = "salesPrice";
                }
                break;
        }
        // Any sort change restarts at page 1, and that response replaces the whole list.
        page = 1;
        loadGifts();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gift_search_activity;
    }

    @Override
    protected void initView() {
        findViewById(R.id.edit_text).setOnClickListener(this::onClick);
        findViewById(R.id.left_button).setOnClickListener(this::onClick);
        emptyView = findViewById(R.id.rlEmptyView);
        priceOrderView = findViewById(R.id.tv_order_price);
        salesNumOrderView = findViewById(R.id.tv_order_salesnum);
        timeOrderView = findViewById(R.id.tv_order_time);

        recyclerView = findViewById(R.id.recyclerView);
        searchInput = findViewById(R.id.edit_text);

        giftName = getIntent().getStringExtra("giftName");
        // Without a gift name the screen closes, and return skips the rest of the setup.
        if (StringUtil.isEmpty(giftName)) {
            finish();
            return;
        }
        searchInput.setText(giftName);

        CustomStaggeredGridLayoutManager layoutManager = new CustomStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new CustomDividerItemDecoration(context));
        recyclerView.setAutoLoadMore(true);
        recyclerView.useDefaultLoadMore();

        recyclerView.setLoadMoreListener(() -> {
            loadNextPage();
        });

        recyclerView.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The tapped position indexes gifts directly; the gift is passed to
                // GiftDetailActivity with request code 17.
                GiftExchangeInfo.GiftExchangeBean gift = (GiftExchangeInfo.GiftExchangeBean) gifts.get(position);
                if (gift != null) {
                    Intent intent = new Intent(context, GiftDetailActivity.class);
                    intent.putExtra("bean", gift);
                    // Fast repeated taps are ignored so the detail screen opens only once.
                    if (!NoDoubleClickUtils.isFastDoubleClick()) {
                        startActivityForResult(intent, 17);
                    }
                }
            }
        });
        adapter = new GiftAdapter(this, gifts);
        recyclerView.setAdapter(adapter);
        page = 1;
        loadGifts();
        // Any sort choice made through the sort header is routed to changeSort.
        sortViewHolder = new GiftSortViewHolder(activity, getWindow().getDecorView(), (position, isAsc) -> {
            changeSort(position, isAsc);
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Result 18 from the detail screen opened with request 17 reloads from page 1.
        if (requestCode == 17 && resultCode == 18) {
            page = 1;
            loadGifts();
        }
    }

    @Override
    public void onBackPressed() {
        // Opens MainActivity without calling super, so the back key does not finish this activity
        // by itself.
        startActivity(new Intent(this, MainActivity.class));
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button:
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.edit_text:
                startActivity(new Intent(this, GiftSearchInputWordActivity.class));
                break;
            default:
                break;
        }
    }
}
