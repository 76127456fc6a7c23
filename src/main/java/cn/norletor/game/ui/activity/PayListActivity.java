/*
 * Shows the user's coin consumption records as a paged list with pull-to-refresh and load-more.
 * initView wires the views and requests page 1. loadData asks coinModel.consumeCoins for page
 * pageIndex, and its callback parses the JSON into CoinRegisterInfo and appends the items to
 * dataList, the same list CoinDetailAdapter was built on. pageIndex is shared mutable state:
 * load-more raises it before loading, and refresh sets it back to 1 after a 500 ms delay. Each
 * callback compares pageIndex with the page it requested, to drop stale results or roll back a
 * failed page.
 */
package cn.norletor.game.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.norletor.game.R;
import cn.norletor.game.base.BaseActivity;
import cn.norletor.game.bean.CoinRegisterInfo;
import cn.norletor.game.model.ICoinModel;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.impel.CoinModel;
import cn.norletor.game.mvp.util.JsonUtils;
import cn.norletor.game.os.Logger;
import cn.norletor.game.ui.adapter.CoinDetailAdapter;
import cn.norletor.game.view.DefineLoadMoreView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PayListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 分页数据
     */
    private int pageIndex = 1;
    private int pageSize = 30;
    TextView titleView;

    View emptyView;

    SwipeMenuRecyclerView recyclerView;

    SwipeRefreshLayout refreshLayout;

    private DefineLoadMoreView loadMoreView;

    /**
     * Stays null until getLayoutId creates it; loadData depends on it.
     */
    private ICoinModel coinModel = null;

    /**
     * 列表数据
     */
    private List dataList = new ArrayList();
    /**
     * 列表适配器
     */
    private CoinDetailAdapter adapter = null;

    /**
     * 获取数据
     */
    private void loadData() {
        Logger.info("消费记录 pageIndex= " + pageIndex);
        // Fixes the page this request is for, because load-more or refresh can change pageIndex
        // before the callback runs.
        final int requestPage = pageIndex;
        coinModel.consumeCoins(pageIndex, pageSize, new SYDialogCallback() {
            // Set once onReceive runs; onRequestFinished uses it to tell a request that returned
            // data from one that did not.
            private boolean received;

            @Override
            public void addSelfDisposable(Disposable subscription) {
                addDisposable(subscription);
            }

            @Override
            public void onRequestFinished() {
                stopRefresh();
                // If a later page ended without data and pageIndex still points at it, step back
                // so the next load-more asks for the same page again. Example: load-more moves
                // pageIndex from 2 to 3 and the request fails; pageIndex returns to 2, and the
                // next load-more requests page 3 again.
                if (!received && requestPage > 1 && pageIndex == requestPage) {
                    pageIndex = requestPage - 1;
                    recyclerView.loadMoreFinish(false, true);
                }
            }

            @Override
            public void onReceive(String data) {
                received = true;
                // A later page that returns after a reset to page 1 belongs to the old list.
                if (requestPage != 1 && pageIndex == 1) {
                    return;
                }
                Logger.info("消费记录 pageIndex= " + pageIndex + "data=" + data);
                // The parse result may be null; the check below treats that like an empty page.
                CoinRegisterInfo coinRegisterInfo = JsonUtils.fromJson(data, CoinRegisterInfo.class);
                if (coinRegisterInfo != null && coinRegisterInfo.getItems() != null && !coinRegisterInfo.getItems().isEmpty()) {
                    if (requestPage == 1) {//非加载更多，是刷新初始数据
                        // Page 1 replaces the list rather than extending it, and the list is shown
                        // again if the empty view was up.
                        dataList.clear();
                        if (recyclerView != null && emptyView != null) {
                            recyclerView.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                    // Reports that data arrived and more may follow, for any non-empty page, even
                    // one with fewer than pageSize items.
                    if (recyclerView != null)
                        recyclerView.loadMoreFinish(false, true);
                    dataList.addAll(coinRegisterInfo.getItems());
                    // The adapter holds dataList itself, so a full refresh is enough to show the
                    // added items.
                    adapter.notifyDataSetChanged();
                } else {
                    // An empty or unparsable page ends paging: data is reported empty with nothing
                    // more to load. received is already true, so pageIndex is not rolled back.
                    if (recyclerView != null)
                        recyclerView.loadMoreFinish(true, false);
                    if (requestPage == 1) {//第一页没有数据给出提示
                        if (recyclerView != null && emptyView != null) {
                            recyclerView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }

            @Override
            public void dismissSelfLoad() {
                // Starts the refresh spinner, but only while the list is on page 1.
                if (pageIndex == 1)
                    startRefresh();
            }
        });
    }

    private void stopRefresh() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * 设置列表适配器
     */
    private void setupRecyclerView() {
        // The adapter is created once and wraps dataList by reference.
        if (adapter == null)
            adapter = new CoinDetailAdapter(this, dataList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            /**
             * 监听加载更多
             */
            @Override
            public void onLoadMore() {
                // pageIndex is raised first, because loadData reads it as the page to fetch.
                pageIndex++;
                loadData();
            }
        });
    }

    private void startRefresh() {
        if (refreshLayout != null && !refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(true);
        }
    }

    @Override
    protected int getLayoutId() {
        coinModel = new CoinModel();
        return R.layout.activity_pay_list;
    }

    @Override
    protected void initView() {
        findViewById(R.id.left_button).setOnClickListener(this::onClick);

        emptyView = findViewById(R.id.rlEmptyView);
        recyclerView = (SwipeMenuRecyclerView) findViewById(R.id.recyclerView);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);

        titleView = (TextView) findViewById(R.id.center_button);
        titleView.setText(getString(R.string.game_coin_register));

        if (loadMoreView == null)
            loadMoreView = new DefineLoadMoreView(context);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits 500 ms before restarting at page 1. Any later page still in flight is then
                // ignored by onReceive.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex = 1;
                        loadData();
                    }
                }, 500);
            }
        });
        recyclerView.useDefaultLoadMore();
        recyclerView.setLoadMoreView(loadMoreView);
        // The same custom view serves as the load-more indicator and the list footer.
        recyclerView.addFooterView(loadMoreView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        setupRecyclerView();

        // Shows the spinner at once for the first load of page 1.
        startRefresh();
        loadData();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.left_button) {
            finish();
        }
    }
}
