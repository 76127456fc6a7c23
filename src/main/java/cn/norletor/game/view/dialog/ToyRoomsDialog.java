/*
 * Bottom sheet that lists a toy's rooms horizontally and opens the live play screen for the chosen
 * room. setRooms stores the RoomBean and then shows the sheet when there are two or more rooms.
 * With exactly one room, it jumps straight into that room without showing anything. A null or
 * empty list does nothing. Tapping a room starts the activity with the bean's coins and toy id
 * plus the room's id and number, then hides the sheet.
 */
package cn.norletor.game.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.bean.RoomBean;
import cn.norletor.game.bean.ToyRoom;
import cn.norletor.game.ui.activity.NewLiveModeActivity;
import cn.norletor.game.ui.adapter.ToyRoomsAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ToyRoomsDialog extends BaseDialog {

    RecyclerView recyclerView;
    /**
     * Pixel size of padding_12, read in initView and handed to the adapter.
     */
    int itemSpacing;
    private ToyRoomsAdapter adapter;
    private RoomBean roomBean;

    public ToyRoomsDialog(@NonNull Context context) {
        super(context, R.style.dialog1);
    }

    /**
     * Requires roomBean, which setRooms sets, and a context that is an Activity; the null check
     * after the cast only covers a null context.
     */
    private void startLiveActivity(ToyRoom room) {
        Intent intentStart = new Intent(context, NewLiveModeActivity.class);
        // Coins are sent as a string extra.
        intentStart.putExtra("singleMoney", String.valueOf(roomBean.getCoins()));
        //娃娃id
        intentStart.putExtra("lvToyId", roomBean.getLvToyId());
        //房间id
        intentStart.putExtra("lvRoomId", room.getLvRoomId());
        //房间号
        intentStart.putExtra("roomNo", room.getRoomNo());
        Activity ac = (Activity) context;
        if (ac != null) {
            ac.startActivity(intentStart);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.toy_rooms_dialog;
    }

    @Override
    protected void initView() {
        itemSpacing = getContext().getResources().getDimensionPixelSize(R.dimen.padding_12);
        findViewById(R.id.toy_rooms_close).setOnClickListener(this::onClick);
        recyclerView = findViewById(R.id.recycler_view);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Uses a slide-style window animation and bottom gravity, with full width and height that
        // wraps the content.
        window.setWindowAnimations(R.style.AnimBottomSmall);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // Uses the rooms from roomBean when setRooms has already stored one, and otherwise gives
        // the adapter null.
        List<ToyRoom> rooms = roomBean != null ? roomBean.getRooms() : null;
        adapter = new ToyRoomsAdapter(rooms, itemSpacing);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ToyRoom room = ToyRoomsDialog.this.adapter.getItem(position);
                startLiveActivity(room);
                // hide keeps the dialog and its views alive, so a later setRooms can refresh the
                // adapter and show the sheet again.
                ToyRoomsDialog.this.hide();
            }
        });
    }

    public void setRooms(RoomBean bean) {
        this.roomBean = bean;
        // bean must be non-null; its rooms decide the path. For example, 3 rooms update the list
        // and show the sheet, 1 room starts the activity directly, and 0 or null do nothing.
        List<ToyRoom> rooms = bean.getRooms();
        if (rooms != null && !rooms.isEmpty()) {
            if (rooms.size() > 1) {
                if (adapter != null) {
                    // The adapter exists only after initView has run; before that, the new data
                    // reaches it through roomBean when initView runs.
                    adapter.setNewData(rooms);
                }
                show();
            } else {
                startLiveActivity(rooms.get(0));
            }
        }
    }

    /**
     * Only the close control is wired here, and it dismisses the sheet rather than hiding it.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.toy_rooms_close) {
            dismiss();
        }
    }
}
