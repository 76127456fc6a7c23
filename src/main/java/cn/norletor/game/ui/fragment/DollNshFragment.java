/*
 * Shows a paged list of toys requested 20 at a time with the fixed type NSH, plus pull-to-refresh,
 * load-more, an optional notice bar and a logistics lookup for each item. loadToys drives the
 * paging through the shared page counter: a refresh resets it to 0, the first page replaces the
 * list and the notice bar, and later pages are appended. The inner ViewHolder owns the views and
 * the adapter, and caches logistics by waybill id so a repeated tap skips the request. loadToys
 * does nothing until initViews has built the holder.
 */
package cn.norletor.game.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.norletor.game.R;
import cn.norletor.game.base.BaseFragment;
import cn.norletor.game.bean.toy.DollNshInfo;
import cn.norletor.game.bean.toy.DollNshToy;
import cn.norletor.game.bean.toy.Logistics;
import cn.norletor.game.model.ILogisticModel;
import cn.norletor.game.model.IMyDollModel;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.impel.LogisticModel;
import cn.norletor.game.model.impel.MainModel;
import cn.norletor.game.model.impel.MyDollModel;
import cn.norletor.game.mvp.util.JsonUtils;
import cn.norletor.game.ui.adapter.doll.DollNshAdapter;
import cn.norletor.game.ui.viewholder.LogisticTradeDialog;
import cn.norletor.game.utils.ToWebViewUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DollNshFragment extends BaseFragment {

    private ViewHolder holder;
    /**
     * Number of pages loaded so far. The next request asks for page + 1, and the counter moves
     * forward only when a response parses.
     */
    private int page = 0;
    private IMyDollModel myDollModel = new MyDollModel();
    /**
     * Created on the first logistics tap and reused after that.
     */
    private ILogisticModel logisticModel;

    @Override
    protected int getLayoutId() {
        return R.layout.doll_nsh_fragment;
    }

    @Override
    protected void loadData() {
        loadToys();
    }

    @Override
    protected void initViews(View view) {
        holder = new ViewHolder(view);
    }

    private void loadToys() {
        // Returns early if loadData runs before initViews has created the holder.
        if (holder == null) return;

        myDollModel.fetchDollPage("NSH",20, page + 1, new SYDialogCallback() {
            @Override
            public void onReceive(String data) {
                DollNshInfo info = JsonUtils.fromJson(data, DollNshInfo.class);
                if (null != info) {
                    page++;
                    // For example, after a refresh page is 0, so page 1 is requested; once it
                    // parses, page becomes 1 and the list is replaced. The next load asks for page
                    // 2, page becomes 2, and the results are appended.
                    if (page > 1) {
                        holder.appendToys(info.getToys());
                    } else {
                        holder.showToys(info.getToys());
                        holder.showNotice(info.getNotice());
                    }
                } else {
                    // After a failed parse the counter does not change, so the next load-more asks
                    // for the same page again.
                    holder.refreshLayout.setRefreshing(false);
                    holder.adapter.loadMoreFail();
                }
            }

            @Override
            public void addSelfDisposable(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onRequestFinished() {
                holder.refreshLayout.setRefreshing(false);
            }
        });
    }

    class ViewHolder {
        View emptyView;
        RecyclerView recyclerView;
        SwipeRefreshLayout refreshLayout;
        private DollNshAdapter adapter;
        /**
         * Logistics lists keyed by waybill id, kept for as long as this holder exists so that a
         * repeated tap skips the request.
         */
        private Map<Object, List<Logistics>> logisticsCache;
        private DollNshToy selectedToy; //选中的商品,用于获取物流信息
        private List<Logistics> logistics; //选中商品的物流
        private NoticeBoardFragment noticeFragment; //通告栏

        public ViewHolder(View view) {
            emptyView = view.findViewById(R.id.empty_view);
            recyclerView = view.findViewById(R.id.recycler_view);
            refreshLayout = view.findViewById(R.id.refresh_layout);
            logisticsCache = new HashMap<>();
            refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
            // Starts with no data; the first page arrives through showToys.
            adapter = new DollNshAdapter(null);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadToys();
                }
            }, recyclerView);
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Resetting the counter makes the next load fetch page 1, which takes the
                    // replace path.
                    page = 0;
                    loadToys();
                }
            });
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    selectedToy = (DollNshToy) ViewHolder.this.adapter.getData().get(position);
                    // The change-address view opens its route; a tap on any other child view shows
                    // the toy's logistics instead.
                    if (view.getId() == R.id.change_address) {
                        ToWebViewUtils.handleRoute(getActivity(), new MainModel(), selectedToy.getChangeAddressUrl());
                    } else {
                        if (logisticModel == null) {
                            logisticModel = new LogisticModel();
                        }
                        // Takes the list from the cache when one is there; otherwise it requests
                        // the list and caches it before showing the dialog.
                        logistics = logisticsCache.get(selectedToy.getLvExpressWaybillId());
                        if (logistics == null) {
                            logisticModel.fetchLogisticInfo(selectedToy.getLvExpressWaybillId(), new SYDialogCallback(){

                                @Override
                                public void addSelfDisposable(Disposable disposable) {
                                    addDisposable(disposable);
                                }

                                @Override
                                public void onReceive(String data) {
                                    logistics = JsonUtils.fromJsonList(data, Logistics.class);
                                    logisticsCache.put(selectedToy.getLvExpressWaybillId(), logistics);
                                    showLogisticDialog();
                                }
                            });
                        } else {
                            showLogisticDialog();
                        }

                    }
                }
            });

        }

        private void showToys(List<DollNshToy> toys) {
            adapter.setNewData(toys);
            refreshLayout.setRefreshing(false);
        }

        /**
         * Builds a new dialog on every call and hands it the current logistics list.
         */
        private void showLogisticDialog() {
            LogisticTradeDialog dialog = new LogisticTradeDialog(context);
            dialog.setLogisticsList(logistics);
        }

        /** 显示通告栏 */
        private void showNotice(List list){
            if(list == null || list.isEmpty()){
                if(noticeFragment != null){
                    getChildFragmentManager().beginTransaction()
                            .remove(noticeFragment)
                            .commitAllowingStateLoss();
                    noticeFragment = null;
                }
                return;
            }

            if(noticeFragment != null) return;

            noticeFragment = NoticeBoardFragment.newInstance(list);

            getChildFragmentManager().beginTransaction()
                    .add(R.id.notice_board_container, noticeFragment, "通告栏")
                    .commitAllowingStateLoss();
        }

        /**
         * An empty page ends load-more; otherwise the current load is marked complete so that
         * another can be requested.
         */
        public void appendToys(List<DollNshToy> toys) {
            adapter.addData(toys);
            if (toys.isEmpty()) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }
}
