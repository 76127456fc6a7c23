/*
 * Shows the user's points records as a paged list of 20 items per page, with pull-to-refresh and
 * load-more. The page field picks the page loadIntegral requests: refresh resets it to 1 and
 * load-more increments it. Each callback replaces items on page 1 and appends on later pages,
 * toggles the empty view, and reports the load-more state, rolling page back when a later page got
 * no data. The items list is shared by reference with the adapter, and the order button opens
 * MyGiftActivity.
 */
package cn.norletor.game.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.norletor.game.R;
import cn.norletor.game.base.BaseActivity;
import cn.norletor.game.bean.UserIntegralInfo;
import cn.norletor.game.model.ICoinModel;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.impel.CoinModel;
import cn.norletor.game.mvp.util.JsonUtils;
import cn.norletor.game.ui.adapter.UserIntegralAdapter;
import cn.norletor.game.view.DefineLoadMoreView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户积分记录列表
 */
public class UserIntegralActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        // coinModel is created here rather than at its declaration, so loadIntegral depends on
        // getLayoutId having run first.
        coinModel=new CoinModel();
        return R.layout.user_integral_activity;
    }


    SwipeMenuRecyclerView recyclerView;

    SwipeRefreshLayout refreshLayout;

    View emptyView;

    private  DefineLoadMoreView loadMoreView;

    private ICoinModel coinModel;

    private UserIntegralAdapter adapter;

    /**
     * One-based page number of the most recent request, changed by refresh, load-more and
     * rollback.
     */
    private int page=1;
    private int pageSize=20;

    /**
     * Raw list shared with the adapter, which is told to redraw after each append.
     */
    private List items=new ArrayList();
    @Override
    protected void initView() {

        findViewById(R.id.order_button).setOnClickListener(this::onClick);

        findViewById(R.id.left_button).setOnClickListener(this::onClick);

        emptyView = findViewById(R.id.rlEmptyView);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.swipeRefreshLayout);

        if(loadMoreView==null){
            loadMoreView=new DefineLoadMoreView(context);
        }

        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After a 500 ms delay, page is reset to 1 so the reload replaces the list rather
                // than appending.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page=1;
                        loadIntegral();
                    }
                }, 500);
            }
        });

        // The custom load-more view is set as the loader and added as a footer so it appears below
        // the last record.
        recyclerView.useDefaultLoadMore();
        recyclerView.setLoadMoreView(loadMoreView);

        recyclerView.addFooterView(loadMoreView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        setupRecyclerView();

        // The spinner is shown for the first load, which initView starts right after with page
        // still 1.
        startRefresh();

        loadIntegral();
    }

    private void loadIntegral(){
        // The page is captured so the callback can tell whether page moved, through a refresh or
        // load-more, while this request was in flight.
        final int requestPage = page;
        coinModel.rechargeCoins(
                page, pageSize, new SYDialogCallback() {
                    // Set per request once data arrives; it stays false when the request ends
                    // without a response.
                    private boolean received;

                    @Override
                    public void addSelfDisposable(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onRequestFinished() {
                        stopRefresh();
                        // For example, if page 3 was requested, no data arrived and page is still
                        // 3, page drops back to 2 so the next load-more asks for 3 again; a reset
                        // to 1 meanwhile skips this rollback.
                        if (!received && requestPage > 1 && page == requestPage) {
                            page = requestPage - 1;
                            recyclerView.loadMoreFinish(false, true);
                        }
                    }

                    @Override
                    public void dismissSelfLoad() {
                        // On page 1 this callback turns the refresh indicator on.
                        if(page==1) {
                            startRefresh();
                        }
                    }


                    @Override
                    public void onReceive(String data) {
                        received = true;
                        UserIntegralInfo dic=JsonUtils.fromJson(data, UserIntegralInfo.class);
                        if(dic!=null&&dic.getItems()!=null&&!dic.getItems().isEmpty())
                        {
                            // The first page clears old records and shows the list before new
                            // items are appended.
                            if(page==1){
                                items.clear();
                                if(recyclerView!=null&&emptyView!=null) {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    emptyView.setVisibility(View.GONE);
                                }
                            }
                            if(recyclerView!=null) {
                                // Reports that data arrived and more may follow, so load-more can
                                // fire again.
                                recyclerView.loadMoreFinish(false, true);
                            }
                            items.addAll(dic.getItems());
                            adapter.notifyDataSetChanged();
                        }else{
                            if(recyclerView!=null) {
                                // An empty or unparsable page reports empty data with no more to
                                // load; on page 1 the empty view also replaces the list.
                                recyclerView.loadMoreFinish(true, false);
                            }
                            if(page==1){
                                if(recyclerView!=null&&emptyView!=null) {
                                    recyclerView.setVisibility(View.GONE);
                                    emptyView.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                    }
                });
    }

    private void stopRefresh() {
        // Guards make both refresh helpers no-ops when the layout is absent or already in the
        // wanted state.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }
    private void setupRecyclerView() {
        // The adapter is created once over items and reused if this setup runs again.
        if(adapter==null){
            adapter=new UserIntegralAdapter(this,items);
        }
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is advanced before the request so loadIntegral asks for the next page and
                // the callback appends it.
                page++;
                loadIntegral();
            }
        });

    }

    private void startRefresh() {
        if (refreshLayout != null && !refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(true);
        }
    }
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.order_button:
                startActivity(new Intent(context, MyGiftActivity.class));
                break;
        }
    }

}
