/*
 * Shows one kind of ticket, chosen by the "type" argument ("PR", "USED" or "EP"), in a
 * swipe-to-refresh list. initViews builds an adapter over the list that belongs to that type and
 * loads it; a pull to refresh, or a result of 19/20 from a started activity, loads it again. Each
 * load asks the ticket model for that type. A non-empty reply replaces the list and shows it,
 * while an empty or unparseable reply shows the empty view with a message naming the type.
 */
package cn.norletor.game.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.norletor.game.R;
import cn.norletor.game.base.BaseFragment;
import cn.norletor.game.bean.TicketBean;
import cn.norletor.game.model.ITicketModel;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.impel.TicketModel;
import cn.norletor.game.mvp.util.JsonUtils;
import cn.norletor.game.os.Logger;
import cn.norletor.game.ui.adapter.TicketAdapter;
import cn.norletor.game.utils.UIUtils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 票卷列表，按照不同状态显示不同的票券列表
 */
public class TicketFragment extends BaseFragment {

    /**
     * Read from the arguments in both getLayoutId and initViews.
     */
    private String type; // 票券类型
    SwipeRefreshLayout refreshLayout;
    SwipeMenuRecyclerView recyclerView;
    TextView errorTips;
    RelativeLayout emptyView;

    private TicketAdapter adapter;
    /**
     * Three backing lists, one per type; each instance fills and shows only the one matching its
     * type.
     */
    private List prList = new ArrayList();
    private List usedList = new ArrayList();
    private List expiredList = new ArrayList();
    private ITicketModel ticketModel = null;

    private void loadTicketList() {
        // The callback refreshes views only if they are still bound, and drives the spinner
        // through onRequestFinished and dismissSelfLoad.
        ticketModel.fetchTicketList(type, new SYDialogCallback() {
            @Override
            public void addSelfDisposable(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onRequestFinished() {
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onReceive(String data) {
                Logger.info("getTicketList   type=" + type + ",data=" + data);
                if (recyclerView != null && emptyView != null) {
                    List<TicketBean> ticketList = JsonUtils.parseList(data, TicketBean.class);
                    // Only a non-empty reply replaces the list contents; the adapter wraps that
                    // same list, so notifyDataSetChanged is enough to redraw.
                    if (ticketList != null && !ticketList.isEmpty()) {
                        switch (type) {
                            case "PR": // 未使用
                                prList.clear();
                                prList.addAll(ticketList);
                                break;
                            case "USED":
                                usedList.clear();
                                usedList.addAll(ticketList);
                                break;
                            case "EP":
                                expiredList.clear();
                                expiredList.addAll(ticketList);
                                break;
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        emptyView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        // An unknown type leaves tips empty, giving the message without a type
                        // word.
                        String tips = "";
                        switch (type) {
                            case "PR": // 未使用
                                tips = "未使用";
                                break;
                            case "USED":
                                tips = "已使用";
                                break;
                            case "EP":
                                tips = "已过期";
                                break;
                        }
                        emptyView.setVisibility(View.VISIBLE);
                        errorTips.setText("您还没有" + tips + "的票券耶~");
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void dismissSelfLoad() {
                if (refreshLayout != null) {
                    // Turns the refresh spinner on; onRequestFinished turns it off.
                    refreshLayout.setRefreshing(true);
                }
            }
        });
    }

    /**
     * Keeps the type in the arguments Bundle, which Android restores with the fragment.
     */
    public static TicketFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        TicketFragment fragment = new TicketFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // All three known types use the same list layout; any other type returns 0.
        int layoutId = 0;
        type = getArguments().getString("type");
        switch (type) {
            case "PR":
                layoutId = R.layout.layout_base_list;
                break;
            case "USED":
                layoutId = R.layout.layout_base_list;
                break;
            case "EP":
                layoutId = R.layout.layout_base_list;
                break;
        }
        return layoutId;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews(View view) {
        errorTips = view.findViewById(R.id.tvErrorTips);
        emptyView = view.findViewById(R.id.rlEmptyView);
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.swipeRefreshLayout);

        if(ticketModel == null){
            ticketModel = new TicketModel();
        }

        type = getArguments().getString("type");
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits one second after the pull before requesting the list.
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadTicketList();
                    }
                }, 1000L);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A 10 dp blank header adds space above the first ticket.
        View emptyView = new View(context);
        emptyView.setMinimumHeight(UIUtils.dpToPx(10));
        recyclerView.addHeaderView(emptyView);

        switch (type) {
            case "PR":
                // Each adapter gets its type's list and its own boolean flag and number; only the
                // PR adapter gets an item click listener, with no methods overridden.
                adapter = new TicketAdapter(context, prList, false, 1);
                adapter.setOnItemClickListener(new TicketAdapter.OnItemClickListener() {
                });
                break;
            case "USED":
                adapter = new TicketAdapter(context, usedList, true, 2);
                break;
            case "EP":
                adapter = new TicketAdapter(context, expiredList, true, 3);
                break;
        }
        recyclerView.setAdapter(adapter);
        loadTicketList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request and result code pair reloads the list; other results are ignored.
        if (requestCode == 19 && resultCode == 20) {
            loadTicketList();
        }

    }
}
