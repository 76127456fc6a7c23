/*
 * Shows the complaint records in a pull-to-refresh list that has an empty-state view. initView
 * binds the views and the adapter, shows the spinner and calls loadRecords, and each pull gesture
 * calls loadRecords again. Each response refills the shared records list in place, which the
 * adapter reads, and the request's finish hook stops the spinner.
 */
package cn.norletor.game.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.norletor.game.R;
import cn.norletor.game.base.BaseActivity;
import cn.norletor.game.bean.complain.GameRegisterBean;
import cn.norletor.game.model.IComplainModel;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.impel.ComplainModel;
import cn.norletor.game.mvp.util.JsonUtils;
import cn.norletor.game.os.Logger;
import cn.norletor.game.ui.adapter.GameRegisterAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ComplainRegisterActivity extends BaseActivity implements View.OnClickListener {

    View tipView;
    View emptyView;
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    TextView titleView;


    private IComplainModel model = null;
    /**
     * Shared by reference with adapter; it is cleared and refilled but never replaced, so the
     * adapter keeps seeing the current data.
     */
    private List records = new ArrayList();
    private GameRegisterAdapter adapter = null;

    @Override
    protected int getLayoutId() {
        model = new ComplainModel();
        return R.layout.activity_complain_register;
    }


    private void loadRecords() {
        model.fetchComplainReasons(new SYDialogCallback() {
            @Override
            public void addSelfDisposable(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onRequestFinished() {
                stopRefresh();
            }


            @Override
            public void onReceive(String data) {
                Logger.infoFormatted("申请记录的数据  data= {}", data);
                // Returns without changes when the views are not bound.
                if (recyclerView == null || emptyView == null) return;
                GameRegisterBean bean = JsonUtils.fromJson(data, GameRegisterBean.class);
                // A null, missing or empty record list shows the empty view and hides the list;
                // the old records stay in the list but are not shown.
                if (bean == null || bean.getRecords() == null
                        || bean.getRecords().isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    // The tip appears once records arrive, and an empty response later does not
                    // hide it.
                    if (tipView != null) {
                        tipView.setVisibility(View.VISIBLE);
                    }
                    records.clear();
                    records.addAll(bean.getRecords());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void dismissSelfLoad() {
                startRefresh();
            }
        });
    }

    private void stopRefresh() {
        // Both refresh helpers check the current state first, so calling either one twice in a row
        // has no further effect.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    private void initAdapter() {
        // Created once over records, so calling this again reuses the same adapter.
        if (adapter == null)
            adapter = new GameRegisterAdapter(context, records);
        recyclerView.setAdapter(adapter);
    }

    private void startRefresh() {
        if (refreshLayout != null && !refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(true);
        }
    }

    @Override
    protected void initView() {
        findViewById(R.id.left_button).setOnClickListener(this);
        tipView = findViewById(R.id.tv_complain_tip);
        emptyView = findViewById(R.id.rlEmptyView);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.swipeRefreshLayout);
        titleView = findViewById(R.id.center_button);
        titleView.setText(getString(R.string.complain_register));
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadRecords();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL,false));
        initAdapter();
        // setRefreshing does not call the refresh listener, so the spinner is started here and
        // loadRecords is called directly for the first load.
        startRefresh();
        loadRecords();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button:
                finish();
                break;
            default:
                break;
        }
    }
}
