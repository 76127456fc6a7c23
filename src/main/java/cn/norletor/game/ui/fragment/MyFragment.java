/*
 * Shows the signed-in user's profile page. It fills the header, balances and footer links from
 * values cached through ShareDataUtils, then keeps them current from EventBus messages and from
 * network requests made through IMainModel. A single onClick switch routes row clicks to
 * activities, web routes or EventBus messages, while footer links get their own handlers from
 * refreshFooterLinks. The inner OverviewViewHolder owns the tag list and the share and edit texts.
 * It shows a per-user cached overview first, then refreshes it at most once a minute on resume or
 * when a HomeTabEvent with index 2 arrives.
 */
package cn.norletor.game.ui.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.base.BaseViewPageFragment;
import cn.norletor.game.bean.InviteContent;
import cn.norletor.game.bean.UserInfo;
import cn.norletor.game.bean.UserOverview;
import cn.norletor.game.bean.UserTag;
import cn.norletor.game.bean.complain.GameRegisterBean;
import cn.norletor.game.bean.event.HomeTabEvent;
import cn.norletor.game.bean.event.MessageEvent;
import cn.norletor.game.model.IMainModel;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.callback.SYStringCallback;
import cn.norletor.game.model.impel.MainModel;
import cn.norletor.game.mvp.util.JsonUtils;
import cn.norletor.game.ui.activity.AddressListActivity;
import cn.norletor.game.ui.activity.ChargeActivity;
import cn.norletor.game.ui.activity.LoginActivity;
import cn.norletor.game.ui.activity.MyDollActivity;
import cn.norletor.game.ui.activity.MyGiftActivity;
import cn.norletor.game.ui.activity.TicketActivity;
import cn.norletor.game.ui.activity.WebViewNewActivity;
import cn.norletor.game.ui.adapter.UserTagAdapter;
import cn.norletor.game.ui.viewholder.UserShareDialog;
import cn.norletor.game.utils.NoDoubleClickUtils;
import cn.norletor.game.utils.ShareDataUtils;
import cn.norletor.game.utils.ShareFirstUtil;
import cn.norletor.game.utils.StringUtil;
import cn.norletor.game.utils.ToViewUtils;
import cn.norletor.game.utils.ToWebViewUtils;
import cn.norletor.game.utils.ToastUtils;
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.utils.jpush.TagAliasOperatorHelper;
import cn.norletor.game.view.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qiyukf.unicorn.api.Unicorn;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as the click listener for every row wired in initViews, so one switch in
 * onClick handles them all.
 */
public class MyFragment extends BaseViewPageFragment implements View.OnClickListener {

    protected TextView versionView;
    CircleImageView headView;
    TextView nameView;
    TextView reportView;
    TextView userIdView;
    TextView coinView;
    View gameRedPoint;
    View versionRedPoint;
    View qunRedPoint;
    TextView dollSumView;
    TextView dollTipView;
    TextView ticketNumView;
    TextView ticketTipView;
    View joinQunLayout;
    TextView joinQunView;
    TextView fansSubtitleView;
    View userInfoEditView;
    TextView msgRedPoint;
    TextView shareContentView;
    TextView privacyView;
    TextView userAgreementView;
    TextView belongView;
    /**
     * Built lazily in initViews unless already set, and shared by every request, route and
     * navigation call in this class and its holder.
     */
    IMainModel model = null;
    private OverviewViewHolder overviewHolder;
    /**
     * Written from loadUserInfo and from MessageEvent code 3, which replaces the cached value with
     * the event's count.
     */
    private volatile int toyDeposit = 0;
    private String headImgUrl;
    private String userName;
    /**
     * Holds a route only while the last MessageEvent code 3 had no fans QR code and a non-empty
     * fans router; otherwise null, which switches the join row's click to its other branch.
     */
    private String fansRouter;
    private String userId;
    private String reportUrl;
    private UserShareDialog shareDialog;
    private String privacyText;
    private String privacyRouter;
    private String userAgreementText;
    private String userAgreementRouter;
    private String belongText;
    private String belongRouter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews(View view) {
        view.findViewById(R.id.rl_service).setOnClickListener(this);
        view.findViewById(R.id.tv_userId).setOnClickListener(this);
        view.findViewById(R.id.user_info_edit_container).setOnClickListener(this);
        view.findViewById(R.id.share_content).setOnClickListener(this);
        view.findViewById(R.id.report).setOnClickListener(this);
        view.findViewById(R.id.rl_say).setOnClickListener(this);
        view.findViewById(R.id.rl_join_qun).setOnClickListener(this);
        view.findViewById(R.id.rl_my_ticket).setOnClickListener(this);
        view.findViewById(R.id.rl_my_doll).setOnClickListener(this);
        view.findViewById(R.id.rl_exist_app).setOnClickListener(this);
        view.findViewById(R.id.rl_check_update).setOnClickListener(this);
        view.findViewById(R.id.rl_game_register).setOnClickListener(this);
        view.findViewById(R.id.rl_address).setOnClickListener(this);
        view.findViewById(R.id.rl_shop_exchange).setOnClickListener(this);
        view.findViewById(R.id.ll_coin).setOnClickListener(this);

        userInfoEditView = view.findViewById(R.id.user_info_edit);
        belongView = view.findViewById(R.id.company);
        privacyView = view.findViewById(R.id.user_agreement_a);
        userAgreementView = view.findViewById(R.id.user_agreement);
        shareContentView = view.findViewById(R.id.share_content);
        msgRedPoint = view.findViewById(R.id.red_point_msg);
        fansSubtitleView = view.findViewById(R.id.fans_subtitle);
        joinQunView = view.findViewById(R.id.tv_join_qun);
        joinQunLayout = view.findViewById(R.id.rl_join_qun);
        ticketTipView = view.findViewById(R.id.tv_tip_ticket);
        ticketNumView = view.findViewById(R.id.tv_ticket_num);
        dollTipView = view.findViewById(R.id.tv_tip_doll);
        dollSumView = view.findViewById(R.id.tv_dollsum);
        qunRedPoint = view.findViewById(R.id.qun_red_point);
        versionRedPoint = view.findViewById(R.id.version_red_point);
        gameRedPoint = view.findViewById(R.id.red_point_game);
        coinView = view.findViewById(R.id.tv_coin_my);
        userIdView = view.findViewById(R.id.tv_userId);
        reportView = view.findViewById(R.id.report);
        nameView = view.findViewById(R.id.tv_name);
        headView = view.findViewById(R.id.iv_headview);
        versionView = view.findViewById(R.id.tv_current_version);
        // Keeps a model that was already assigned, so the fragment reuses a model set before its
        // views are built.
        if (model == null) {
            model = new MainModel();
        }
        // Must run before the holder is built: the holder's cache key is "user_overview_" +
        // userId, and userId is only set here. If the two lines were swapped, the key would read
        // "user_overview_null".
        loadUserInfo();
        overviewHolder = new OverviewViewHolder(view);
    }

    /**
     * Fills the header, balances and footer from stored values only; no network call happens here,
     * so the page shows whatever was last saved.
     */
    private void loadUserInfo() {
        headImgUrl = (String) ShareDataUtils.get(UIUtils.getAppContext(), "headImg", "");
        Glide.with(context).load(UIUtils.toHttps(headImgUrl)).apply(new RequestOptions().error(R.drawable.head_default)).into(headView);
        userName = (String) ShareDataUtils.get(UIUtils.getAppContext(), "username", "");
        nameView.setText(userName);
        reportUrl = (String) ShareDataUtils.get(UIUtils.getAppContext(), "userinfo_report_url", "");
        // The report entry is shown only when a report URL is stored. Its click passes that URL to
        // ToWebViewUtils.handleRoute.
        if (reportUrl == null || reportUrl.isEmpty()) {
            reportView.setVisibility(View.GONE);
        } else {
            reportView.setVisibility(View.VISIBLE);
        }
        // With no stored id the default 0L gives userId "0", so the label reads "ID:0".
        userId = String.valueOf(ShareDataUtils.getLong(UIUtils.getAppContext(), "user_id", 0L));
        userIdView.setText(String.format("ID:%s", userId));
        coinView.setText(String.valueOf(ShareDataUtils.getInt(context, "coins", 0)));
        versionView.setText(UIUtils.getVersionName(UIUtils.getAppContext()));
        toyDeposit = ShareDataUtils.getInt(UIUtils.getAppContext(), "toyDeposit", 0);
        dollSumView.setText(String.valueOf(toyDeposit));
        privacyText = ShareDataUtils.getString(UIUtils.getAppContext(), "privacyText", "");
        privacyRouter = ShareDataUtils.getString(UIUtils.getAppContext(), "privacyRouter", "");
        userAgreementText = ShareDataUtils.getString(UIUtils.getAppContext(), "userAgreementText", "");
        userAgreementRouter = ShareDataUtils.getString(UIUtils.getAppContext(), "userAgreementRouter", "");
        belongText = ShareDataUtils.getString(UIUtils.getAppContext(), "belongText", "");
        belongRouter = ShareDataUtils.getString(UIUtils.getAppContext(), "belongRouter", "");
        // The six footer strings default to empty, which hides the matching views until
        // updateFooter supplies real values.
        refreshFooterLinks();
    }

    private void onPrivacyClick(View view) {
        ToViewUtils.navigate(activity, model, privacyRouter);
    }

    private void onUserAgreementClick(View view) {
        ToViewUtils.navigate(activity, model, userAgreementRouter);
    }

    private void onBelongClick(View view) {
        ToViewUtils.navigate(activity, model, belongRouter);
    }

    /**
     * The local sign-out steps run only inside onReceive, so a request that never reaches
     * onReceive leaves the user signed in and on this page.
     */
    private void logout() {
        model.fetchHomeActivities(new SYDialogCallback(activity) {
            @Override
            public void addSelfDisposable(Disposable d) {
                // Hands the request's subscription to the fragment's addDisposable, the same hook
                // every callback in this class uses.
                MyFragment.this.addDisposable(d);
            }

            @Override
            public void onReceive(String response) {
                Unicorn.clearCache();
                Unicorn.logout();
                // The true call sends action 3 with isAliasAction true, and the false call sends
                // action 4 with isAliasAction false. Each call takes its own sequence number.
                updateJPushAlias(true);
                updateJPushAlias(false);
                // Stored values are cleared before the login screen opens, so loadUserInfo on a
                // fresh page reads only defaults until new values are saved.
                ShareDataUtils.clearAll(context);
                startActivity(new Intent(context, LoginActivity.class));
                activity.finish();
            }
        });
    }

    private void loadGameRegisterStatus() {
        model.fetchHomeSlides(new SYStringCallback() {

            @Override
            public void addSelfDisposable(Disposable d) {
                MyFragment.this.addDisposable(d);
            }

            @Override
            public void onReceive(String response) {
                GameRegisterBean bean = JsonUtils.fromJson(response, GameRegisterBean.class);
                // The red point shows only when the response parses and its isChange is exactly
                // "Y". A parse failure yields null and hides it. MessageEvent code 49 also hides
                // it.
                gameRedPoint.setVisibility(bean != null && "Y".equals(bean.getIsChange()) ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void showInviteDialog() {
        model.fetchHomeBanner(new SYDialogCallback(activity) {
            @Override
            public void addSelfDisposable(Disposable d) {
                MyFragment.this.addDisposable(d);
            }

            @Override
            public void onReceive(String response) {
                //设置数据
                InviteContent content = JsonUtils.fromJson(response, InviteContent.class);
                // A response that does not parse leaves the dialog untouched.
                if (content == null) return;
                // The name and head image come from the values loaded by loadUserInfo, not from
                // the response.
                content.setHeadImg(headImgUrl);
                content.setName(userName);
                // One dialog is created per view lifetime and then reused; onDestroyView clears
                // it, so the next view builds a fresh one.
                if (shareDialog == null) {
                    shareDialog = new UserShareDialog(context);
                }
                shareDialog.bindContent(content);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Checked before the switch, so a second tap that NoDoubleClickUtils reports as too fast
        // does nothing for any row.
        if (NoDoubleClickUtils.isFastDoubleClick()) {
            return;
        }
        String postData;
        switch (v.getId()) {
            case R.id.rl_address:
                startActivity(new Intent(context, AddressListActivity.class));
                break;
            case R.id.rl_service:
                EventBus.getDefault().post(MessageEvent.createMessage(33));
                break;
            case R.id.rl_my_ticket:  //我的卡券
                startActivity(new Intent(context, TicketActivity.class));
                break;
            case R.id.rl_my_doll://我的娃娃
                startActivity(new Intent(context, MyDollActivity.class));
                break;
            case R.id.rl_say://吐个槽
                // Each value is percent-encoded by Uri.encode. A user named "A B" with id 12345
                // gives, for example, "nickname=A%20B&avatar=...&openid=12345".
                postData = "nickname=" + Uri.encode(userName) + "&avatar=" + Uri.encode(headImgUrl) + "&openid=" + Uri.encode(userId);
                startActivity(new Intent(context, WebViewNewActivity.class).putExtra("type", 5).putExtra("title", "吐个槽").putExtra("postData", postData).putExtra("url", "https://support.qq.com/product/42854"));
                break;
            case R.id.rl_shop_exchange:
                startActivity(new Intent(context, MyGiftActivity.class));
                break;
            case R.id.rl_exist_app:
                logout();
                break;
            case R.id.report:
                ToWebViewUtils.handleRoute(getActivity(), model, reportUrl);
                break;
            case R.id.ll_coin: //[我的硬币]点击充值
                startActivity(new Intent(context, ChargeActivity.class));
                break;
            case R.id.rl_join_qun: //我的粉丝群
                // When no fans router is set, the click posts message 34 instead. It also hides
                // the red point and stores false under "qunRedPointShow", so later code 3 events
                // no longer show it.
                if (fansRouter != null) {
                    ToWebViewUtils.handleRoute(activity, model, fansRouter);
                } else {
                    EventBus.getDefault().post(MessageEvent.createMessage(34));
                    if (qunRedPoint != null) {
                        qunRedPoint.setVisibility(View.GONE);
                        ShareFirstUtil.putBoolean(UIUtils.getAppContext(), "qunRedPointShow", false);
                    }
                }
                break;
            case R.id.rl_game_register://记录
                ToWebViewUtils.handleRoute(activity, model, "/route/gameRecord");
                break;
            case R.id.rl_check_update://检测版本
                EventBus.getDefault().post(MessageEvent.createMessage(32));
                break;
            case R.id.user_info_edit_container:
                // Editing is delegated to the holder, which does nothing until an overview with an
                // update URL has loaded.
                if (overviewHolder != null) {
                    overviewHolder.onUpdateUserInfoClick();
                }
                break;
            case R.id.share_content:
                showInviteDialog();
                break;
            default:
                break;
        }
    }

    /**
     * The static sequence is incremented before it is read, so back-to-back calls, like the pair
     * in logout, pass different sequence numbers to handleAction.
     */
    public void updateJPushAlias(boolean isLogin) {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        TagAliasOperatorHelper.sequence++;
        if (isLogin) {
            tagAliasBean.action = 3;
        } else {
            tagAliasBean.action = 4;
        }
        tagAliasBean.isAliasAction = isLogin;
        TagAliasOperatorHelper.getInstance().handleAction(UIUtils.getAppContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
    }

    @Override
    public void onDestroyView() {
        // Dropping the dialog reference makes showInviteDialog build a new one against the context
        // of the next view.
        shareDialog = null;
        super.onDestroyView();
    }

    /**
     * Runs on the main thread, and only while registered between onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeTabEvent event) {
        // Only index 2 reloads the overview, and the holder's one-minute check can still skip the
        // request.
        if (event.getIndex() != 2) return;
        overviewHolder.loadOverview();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getWhat()) {
            case 3:
                // A null coinView means the views are not bound yet, so the whole update is
                // skipped and the event's values are not kept.
                if (coinView != null) {
                    coinView.setText(String.valueOf(event.getCoins()));
                    toyDeposit = event.getToyDeposit();
                    dollSumView.setText(String.valueOf(event.getToyDeposit()));
                    ticketNumView.setText(String.valueOf(event.getUserPropNum()));
                    dollTipView.setVisibility(event.isHasNewToy() ? View.VISIBLE : View.INVISIBLE);
                    ticketTipView.setVisibility(event.isHasNewProps() ? View.VISIBLE : View.INVISIBLE);
                    // Cleared first so the branches below decide the join row from this event
                    // alone.
                    fansRouter = null;
                    if (StringUtil.isNullOrEmpty(event.getFansQrCode())) {
                        // This local shadows the field; the assignment below writes the field
                        // through this.fansRouter.
                        String fansRouter = event.getFansRouter();
                        if (StringUtil.isNullOrEmpty(fansRouter)) {
                            joinQunLayout.setVisibility(View.GONE);
                        } else {
                            this.fansRouter = fansRouter;
                            joinQunLayout.setVisibility(View.VISIBLE);
                            joinQunView.setText(event.getFansTitle());
                            fansSubtitleView.setText(event.getFansSubTitle());
                            // The red point appears only while "qunRedPointShow" is still unset or
                            // true. Clicking the join row through the branch with no fans router
                            // stores false.
                            if (ShareFirstUtil.getBoolean(UIUtils.getAppContext(), "qunRedPointShow", true)) {
                                if (qunRedPoint != null) {
                                    qunRedPoint.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } else {
                        // A non-empty QR code shows the row but leaves fansRouter null, so its
                        // click takes the message 34 branch.
                        joinQunLayout.setVisibility(View.VISIBLE);
                        if (ShareFirstUtil.getBoolean(UIUtils.getAppContext(), "qunRedPointShow", true)) {
                            if (qunRedPoint != null) {
                                qunRedPoint.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                break;
            case 49://刷新注册状态
                if (gameRedPoint != null) {
                    gameRedPoint.setVisibility(View.GONE);
                }
                break;
            case 48:
                // Expects a Boolean payload on code 48: true shows the version red point, false
                // hides it.
                versionRedPoint.setVisibility((Boolean) event.getObject() ? View.VISIBLE : View.GONE);
                break;
            case 37:
                setRedPointCount(msgRedPoint, event.getMsgCount());
                break;
        }
    }

    /**
     * 设置红点计数
     */
    private synchronized void setRedPointCount(TextView tipView, int count) {
        if (tipView == null) {
            return;
        }
        // Worked values: 5 shows "5", 99 shows "99", 100 or more shows "99+", and 0 or a negative
        // count hides the badge.
        if (count > 0) {
            tipView.setText(count >= 100 ? "99+" : String.valueOf(count));
            tipView.setVisibility(View.VISIBLE);
        } else {
            tipView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadGameRegisterStatus();
        // Resuming always rechecks the register status, while the overview reload still goes
        // through the holder's one-minute check.
        overviewHolder.loadOverview();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop, so messages posted while the fragment is
        // stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each of the three links follows the same rule. Empty text hides the view. Text with a route
     * is underlined, clickable and opens that route through ToViewUtils.navigate. Text without a
     * route is shown but not clickable.
     */
    public void refreshFooterLinks() {
        if (!StringUtil.isEmpty(this.privacyText)) {
            if (!StringUtil.isEmpty(this.privacyRouter)) {
                // The underline flag is OR-ed into the paint's current flags, so flags set
                // elsewhere are kept.
                privacyView.getPaint().setFlags(privacyView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
                privacyView.setClickable(true);
                privacyView.setOnClickListener(this::onPrivacyClick);
            } else {
                privacyView.setClickable(false);
            }
            privacyView.setVisibility(View.VISIBLE);
            privacyView.setText(this.privacyText);
        } else {
            privacyView.setVisibility(View.GONE);
        }
        if (!StringUtil.isEmpty(this.userAgreementText)) {
            if (!StringUtil.isEmpty(this.userAgreementRouter)) {
                userAgreementView.getPaint().setFlags(userAgreementView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
                userAgreementView.setClickable(true);
                userAgreementView.setOnClickListener(this::onUserAgreementClick);
            } else {
                userAgreementView.setClickable(false);
            }
            userAgreementView.setVisibility(View.VISIBLE);
            userAgreementView.setText(this.userAgreementText);
        } else {
            userAgreementView.setVisibility(View.GONE);
        }
        if (!StringUtil.isEmpty(this.belongText)) {
            if (!StringUtil.isEmpty(this.belongRouter)) {
                belongView.getPaint().setFlags(belongView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
                belongView.setOnClickListener(this::onBelongClick);
                belongView.setClickable(true);
            } else {
                belongView.setClickable(false);
            }
            belongView.setVisibility(View.VISIBLE);
            belongView.setText(this.belongText);
        } else {
            belongView.setVisibility(View.GONE);
        }
    }

    /**
     * Overwrites all six footer values from data.getFooter() and re-applies them, so a value
     * missing from the footer hides or disables its link.
     */
    public void updateFooter(UserInfo.DataBean data) {
        this.privacyText = data.getFooter().getPrivacyText();
        this.privacyRouter = data.getFooter().getPrivacyRouter();
        this.userAgreementText = data.getFooter().getUserAgreementText();
        this.userAgreementRouter = data.getFooter().getUserAgreementRouter();
        this.belongText = data.getFooter().getBelongText();
        this.belongRouter = data.getFooter().getBelongRouter();
        refreshFooterLinks();
    }

    /**
     * 用户概览
     */
    class OverviewViewHolder {

        /**
         * Horizontal list of the overview tags, hidden whenever the adapter holds no items.
         */
        RecyclerView tagList;
        private UserOverview overview;
        private UserTagAdapter tagAdapter;
        /**
         * Starts at zero, so the first loadOverview call always sends a request.
         */
        private long lastRefreshTime;

        public OverviewViewHolder(View view) {
            tagList = view.findViewById(R.id.tags);
            tagList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            tagAdapter = new UserTagAdapter(null);
            tagList.setAdapter(tagAdapter);
            tagAdapter.setOnItemClickListener(this::onTagItemClick);
            // The cached JSON is rendered right away, so tags and texts appear before any network
            // reply. A parse failure leaves overview null and the views as laid out.
            String overviewCache = ShareDataUtils.getString(context, "user_overview_" + userId, "");
            if (!overviewCache.isEmpty()) {
                overview = JsonUtils.fromJson(overviewCache, UserOverview.class);
                refreshOverviewViews();
            }
        }

        private void onTagItemClick(BaseQuickAdapter adapter, View view, int position) {
            UserTag item = tagAdapter.getItem(position);
            // Type 1 opens the tag's app URL as a route, type 2 shows its description as a toast,
            // and any other type is ignored.
            switch (item.getType()) {
                case 1:
                    ToWebViewUtils.handleRoute(activity, model, item.getAppUrl());
                    break;
                case 2:
                    ToastUtils.showToast(context, item.getDescription());
                    break;
                default:
                    break;
            }
        }

        private void loadOverview() {
            // refresh at most once a minute
            if ((System.currentTimeMillis() - lastRefreshTime) / 1000 < 60) return;
            // Stamped before the request goes out, so a request that gets no usable reply still
            // blocks retries for the next minute.
            lastRefreshTime = System.currentTimeMillis();
            model.fetchHomeHot(new SYStringCallback() {
                @Override
                public void addSelfDisposable(Disposable d) {
                    MyFragment.this.addDisposable(d);
                }

                @Override
                public void onReceive(String response) {
                    // Assigned before the null check, so an unparsable reply sets overview to null
                    // but leaves the views and the stored cache as they were.
                    overview = JsonUtils.fromJson(response, UserOverview.class);
                    if (overview != null) {
                        // Only a reply that parses is saved, keyed by the current userId, which
                        // the constructor reads back on the next view.
                        ShareDataUtils.put(context, "user_overview_" + userId, response);
                        refreshOverviewViews();
                    }
                }
            });
        }

        private void refreshOverviewViews() {
            if (overview == null) {
                return;
            }

            // Visibility is judged from the adapter's data after setNewData, not from the raw tag
            // list.
            tagAdapter.setNewData(overview.getTags());
            if (tagAdapter.getData().isEmpty()) {
                tagList.setVisibility(View.GONE);
            } else {
                tagList.setVisibility(View.VISIBLE);
            }
            shareContentView.setText(overview.getUserShareTips());
            // The edit entry is shown only when an update URL exists, the same condition
            // onUpdateUserInfoClick checks before routing.
            if (overview.getUpdateUserInfoUrl() != null) {
                userInfoEditView.setVisibility(View.VISIBLE);
            } else {
                userInfoEditView.setVisibility(View.GONE);
            }
        }

        public void onUpdateUserInfoClick() {
            // Returns quietly before an overview loads or when it has no update URL, so the click
            // has no effect in either case.
            if (overview == null || overview.getUpdateUserInfoUrl() == null) {
                return;
            }
            ToWebViewUtils.handleRoute(activity, model, overview.getUpdateUserInfoUrl());
        }
    }
}
