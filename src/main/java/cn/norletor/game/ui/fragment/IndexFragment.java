/*
 * Runs the home screen: a header with a logo or title and a coin count, an auto-playing banner, a
 * horizontal strip of entry pages, a back-to-room countdown card, and a ViewPager2 of toy groups
 * with one tab per group. initViews sizes and wires the views and then calls loadHomeContent. Its
 * callback parses the layout into homeContent, and bindHomeContent passes it on to the banner, the
 * page strip, the view holders and the tab list. Each onResume refreshes the config-based red
 * dots, the room interrupt, the message count and the catch list, and connects the room-status
 * socket. EventBus events change coin text, badges and tab counts between onStart and onStop.
 */
package cn.norletor.game.ui.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.norletor.game.R;
import cn.norletor.game.base.BaseViewPageFragment;
import cn.norletor.game.base.Dollapplication;
import cn.norletor.game.bean.BannerInfo;
import cn.norletor.game.bean.CatchToyList;
import cn.norletor.game.bean.IndexPageBean;
import cn.norletor.game.bean.InterruptBean;
import cn.norletor.game.bean.PetBean;
import cn.norletor.game.bean.StudentListBean;
import cn.norletor.game.bean.WebSocketUri;
import cn.norletor.game.bean.event.MessageEvent;
import cn.norletor.game.bean.event.ToTopEvent;
import cn.norletor.game.bean.home.HomeContent;
import cn.norletor.game.bean.home.HomeToyGroup;
import cn.norletor.game.bean.tooom.LvTooomCategoryVos;
import cn.norletor.game.databinding.FragmentIndexBinding;
import cn.norletor.game.model.IMainModel;
import cn.norletor.game.model.IMsgCenterModel;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.callback.SYStringCallback;
import cn.norletor.game.model.impel.MainModel;
import cn.norletor.game.model.impel.MsgCenterModel;
import cn.norletor.game.mvp.util.JsonUtils;
import cn.norletor.game.os.Logger;
import cn.norletor.game.roomstatus.RoomListStatusWebSocket;
import cn.norletor.game.ui.activity.ChargeActivity;
import cn.norletor.game.ui.activity.MainActivity;
import cn.norletor.game.ui.activity.MessageActivity;
import cn.norletor.game.ui.activity.NewLiveModeActivity;
import cn.norletor.game.ui.activity.ToySearchInputWordActivity;
import cn.norletor.game.ui.activity.WebViewNewActivity;
import cn.norletor.game.ui.adapter.IndexPageAdapter;
import cn.norletor.game.ui.adapter.pager.ToyFragmentStatePagerAdapter;
import cn.norletor.game.ui.fragment.index.CatchListViewHolder;
import cn.norletor.game.ui.fragment.index.Logo2SearchViewHolder;
import cn.norletor.game.ui.fragment.index.NewbieViewHolder;
import cn.norletor.game.ui.fragment.index.ShowRoomListViewHolder;
import cn.norletor.game.ui.fragment.index.StudentViewHolder;
import cn.norletor.game.ui.fragment.index.ThemesViewHolder;
import cn.norletor.game.ui.helper.ScrollBarHelper;
import cn.norletor.game.ui.viewholder.TabLayoutBoldListener;
import cn.norletor.game.utils.AppBarLayoutUtils;
import cn.norletor.game.utils.AppUtils;
import cn.norletor.game.utils.MainBannerImageLoader;
import cn.norletor.game.utils.NoDoubleClickUtils;
import cn.norletor.game.utils.ShareDataUtils;
import cn.norletor.game.utils.ShareFirstUtil;
import cn.norletor.game.utils.StringUtil;
import cn.norletor.game.utils.ToWebViewUtils;
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.utils.net.ImageLoader;
import cn.norletor.game.view.SingleLooperView;
import cn.norletor.game.view.pullToRefresh.PullCoordinatorLayout;
import cn.norletor.game.view.pullToRefresh.PullToRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is its own click listener: initViews routes five header views to onClick, which
 * picks an action by view id.
 */
public class IndexFragment extends BaseViewPageFragment implements View.OnClickListener {
    TextView redMsg;

    TextView redPointMsg;

    View redMsgContainer;

    View redPointMsgContainer;

    Banner banner;
    View coinContainer;

    View logoContainer;
    ImageView logoImage;
    TextView coinText;

    TextView titleText;

    PullToRefreshLayout refreshView;

    View listContainer;
    View headerContainer;
    SingleLooperView looperView;
    TextView backSecond;
    ImageView toyImg;
    TextView toyName;
    View backRoomContainer;
    RecyclerView pageRecyclerView;
    SeekBar pagePoint;
    AppBarLayout appBarLayout;
    PullCoordinatorLayout coordinatorLayout;

    View searchButton;

    View exclusiveCustomerService;

    /**
     * Pixel sizes read from dimension resources in initViews. bannerMargin feeds the banner height
     * formula and contentMargin feeds the app-bar top threshold.
     */
    int padding10;
    int bannerMargin;
    int contentMargin;
    int padding44;
    int padding22;


    private Logo2SearchViewHolder logo2SearchViewHolder;
    private ToyFragmentStatePagerAdapter toyPagerAdapter;
    /**
     * Text form of the coin count. It is set from preferences in setupHeader and replaced when a
     * message with what 3 arrives.
     */
    private String coinsText;
    private ScrollBarHelper scrollBarHelper;
    private PetBean petBean;
    private HomeContent homeContent;

    /**
     * Raw list of HomeToyGroup. buildToyGroupTabs rebuilds it with an added entry at index 0, so
     * an index into it equals a tab position and a pager page.
     */
    private List homeToyGroups;
    /**
     * Totals keyed by toy group id, filled from HomeToyGroup events. The map outlives each rebuild
     * of homeToyGroups, so buildToyGroupTabs can reapply the totals. The key 0L is read for the
     * prepended entry.
     */
    private Map toyGroupTotals;
    private StudentViewHolder studentViewHolder;
    private ThemesViewHolder themesViewHolder;
    private ShowRoomListViewHolder showRoomListViewHolder;
    private NewbieViewHolder newbieViewHolder;
    CatchListViewHolder catchListViewHolder;

    ViewPager2 viewPager;
    TabLayout tabLayout;

    private TabLayoutBoldListener tabBoldListener;

    protected IMainModel mainModel;

    protected IMsgCenterModel msgCenterModel;

    RelativeLayout rootLayout;

    /**
     * True while lockAndScrollToTop animates the app bar. It makes onAppBarOffsetChanged ignore
     * offsets until unlockAppBar runs 500 ms later.
     */
    private boolean offsetLocked;

    /**
     * Set just before the recharge web view is started. onStop then keeps the EventBus
     * registration, and onStart clears the flag again. It is volatile, so a write on one thread is
     * seen on another.
     */
    private volatile boolean webViewOpened = false;

    private final long placeholderId = 0;


    public String routePath = "/route/";

    // Hides the back-to-room entry once its countdown has run out
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Message 276 is queued by showRoomInterrupt with a delay equal to the countdown
            // length. When it arrives, the per-second tick is cancelled as well, so the hidden
            // card stops updating.
            if (msg.what == 276) {
                if (countdownRunnable != null) {
                    backSecond.removeCallbacks(countdownRunnable);
                }
                if (backRoomContainer != null) {
                    backRoomContainer.setVisibility(View.GONE);
                    backRoomContainer.setClickable(false);
                }
            }
        }
    };

    private IndexPageAdapter indexPageAdapter;

    /**
     * Shared by reference with IndexPageAdapter. refreshPageList clears and refills this same list
     * instead of replacing it, so the adapter keeps seeing current data.
     */
    private ArrayList pageList;

    /**
     * One reused event instance. Its top flag records the last state posted, which lets
     * onAppBarOffsetChanged post only when the state flips.
     */
    private ToTopEvent toTopEvent;

    private int unusedCounter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    public IndexFragment() {
        // Starting with a null adapter makes the first initViews build it. refreshPageAdapter also
        // builds one if none exists.
        indexPageAdapter = null;
        pageList = new ArrayList<>();
        toTopEvent = new ToTopEvent(false);
        unusedCounter = 0;
    }

    /**
     * Intentionally empty: home data is requested from initViews, pull-to-refresh and onResume.
     */
    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews(View view) {
        Resources resources = view.getResources();
        padding10 = resources.getDimensionPixelSize(R.dimen.padding_10);
        bannerMargin = resources.getDimensionPixelSize(R.dimen.banner_margin);
        contentMargin = resources.getDimensionPixelSize(R.dimen.content_margin);
        padding44 = resources.getDimensionPixelSize(R.dimen.padding_44);
        padding22 = resources.getDimensionPixelSize(R.dimen.padding_22);
        // Each of these ids goes through onClick, which applies the double-click guard before
        // switching on the id.
        view.findViewById(R.id.exclusive_customer_service).setOnClickListener(this::onClick);
        view.findViewById(R.id.search_button).setOnClickListener(this::onClick);
        view.findViewById(R.id.rl_coin).setOnClickListener(this::onClick);
        view.findViewById(R.id.tv_my_kefu).setOnClickListener(this::onClick);
        view.findViewById(R.id.tv_my_msg).setOnClickListener(this::onClick);
        exclusiveCustomerService = view.findViewById(R.id.exclusive_customer_service);
        searchButton = view.findViewById(R.id.search_button);
        coordinatorLayout = view.findViewById(R.id.coordinator_layout);
        appBarLayout = view.findViewById(R.id.app_bar_layout);
        pagePoint = view.findViewById(R.id.page_point);
        pageRecyclerView = view.findViewById(R.id.page_rv);
        backRoomContainer = view.findViewById(R.id.rl_back_room);
        toyName = view.findViewById(R.id.toy_name);
        toyImg = view.findViewById(R.id.toy_img);
        backSecond = view.findViewById(R.id.back_second);
        looperView = view.findViewById(R.id.looperView);
        listContainer = view.findViewById(R.id.list_container);
        headerContainer = view.findViewById(R.id.header_container);
        refreshView = view.findViewById(R.id.refresh_view);
        redMsgContainer = view.findViewById(R.id.red_msg_container);
        redMsg = view.findViewById(R.id.red_msg);
        redPointMsgContainer = view.findViewById(R.id.red_point_msg_container);
        redPointMsg = view.findViewById(R.id.red_point_msg);
        logoContainer = view.findViewById(R.id.iv_logo_container);
        logoImage = view.findViewById(R.id.iv_logo);
        titleText = view.findViewById(R.id.tv_title);
        coinContainer = view.findViewById(R.id.coin_container);
        coinText = view.findViewById(R.id.tv_coin);
        banner = view.findViewById(R.id.banner);
        rootLayout = view.findViewById(R.id.rlRoot);
        viewPager = view.findViewById(R.id.viewpager);
        tabLayout = view.findViewById(R.id.mTabLayout);

        // The binding is used only to build Logo2SearchViewHolder. Adding that holder as a
        // lifecycle observer lets it follow this fragment's lifecycle events.
        FragmentIndexBinding binding = FragmentIndexBinding.bind(view);
        logo2SearchViewHolder = new Logo2SearchViewHolder(binding);
        getLifecycle().addObserver(logo2SearchViewHolder);
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        int getScreenShortSide = Dollapplication.screenShortSide;
        // The banner height comes from the screen's short side minus two margins, scaled by
        // 226/710, plus three margins. Multiplying before dividing keeps integer precision.
        // Example: short side 1080 and margin 20 give 1040 * 226 / 710 = 331, and 331 + 60 = 391
        // px.
        layoutParams.height = (getScreenShortSide - bannerMargin * 2) * 226 / 710 + bannerMargin * 3;
        banner.setLayoutParams(layoutParams);
        banner.requestLayout();
        if (indexPageAdapter == null) {
            indexPageAdapter = new IndexPageAdapter(context, pageList);
            indexPageAdapter.setOnItemClickListener(s -> {
                openHeaderUrl(s);
            });
        }
        if (pageRecyclerView != null) {
            pageRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            pageRecyclerView.setAdapter(indexPageAdapter);
            // The helper ties the strip's horizontal scroll to the pagePoint seek bar.
            // refreshPageAdapter calls updateProgress on it, so it must exist before any page list
            // refresh.
            scrollBarHelper = new ScrollBarHelper(pageRecyclerView, pagePoint);
        }
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            onAppBarOffsetChanged(appBarLayout, verticalOffset);
        });


        // The model is created lazily here and in the other loaders, so whichever runs first
        // supplies it.
        if (mainModel == null) {
            mainModel = new MainModel();
        }

        // Order matters: setupTabs creates toyPagerAdapter and showRoomListViewHolder, and the
        // callbacks started by loadHomeContent use both. That is why the load comes last.
        setupHeader();
        configureBanner();
        setupTabs();
        loadHomeContent();
    }

    /**
     * Fetches the app config into petBean and then rebuilds the page list, so the red-dot map from
     * petBean reaches the page adapter and the student holder.
     */
    private void loadPetInfo() {
        if (mainModel == null) {
            mainModel = new MainModel();
        }
        mainModel.fetchAppConfig(new SYStringCallback() {
            @Override
            public void addSelfDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onReceive(String data) {
                // If parsing yields null, refreshPageList falls back to an empty red-dot map.
                petBean = JsonUtils.fromJson(data,PetBean.class);
                refreshPageList();
            }
        });

    }

    /**
     * Asks the server whether a room session was interrupted. The parsed bean, possibly null, goes
     * to showRoomInterrupt, which shows or hides the back-to-room card.
     */
    private void checkRoomInterrupt() {
        mainModel.fetchHomePopup(new SYStringCallback() {
            @Override
            public void addSelfDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onReceive(String data) {
                Logger.info("检查房间是否中断 data=" + data);
                InterruptBean interrupt = JsonUtils.fromJson(data,InterruptBean.class);
                showRoomInterrupt(interrupt);

            }
        });
    }

    private void loadHomeContent() {
        // The layout and badge requests are issued together, and nothing here fixes which answer
        // comes first.
        mainModel.fetchHomeLayout(new SYStringCallback() {
            @Override
            public void addSelfDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onReceive(String data) {
                homeContent = JsonUtils.fromJson(data, HomeContent.class);
                bindHomeContent();
                // The pull-to-refresh layout is finished with 0 after a successful parse and with
                // 1 in onFailure below.
                refreshView.refreshFinish(0);
            }

            @Override
            public void onFailure(int statusCode, String error) {
                refreshView.refreshFinish(1);
            }

            @Override
            public void dismissSelfLoad() {
                // Posts message 9, which onMessageEvent handles by calling refreshFinish(0) again
                // once the loading state is dismissed.
                EventBus.getDefault().post(MessageEvent.createMessage(9));
            }
        });
        mainModel.fetchHomeBadge(new SYStringCallback() {
            @Override
            public void addSelfDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onReceive(String data) {
              LvTooomCategoryVos lvTooomCategoryVos=JsonUtils.fromJson(data,LvTooomCategoryVos.class);
              // Depends on showRoomListViewHolder, which setupTabs creates before this request is
              // issued.
              showRoomListViewHolder.bindCategories(lvTooomCategoryVos);

            }
        });

    }

    /**
     * The response body is read as a count. An empty body clears the badge. Any other body must be
     * a plain integer, since Integer.parseInt throws on anything else.
     */
    private void loadMessageCount() {
        if (msgCenterModel == null) {
            msgCenterModel = new MsgCenterModel();
        }
        msgCenterModel.markMsgRead(new SYStringCallback() {
            @Override
            public void addSelfDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onReceive(String data) {
                if (!StringUtil.isEmpty(data)){
                    int msgCount = Integer.parseInt(data);
                    // A count of 150 shows as "99+", and 0 hides the badge container.
                    updateBadge(redMsgContainer, redMsg, msgCount);
                }else {
                    updateBadge(redMsgContainer, redMsg, 0);
                }
            }
        });
    }

    /**
     * Sets behaviour only. Images and start() come later in setupBannerImages once home content
     * has arrived. Pages advance every 5000 ms.
     */
    private void configureBanner() {
        banner.setIndexPage(true);
        banner.setBannerStyle(6);
        banner.setImageLoader(new MainBannerImageLoader());
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        banner.setDelayTime(5000);
        banner.setIndicatorGravity(6);
    }


    private void setupHeader() {
        // A stored logo URL is loaded with Glide in place of the title. Without one, the title
        // shows the stored app name or the literal default.
        String logo = ShareFirstUtil.getString(UIUtils.getAppContext(), "appLogo", "");
        if (StringUtil.isEmpty(logo)) {
            logoImage.setVisibility(View.GONE);
            titleText.setText(ShareFirstUtil.getString(UIUtils.getAppContext(), "appName", "首页"));
            titleText.setVisibility(View.VISIBLE);
        } else {
            titleText.setVisibility(View.GONE);
            Glide.with(UIUtils.getAppContext()).load(logo).into(logoImage);
            logoImage.setVisibility(View.VISIBLE);
        }
        // Shows the coin count cached in preferences until a message with what 3 brings a new
        // value.
        int coins = ShareDataUtils.getInt(UIUtils.getAppContext(), "coins", 0);
        coinsText = String.valueOf(coins);
        coinText.setText(coinsText);
        refreshView.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            }

            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // A pull reloads the layout and the config, then posts message 8 with object 0L.
                // Its int param is 0 while the room list holder shows toys and 1 otherwise.
                loadHomeContent();
                loadPetInfo();
                MessageEvent message = MessageEvent.createMessage(8);
                message.setObject(0l);
                message.setIntParam(showRoomListViewHolder.isShowingToys() ? 0 : 1);
                EventBus.getDefault().post(message);
            }
        });
    }

    /**
     * Synchronized so concurrent refreshes cannot interleave the adapter creation and the notify.
     * A newly built adapter routes clicks to openItemUrl. Every call replaces the red-dot map,
     * redraws the strip and resyncs the scroll bar.
     */
    private synchronized void refreshPageAdapter(Map<Long, Boolean> redPoints) {
        if (indexPageAdapter == null) {
            indexPageAdapter = new IndexPageAdapter(context, pageList);
            indexPageAdapter.setOnItemClickListener(this::openItemUrl);
            if (pageRecyclerView != null) {
                Logger.info("初始化首页入口界面222");
                pageRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                pageRecyclerView.setAdapter(indexPageAdapter);
            }
        }
        indexPageAdapter.setRedDotMap(redPoints);
        indexPageAdapter.notifyDataSetChanged();
        // scrollBarHelper is assigned only in initViews when pageRecyclerView exists, so this call
        // relies on initViews having run.
        scrollBarHelper.updateProgress();
    }

    private void setupTabs() {
        toyPagerAdapter = new ToyFragmentStatePagerAdapter(this);

        viewPager.setAdapter(toyPagerAdapter);

        tabBoldListener = new TabLayoutBoldListener(tabLayout);
        tabLayout.addOnTabSelectedListener(tabBoldListener);

        // With autoRefresh set to true, the mediator rebuilds the tabs whenever the adapter
        // reports changes and calls bindTabView for each position. homeToyGroups must therefore
        // stay in step with the adapter items.
        TabLayoutMediator mediator = new TabLayoutMediator(
                tabLayout, viewPager, true,
                (tab, position) -> bindTabView(tab, position)
        );
        mediator.attach();

        CoordinatorLayout.LayoutParams appBarParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) appBarParams.getBehavior();
        // Returning true lets the user drag the app bar by touch in every state.
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                return true;
            }
        });

        // Built here so it exists before loadHomeContent's badge callback and the refresh listener
        // use it.
        showRoomListViewHolder = new ShowRoomListViewHolder(this, activity, rootView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeToyGroupUpdate(HomeToyGroup event) {
        // Events of type 1 are counts for the room list holder. Any other type updates a toy group
        // tab's count.
        if (event.getType() != 1) {

            // Recorded first so the next buildToyGroupTabs run reapplies this total even if no tab
            // currently matches.
            toyGroupTotals.put(event.getLvToyGroupId(), event.getTotal());

            // Index i doubles as the tab index, because homeToyGroups holds the adapter's items in
            // tab order.
            for (int i = 0; i < homeToyGroups.size(); i++) {
                HomeToyGroup homeToyGroup = (HomeToyGroup) homeToyGroups.get(i);

                if (homeToyGroup.getLvToyGroupId() == event.getLvToyGroupId()) {
                    homeToyGroup.setTotal(event.getTotal());

                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    // The new total is stored as the tab tag. The listener is then called directly
                    // with the tab's current selection state so it processes the tab again with
                    // that tag.
                    tab.setTag(event.getTotal());

                    if (tabLayout.getSelectedTabPosition() == i) {
                        tabBoldListener.onTabSelected(tab);
                    } else {
                        tabBoldListener.onTabUnselected(tab);
                    }
                    // Stops at the first group with a matching id, so only one tab is updated per
                    // event.
                    break;
                }
            }
        } else {
            if (showRoomListViewHolder != null)
                showRoomListViewHolder.updateGroupTotal(event);
        }

    }

    private void openItemUrl(String url) {
        // openItemUrl and openHeaderUrl both pass the url to ToWebViewUtils.handleRoute with the
        // host activity and the model.
        ToWebViewUtils.handleRoute(activity, mainModel, url);
    }

    private void openHeaderUrl(String url) {
        ToWebViewUtils.handleRoute(activity, mainModel, url);
    }

    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Offsets that arrive during the scroll-to-top animation are ignored, so no ToTopEvent is
        // posted for them.
        if (offsetLocked) {
            return;
        }
        // AppBarLayout reports 0 when fully expanded and negative values as it collapses, so
        // negating gives the scrolled distance in pixels.
        int scrolledPixels = -verticalOffset;
        // Below 200 px of scroll, nothing is posted and the previous top state is kept.
        if (scrolledPixels < 200) {
            return;
        }

        if (this.appBarLayout == null) {
            return;
        }
        int p1 = contentMargin + 10;
        int p2 = this.appBarLayout.getMeasuredHeight();
        // Top is reached once the scroll plus contentMargin + 10 covers the bar's height. Example:
        // margin 30 makes p1 40, so with a 600 px bar, 560 px of scroll posts top = true and 300
        // px posts top = false, each only on a change.
        if (scrolledPixels + p1 >= p2) {
            if (!toTopEvent.isTop()) {
                toTopEvent.setTop(true);
                EventBus.getDefault().post(toTopEvent);
            }
        } else {
            if (toTopEvent.isTop()) {
                toTopEvent.setTop(false);
                EventBus.getDefault().post(toTopEvent);
            }
        }
    }

    /**
     * Called by TabLayoutMediator for each position. It reads the group at that position from
     * homeToyGroups, which buildToyGroupTabs must have filled first.
     */
    private void bindTabView(TabLayout.Tab tab, int position) {
        final HomeToyGroup group = (HomeToyGroup) homeToyGroups.get(position);
        final String label = group.getName();
        final int total = group.getTotal();
        tab.setText(label);
        // The custom view is inflated once per tab and reused when the mediator rebinds the tab.
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_item);
        }
        View customView = tab.getCustomView();
        TextView textView = (TextView) customView.findViewById(android.R.id.text1);
        TextView noteTextView = (TextView) customView.findViewById(android.R.id.text2);
        View textEmpty = customView.findViewById(R.id.text_empty);
        // Only the final server group is marked last by buildToyGroupTabs, so text_empty shows on
        // that tab alone.
        if (group.isLast()) {
            textEmpty.setVisibility(View.VISIBLE);
        } else {
            textEmpty.setVisibility(View.GONE);
        }
        // A positive total is shown and kept as the tab tag. Zero or less hides the count and
        // clears the tag, so the bold listener sees no count.
        if (total > 0) {
            noteTextView.setText(total + "");
            noteTextView.setVisibility(View.VISIBLE);
            tab.setTag(total);
        } else {
            noteTextView.setVisibility(View.GONE);
            tab.setTag(null);
        }
        textView.setText(label);
    }

    private Runnable countdownRunnable;

    /**
     * Installed in onResume as the socket's close callback. It blocks the thread that runs the
     * callback for 2000 ms before asking for a new connection.
     */
    private void retryRoomListConnect() {
        try {
            Thread.sleep(2000L);
        } catch (InterruptedException ignored) {
        }
        connectRoomListSocket();
    }

    private void tickCountdown(InterruptBean interrupt) {
        // Decrements the count stored in the bean itself, so each run sees the previous value.
        // Starting from 3, runs show 2, 1 and 0, and at 0 no further run is posted.
        int remaining = interrupt.getSeconds() - 1;
        interrupt.setSeconds(remaining);

        backSecond.setText(remaining + "");

        if (remaining > 0) {
            backSecond.postDelayed(countdownRunnable, 1000L);
        }
    }

    private void unlockAppBar() {
        offsetLocked = false;
    }

    private void onBannerClick(int p) {
        if (!NoDoubleClickUtils.isFastDoubleClick()) {
            // p is the banner index passed by the banner library. Out-of-range indexes and a
            // missing homeContent are ignored.
            List<BannerInfo.NewBannerBean> bannerList = homeContent != null ? (List<BannerInfo.NewBannerBean>) homeContent.getBanners() : null;
            if (bannerList == null || p < 0 || p >= bannerList.size()) {
                return;
            }
            BannerInfo.NewBannerBean infoBean = bannerList.get(p);
            String type = infoBean.getType();
            switch (type) {
                case "url":
                    // The payment path is taken only when the forward url is exactly "pay", a
                    // payment rule id is present and the host is MainActivity. In every other case
                    // the url goes to the generic route handler.
                    if ("pay".equals(infoBean.getAppForwardUrl()) && infoBean.getParams() != null && infoBean.getParams().getLvUserPaymentRuleId() != null) {
                        if (activity instanceof MainActivity) {
                            ((MainActivity) activity).payByAli(infoBean.getParams().getLvUserPaymentRuleId());
                            return;
                        }
                    }
                    ToWebViewUtils.handleRoute(activity, mainModel, infoBean.getAppForwardUrl());
                    break;
                case "img":
                    ToWebViewUtils.handleRoute(activity, mainModel, infoBean.getForwardImgUrl());
                    break;
            }
        }
    }

    /**
     * Fetches search hints as a CatchToyList. The catch list holder and its animators are created
     * on the first non-null result only, and later results just replace its toys.
     */
    private void loadCatchToys() {
        mainModel.fetchHomeSearchHints(new SYStringCallback() {
            @Override
            public void addSelfDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onReceive(String data) {
                CatchToyList catchToyList = JsonUtils.fromJson(data,CatchToyList.class);
                if (catchToyList != null) {
                    if (catchListViewHolder == null) {
                        catchListViewHolder = new CatchListViewHolder(IndexFragment.this, rootView);
                        catchListViewHolder.setupAnimators();
                    }
                    catchListViewHolder.setToys(catchToyList.getCatchMessage());
                }
            }
        });
    }

    private void showRoomInterrupt(InterruptBean interrupt) {
        if (interrupt != null && interrupt.getSeconds() > 0) {
            // An already visible card is left as is, so a second response cannot start a parallel
            // countdown or extra tick runnables.
            if(backRoomContainer.getVisibility()==View.VISIBLE){
                return;
            }
            backRoomContainer.setVisibility(View.VISIBLE);
            backRoomContainer.setClickable(true);

            looperView.setCountdownTime(interrupt.getSeconds());
            looperView.startCountdown();
            backSecond.setText(interrupt.getSeconds() + "");

            // The runnable captures this same bean, so tickCountdown mutates its seconds on each
            // pass. Fields are reassigned each time a new card is shown.
            countdownRunnable = () -> {
                tickCountdown(interrupt);
            };
            backSecond.postDelayed(countdownRunnable, 1000L);
            if (handler != null) {
                // Queues the hide message after the full countdown. For example, 30 seconds posts
                // message 276 after 30000 ms.
                handler.sendEmptyMessageDelayed(276, interrupt.getSeconds() * 1000);
            }
            Glide.with(UIUtils.getAppContext()).load(interrupt.getImg()).into(toyImg);
            ImageLoader.loadRounded(context, R.drawable.loading_default_bg, interrupt.getImg(), toyImg, 10);
            toyName.setText(StringUtil.nullToDefault(interrupt.getName(), ""));
            backRoomContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!NoDoubleClickUtils.isFastDoubleClick()) {
                        // Opens the live room named by the bean's room id, room number and toy id,
                        // with a fixed type name and type id 0L.
                        startActivity(new Intent(activity, NewLiveModeActivity.class)
                                .putExtra("lvRoomId", interrupt.getLvRoomId())
                                .putExtra("roomNo", interrupt.getRoomNo())
                                .putExtra("lvToyId", interrupt.getLvToyId())
                                .putExtra("lvTypeName", "全部")
                                .putExtra("lvTypeId", 0L));
                    }
                }
            });
        } else {
            // A null bean or a count of 0 or less hides the card and makes it unclickable.
            backRoomContainer.setVisibility(View.GONE);
            backRoomContainer.setClickable(false);
        }
    }

    private void setupBannerImages() {
        List<BannerInfo.NewBannerBean> bannerList = homeContent != null ? (List<BannerInfo.NewBannerBean>) homeContent.getBanners() : null;
        List<String> imageUrls = new ArrayList<String>();
        // An empty or missing banner list keeps whatever images were set earlier, but start() is
        // still called below.
        if (bannerList != null && !bannerList.isEmpty()) {
            for (BannerInfo.NewBannerBean item : bannerList) {
                imageUrls.add(item.getImgUrl());
            }
            banner.setImages(imageUrls);
            banner.setOnBannerListener(p -> onBannerClick(p));
        }
        banner.start();
    }


    private void connectRoomListSocket() {
        if (mainModel == null) {
            mainModel = new MainModel();
        }

        // The socket is a shared singleton, so the URI is requested only while it reports no
        // connection. A null parse leaves it disconnected.
        if (!RoomListStatusWebSocket.getInstance().isConnected()) {
            mainModel.fetchHomeCategories(new SYStringCallback() {
                @Override
                public void addSelfDisposable(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onReceive(String data) {
                    WebSocketUri wsData = JsonUtils.fromJson(data,WebSocketUri.class);
                    if (wsData != null) {
                        RoomListStatusWebSocket.getInstance().toggleConnect(wsData.getUri());
                    }
                }
            });
        }
    }

    private void scheduleRoomCheck() {
        // Posting on rootView runs loadCatchToys on the main thread 5000 ms after each
        // refreshOnShow call.
        rootView.postDelayed(() -> {
            loadCatchToys();
        }, 5000L);
    }

    private void bindHomeContent() {
        // Both containers are revealed only once layout data has arrived.
        headerContainer.setVisibility(View.VISIBLE);
        listContainer.setVisibility(View.VISIBLE);

        setupBannerImages();
        refreshPageList();

        // Holders are created on the first bind and rebound with fresh homeContent on every later
        // refresh.
        if (studentViewHolder == null) {
            studentViewHolder = new StudentViewHolder(this, coordinatorLayout);
        }
        studentViewHolder.bindStudents(homeContent);

        if (themesViewHolder == null) {
            themesViewHolder = new ThemesViewHolder(this, rootView);
        }
        themesViewHolder.bind(getLayoutInflater(), homeContent);

        if (newbieViewHolder == null) {
            newbieViewHolder = new NewbieViewHolder(getActivity(), rootView);
        }
        StudentListBean s = homeContent.getStudents();
        // With no students block, the newbie holder receives null.
        newbieViewHolder.setNewbie(s == null ? null : s.getNewbie());

        // Tabs are rebuilt last, after the other sections have been bound from the same
        // homeContent.
        buildToyGroupTabs();
    }

    private void refreshPageList() {
        List<IndexPageBean> list = homeContent != null ? (List<IndexPageBean>) homeContent.getHomePages() : null;
        Map<Long, Boolean> showRedPoint = null;

        // Starts as an empty map, so the adapter and the student holder get a map even before any
        // config arrives. petBean's map replaces it once loaded.
        showRedPoint = new HashMap<>();
        if (petBean != null) {
            showRedPoint = petBean.getShowRedPoint();
        }
        pageList.clear();
        // The strip is hidden when the layout has no pages, and pageList is left empty.
        if (list != null && !list.isEmpty()) {
            pageList.addAll(list);
            if (pageRecyclerView != null) pageRecyclerView.setVisibility(View.VISIBLE);
        } else {
            if (pageRecyclerView != null) pageRecyclerView.setVisibility(View.GONE);
        }
        refreshPageAdapter(showRedPoint);
        if (studentViewHolder != null) {
            studentViewHolder.updateRedPoint(showRedPoint);
        }
    }

    /**
     * Synchronized and null-tolerant on the text view. Counts of 100 or more show as "99+", and
     * zero or negative counts hide the container.
     */
    private synchronized void updateBadge(View container, TextView textView, int count) {
        if (textView != null) {

            if (count > 0) {
                textView.setText(count >= 100 ? "99+" : String.valueOf(count));
                container.setVisibility(View.VISIBLE);
            } else {
                container.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rebuilds the tab list from the latest layout, reapplying totals recorded from events. It
     * then prepends a group for all toys. Example: server groups A and B give [all, A, B], with B
     * marked last.
     */
    private void buildToyGroupTabs() {
        HomeToyGroup lastItem;
        if (toyGroupTotals == null) {
            toyGroupTotals = new HashMap<>();
        }
        if (homeContent != null && homeContent.getToyGroups() != null) {
            // Copies the server list so that prepending the extra group does not change
            // homeContent's own list.
            homeToyGroups = new ArrayList<>(homeContent.getToyGroups().getGroups());
            lastItem = null;
            Iterator iterator = homeToyGroups.iterator();
            while (iterator.hasNext()) {
                HomeToyGroup homeToyGroup = (HomeToyGroup) iterator.next();
                Integer total = (Integer) toyGroupTotals.get(homeToyGroup.getLvToyGroupId());
                if (total != null) {
                    homeToyGroup.setTotal(total);
                }
                lastItem = homeToyGroup;
            }
            if (lastItem != null) {
                lastItem.setLast(true);
            }
        } else {
            homeToyGroups = new ArrayList<>();
        }

        HomeToyGroup allItem = new HomeToyGroup("全部");
        // The total for the prepended group comes first from an event stored under 0L, then from
        // homeContent's toy total, and otherwise is 0.
        Integer allTotal = (Integer) toyGroupTotals.get(0l);
        if (allTotal == null) {
            allTotal = 0;
            if (homeContent != null && homeContent.getToyTotal() != null) {
                allTotal = homeContent.getToyTotal();
            }
        }
        allItem.setTotal(allTotal);
        homeToyGroups.add(0, allItem);

        // The same list object is read by bindTabView, so tab labels and pages stay in the same
        // order.
        toyPagerAdapter.setItems(homeToyGroups);
        toyPagerAdapter.notifyDataSetChanged();
    }


    /**
     * 验证充值活动
     */
    public void checkRechargeActivity() {
        // When the response carries a non-empty url, a web view opens on it with type 2 and an
        // empty title. webViewOpened is set before launch so the following onStop keeps the
        // EventBus registration.
        mainModel.fetchHomeTabs(new SYDialogCallback(activity) {
            @Override
            public void addSelfDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onReceive(String data) {
                Logger.info("检验充值活动  data=" + data);
                PetBean eActivity = JsonUtils.fromJson(data,PetBean.class);
                if (eActivity != null && !StringUtil.isEmpty(eActivity.getUrl())) {
                    webViewOpened = true;
                    startActivity(new Intent(context, WebViewNewActivity.class).putExtra("type", 2).putExtra("title", "").putExtra("url", eActivity.getUrl()));
                }
            }

        });
    }

    /**
     * Runs on every onResume. Each call also schedules another delayed catch-list load.
     */
    public void refreshOnShow() {
        scheduleRoomCheck();
        loadPetInfo();
        checkRoomInterrupt();
        loadMessageCount();
    }

    public void setCatchListHidden(boolean hidden) {
        if (catchListViewHolder != null) {
            catchListViewHolder.setHidden(hidden);
        }
    }

    /**
     * Locks offset handling, animates the app bar to offset 0 over 380 ms, and unlocks after 500
     * ms. The lock therefore outlasts the animation, and offsets produced by it post no
     * ToTopEvent.
     */
    public void lockAndScrollToTop() {
        if (appBarLayout != null) {
            offsetLocked = true;
            AppBarLayoutUtils.animateOffset(appBarLayout, 0, 380L);
            appBarLayout.postDelayed(() -> {
                unlockAppBar();
            }, 500L);
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any action runs.
        if (NoDoubleClickUtils.isFastDoubleClick()) return;
        switch (v.getId()) {
            case R.id.rl_coin:
                startActivity(new Intent(context, ChargeActivity.class));
                break;
            case R.id.search_button:
                startActivity(new Intent(context, ToySearchInputWordActivity.class));
                break;
            case R.id.tv_my_kefu:
                // Posts message 33 instead of opening a screen here; whatever subscribes to that
                // message acts on it.
                EventBus.getDefault().post(MessageEvent.createMessage(33));
                break;
            case R.id.tv_my_msg:
                startActivity(new Intent(context, MessageActivity.class));
                AppUtils.onEvent("进入消息中心", new HashMap<>());
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Covers the case where onStop kept the registration because a web view was opened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent message) {
        // Only these four codes are handled, and other codes are ignored.
        switch (message.getWhat()) {
            case 9:
                if (refreshView != null) {
                    refreshView.refreshFinish(0);
                }
                break;
            case 3:
                coinsText = String.valueOf(message.getCoins());
                if (coinText != null) coinText.setText(String.valueOf(message.getCoins()));
                break;
            case 40:
                // Casts the host to MainActivity, so this branch requires that activity as host.
                if (activity != null) ((MainActivity) activity).selectGiftTab();
                break;
            case 37:
                updateBadge(redPointMsgContainer, redPointMsg, message.getMsgCount());
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (banner != null) {
            // Restarts paging that onStop halted.
            banner.startAutoPlay();
        }
        refreshOnShow();
        connectRoomListSocket();
        // Sets the socket's close callback to the delayed reconnect. onStop clears it, so the
        // reconnect only applies while the fragment is resumed.
        RoomListStatusWebSocket.getInstance().setCloseCallback(this::retryRoomListConnect);
    }


    @Override
    public void onStart() {

        super.onStart();
        // Registration is guarded, since onStop may have kept it when a web view was opened.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Cleared on return so the next onStop unregisters again unless another web view is
        // opened.
        webViewOpened =false;
        // Restarts the timers and scrolling that onStop halted, for whichever holders exist.
        if (newbieViewHolder != null) {
            newbieViewHolder.startTimer();
        }
        if (catchListViewHolder != null) {
            catchListViewHolder.startScrolling();
        }
        if (studentViewHolder != null) {
            studentViewHolder.startAutoScroll();
        }
    }


    @Override
    public void onStop() {

        super.onStop();
        // Clearing the callback keeps socket closes that happen while stopped from starting a
        // reconnect.
        RoomListStatusWebSocket.getInstance().setCloseCallback(null);
        // While a web view opened by checkRechargeActivity covers the screen, the fragment stays
        // registered and keeps receiving events.
        if (!webViewOpened) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
        // Pauses banner paging and the holders' timers and animations until onStart and onResume
        // restart them.
        banner.stopAutoPlay();
        if (newbieViewHolder != null) {
            newbieViewHolder.stopTimer();
        }
        if (catchListViewHolder != null) {
            catchListViewHolder.stopAnimators();
        }
        if (studentViewHolder != null) {
            studentViewHolder.stopAutoScroll();
        }
    }


}
