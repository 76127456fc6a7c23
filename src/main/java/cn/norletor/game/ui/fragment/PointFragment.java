/*
 * Shows a gift group's items in a two-column staggered grid and appends each further page as the
 * user scrolls to the end. Items load ten per page through giftModel. Page 1 is requested when the
 * views are set up, when the detail screen opened from an item returns result 18, and when a 112
 * event names this group or a different list condition. A page-1 response replaces the shared
 * gifts list. Events arrive only between onStart and onStop, and each request's finish callback
 * posts a 113 event.
 */
package cn.norletor.game.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.norletor.game.R;
import cn.norletor.game.base.BaseFragment;
import cn.norletor.game.bean.GiftExchangeInfo;
import cn.norletor.game.bean.TypeInfo;
import cn.norletor.game.bean.event.MessageEvent;
import cn.norletor.game.model.IGiftModel;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.impel.MyGiftModel;
import cn.norletor.game.mvp.util.JsonUtils;
import cn.norletor.game.ui.activity.GiftDetailActivity;
import cn.norletor.game.ui.adapter.GiftAdapter;
import cn.norletor.game.ui.fragment.gift.CustomDividerItemDecoration;
import cn.norletor.game.ui.view.CustomStaggeredGridLayoutManager;
import cn.norletor.game.utils.NoDoubleClickUtils;
import cn.norletor.game.utils.StringUtil;

import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PointFragment extends BaseFragment {
  private GiftAdapter giftAdapter;

  SwipeMenuRecyclerView recyclerView;

  IGiftModel giftModel = new MyGiftModel();

  private TypeInfo.TypeBean typeBean;

  /**
   * Condition string sent with every request. initView replaces this default with the argument, or
   * with "" when none was given, and a 112 event can change it.
   */
  private String listCondition = "time";

  /**
   * The same list instance is handed to GiftAdapter, so it is changed in place and the adapter is
   * notified.
   */
  private List gifts = new ArrayList<>();

  /**
   * 1-based. A page-1 response replaces the list (an empty one empties it) instead of appending.
   */
  private int pageNum = 1;

  private int pageSize = 10;

  /**
   * Taken from typeBean in initView; requests and 112 events are matched against it.
   */
  private long groupId = 0;

  public static PointFragment newInstance(TypeInfo.TypeBean typeBean, String parm) {
    Bundle args = new Bundle();
    args.putSerializable("typeBean", typeBean);
    args.putSerializable("listCondition", parm);
    PointFragment fragment = new PointFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_point;
  }

  @Override
  protected void loadData() {

  }

  @Override
  protected void initViews(View rootView) {
    recyclerView = rootView.findViewById(R.id.recyclerView);
    initView();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 17 is the request code used when an item opens GiftDetailActivity; only result 18 from that
    // screen reloads from page 1.
    if (17 == requestCode && 18 == resultCode) {
      pageNum = 1;
      loadGifts(groupId);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onMessageEvent(
      MessageEvent eventMessage) {
    int mess = eventMessage.getWhat();
    switch (mess) {
      case 112:
        // Reloads when the event names this group or carries a condition other than the current
        // one. With groupId 5, an event for group 7 with the same condition is ignored, while one
        // for group 5 reloads even when the condition is unchanged. The event's object must be a
        // String.
        if (eventMessage.getLongParam() == groupId || !listCondition.equals(
            eventMessage.getObject())) {
          listCondition = (String) eventMessage.getObject();
          pageNum = 1;
          loadGifts(groupId);
        }
        break;
    }
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onStart() {
    super.onStart();
    // EventBus throws if a subscriber that is already registered registers again, hence the check;
    // onStop unregisters so that events arrive only while started.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    // Always passes true to the superclass, whatever value is given.
    super.setUserVisibleHint(true);
  }

  protected void initView() {
    if (giftModel == null) {
      giftModel = new MyGiftModel();
    }
    // Requires the typeBean argument, since getLvGiftGroupId is called on it below; groupId must
    // be set before the first loadGifts.
    typeBean = (TypeInfo.TypeBean) getArguments().getSerializable("typeBean");
    listCondition = StringUtil.orDefault((String) getArguments().getSerializable("listCondition"), "");
    giftAdapter = new GiftAdapter(context, gifts);
    groupId = typeBean.getLvGiftGroupId();
    CustomStaggeredGridLayoutManager layoutManager = new CustomStaggeredGridLayoutManager(2, 1);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAutoLoadMore(true);
    recyclerView.useDefaultLoadMore();
    recyclerView.addItemDecoration(new CustomDividerItemDecoration(context));
    recyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
      @Override
      public void onLoadMore() {
        // Advances the page before requesting, so onReceive sees requestPage above 1 and appends.
        pageNum++;
        loadGifts(groupId);
      }
    });
    recyclerView.setSwipeItemClickListener(new SwipeItemClickListener() {
      @Override
      public void onItemClick(View itemView, int position) {
        // Positions map straight to gifts indexes; the double-click check below only stops the
        // detail screen from opening twice.
        GiftExchangeInfo.GiftExchangeBean giftExchangeBean = (GiftExchangeInfo.GiftExchangeBean) gifts.get(position);
        if (giftExchangeBean == null) {
          return;
        }
        Intent intent = new Intent(context, GiftDetailActivity.class);
        intent.putExtra("bean", giftExchangeBean);
        if (!NoDoubleClickUtils.isFastDoubleClick()) {
          startActivityForResult(intent, 17);
        }
      }
    });
    recyclerView.setAdapter(giftAdapter);
    pageNum = 1;
    loadGifts(groupId);
  }

  private void loadGifts(long lvGiftGroupId) {
    // Captures the page this request asks for, since pageNum may change before the response
    // arrives.
    final int requestPage = pageNum;
    giftModel.sendGiftToUser(groupId, listCondition, pageNum, pageSize, new SYDialogCallback() {
      @Override
      public void addSelfDisposable(Disposable d) {
        addDisposable(d);
      }

      @Override
      public void onRequestFinished() {
        EventBus.getDefault().post(MessageEvent.createMessage(113));
      }

      @Override
      public void onReceive(String resData) {
        // A later page that returns after a reset to page 1 belongs to the old list.
        if (requestPage != 1 && pageNum == 1) {
          // For example, pageNum was 3 and a 112 event reset it to 1: when page 3 then arrives,
          // requestPage is 3 and pageNum is 1, so it is dropped.
          return;
        }
        GiftExchangeInfo.DataBean bean = JsonUtils.fromJson(resData, GiftExchangeInfo.DataBean.class);
        // An empty or unparsable page stops load-more; on page 1 it also empties the list.
        if (bean == null || bean.getItems() == null || bean.getItems().isEmpty()) {
          if (requestPage == 1) {
            gifts.clear();
            if (giftAdapter != null) {
              giftAdapter.notifyDataSetChanged();
            }
          }
          if (recyclerView != null) {
            recyclerView.loadMoreFinish(true, false);
          }
          return;
        }
        if (requestPage == 1) {
          gifts.clear();
        }
        if (recyclerView != null) {
          // Any non-empty page, even one shorter than pageSize, reports that more may follow. A
          // 7-item page leaves load-more on, and the next, empty page turns it off through the
          // branch above.
          recyclerView.loadMoreFinish(false, true);
        }
        gifts.addAll(bean.getItems());
        if (giftAdapter != null) {
          giftAdapter.notifyDataSetChanged();
        } else {
          giftAdapter = new GiftAdapter(context, gifts);
        }
      }
    });
  }
}
