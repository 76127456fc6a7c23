/*
 * Shows today's ranking in a pull-to-refresh list framed by a fixed header and footer. initViews
 * builds the list and calls loadTodayRank, which a pull calls as well. Each parsed response
 * replaces the contents of the list shared with RankTodayAdapter in place.
 */
package cn.norletor.game.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.norletor.game.R;
import cn.norletor.game.base.BaseFragment;
import cn.norletor.game.bean.RankInfo;
import cn.norletor.game.model.IRankModel;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.impel.RankModel;
import cn.norletor.game.mvp.util.JsonUtils;
import cn.norletor.game.ui.adapter.RankTodayAdapter;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class RankTodayFragment extends BaseFragment {


    SwipeRefreshLayout refreshLayout;
    SwipeMenuRecyclerView recyclerView;

    private RankTodayAdapter adapter;
    private List list;

    IRankModel rankModel = new RankModel();


    /**
     * Unlike the points list, this fetch takes no force flag. A response that cannot be parsed
     * leaves the current rows unchanged. The spinner goes on through dismissSelfLoad and off in
     * onRequestFinished.
     */
    private void loadTodayRank() {
        rankModel.fetchRankRules(new SYDialogCallback() {
            @Override
            public void addSelfDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onRequestFinished() {
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onReceive(String res) {
                RankInfo.DataBean dataBean = JsonUtils.fromJson(res, RankInfo.DataBean.class);
                if (dataBean != null) {
                    List<RankInfo.DataBean.RanksBean> ranksBeanList = dataBean.getRanks();
                    // A missing or empty list clears the rows from the previous load.
                    list.clear();
                    if (ranksBeanList != null) list.addAll(ranksBeanList);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void dismissSelfLoad() {
                refreshLayout.setRefreshing(true);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_base_list;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews(View view) {
        recyclerView = (SwipeMenuRecyclerView) view.findViewById(R.id.recyclerView);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadTodayRank();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Header and footer are inflated without a parent, so each gets explicit full-width,
        // wrap-content params before being attached.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_header_today_rank, null);
        headerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_footer_today_rank, null);
        footerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView.addHeaderView(headerView);
        recyclerView.addFooterView(footerView);
        // Created before the adapter, which keeps this same list; loadTodayRank only clears and
        // refills it.
        list = new ArrayList();
        adapter = new RankTodayAdapter(getActivity(), list);
        recyclerView.setAdapter(adapter);
        // loadData is empty, so the first fetch starts here, once the views exist.
        loadTodayRank();
    }
}
