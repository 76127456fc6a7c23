/*
 * Shows the room search results for a keyword passed in the launching intent under "keyWord", and
 * closes at once when that keyword is empty. initView wires the views, sets up a two-column
 * staggered grid backed by the shared rooms list, and then calls loadRooms, whose callback refills
 * that list and switches between the grid and the empty view. Tapping a room through either the
 * swipe listener or the adapter listener opens one reused dialog for that room. The back key and
 * the left button start MainActivity, while tapping the keyword field opens the keyword input
 * screen.
 */
package cn.norletor.game.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.norletor.game.R;
import cn.norletor.game.base.BaseActivity;
import cn.norletor.game.bean.RoomBean;
import cn.norletor.game.bean.event.MessageEvent;
import cn.norletor.game.model.IMainModel;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.impel.MainModel;
import cn.norletor.game.mvp.util.JsonUtils;
import cn.norletor.game.os.Logger;
import cn.norletor.game.ui.adapter.DollRoomAdapter;
import cn.norletor.game.ui.fragment.gift.CustomDividerItemDecoration;
import cn.norletor.game.ui.view.CustomStaggeredGridLayoutManager;
import cn.norletor.game.utils.StringUtil;
import cn.norletor.game.view.dialog.ToyRoomsDialog;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 娃娃机搜索结果
 */
public class ToySearchActivity extends BaseActivity {
    SwipeMenuRecyclerView recyclerView;

    View emptyView;

    TextView keywordView;

    /**
     * Pixel sizes read from dimension resources in initView; largePadding is handed to the
     * adapter.
     */
    int smallPadding;
    int largePadding;

    /**
     * Raw list shared by reference with the adapter; it is cleared and refilled in place, and its
     * items are cast to RoomBean when tapped.
     */
    private List rooms = new ArrayList<>();
    /**
     * Created on the first tap and reused for later taps.
     */
    private ToyRoomsDialog roomsDialog;
    @Override
    protected int getLayoutId() {
        return R.layout.toy_search_activity;
    }


    private DollRoomAdapter adapter;

    private String keyWord;
    private IMainModel mainModel = new MainModel();
    @Override
    protected void initView() {
        smallPadding = getResources().getDimensionPixelSize(R.dimen.padding_10);
        largePadding = getResources().getDimensionPixelSize(R.dimen.padding_30);

        findViewById(R.id.edit_text)
                .setOnClickListener(this::onClick);

        findViewById(R.id.left_button)
                .setOnClickListener(this::onClick);

        emptyView = findViewById(R.id.rlEmptyView);
        recyclerView = findViewById(R.id.recyclerView);
        keywordView = findViewById(R.id.edit_text);

        // The keyword is checked before any list setup, so an empty keyword finishes the screen
        // and no request is sent.
        keyWord = getIntent().getStringExtra("keyWord");

        if(StringUtil.isEmpty(keyWord)){
            finish();
            return;
        }
        keywordView.setText(keyWord);

        StaggeredGridLayoutManager glm = new CustomStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(glm);// 布局管理器。

        // Load-more is off, so the whole result comes from the single request in loadRooms.
        recyclerView.setAutoLoadMore(false);// 自动加载更多。

        CustomDividerItemDecoration divider = new CustomDividerItemDecoration(context);
        recyclerView.addItemDecoration(divider);

        recyclerView.setSwipeItemClickListener(this::onSwipeItemClick);

        // The adapter receives the rooms list itself, so later changes to rooms are what it draws.
        adapter = new DollRoomAdapter(this, rooms, largePadding);

        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this::onRoomClick);

        loadRooms();
    }

    private void loadRooms() {
        mainModel.queryHomeItems(
                keyWord,
                new SYDialogCallback() {

                    @Override
                    public void addSelfDisposable(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onRequestFinished() {
                        // Once the request finishes, a MessageEvent created with the code 113 is
                        // posted on the default EventBus for any subscriber.
                        EventBus.getDefault().post(MessageEvent.createMessage(113));
                    }

                    @Override
                    public void onReceive(String data) {
                        Logger.info("房间列表的数据  data=" + data);
                        List rts = JsonUtils.fromJsonList(data, RoomBean.class);
                        // The list is cleared before the result is checked, so a null or empty
                        // response leaves it empty and the empty view is shown.
                        rooms.clear();
                        if (rts != null && !rts.isEmpty()) {
                            rooms.addAll(rts);
                            if (recyclerView != null) {
                                // Setting the same adapter again makes the grid rebind from the
                                // refilled list.
                                recyclerView.setAdapter(adapter);
                            }
                        }
                        // For example, a response with three rooms shows the grid and hides the
                        // empty view, while a null parse result shows the empty view.
                        if (rooms.isEmpty()) {
                            recyclerView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                }
        );
    }


    /**
     * 列表项点击。
     */
    private void onSwipeItemClick(View itemView, int position) {
        // The position indexes rooms directly, so it must match the adapter's order over the same
        // list.
        RoomBean dic= (RoomBean) rooms.get(position);
        if(dic!=null) {
            showRoomDialog(dic);
        }
    }
    /**
     * 适配器回调的点击。
     */
    private void onRoomClick(int position){
        RoomBean dic= (RoomBean) rooms.get(position);
        if(dic!=null) {
            showRoomDialog(dic);
        }
    }


    /**
     * The dialog is built once per activity and only given the newly tapped room afterwards.
     */
    public void showRoomDialog(RoomBean roomBean){
        if(roomsDialog==null){
            roomsDialog=new ToyRoomsDialog(this);
        }
        roomsDialog.setRooms(roomBean);
    }


    /**
     * super is not called, so the back key starts a MainActivity instead of closing this screen
     * through the default path.
     */
    @Override
    public void onBackPressed() {
        Intent home = new Intent(this, MainActivity.class);
        startActivity(home);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_button:
                Intent home = new Intent(this, MainActivity.class);
                startActivity(home);
                break;
            // The keyword field is a click target here; typing a new word happens on the input
            // screen.
            case R.id.edit_text: {
                Intent search = new Intent(this, ToySearchInputWordActivity.class);
                startActivity(search);
                break;
            }
        }
    }
}
