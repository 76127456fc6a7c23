/*
 * Builds the gift exchange screen: a points counter read from shared preferences, a block of top
 * gifts, and a ViewPager2 of gift categories linked to a TabLayout. initViews binds the views,
 * sizes the two top images, registers with EventBus, attaches the pager to the shared typeList and
 * starts both network loads. Those responses fill giftList and typeList, which the top-item, click
 * and tab-binding code read later. Sort choices and pull-to-refresh post a MessageEvent with what
 * 112 carrying sortType and longParam, while incoming events 3 and 113 update the points text and
 * end the refresh.
 */
package cn.norletor.game.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.norletor.game.R;
import cn.norletor.game.base.BaseFragment;
import cn.norletor.game.base.Dollapplication;
import cn.norletor.game.bean.IndexPageBean;
import cn.norletor.game.bean.TypeInfo;
import cn.norletor.game.bean.event.MessageEvent;
import cn.norletor.game.model.IGiftModel;
import cn.norletor.game.model.callback.SYStringCallback;
import cn.norletor.game.model.impel.MainModel;
import cn.norletor.game.model.impel.MyGiftModel;
import cn.norletor.game.mvp.util.JsonUtils;
import cn.norletor.game.os.Logger;
import cn.norletor.game.ui.activity.GiftSearchInputWordActivity;
import cn.norletor.game.ui.activity.UserIntegralActivity;
import cn.norletor.game.ui.adapter.GiftHomePageAdapter;
import cn.norletor.game.ui.fragment.gift.GiftFragmentStatePagerAdapter;
import cn.norletor.game.ui.fragment.gift.GiftSortViewHolder;
import cn.norletor.game.ui.fragment.gift.GiftTabLayoutBoldListener;
import cn.norletor.game.utils.ShareDataUtils;
import cn.norletor.game.utils.ToWebViewUtils;
import cn.norletor.game.utils.net.ImageLoader;
import cn.norletor.game.view.decoration.GiftPaddingItemDecoration;
import cn.norletor.game.view.pullToRefresh.PullToRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiftChangeFragment extends BaseFragment implements View.OnClickListener {

    private TabLayout tabLayout;
    /**
     * Created in initViews only when still null, so one model instance serves every later load of
     * this fragment.
     */
    IGiftModel model = null;
    private GiftSortViewHolder sortViewHolder;
    View topItemContainer;
    View topItemContainer2;
    RecyclerView recyclerView;
    GiftHomePageAdapter homePageAdapter;
    ImageView topItem1;
    ImageView topItem2;
    /**
     * Pixel size of R.dimen.padding_30, subtracted from the screen's short side before that width
     * is split between the two top images.
     */
    int padding;
    PullToRefreshLayout refreshView;
    TextView integralText;
    ViewPager2 viewPager;
    private GiftFragmentStatePagerAdapter pagerAdapter;
    /**
     * Top gifts from the last parsed response; it stays null until one arrives, so each reader
     * checks null or size first.
     */
    private List<IndexPageBean> giftList;
    /**
     * Created eagerly and changed in place, because the pager adapter and bindTabView both read it
     * before the first category response; after any response, index 0 holds the added "全部" entry.
     */
    private List<TypeInfo.TypeBean> typeList = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gift_exchange;
    }

    @Override
    protected void initViews(View view) {
        padding = view.getResources().getDimensionPixelSize(R.dimen.padding_30);
        tabLayout = view.findViewById(R.id.mTabLayout);
        view.findViewById(R.id.rl_jifen).setOnClickListener(this);
        view.findViewById(R.id.search_button).setOnClickListener(this);
        view.findViewById(R.id.top_item2).setOnClickListener(this);
        view.findViewById(R.id.top_item1).setOnClickListener(this);

        viewPager = view.findViewById(R.id.viewpager);
        integralText = view.findViewById(R.id.tv_jifen);
        refreshView = view.findViewById(R.id.refresh_view);
        topItem2 = view.findViewById(R.id.top_item2);
        topItem1 = view.findViewById(R.id.top_item1);
        topItemContainer = view.findViewById(R.id.top_item_container);
        topItemContainer2 = view.findViewById(R.id.top_item_container2);
        recyclerView = view.findViewById(R.id.recycler_view);
        // Each top image gets half the remaining width and a 15:34 height ratio, multiplying
        // before dividing to keep integer precision. For example, a short side of 1080 and padding
        // of 60 give w = 510 and h = 7650 / 34 = 225.
        int width = Dollapplication.screenShortSide;
        int w = (width - padding) / 2;
        int h = 15 * w / 34;
        topItem1.getLayoutParams().height = h;
        topItem2.getLayoutParams().height = h;
        // EventBus throws when the same subscriber registers twice, so this check lets initViews
        // run again on a rebuilt view without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册订阅者
        }
        if (model == null) {
            model = new MyGiftModel();
        }
        // Runs before the first loadTypeList so the adapter already holds typeList when that
        // callback checks pagerAdapter.
        setupTabs();
        refreshView.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            }

            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                loadTopGifts();
                loadTypeList();
                MessageEvent event = MessageEvent.createMessage(112);
                event.setObject(sortType);
                event.setLongParam(longParam);
                EventBus.getDefault().post(event);
            }
        });
        // The stored points value defaults to 0 when none is saved; event 3 later replaces only
        // the displayed text.
        integral = ShareDataUtils.getInt(context, "integral", 0);
        integralText.setText(String.format("%d", integral));
        // Each view build resets the sort to time order before the first loads and before the sort
        // holder is wired up.
        sortType = "time";
        loadTopGifts();
        loadTypeList();
        // The sort holder calls back into setSortType with a type code and a direction flag.
        sortViewHolder = new GiftSortViewHolder(activity, rootView, this::setSortType);
    }

    @Override
    protected void loadData() {

    }

    private int integral = 0;
    /**
     * Sent as the long parameter of every event 112, next to sortType.
     */
    private long longParam = 0;
    private String sortType = "time";

    /**
     * Maps the holder's code to a sort key: 1 gives salesNum, 2 gives salesPrice or salesPriceD
     * when descending, and any other value falls back to time; the new key is then broadcast. For
     * example, setSortType(2, true) posts salesPriceD.
     */
    private void setSortType(int type, boolean descending) {
        switch (type) {
            case 1:
                sortType = "salesNum";
                break;
            case 2:
                sortType = descending ? "salesPriceD" : "salesPrice";
                break;
            default:
                sortType = "time";
                break;
        }
        postSortEvent();
    }

    private GiftTabLayoutBoldListener tabLayoutListener;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_jifen:
                startActivity(new Intent(getContext(), UserIntegralActivity.class));
                break;
            case R.id.search_button:
                startActivity(new Intent(getContext(), GiftSearchInputWordActivity.class));
                break;
            case R.id.top_item1: {
                // A first entry must exist before index 0 is read, so a tap before the top gifts
                // load does nothing; the second slot below checks for two entries the same way.
                if (giftList == null || giftList.size() < 1) return;
                IndexPageBean gift = giftList.get(0);
                ToWebViewUtils.handleRoute(getActivity(), new MainModel(), gift.getAppUrl());
            }
            break;
            case R.id.top_item2: {
                if (giftList == null || giftList.size() < 2) return;
                IndexPageBean gift = giftList.get(1);
                ToWebViewUtils.handleRoute(getActivity(), new MainModel(), gift.getAppUrl());
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initViews so the bus stops delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadTypeList() {
        model.fetchGiftHistory(new SYStringCallback() {
            @Override
            public void addSelfDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onReceive(String data) {
                Logger.info("HAHA  getTypeList  data=" + data);
                List<TypeInfo.TypeBean> types = JsonUtils.jsonToList(data, TypeInfo.TypeBean.class);
                // Skip the update when the received types match the current ones (after the leading "all" entry)
                boolean exSame = false;
                // Needs a non-empty current list and a response exactly one shorter. For example,
                // current [全部, A, B] and response [A, B] compare A with A and B with B, and a full
                // match returns without touching the pager; an empty typeList, as on the first
                // response, always rebuilds.
                if (!typeList.isEmpty() && types != null && types.size() == typeList.size() - 1) {
                    exSame = true;
                    for (int i = 0; i < types.size(); i++) {
                        if (types.get(i).getName().equals(typeList.get(i + 1).getName())) {
                            continue;
                        }
                        exSame = false;
                        break;
                    }
                }
                if (exSame) return;
                // A null or empty response still rebuilds the list, down to the single "全部" entry
                // with id 0.
                typeList.clear();
                if (types != null && !types.isEmpty()) {
                    typeList.addAll(types);
                }
                typeList.add(0, new TypeInfo.TypeBean("全部", 0));
                if (pagerAdapter != null) {
                    // The adapter gets the same list again and is told to reload, which also makes
                    // the mediator rebuild the tabs through bindTabView.
                    pagerAdapter.setItems(typeList);
                    pagerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void dismissSelfLoad() {
                // Ends the pull-to-refresh spinner once the category request finishes.
                refreshView.refreshFinish(0);
            }
        });
    }

    private void setupTabs() {
        pagerAdapter = new GiftFragmentStatePagerAdapter(this);
        pagerAdapter.setItems(typeList);
        viewPager.setAdapter(pagerAdapter);
        tabLayoutListener = new GiftTabLayoutBoldListener(tabLayout);
        tabLayout.addOnTabSelectedListener(tabLayoutListener);
        // autoRefresh is true, so the tabs are rebuilt whenever the adapter's data changes.
        new TabLayoutMediator(tabLayout, viewPager, true, this::bindTabView).attach();
    }

    /**
     * Called by the mediator for each page; position indexes typeList directly, so the list must
     * hold at least as many entries as the adapter reports.
     */
    private void bindTabView(TabLayout.Tab tab, int position) {
        String type = typeList.get(position).getName();
        tab.setText(type);
        // The custom layout is inflated only once per tab; rebinding reuses it and just updates
        // its text1 view.
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_gift_item);
        }
        TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
        textView.setText(type);
    }

    private void loadTopGifts() {
        model.fetchGiftDetail(1, new SYStringCallback() {
            @Override
            public void addSelfDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onReceive(String data) {
                List<IndexPageBean> hot = JsonUtils.jsonToList(data, IndexPageBean.class);
                // A null parse result keeps the previous giftList and leaves the top items as they
                // were.
                if (hot != null) {
                    giftList = hot;
                    updateTopItems();
                }
            }
        });
    }

    /**
     * Chooses the layout by count: none hides the block, one or two fill the fixed image slots,
     * and three or more switch to a horizontal list of all gifts.
     */
    private void updateTopItems() {
        if (giftList == null || giftList.isEmpty()) {
            topItemContainer.setVisibility(View.GONE);
        } else {
            topItemContainer.setVisibility(View.VISIBLE);
            if (giftList.size() > 2) {
                recyclerView.setVisibility(View.VISIBLE);
                topItemContainer2.setVisibility(View.GONE);
                // Built once so the layout manager and item decoration are not added again on each
                // refresh, which would stack extra spacing.
                if (homePageAdapter == null) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    homePageAdapter = new GiftHomePageAdapter();
                    recyclerView.setAdapter(homePageAdapter);
                    recyclerView.addItemDecoration(new GiftPaddingItemDecoration(context.getResources().getDimensionPixelOffset(R.dimen.dp_10)));
                    homePageAdapter.setOnItemClickListener(this::onHomeItemClick);
                }
                homePageAdapter.setNewData(giftList);
            } else {
                topItemContainer2.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                IndexPageBean top1 = giftList.get(0);
                ImageLoader.load(context, top1.getPictureUrl(), topItem1);
                if (giftList.size() > 1) {
                    IndexPageBean top2 = giftList.get(1);
                    ImageLoader.load(context, top2.getPictureUrl(), topItem2);
                    topItem2.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the second slot's space when only one gift
                    // is present.
                    topItem2.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    private void onHomeItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position indexes giftList, the same list passed to setNewData, so list rows and gifts
        // line up.
        IndexPageBean gift = giftList.get(position);
        ToWebViewUtils.handleRoute(getActivity(), new MainModel(), gift.getAppUrl());
    }

    /**
     * Delivered on the main thread because it touches views; the null checks guard the view
     * fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(MessageEvent event) {
        int eventId = event.getWhat();
        switch (eventId) {
            case 3:
                if (integralText != null) {
                    integralText.setText(String.valueOf(event.getIntegral()));
                }
                break;
            case 113:
                if (refreshView != null) {
                    refreshView.refreshFinish(0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the same payload as the pull-to-refresh listener: the current sort key as the object
     * and longParam as the long parameter.
     */
    private void postSortEvent() {
        MessageEvent event = MessageEvent.createMessage(112);
        event.setObject(sortType);
        event.setLongParam(longParam);
        EventBus.getDefault().post(event);
    }
}
