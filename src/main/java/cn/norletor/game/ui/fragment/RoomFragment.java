/*
 * Shows the rooms of one type id in a two-column staggered grid and keeps that list current.
 * onCreate reads the factory arguments and registers on EventBus, initViews attaches an adapter
 * over the shared rooms list, and onResume calls loadData, which fetches through MainModel in one
 * of two modes chosen by roomType. Each load refills the same list in place, then posts the group
 * total and a finish message. Socket messages patch room status, a MessageEvent with what 8 asks
 * for a reload, and the sort holder reorders the list. In type 1 mode a long press fetches a
 * camera for one room and holds it as the selected entry until another long press or onPause
 * clears it.
 */
package cn.norletor.game.ui.fragment;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.norletor.game.R;
import cn.norletor.game.base.BaseFragment;
import cn.norletor.game.bean.HomeMessage;
import cn.norletor.game.bean.LvTooomRoomCameraVo;
import cn.norletor.game.bean.RoomBean;
import cn.norletor.game.bean.SocketMessage;
import cn.norletor.game.bean.ToyRoom;
import cn.norletor.game.bean.event.MessageEvent;
import cn.norletor.game.bean.event.ToppingEvent;
import cn.norletor.game.bean.home.HomeToyGroup;
import cn.norletor.game.bean.tooom.LvTooomRoomVo;
import cn.norletor.game.bean.tooom.LvTooomToyVo;
import cn.norletor.game.bean.tooom.LvTooomVo;
import cn.norletor.game.bean.tooom.LvTooomVos;
import cn.norletor.game.model.IMainModel;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.callback.SYStringCallback;
import cn.norletor.game.model.impel.MainModel;
import cn.norletor.game.mvp.util.JsonUtils;
import cn.norletor.game.os.Logger;
import cn.norletor.game.ui.activity.MainActivity;
import cn.norletor.game.ui.adapter.DollRoomAdapter;
import cn.norletor.game.ui.fragment.gift.CustomDividerItemDecoration;
import cn.norletor.game.ui.fragment.index.SortViewHolder;
import cn.norletor.game.ui.view.CustomStaggeredGridLayoutManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomFragment extends BaseFragment {

    RecyclerView recyclerView;

    int itemSpacing;
    int widthOffset;

    /**
     * 0 when built by newInstance, 1 when built by newInstanceWithType; it picks the request in
     * loadRooms, the matching rule for socket updates and whether long-press camera handling is
     * set up.
     */
    private int roomType;

    /**
     * Read from the "typeBean" argument, 0 if it is absent; only reload requests carrying this
     * same id are accepted.
     */
    private long typeId;

    /**
     * Raw list of RoomBean, created in onCreate only when arguments exist. The adapter holds this
     * same reference, so loads and sorts clear and refill it instead of replacing it.
     */
    private List rooms;

    /**
     * Wall-clock millis of the last load started from onResume, used for its 20 second check.
     */
    private long lastLoadTime;
    private SortViewHolder sortViewHolder;

    IMainModel model = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_list;
    }

    @Override
    protected void loadData() {
        // The model is created on first use here and again in loadRooms, so either path can run
        // first.
        if (model == null) model = new MainModel();
        loadRooms(typeId);
    }

    /**
     * Type 2 maps to "BU" and any other type to "FR". In type 1 mode each row is one room matched
     * by its own id, and the loop stops at the first hit. Otherwise each row is a group whose
     * ToyRoom list is scanned, every matching group is updated, and index counts groups, so a room
     * found in the third group redraws position 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(SocketMessage socketselectedBean) {
        Long roomId = socketselectedBean.getData().getLvRoomId();
        int index = 0;
        if (roomType == 1) {
            for (RoomBean bean : (List<RoomBean>) rooms) {
                if (bean.getLvRoomId() == roomId) {
                    bean.setRoomStatus(socketselectedBean.getType() == 2 ? "BU" : "FR");
                    adapter.notifyItemChanged(index);
                    return;
                }
                index++;
            }

        } else {
            for (RoomBean bean : (List<RoomBean>) rooms) {
                List<ToyRoom> bs = bean.getRooms();
                for (ToyRoom b : bs) {
                    if (roomId.longValue() == b.getLvRoomId().longValue()) {
                        String status = socketselectedBean.getType() == 2 ? "BU" : "FR";
                        bean.setRoomStatus(status);
                        b.setRoomStatus(status);
                        adapter.notifyItemChanged(index);
                    }
                }
                index++;

            }
        }
    }

    @Override
    protected void initViews(View v) {

        itemSpacing = getResources().getDimensionPixelSize(R.dimen.padding_10);
        widthOffset = getResources().getDimensionPixelSize(R.dimen.room_width_offset);
        recyclerView = v.findViewById(R.id.pullableRecyclerView);
        // The sort holder reports the chosen order id and direction, which go straight to
        // sortRooms.
        sortViewHolder = new SortViewHolder(activity, rootView, (orderId, upSort) -> sortRooms(orderId, upSort));

        // Set-up runs only while the RecyclerView has no layout manager, so the adapter and
        // listeners are attached once per view.
        if (recyclerView.getLayoutManager() == null) {

            CustomStaggeredGridLayoutManager gridLayoutManager = new CustomStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.addItemDecoration(new CustomDividerItemDecoration(context));
            // The adapter gets the rooms reference itself, which is why later code only notifies
            // it after changing the list.
            adapter = new DollRoomAdapter(getActivity(), rooms, widthOffset, roomType);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(position -> openRoom(position));

            // Long-press camera preview, touch tracking and scroll checks exist only for type 1
            // lists.
            if (roomType == 1) {
                adapter.setOnItemLongClickListener(new DollRoomAdapter.OnItemLongClickListener() {

                    @Override
                    public void onCameraCleared(int position) {
                        // When the adapter reports that the selected row lost its camera, only the
                        // selection is dropped; no redraw is requested here.
                        if (selectedPosition == position) {
                            selectedPosition = -1;
                            selectedBean = null;
                        }
                    }

                    @Override
                    public void onItemLongClick(int position) {
                        // A long press on the row that already shows a camera does nothing and
                        // sends no request.
                        if (selectedBean != null && selectedPosition == position) {
                            return;
                        }
                        // Any earlier preview is removed before the new request, so at most one
                        // row holds a camera at a time.
                        clearSelectedCamera();
                        RoomBean object = (RoomBean) adapter.getItem(position);
                        if (object == null) {
                            return;
                        }
                        model.fetchUserFollowers(object.getLvRoomId(), new SYStringCallback() {

                            @Override
                            public void addSelfDisposable(Disposable disposable) {
                                addDisposable(disposable);
                            }

                            @Override
                            public void onReceive(String data) {
                                Logger.info("hshshh" + data);
                                LvTooomRoomCameraVo roomCamera = JsonUtils.parseObject(data, LvTooomRoomCameraVo.class);
                                // A screenshot URL takes precedence: the row shows that picture as
                                // "FR" and is not recorded as selected. Only a live URL or UDP
                                // host makes the row "BU" with a camera and the selection. If the
                                // response has neither, the row is still redrawn unchanged.
                                if (roomCamera == null) return;
                                if (roomCamera.getRoomScreenshotUrl() != null) {
                                    object.setPictureUrl(roomCamera.getRoomScreenshotUrl());
                                    object.setRoomStatus("FR");
                                } else if (roomCamera.getLiveUrl() != null || roomCamera.getUdpHostName() != null) {

                                    HomeMessage.DataBean.LvChannelListBean channelListBean = new HomeMessage.DataBean.LvChannelListBean();
                                    channelListBean.setLvRoomCameraId(roomCamera.getLvRoomCameraId());
                                    channelListBean.setUdpHostName(roomCamera.getUdpHostName());
                                    channelListBean.setUdpPort(roomCamera.getUdpPort());
                                    channelListBean.setLiveUrl(roomCamera.getLiveUrl());
                                    object.setCamera(channelListBean);
                                    object.setRoomStatus("BU");
                                    selectedBean = object;
                                    selectedPosition = position;

                                }
                                adapter.notifyItemChanged(position);
                            }
                        });


                    }
                });

                // The listener returns false, so the RecyclerView still handles scrolling and
                // clicks; it only tells the adapter when a press ends.
                recyclerView.setOnTouchListener((v1, event) -> handleTouch(v1, event));
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        // Every scroll step asks the adapter to check its pending long press.
                        adapter.checkLongPress();
                    }
                });
            }
        }
    }

    private boolean handleTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                adapter.resetPressTime();
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Returns early on an empty list. The cast requires the fragment to be hosted by MainActivity.
     */
    private void openRoom(int position) {
        if (rooms == null || rooms.isEmpty()) return;
        RoomBean bean = (RoomBean) rooms.get(position);
        if (bean == null) return;
        MainActivity mainActivity = (MainActivity) activity;
        mainActivity.showToyRooms(bean);

    }

    private DollRoomAdapter adapter;

    /**
     * No "type" key is stored, so roomType becomes 0. typeBean must be non-null because putLong
     * unboxes it.
     */
    public static RoomFragment newInstance(Long typeBean) {
        Bundle args = new Bundle();
        args.putLong("typeBean", typeBean);
        RoomFragment fragment = new RoomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as newInstance but stores type 1, selecting the second request and the long-press
     * behaviour.
     */
    public static RoomFragment newInstanceWithType(Long typeBean) {
        Bundle args = new Bundle();
        args.putLong("typeBean", typeBean);
        args.putInt("type", 1);
        RoomFragment fragment = new RoomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both branches clear rooms before looking at the result, so a failed or empty parse leaves an
     * empty list and a posted total of 0.
     */
    private void loadRooms(long typeId) {

        if (model == null) model = new MainModel();

        if (roomType == 0) {

            model.followUser(typeId, new SYDialogCallback() {

                @Override
                public void addSelfDisposable(Disposable disposable) {
                    addDisposable(disposable);
                }

                @Override
                public void onRequestFinished() {
                    // Message 9 is posted whenever the callback reports the request finished,
                    // separately from onReceive.
                    EventBus.getDefault().post(MessageEvent.createMessage(9));
                }

                @Override
                public void onReceive(String data) {
                    List<RoomBean> beans = JsonUtils.parseList(data, RoomBean.class);
                    rooms.clear();
                    if (beans != null && !beans.isEmpty()) {
                        // Seq numbers follow server order starting at 1, so three beans get 1, 2
                        // and 3 and sort order 0 can restore that order later.
                        for (int i = 1; i <= beans.size(); i++) {
                            beans.get(i - 1).setSeq(i);
                        }
                        rooms.addAll(beans);
                    }
                    // The group carries the type id and row count; this branch leaves the group
                    // type unset, unlike the type 1 branch.
                    HomeToyGroup group = new HomeToyGroup(null);
                    group.setLvToyGroupId(typeId);
                    group.setTotal(rooms.size());
                    EventBus.getDefault().post(group);
                    adapter.notifyDataSetChanged();

                }
            });

        } else {

            model.fetchUserDetail(typeId, new SYDialogCallback() {

                @Override
                public void addSelfDisposable(Disposable disposable) {
                    addDisposable(disposable);
                }

                @Override
                public void onRequestFinished() {
                    EventBus.getDefault().post(MessageEvent.createMessage(9));
                }

                @Override
                public void onReceive(String data) {

                    LvTooomVos vos = JsonUtils.parseObject(data, LvTooomVos.class);

                    rooms.clear();
                    // Rows are built only when show is true and the list is non-null; otherwise
                    // the list stays empty.
                    if (vos != null && vos.getShow() != null && vos.getShow() && vos.getList() != null) {
                        for (LvTooomVo vo : vos.getList()) {
                            RoomBean bean = new RoomBean();
                            bean.setToyPicture(vo.getCoverImg());

                            Integer promiseTimes = vo.getPromiseTimes();
                            bean.setPromiseTimes(promiseTimes == null ? 0 : promiseTimes);
                            // The room number gets the "号" suffix, so room 12 becomes "12号".
                            bean.setRoomNoName(vo.getRoomNo() + "号");
                            bean.setLabelNames(vo.getLabelNames());
                            bean.setToyName(vo.getName());
                            bean.setDescription(vo.getDescription());
                            bean.setCoins(vo.getCoins());
                            bean.setIntegral(vo.getIntegral());
                            bean.setRoomStatus(vo.getRoomStatus());
                            // Every row gets seq 1, so sort order 0 compares all pairs as equal in
                            // this mode.
                            bean.setSeq(1);
                            // Only the first toy and first room of each entry are used; an entry
                            // with an empty toys or rooms list throws here.
                            bean.setLvToyId(((LvTooomToyVo) vo.getToys().get(0)).getLvToyId().intValue());
                            ToyRoom room = new ToyRoom();
                            Long lvRoomId = ((LvTooomRoomVo) vo.getRooms().get(0)).getLvRoomId();
                            room.setLvRoomId(lvRoomId);
                            bean.setLvRoomId(lvRoomId);
                            // The bean and its single ToyRoom share one room id, so socket updates
                            // match it in either mode.
                            bean.setRooms(Collections.singletonList(room));
                            rooms.add(bean);
                        }
                    }
                    HomeToyGroup group = new HomeToyGroup(null);
                    group.setLvToyGroupId(typeId);
                    group.setTotal(rooms.size());
                    group.setType(roomType);
                    EventBus.getDefault().post(group);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();

        if (args != null) {
            // Missing keys fall back to type id 0 and room type 0.
            typeId = args.getLong("typeBean", 0);
            roomType = args.getInt("type", 0);
            if (rooms == null) rooms = new ArrayList();
        }

        // The check prevents a second register call, which EventBus rejects for an already
        // registered subscriber.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ToppingEvent event) {
        if (recyclerView != null) {
            // Any ToppingEvent jumps the list to its first row once the view exists.
            recyclerView.scrollToPosition(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // A reload request applies only when its int param equals roomType and its object, cast to
        // long, equals this typeId.
        if (event.getWhat() == 8) {
            if (event.getIntParam() != roomType) return;
            long typeId = (long) event.getObject();
            if (typeId == this.typeId) loadRooms(typeId);
        }
    }

    /**
     * Order 0 sorts by seq ascending, 1 by coins, 2 by integral; any other id falls back to seq.
     * upSort swaps the operands, so true gives descending: coins 5 and 8 with upSort true yield 8
     * - 5 = 3, placing the 5-coin row after the 8-coin row.
     */
    private static int compareRooms(int orderId, boolean upSort, RoomBean leftBean, RoomBean rightBean) {
        int left, right;
        switch (orderId) {
            default:
            case 0:
                left = leftBean.getSeq();
                right = rightBean.getSeq();
                break;

            case 1:
                left = upSort ? rightBean.getCoins() : leftBean.getCoins();
                right = upSort ? leftBean.getCoins() : rightBean.getCoins();
                break;

            case 2:
                left = upSort ? rightBean.getIntegral() : leftBean.getIntegral();
                right = upSort ? leftBean.getIntegral() : rightBean.getIntegral();
                break;
        }
        return left - right;
    }

    /**
     * The row holding a fetched camera and the adapter position it had when chosen; the position
     * is -1 only after onCameraCleared.
     */
    private RoomBean selectedBean;
    private int selectedPosition;

    private void sortRooms(int orderId, boolean upSort) {
        // Lists with fewer than two rows are left as they are.
        if (rooms == null || rooms.size() < 2) return;
        // fromIterable has no scheduler, so blockingGet sorts on the calling thread and returns at
        // once; the result is copied back into the same list the adapter holds.
        List<RoomBean> find = (List<RoomBean>) Observable.fromIterable(rooms)
                .sorted((Comparator<RoomBean>) (left, right) -> compareRooms(orderId, upSort, left, right))
                .toList()
                .blockingGet();
        rooms.clear();
        rooms.addAll(find);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen drops any camera preview.
        clearSelectedCamera();
    }

    // reload when the list is empty or was loaded more than 20 seconds ago
    @Override
    public void onResume() {
        super.onResume();
        if (rooms.isEmpty()) {
            loadData();
            // The time is stamped when the request is issued, not when its response arrives.
            lastLoadTime = System.currentTimeMillis();
        } else {
            if (System.currentTimeMillis() - lastLoadTime > 20000) {
                loadData();
                lastLoadTime = System.currentTimeMillis();
            }
        }
    }

    private void clearSelectedCamera() {
        if (selectedBean != null) {
            // The selected bean is cleared and redrawn at its current index, which a sort may have
            // changed. selectedPosition itself is not reset here.
            selectedBean.setCamera(null);
            int index = rooms.indexOf(selectedBean);
            if (index >= 0) {
                adapter.notifyItemChanged(index);
            }
            selectedBean = null;
        }
    }
}
