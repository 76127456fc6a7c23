/*
 * Drives the new-player section of the home screen. bindStudents takes the students part of the
 * home content and inflates the section from a ViewStub the first time it is needed. It then fills
 * the day and coin counters and a two-column grid of rooms, and starts auto-scrolling.
 * Auto-scrolling uses a java.util.Timer whose ticks are posted to the UI thread, where autoScroll
 * moves the grid one row and a scroll listener snaps it to the position it reached. The scroll
 * position, the scroll direction and the red-point flag survive across binds, so updateRedPoint
 * can set the flag before or after a bind and either way it is shown.
 */
package cn.norletor.game.ui.fragment.index;

import android.view.View;
import android.view.ViewStub;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.base.Dollapplication;
import cn.norletor.game.bean.RoomBean;
import cn.norletor.game.bean.StudentListBean;
import cn.norletor.game.bean.home.HomeContent;
import cn.norletor.game.model.impel.MainModel;
import cn.norletor.game.ui.activity.MainActivity;
import cn.norletor.game.ui.activity.ToyListActivity;
import cn.norletor.game.ui.adapter.StudentRoomAdapter;
import cn.norletor.game.ui.entity.CustomMultiItem;
import cn.norletor.game.ui.fragment.IndexFragment;
import cn.norletor.game.utils.ToWebViewUtils;
import cn.norletor.game.view.AppBarLayoutRecyclerView;
import cn.norletor.game.view.pullToRefresh.PullCoordinatorLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class StudentViewHolder {

	/**
	 * Pixel sizes read once from dimension resources. widthOffset is taken off the screen's short
	 * side before it is split into item widths, and itemHeight is how far each forward auto-scroll
	 * step moves.
	 */
	int widthOffset;
	int itemHeight;
	int padding;
	private StudentListBean studentList;
	private StudentRoomAdapter roomAdapter;
	AppBarLayoutRecyclerView recyclerView;


	TextView dayCoinsText;
	View studentContainer;
	TextView dayNumberText;
	View toShowView;
	View redPointView;
	private IndexFragment fragment;
	private int itemWidth;
	private PullCoordinatorLayout coordinatorLayout;
	/**
	 * Set once the ViewStub has been inflated. Until then every view field filled by bindViews is
	 * null, which is why bindStudents checks this flag before touching studentContainer.
	 */
	private boolean inflated;

	private Timer scrollTimer;
	/**
	 * Index of the row the auto-scroll last reached. autoScroll advances it, and the idle listener
	 * corrects it from the grid's visible items.
	 */
	private int scrollPosition;
	/**
	 * Last red-point state from updateRedPoint. It is kept here because each bind replaces
	 * studentList and copies this flag into the new bean.
	 */
	private boolean redPointShown;
	/**
	 * Set when autoScroll starts a forward pixel scroll, so the idle listener knows to snap to the
	 * last visible item; the listener then clears it.
	 */
	private boolean scrollingForward;

	public StudentViewHolder(IndexFragment fragment, PullCoordinatorLayout coordinatorLayout) {
		this.fragment = fragment;
		this.coordinatorLayout = coordinatorLayout;
		widthOffset = coordinatorLayout.getResources().getDimensionPixelSize(R.dimen.student_width_offset);
		itemHeight = coordinatorLayout.getResources().getDimensionPixelSize(R.dimen.student_height);
		padding = coordinatorLayout.getResources().getDimensionPixelSize(R.dimen.padding_10);
	}

	private void bindViews() {
		// These ids live in the stub's layout, so the lookups only work after inflation.
		// bindStudents calls this once, right after inflating.
		coordinatorLayout.findViewById(R.id.student_head_container).setOnClickListener(this::onClick);
		coordinatorLayout.findViewById(R.id.to_show).setOnClickListener(this::onClick);
		recyclerView =  coordinatorLayout.findViewById(R.id.appBarLayoutRecyclerView);
		toShowView = coordinatorLayout.findViewById(R.id.to_show);
		dayNumberText = coordinatorLayout.findViewById(R.id.day_number);
		studentContainer = coordinatorLayout.findViewById(R.id.student_container);
		redPointView = coordinatorLayout.findViewById(R.id.student_head_red_point);
		dayCoinsText = coordinatorLayout.findViewById(R.id.student_head_day_coins);

	}


	private void onRoomClick(BaseQuickAdapter adapter, View view, int position) {
		// Each adapter item wraps a RoomBean built in bindStudents. An item whose data is null is
		// ignored instead of opening a room.
		CustomMultiItem item = (CustomMultiItem) roomAdapter.getData().get(position);
		RoomBean room = (RoomBean) item.getData();
		if (room == null) {
			return;
		}
		((MainActivity) fragment.getActivity()).showToyRooms(room);
	}

	/**
	 * Posted to the UI thread by scrollTimer every 3 s. Each tick moves one row: positions 1..size-1
	 * scroll down by itemHeight pixels, and wrapping back to 0 jumps to the top.
	 */
	private void autoScroll() {
		if (roomAdapter == null || roomAdapter.getData().size() < 3) {
			return;
		}
		// Skip while the user is interacting with the list
		if (recyclerView.isTouching()) {
			return;
		}
		int length = roomAdapter.getData().size();
		// Example with 4 rooms: positions 1, 2 and 3 each scroll down itemHeight pixels over 1000
		// ms. The next tick makes 4, which wraps to 0 and smooth-scrolls back to the first item.
		scrollPosition += 1;
		if (scrollPosition >= length) {
			scrollPosition = 0;
		}
		if (scrollPosition > 0) {
			recyclerView.smoothScrollBy(0, itemHeight, new LinearInterpolator(), 1000);
			// Marks the step as forward, so the idle listener snaps to the last visible item once
			// the pixel scroll ends.
			scrollingForward = true;
		} else {
			recyclerView.smoothScrollToPosition(scrollPosition);
		}


	}

	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
			case R.id.student_head_container:
				// This view only exists after bindStudents has inflated the stub, and that happens
				// after studentList is assigned.
				ToWebViewUtils.handleRoute(fragment.getActivity(), new MainModel(), studentList.getAppUrl());
				break;
			case R.id.to_show:
				if (studentList != null && studentList.getRoomList() != null && studentList.getRoomList().size() > 0) {
					// Opens the full room list under a fixed title, only when there is at least
					// one room.
					ToyListActivity.start(v.getContext(), studentList.getRoomList(), "新人专区");
				}
				break;
		}
	}


	public void startAutoScroll() {
		if (studentList == null || !studentList.isShow()) {
			return;
		}
		// Cancels any running timer first, so repeated binds leave a single timer ticking.
		stopAutoScroll();
		// 开始自动滚动
		scrollTimer = new Timer();
		scrollTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				// The TimerTask runs on the timer's own thread, so the scroll step is posted to
				// the view's UI thread. The first tick comes after 2 s, then one every 3 s.
				coordinatorLayout.post(StudentViewHolder.this::autoScroll);
			}
		}, 2000, 3000);
	}

	public void stopAutoScroll() {
		if (scrollTimer != null) {
			scrollTimer.cancel();
			// A cancelled Timer cannot schedule again, so the field is cleared and startAutoScroll
			// creates a new one.
			scrollTimer = null;
		}
	}

	public void bindStudents(HomeContent homeContent) {
		StudentListBean studentListBean = null;
		if (homeContent != null) {
			studentListBean = homeContent.getStudents();
		}
		// With no students data the call returns early, and the section keeps whatever it showed
		// before.
		if (studentListBean == null) {
			return;
		}
		studentList = studentListBean;
		studentList.setShowRedPoint(redPointShown);
		// A hidden section is collapsed only if it was ever inflated; the stub is never inflated
		// just to hide it.
		if (!studentListBean.isShow()) {
			if (inflated)
				studentContainer.setVisibility(View.GONE);
			return;
		}

		if (!inflated) {
			ViewStub stubList = (ViewStub) coordinatorLayout.findViewById(R.id.student_view_stub);
			stubList.inflate();
			bindViews();
			inflated = true;
			// Three items share the short screen side minus the offset. For example, a 1080 px
			// side with a 60 px offset gives (1080 - 60) / 3 = 340 px per item.
			itemWidth = (Dollapplication.screenShortSide - widthOffset) / 3;
			coordinatorLayout.setAppBarLayoutRecyclerView(recyclerView);
			recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
				@Override
				public void onScrollStateChanged( RecyclerView recyclerView,  int newState) {
					if (newState == RecyclerView.SCROLL_STATE_IDLE) {
						// 停止滚动
						RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
						if (lm instanceof GridLayoutManager) {
							LinearLayoutManager glm = (GridLayoutManager) lm;
							// After a forward step the last visible item becomes the current row;
							// otherwise the first visible one does. The next tick then continues
							// from where the list actually stopped, including after a user drag.
							if (scrollingForward) {
								scrollPosition = glm.findLastVisibleItemPosition();
							} else {
								scrollPosition = glm.findFirstVisibleItemPosition();
							}

							if (scrollingForward) {
								// scroll view again
								scrollingForward = false;
								try {
									// Any exception thrown by the snap is caught and ignored.
									recyclerView.smoothScrollToPosition(scrollPosition);
								} catch (Exception e) {
								}
							}
						}
					}
				}
			});

		}

		studentContainer.setVisibility(View.VISIBLE);

		dayNumberText.setText("" + studentListBean.getDays());
		List<CustomMultiItem> toyRoomBeans = new ArrayList<>();
		dayCoinsText.setText("" + studentListBean.getCoins());
		redPointView.setVisibility(redPointShown ? View.VISIBLE : View.GONE);

		List<RoomBean> roomList = studentListBean.getRoomList();
		if (roomList != null) {
			for (RoomBean toyRoom : roomList) {
				// Every room is wrapped with item type 1.
				toyRoomBeans.add(new CustomMultiItem(toyRoom, 1));
			}
		}

		// Student container
		if (roomAdapter == null) {
			// The adapter and the two-column vertical grid are created only once; later binds only
			// replace the data.
			roomAdapter = new StudentRoomAdapter(itemWidth);
			roomAdapter.setOnItemClickListener((adapter, view, position) -> onRoomClick(adapter, view, position));
		}
		if (recyclerView.getLayoutManager() == null) {
			recyclerView.setLayoutManager(new GridLayoutManager(fragment.getContext(), 2, RecyclerView.VERTICAL, false));
			recyclerView.setAdapter(roomAdapter);
		}
		roomAdapter.setNewData(toyRoomBeans);
		roomAdapter.notifyDataSetChanged();

		if (studentList.getRoomList() != null && !studentList.getRoomList().isEmpty()) {
			// INVISIBLE rather than GONE keeps the button's space in the layout when there are no
			// rooms.
			toShowView.setVisibility(View.VISIBLE);
		} else {
			toShowView.setVisibility(View.INVISIBLE);
		}

		// 新人专区
		startAutoScroll();
	}

	public void updateRedPoint(Map viewMap) {
		if (studentList != null && studentList.isShow()) {
			// The map is keyed by the section's home-page id, and a missing entry counts as false.
			// Reaching here means isShow was true when bindStudents assigned studentList, so the
			// stub and redPointView already exist.
			Boolean point = (Boolean) viewMap.get(studentList.getLvHomePageId());
			redPointShown = point == null ? false : point;
			redPointView.setVisibility(redPointShown ? View.VISIBLE : View.GONE);
		}
	}
}
