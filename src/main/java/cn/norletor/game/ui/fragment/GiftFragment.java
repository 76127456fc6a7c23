/*
 * Shows one paged list of gifts, either not yet shipped or already shipped, chosen by the "type"
 * argument given to newInstance. Both getLayoutId and initViews read that argument; initViews then
 * builds the adapter, wires pull-to-refresh and load-more, and requests the first page. loadGifts
 * uses the shared page and hasMore fields, which refresh resets and load-more advances, and it
 * fills whichever list backs the adapter. Tapping an item either opens its change-address route or
 * its logistics: a web route for virtual gifts, otherwise a waybill-keyed cache lookup or a track
 * fetch, then a dialog. Each response may also add or remove a notice-board child fragment.
 */
package cn.norletor.game.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.norletor.game.R;
import cn.norletor.game.base.BaseFragment;
import cn.norletor.game.bean.ExchangeGiftDollInfo;
import cn.norletor.game.bean.GiftInfo;
import cn.norletor.game.bean.logistic.LogisticTrade;
import cn.norletor.game.bean.toy.Logistics;
import cn.norletor.game.model.IGiftModel;
import cn.norletor.game.model.ILogisticModel;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.impel.LogisticModel;
import cn.norletor.game.model.impel.MainModel;
import cn.norletor.game.model.impel.MyGiftModel;
import cn.norletor.game.mvp.util.JsonUtils;
import cn.norletor.game.os.Logger;
import cn.norletor.game.ui.adapter.GiftList2Adapter;
import cn.norletor.game.ui.viewholder.LogisticTradeDialog;
import cn.norletor.game.utils.AlertDialogUtil;
import cn.norletor.game.utils.ToWebViewUtils;
import cn.norletor.game.view.dialog.ExchangeDollDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftFragment extends BaseFragment {
  TextView errorTipsView;
  RelativeLayout emptyView;
  SwipeMenuRecyclerView recyclerView;
  SwipeRefreshLayout refreshLayout;
  //缓存物流信息 key lvExpressWaybillId
  private Map logisticCache = new HashMap();

  private String type;
  private GiftList2Adapter adapter;
  /**
   * One-based page number of the last requested page; refresh resets it to 1 and load-more
   * increments it.
   */
  private int page = 1;
  private int pageSize = 10;
  /**
   * Starts false, so load-more does nothing until a first page arrives with at least pageSize
   * items.
   */
  private boolean hasMore = false;
  private GiftInfo.GiftBean selectedGift;
  private IGiftModel giftModel = null;
  /**
   * The adapter is built over one of these two lists, chosen by type, and is notified after the
   * list is changed in place, so each list must stay the same instance.
   */
  private List<GiftInfo.GiftBean> unsentGifts = new ArrayList<>();
  private List<GiftInfo.GiftBean> sentGifts = new ArrayList<>();
  private ILogisticModel logisticModel;
  private List<LogisticTrade> logisticTrades;//当前一条订单的物流信息

  public static GiftFragment newInstance(String type) {
    Bundle args = new Bundle();
    args.putString("type", type);
    GiftFragment fragment = new GiftFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * The type argument is the server code ("NS" or "SH"), while the switch in onReceive uses the
   * fragment's own type field ("unsend" or "send") to pick the target list.
   */
  private void loadGifts(String type) {
    // Captures the page at request time, because the page field may change before the response
    // arrives.
    final int requestPage = page;
    giftModel.sendGift(page, pageSize, type, new SYDialogCallback() {
      // Set only by onReceive, so onRequestFinished can tell whether this request produced any
      // data.
      private boolean received;

      @Override
      public void addSelfDisposable(Disposable disposable) {
        addDisposable(disposable);
      }

      @Override
      public void onReceive(String data) {
        received = true;
        // A later page that returns after a reset to page 1 belongs to the old list.
        if (requestPage != 1 && page == 1) {
          return;
        }
        Logger.info("获取礼品   type=" + type + ",data=" + data);
        GiftInfo.DataBean dataBean = JsonUtils.parseObject(data, GiftInfo.DataBean.class);
        List<GiftInfo.GiftBean> tempList = new ArrayList<>();
        // Once the views are gone, nothing is updated, and this also skips the notice-board update
        // at the end.
        if (emptyView == null || recyclerView == null) {
          return;
        }
        switch (GiftFragment.this.type) {
          case "unsend":
            if (dataBean != null && dataBean.getItems() != null) {
              tempList.addAll(dataBean.getItems());
            }
            if (tempList.size() > 0) {
              emptyView.setVisibility(View.GONE);
              recyclerView.setVisibility(View.VISIBLE);
              if (requestPage == 1) {
                unsentGifts.clear();
              }
              unsentGifts.addAll(tempList);
              // With pageSize 10, a page of 10 items keeps load-more enabled, while a page of 7
              // ends it.
              hasMore = tempList.size() >= pageSize;
            } else {
              // An empty later page leaves the items already shown in place and only stops further
              // loading.
              if (requestPage == 1) {
                emptyView.setVisibility(View.VISIBLE);
                errorTipsView.setText("您还没有待发货的礼品耶~");
                recyclerView.setVisibility(View.GONE);
              }
              hasMore = false;
            }
            adapter.notifyDataSetChanged();
            // Reports "no data" only when the response parsed but held no items, so a parse
            // failure does not count as an empty page.
            recyclerView.loadMoreFinish(dataBean != null && tempList.size() == 0, hasMore);
            break;
          case "send":
            if (dataBean != null && dataBean.getItems() != null) {
              tempList.addAll(dataBean.getItems());
            }
            if (tempList.size() > 0) {
              emptyView.setVisibility(View.GONE);
              recyclerView.setVisibility(View.VISIBLE);
              if (requestPage == 1) {
                sentGifts.clear();
              }
              sentGifts.addAll(tempList);
              hasMore = tempList.size() >= pageSize;
            } else {
              if (requestPage == 1) {
                emptyView.setVisibility(View.VISIBLE);
                errorTipsView.setText("您还没有已发货的礼品耶~");
                recyclerView.setVisibility(View.GONE);
              }
              hasMore = false;
            }
            adapter.notifyDataSetChanged();
            recyclerView.loadMoreFinish(dataBean != null && tempList.size() == 0, hasMore);
            break;
        }
        // Runs for both branches, so each successful response can add or remove the notice board.
        if (dataBean!=null)updateNoticeBoard(dataBean.getNotice());
      }

      @Override
      public void onRequestFinished() {

        if (refreshLayout != null) {
          refreshLayout.setRefreshing(false);
        }
        // If a later page failed and no newer request has moved the page, the counter rolls back
        // so the same page can be retried. For example, if page 3 fails, page returns to 2 and
        // load-more stays enabled.
        if (!received && requestPage > 1 && page == requestPage) {
          page = requestPage - 1;
          recyclerView.loadMoreFinish(false, true);
        }
      }

      @Override
      public void dismissSelfLoad() {
        // Turns the refresh spinner on while the request runs; onRequestFinished turns it off.
        if (refreshLayout != null) {
          refreshLayout.setRefreshing(true);
        }
      }
    });
  }


  /**
   * 已兑换娃娃仓库
   */
  final void showExchangeDialog(List<ExchangeGiftDollInfo.ExchangeGiftDoll> gifts) {
    // The dialog is filled with the given exchanged dolls before it is shown.
    ExchangeDollDialog exchangeDollDialog = AlertDialogUtil.createExchangeDollDialog(getActivity());
    exchangeDollDialog.addToys(gifts);
    exchangeDollDialog.show();
  }

  /**
   * 显示支持的物流详情
   */
  private void showLogisticDialog() {
    // Pairs the selected gift's express name and waybill number with the current logisticTrades,
    // so both selectedGift and logisticTrades must already be set.
    LogisticTradeDialog dialog = new LogisticTradeDialog(context);
    dialog.updateLogistics(new Logistics(selectedGift.getExpressName(), selectedGift.getWaybillNo()), logisticTrades);


  }

  @Override
  protected int getLayoutId() {
    // Stores type here as well, because this runs before initViews. An unknown type returns layout
    // id 0.
    type = getArguments().getString("type");
    switch (type) {
      case "unsend":
        return R.layout.fragment_gift_regis;
      case "send":
        return R.layout.layout_base_list;
      default:
        break;
    }
    return 0;
  }

  @Override
  protected void loadData() {

  }

  @Override
  protected void initViews(final View view) {
    errorTipsView = (TextView) view.findViewById(R.id.tvErrorTips);
    emptyView = (RelativeLayout) view.findViewById(R.id.rlEmptyView);
    recyclerView = (SwipeMenuRecyclerView) view.findViewById(R.id.recyclerView);
    refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);

    // Kept across view re-creation, so the model is created only once per fragment instance.
    if (giftModel == null) {
      giftModel = new MyGiftModel();
    }
    type = getArguments().getString("type");
    refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
    refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        switch (type) {
          case "unsend":
            // Waits one second before resetting to page 1 and reloading. A late response for an
            // older, later page is then dropped by the check in onReceive.
            view.postDelayed(new Runnable() {
              @Override
              public void run() {
                page = 1;
                loadGifts("NS");
              }
            }, 1000);
            break;
          case "send":
            view.postDelayed(new Runnable() {
              @Override
              public void run() {
                page = 1;
                loadGifts("SH");
              }
            }, 1000);
            break;
        }
      }
    });
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    switch (type) {
      case "unsend":
        adapter = new GiftList2Adapter(unsentGifts, false);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
          @Override
          public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Reads the item from the adapter's own data by position; the first parameter shadows
            // the field, hence the qualified name.
            selectedGift = GiftFragment.this.adapter.getData().get(position);
            // Any clicked child view other than change_address opens the logistics path.
            if (view.getId() == R.id.change_address) {
              ToWebViewUtils.handleRoute(getActivity(), new MainModel(), selectedGift.getChangeAddressUrl());
            } else {
              // Created lazily on the first logistics click and then reused.
              if (logisticModel == null) {
                logisticModel = new LogisticModel();
              }
              //虚拟礼品
              if (selectedGift.isVirtualGift()) {
                ToWebViewUtils.handleRoute(activity, new MainModel(), selectedGift.getVirtualLogisticUrl());
              } else {
                // The cache key is the gift's waybill id; a null result means the track is fetched
                // from the server first.
                logisticTrades = (List<LogisticTrade>) logisticCache.get(selectedGift.getLvExpressWaybillId());
                if (logisticTrades==null){
                  logisticModel.fetchLogisticTrack(selectedGift.getLvExpressWaybillId(), new SYDialogCallback() {
                    @Override
                    public void addSelfDisposable(Disposable disposable) {
                      addDisposable(disposable);
                    }

                    @Override
                    public void onReceive(String data) {
                      // The parsed track goes into the shared field before the dialog reads it, so
                      // a later click on another item replaces it.
                      logisticTrades = JsonUtils.parseArray(data, LogisticTrade.class);
                      showLogisticDialog();
                    }
                  });
                }else{
                  showLogisticDialog();
                }
              }
            }
          }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.useDefaultLoadMore();
        recyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
          @Override
          public void onLoadMore() {
            // Without this guard, scrolling to the end after the last page would keep increasing
            // page with nothing left to load.
            if (hasMore) {
              page++;
              loadGifts("NS");
            }
          }
        });
        loadGifts("NS");
        break;
      case "send":
        // Same wiring as the unsent branch, but over sentGifts, with the adapter's second argument
        // true and the server code "SH".
        adapter = new GiftList2Adapter(sentGifts, true);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
          @Override
          public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            selectedGift = GiftFragment.this.adapter.getData().get(position);
            if (view.getId() == R.id.change_address) {
              ToWebViewUtils.handleRoute(getActivity(), new MainModel(), selectedGift.getChangeAddressUrl());
            } else {
              if (logisticModel == null) {
                logisticModel = new LogisticModel();
              }
              //虚拟礼品
              if (selectedGift.isVirtualGift()) {
                ToWebViewUtils.handleRoute(activity, new MainModel(), selectedGift.getVirtualLogisticUrl());
              } else {
                logisticTrades = (List<LogisticTrade>) logisticCache.get(selectedGift.getLvExpressWaybillId());
                if (logisticTrades==null){
                  logisticModel.fetchLogisticTrack(selectedGift.getLvExpressWaybillId(), new SYDialogCallback() {
                    @Override
                    public void addSelfDisposable(Disposable disposable) {
                      addDisposable(disposable);
                    }

                    @Override
                    public void onReceive(String data) {
                      logisticTrades = JsonUtils.parseArray(data, LogisticTrade.class);
                      showLogisticDialog();
                    }
                  });
                }else{
                  showLogisticDialog();
                }

              }

            }
          }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.useDefaultLoadMore();
        recyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
          @Override
          public void onLoadMore() {
            if (hasMore) {
              page++;
              loadGifts("SH");
            }
          }
        });
        loadGifts("SH");
        break;
      default:
        break;
    }

  }
  private NoticeBoardFragment targetNotice;
  /**
   * Adds the board at most once. Later non-empty notice lists do not replace an existing board,
   * and an empty or null list removes it.
   */
  private void updateNoticeBoard(List mNotice) {
    if (mNotice==null||mNotice.isEmpty()){
      if (targetNotice!=null){
        // commitAllowingStateLoss lets this run from a network callback that may arrive after the
        // host has saved its state.
        getFragmentManager().beginTransaction().remove(targetNotice).commitAllowingStateLoss();
        targetNotice=null;
      }
    }else{
      if (targetNotice!=null){
        return ;
      }
      int targetId=0;
      // The container id depends on the layout chosen in getLayoutId; an unknown type leaves it at
      // 0.
      switch (type) {
        case "unsend":
          targetId=R.id.notice_board_container;
          break;
        case "send":
          targetId=R.id.notice_board_container_sh;
          break;
      }
      targetNotice= NoticeBoardFragment.newInstance(mNotice);
      getFragmentManager().beginTransaction().add(targetId,targetNotice,"通告栏").commitAllowingStateLoss();
    }
  }

  /**
   * Static, with no implicit reference to the fragment; the fragment field must be assigned before
   * any callback method runs, since both use it.
   */
  static class ExchangedDollsCallback extends SYDialogCallback {
    GiftFragment fragment;

    @Override
    public void addSelfDisposable(Disposable disposable) {
      fragment.addDisposable(disposable);
    }

    @Override
    public void onReceive(String data) {
      Logger.info("获取已兑换娃娃商品的详情data=" + data);
      List<ExchangeGiftDollInfo.ExchangeGiftDoll> exchangeGiftDolls = JsonUtils.parseArray(data, ExchangeGiftDollInfo.ExchangeGiftDoll.class);

      // A null or empty list shows no dialog at all.
      if (exchangeGiftDolls == null || exchangeGiftDolls.isEmpty())
        return;
      fragment.showExchangeDialog(exchangeGiftDolls);

    }
  }
}
