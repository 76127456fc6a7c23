/*
 * Shows a caller-supplied list of rooms in a two-column staggered grid. start and startWithRoom
 * put the list into the intent as JSON, along with a title and a room flag. initView parses the
 * JSON back into RoomBean and finishes if it is empty. In room mode it also copies cover image,
 * room number and name into the toy display fields before handing the list to DollRoomAdapter. A
 * click from the recycler view or the adapter opens a shared ToyRoomsDialog for that entry.
 */
package cn.norletor.game.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.norletor.game.R;
import cn.norletor.game.base.BaseActivity;
import cn.norletor.game.bean.RoomBean;
import cn.norletor.game.mvp.util.JsonUtils;
import cn.norletor.game.ui.adapter.DollRoomAdapter;
import cn.norletor.game.ui.fragment.gift.CustomDividerItemDecoration;
import cn.norletor.game.ui.view.CustomStaggeredGridLayoutManager;
import cn.norletor.game.utils.StringUtil;
import cn.norletor.game.view.dialog.ToyRoomsDialog;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ToyListActivity extends BaseActivity {

    TextView titleText;

    SwipeMenuRecyclerView recyclerView;//娃娃信息

    private DollRoomAdapter adapter;
    /**
     * Replaced in initView by the list parsed from the intent.
     */
    private List toys = new ArrayList<>();//<RoomBean>

    int itemSpacing;

    int roomWidthOffset;

    private ToyRoomsDialog roomsDialog;

    private void onSwipeItemClick(View v, int index) {
        // index is the clicked position in toys; null entries are skipped.
        RoomBean roomBean = (RoomBean) toys.get(index);
        if (roomBean != null) {
            showRoomDialog(roomBean);
        }
    }

    private void onAdapterItemClick(int position) {
        RoomBean roomBean = (RoomBean) toys.get(position);

        if (roomBean != null) {
            showRoomDialog(roomBean);
        }
    }

    /**
     * Opens the list in plain toy mode, with room set to false.
     */
    public static void start(Context context, List toys, String title) {
        startWithRoom(context, toys, title, false);
    }

    public static void startWithRoom(Context context, List toys, String title, boolean room) {
        // The list travels as JSON in the toyJson extra and is parsed back into RoomBean in
        // initView.
        String json = JsonUtils.toJson(toys);
        Intent intent = new Intent(context, ToyListActivity.class);
        intent.putExtra("toyJson", json);
        intent.putExtra("title", title);
        intent.putExtra("room", room);
        context.startActivity(intent);
    }

    public void showRoomDialog(RoomBean bean) {
        // One dialog is built on first use and refilled on each later click.
        if (roomsDialog == null) {
            roomsDialog = new ToyRoomsDialog(this);
        }

        roomsDialog.setRooms(bean);
    }

    @Override
    protected void initView() {
        itemSpacing = getResources().getDimensionPixelSize(R.dimen.padding_10);
        roomWidthOffset = getResources().getDimensionPixelSize(R.dimen.room_width_offset);

        findViewById(R.id.left_button).setOnClickListener(this::onClick);
        titleText = findViewById(R.id.title);
        recyclerView = findViewById(R.id.recyclerView);


        String json = getIntent().getStringExtra("toyJson");
        String title = getIntent().getStringExtra("title");
        boolean room = getIntent().getBooleanExtra("room", false);

        // An empty payload ends the activity before any view is set up.
        if (StringUtil.isEmpty(json)) {
            finish();
            return;
        }

        toys = JsonUtils.jsonToList(json, RoomBean.class);
        if (toys == null || toys.isEmpty()) {
            finish();
            return;
        }

        if (room) {
            // In room mode, each entry's cover image, room number with the 号 suffix and name are
            // copied into the toy fields the adapter shows.
            for (Object o : toys) {
                RoomBean toy = (RoomBean) o;
                toy.setToyPicture(toy.getCoverImg());
                toy.setRoomNoName(toy.getRoomNo() + "号");
                toy.setLabelNames(toy.getLabelNames());
                toy.setToyName(toy.getName());
            }
        }
        titleText.setText(title);

        // Two columns, scrolling vertically.
        CustomStaggeredGridLayoutManager cm = new CustomStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(cm);
        recyclerView.addItemDecoration(new CustomDividerItemDecoration(context));

        // Automatic load-more is off because the whole list arrives with the intent.
        recyclerView.setAutoLoadMore(false);
        recyclerView.setSwipeItemClickListener(this::onSwipeItemClick);
        // The last argument selects the adapter mode: 1 for rooms, 0 for toys.
        adapter = new DollRoomAdapter(ToyListActivity.this, toys, roomWidthOffset, room ? 1 : 0);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onAdapterItemClick);
    }

    public void onClick(View v) {
        // The back button starts MainActivity; this activity does not finish itself here.
        if (v.getId() == R.id.left_button) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.toy_list_activity;
    }
}
