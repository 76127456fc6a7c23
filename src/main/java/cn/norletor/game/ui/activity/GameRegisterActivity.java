/*
 * Shows a pull-to-refresh list of the user's game records and routes taps on them. initView binds
 * the views, builds the adapter over the shared records list and starts the first load.
 * loadRecords replaces records from the model response and switches between the list and the empty
 * view, also updating the red point. A play tap asks the model for a video address and opens
 * VideoActivity. A row tap fetches complaint options and opens ComplainActivity, and a result of
 * 81 from it triggers a reload.
 */
package cn.norletor.game.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.norletor.game.R;
import cn.norletor.game.base.BaseActivity;
import cn.norletor.game.bean.complain.GameRegisterBean;
import cn.norletor.game.bean.complain.RoomComplainListBean;
import cn.norletor.game.bean.event.MessageEvent;
import cn.norletor.game.model.IComplainModel;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.impel.ComplainModel;
import cn.norletor.game.mvp.util.JsonUtils;
import cn.norletor.game.os.Logger;
import cn.norletor.game.ui.adapter.GameRegisterAdapter;
import cn.norletor.game.utils.AppUtils;
import cn.norletor.game.utils.NoDoubleClickUtils;
import cn.norletor.game.utils.StringUtil;
import cn.norletor.game.utils.UIUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GameRegisterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Stays null until getLayoutId creates it, so getLayoutId must run before any fetch method
     * here uses it.
     */
    private IComplainModel complainModel = null;

    TextView titleView;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    View emptyView;
    View topContainer;
    View redPoint;

    /**
     * The adapter holds this same list, so clearing or adding to it and then calling
     * notifyDataSetChanged keeps the rows in step. Each item is cast to
     * GameRegisterBean.RecordsBean by its adapter position.
     */
    private List records = new ArrayList<>();
    private GameRegisterAdapter adapter = null;


    /**
     * Fetches the complaint options first and opens ComplainActivity only once they have arrived,
     * passing the options and the tapped record's consumption id.
     */
    private void openComplain(int position) {
        complainModel.fetchComplainList(new SYDialogCallback(activity) {
            @Override
            public void addSelfDisposable(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onReceive(String data) {
                RoomComplainListBean roomComplainListBean = JsonUtils.fromJson(data, RoomComplainListBean.class);
                // A null bean, or null or empty options, leaves the tap with no effect.
                if (roomComplainListBean != null && roomComplainListBean.getOptions() != null && !roomComplainListBean.getOptions().isEmpty()) {
                    // The fast double-click check runs only after the response, so two quick taps
                    // can both send a request but open the screen at most once.
                    if (NoDoubleClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    int lvUserComsumptionId = ((GameRegisterBean.RecordsBean) records.get(position)).getLvUserComsumptionId();
                    // Request code 80 is matched with result code 81 in onActivityResult to reload
                    // the list.
                    startActivityForResult(new Intent(GameRegisterActivity.this.context, ComplainActivity.class)
                            .putExtra("roomComplainListBean", roomComplainListBean)
                            .putExtra("lvUserComsumptionId", lvUserComsumptionId), 80);
                }
            }
        });
    }

    /**
     * Reloads all records. Every finished request stops the swipe spinner, and the callback's
     * dismissSelfLoad hook switches the spinner on.
     */
    private void loadRecords() {
        complainModel.fetchComplainTypes(new SYDialogCallback() {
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
                Logger.debug("获取游戏记录的数据 data=" + data);
                // Guards against a response that arrives while the views are not bound.
                if (recyclerView == null || emptyView == null) {
                    return;
                }
                GameRegisterBean temp = JsonUtils.fromJson(data, GameRegisterBean.class);
                // An empty or unparseable response only hides the list; records keep their
                // previous contents.
                if (temp == null || temp.getRecords() == null || temp.getRecords().isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    if (topContainer != null && redPoint != null) {
                        topContainer.setVisibility(View.VISIBLE);
                        // The red point is shown only when isChange is exactly "Y"; any other
                        // value, including null, hides it.
                        redPoint.setVisibility("Y".equals(temp.getIsChange()) ? View.VISIBLE : View.GONE);
                    }
                    // The records are replaced, not appended, so repeated refreshes never
                    // duplicate rows.
                    records.clear();
                    records.addAll(temp.getRecords());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void dismissSelfLoad() {
                startRefresh();
            }
        });
    }

    /**
     * The response body itself is used as the video URL for VideoActivity. A blank body or a
     * missing context shows a toast instead.
     */
    private void playVideo(int lvUserComsumptionId) {
        complainModel.fetchComplainDetail(lvUserComsumptionId, new SYDialogCallback(activity) {
            @Override
            public void addSelfDisposable(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onReceive(String data) {
                Logger.debug("video   data=" + data);
                if (GameRegisterActivity.this.context != null && !StringUtil.isBlank(data)) {
                    startActivity(new Intent(GameRegisterActivity.this.context, VideoActivity.class)
                            .putExtra("videoUrl", data));
                } else {
                    UIUtils.showToastMessage("视频加载失败");
                }
            }
        });
    }

    private void stopRefresh() {
        // Both spinner helpers skip the call when the layout is missing or already in the wanted
        // state.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Reuses an existing adapter but always resets canPlay and the click listener. Both listener
     * callbacks index records by the row position they receive.
     */
    private void initAdapter() {
        if (adapter == null) {
            adapter = new GameRegisterAdapter(context, records);
        }
        adapter.setCanPlay(true);
        adapter.setOnClickListener(new GameRegisterAdapter.OnClickListener() {
            @Override
            public void onPlayClick(int position) {
                trackViewVideo();
                int lvUserComsumptionId = ((GameRegisterBean.RecordsBean) records.get(position)).getLvUserComsumptionId();
                playVideo(lvUserComsumptionId);
            }

            @Override
            public void onClick(int position) {
                String status = ((GameRegisterBean.RecordsBean) records.get(position)).getStatus();
                trackClickRecord(status);
                openComplain(position);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void startRefresh() {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing() == false) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    protected void trackViewVideo() {
        Map map = new HashMap();
        AppUtils.onEvent("查看游戏视频", map);
    }

    protected void trackClickRecord(String status) {
        Map map = new HashMap();
        map.put("点击游戏条目", status);
        AppUtils.onEvent("点击游戏记录条目", map);
    }

    protected void trackEnterComplain() {
        Map map = new HashMap();
        AppUtils.onEvent("进入申诉记录", map);
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_complain).setOnClickListener(this::onClick);
        findViewById(R.id.left_button).setOnClickListener(this::onClick);
        redPoint = findViewById(R.id.red_point);
        topContainer = findViewById(R.id.iv_top_container);
        emptyView = findViewById(R.id.rlEmptyView);
        recyclerView = findViewById(R.id.recyclerView);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        titleView = findViewById(R.id.center_button);
        titleView.setText(getString(R.string.game_register));
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // Each pull gesture reloads the whole list.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            loadRecords();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        initAdapter();
        // The spinner is shown before the first load so the initial request looks like a pull
        // refresh.
        startRefresh();
        loadRecords();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 81 from the complaint screen opened with request 80 causes a reload; any
        // other pair is ignored.
        if (requestCode == 80 && resultCode == 81) {
            loadRecords();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.tv_complain:
                if (NoDoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                trackEnterComplain();
                startActivity(new Intent(context, ComplainRegisterActivity.class));
                // Opening the complaint records hides the red point locally and posts message 49
                // on the default EventBus.
                redPoint.setVisibility(View.GONE);
                EventBus.getDefault().post(MessageEvent.createMessage(49));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        complainModel = new ComplainModel();
        return R.layout.activity_game_register;
    }
}
