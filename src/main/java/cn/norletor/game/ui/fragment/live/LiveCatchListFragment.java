/*
 * Shows the record list of one live room in a fragment and reloads it whenever the room changes.
 * newInstance stores the room id in the arguments, and onCreate reads it back and registers the
 * fragment on the default EventBus; onDestroy unregisters it. initViews sets up the list and its
 * adapter and makes the first request through loadRecentInfo. That request calls the model's
 * stopLive, parses the reply into a RegisterInfoBean and hands its record list to the adapter. A
 * NextRoomEvent swaps in the new room id and repeats the request.
 */
package cn.norletor.game.ui.fragment.live;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.base.BaseFragment;
import cn.norletor.game.bean.RegisterInfoBean;
import cn.norletor.game.bean.event.NextRoomEvent;
import cn.norletor.game.model.ILiveModel;
import cn.norletor.game.model.callback.SYStringCallback;
import cn.norletor.game.model.impel.LiveModel;
import cn.norletor.game.mvp.util.JsonUtils;
import cn.norletor.game.os.Logger;
import cn.norletor.game.ui.adapter.RoomRegisterAdapter;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveCatchListFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private RoomRegisterAdapter adapter;
    private Long roomId;
    private ILiveModel model;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_live_detail_list_item;
    }

    @Override
    protected void initViews(View mRootView) {
        // The layout's root view must itself be a RecyclerView, otherwise this cast throws.
        recyclerView = (RecyclerView) mRootView;
        // The adapter starts with no data and is filled by the first reply.
        adapter = new RoomRegisterAdapter(getContext(), null);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        model = new LiveModel();
        loadRecentInfo();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null, so the fragment has to be created through newInstance; a
        // missing key makes getLong return 0.
        roomId = this.getArguments().getLong("lv_room_id");
        // EventBus throws when the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    //获取记录的数据
    private void loadRecentInfo() {
        model.stopLive(roomId, new SYStringCallback() {
            @Override
            public void addSelfDisposable(Disposable disposable) {
                LiveCatchListFragment.this.addDisposable(disposable);
            }

            @Override
            public void onReceive(String data) {
                Logger.info("getRecentInfo  data=" + data);
                RegisterInfoBean bean = JsonUtils.fromJson(data, RegisterInfoBean.class);
                // A missing or empty record list clears the adapter, so no previous room's
                // records stay on screen.
                if (bean == null || bean.getCathRecord() == null || bean.getCathRecord().isEmpty()) {
                    adapter.setNewData(null);
                    adapter.notifyDataSetChanged();
                    return;
                }
                adapter.setNewData(bean.getCathRecord());
                adapter.notifyDataSetChanged();
            }
        });


    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NextRoomEvent event) {
        this.roomId = event.getLvRoomId();
        // An event that arrives before initViews still stores the new id, and the first load in
        // initViews then uses it.
        if (adapter == null) {
            return;
        }
        loadRecentInfo();
    }

    public static LiveCatchListFragment newInstance(Long lvRoomId) {
        Bundle bundle = new Bundle();
        // putLong unboxes the Long, so a null lvRoomId throws NullPointerException here.
        bundle.putLong("lv_room_id", lvRoomId);
        LiveCatchListFragment fragment = new LiveCatchListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void loadData() {

    }

}
