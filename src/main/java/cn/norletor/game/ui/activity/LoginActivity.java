/*
 * Signs a user in on this screen, either through WeChat authorization or with an email and
 * password, and both are blocked until the agreement box is ticked. Either button first asks the
 * server for a WeChat app id while a wait dialog shows. The WeChat path then sends an
 * authorization request and resumes when a MessageEvent with what 1 brings back a code, while the
 * email path posts the credentials. Both paths store the returned token under "usrToken", then
 * chain user info, public info and an update check before opening MainActivity. Each request hands
 * its Disposable to addDisposable, and a failed parse along the chain ends it.
 */
package cn.norletor.game.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.norletor.game.R;
import cn.norletor.game.base.BaseHasBindingActivity;
import cn.norletor.game.base.Dollapplication;
import cn.norletor.game.bean.GetWetchatInfo;
import cn.norletor.game.bean.NewPublicBean;
import cn.norletor.game.bean.UpdateInfoBean;
import cn.norletor.game.bean.UserInfo;
import cn.norletor.game.bean.WetchatTokenInfo;
import cn.norletor.game.bean.event.MessageEvent;
import cn.norletor.game.databinding.ActivityLoginBinding;
import cn.norletor.game.model.ILoginModel;
import cn.norletor.game.model.IMainModel;
import cn.norletor.game.model.callback.SYStringCallback;
import cn.norletor.game.model.impel.LoginModel;
import cn.norletor.game.model.impel.MainModel;
import cn.norletor.game.mvp.util.JsonUtils;
import cn.norletor.game.os.Logger;
import cn.norletor.game.utils.AlertDialogUtil;
import cn.norletor.game.utils.ChannelUtils;
import cn.norletor.game.utils.DollUrl;
import cn.norletor.game.utils.NetWorkUtils;
import cn.norletor.game.utils.NoDoubleClickUtils;
import cn.norletor.game.utils.ShareDataUtils;
import cn.norletor.game.utils.ShareFirstUtil;
import cn.norletor.game.utils.StringUtil;
import cn.norletor.game.utils.ToastUtils;
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.utils.jpush.TagAliasOperatorHelper;
import cn.norletor.game.view.dialog.AgreementDialog;

import com.qiyukf.unicorn.api.Unicorn;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.reactivex.disposables.Disposable;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * initView reads views that initBinding assigns to the fields below, so initBinding has to run
 * first or those reads hit null.
 */
public class LoginActivity extends BaseHasBindingActivity<ActivityLoginBinding>{

    View hintView;
    LinearLayout wechatLayout;
    LinearLayout emailLayout;
    EditText emailInput;
    EditText passwordInput;
    TextView tipText;
    TextView footerText;
    TextView wechatLoginButton;
    TextView emailLoginButton;
    CheckBox agreeCheckBox;
    View prodEnvButton;
    View testEnvButton;
    TextView agreementText;
    IMainModel mainModel;
    /**
     * Filled from ChannelUtils in initView and sent with the WeChat code when the account is
     * registered.
     */
    private String channelName;
    /**
     * Mirrors the "login_agree" preference: initView loads the stored value and only
     * onAgreementAccepted sets it to true, and while it is false any tick of the box opens the
     * agreement dialog instead.
     */
    private boolean agreedToPolicy;
    /**
     * Null until initView creates a LoginModel, so each request method here depends on initView
     * having run.
     */
    ILoginModel loginModel = null;
    /**
     * Set by the app-id response and read later by loginWithWechatCode, so the code is exchanged
     * under the same app id the authorization request used.
     */
    private String wxAppId;

    /**
     * 检查app是否需要强制升级并进入主页
     */
    private void checkUpdateAndEnter(){
        // Runs before the request, so the customer-service SDK is started whether the user reaches
        // MainActivity or is stopped by a forced update.
        Unicorn.initSdk();

        mainModel.fetchHomeRooms(new SYStringCallback() {
            @Override
            public void addSelfDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onReceive(String response) {
                UpdateInfoBean.DataBean updateInfo = JsonUtils.fromJson(response, UpdateInfoBean.DataBean.class);
                // Only a force value of 1 blocks entry; a null parse or any other value, for
                // example 0, falls through to opening MainActivity and finishing this screen.
                if(updateInfo!=null) {
                    if (updateInfo.getForce() == 1) {
                        // Dropping the saved token means the forced-update case keeps no stored
                        // login, and this screen stays open under a dialog that cannot be
                        // dismissed.
                        ShareDataUtils.remove(UIUtils.getAppContext(), "usrToken");
                        showUpdateDialog(updateInfo);
                        return;
                    }
                }
                startActivity(new Intent(context,MainActivity.class));
                finish();
            }
        });
    }

    /**
     * 微信登录
     */
    public void loginByWechat(View view) {
        if(!agreeCheckBox.isChecked()){
            ToastUtils.showToast(context,"请勾选用户协议与隐私条款");
            return;
        }
        if(NetWorkUtils.isNetworkAvailable(UIUtils.getAppContext())){
           // true makes the app-id response continue into sendWechatAuth rather than
           // submitEmailLogin.
           fetchWechatAppId(true);
        }else{
            ToastUtils.showToast(this,"请检查网络");
        }
    }

    /**
     * 邮箱登录, 与服务器交互获取token
     */
    private synchronized void submitEmailLogin() {
        // Returns without a toast if either input is missing.
        if(passwordInput==null||emailInput==null)return;
        String userName = emailInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();
        // Closes the wait dialog from fetchWechatAppId before the checks and the email request.
        // Nothing is shown while it runs.
        dismissProgressDialog();
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showToast(UIUtils.getAppContext(), "请输入邮箱");
            return;
        }
        //检验密码是否为空
        if(TextUtils.isEmpty(password)) {
            ToastUtils.showToast(UIUtils.getAppContext(), "请输入密码");
            return;
        }

        // On success this joins the WeChat path: the token is saved and fetchUserInfo continues
        // the same chain.
        loginModel.loginByPassword(userName, password, new SYStringCallback() {
            @Override
            public void addSelfDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onReceive(String response) {
                //读取 userToken
                WetchatTokenInfo.DataBean wetchatTokenInfo = JsonUtils.fromJson( response, WetchatTokenInfo.DataBean.class);
                // An unparsable token response stops the chain here and closes the wait dialog.
                if(wetchatTokenInfo==null) {
                    dismissProgressDialog();
                    return;
                }
                String userToken = wetchatTokenInfo.getToken();
                // The token is stored before fetchUserInfo is called, so it is already in
                // preferences when the user-info request starts.
                ShareDataUtils.setString(UIUtils.getAppContext(), "usrToken", userToken);
                fetchUserInfo();
            }
        });
    }

    /**
     * 获取微信APPid
     */
    private void fetchWechatAppId(boolean isWeChat) {
        // Closed by submitEmailLogin, by sendWechatAuth when WeChat is missing, or by the
        // public-info response. If the app-id response cannot be parsed, it is closed below
        // with a toast.
        showWaitDialog("正在登录...");
        // Both login buttons reach this request, and only the isWeChat flag decides what follows a
        // parsed response.
        loginModel.fetchLoginCaptcha( new SYStringCallback() {
            @Override
            public void addSelfDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onReceive(String response) {
                Logger.info("获取微信的appId  data="+response);
                GetWetchatInfo.DataBean getWetchatInfo = JsonUtils.fromJson(response, GetWetchatInfo.DataBean.class);
                if (getWetchatInfo != null) {
                    String appId = getWetchatInfo.getWxAppId();
                    wxAppId = appId;
                    // The app id is kept twice, in the wxAppId field for the code exchange and
                    // under "weixinAppId" in preferences.
                    ShareDataUtils.setString(LoginActivity.this, "weixinAppId", appId);
                    if (isWeChat) {
                        sendWechatAuth(appId);
                        return;
                    }
                    submitEmailLogin();
                } else {
                    dismissProgressDialog();
                    ToastUtils.showToast(UIUtils.getAppContext(),"登录失败,请稍后重试");
                }
            }
        });
    }

    /**
     * 保存用户相关信息
     */
    private void saveUserInfo(UserInfo.DataBean dataBean){
        // Writes each profile value to preferences, then starts the SDKs, sets push tag and alias,
        // and moves the chain on to fetchPublicInfo.
        Logger.info("用户寄存数量="+dataBean.getToyDeposit());
        ShareDataUtils.setLong(UIUtils.getAppContext(), "user_id", dataBean.getLvUserId());
        ShareDataUtils.setString(UIUtils.getAppContext(),"username",dataBean.getName());
        // 报告地址为空时移除该项, 否则更新.
        if (dataBean.getReportUrl() == null) {
            ShareDataUtils.remove(UIUtils.getAppContext(), "userinfo_report_url");
        } else {
            ShareDataUtils.setString(UIUtils.getAppContext(), "userinfo_report_url", dataBean.getReportUrl());
        }
        ShareDataUtils.setBoolean(UIUtils.getAppContext(), "present", dataBean.isPresent());
        ShareDataUtils.setInt(UIUtils.getAppContext(), "coins", dataBean.getCoins());
        ShareDataUtils.setString(UIUtils.getAppContext(), "headImg", dataBean.getHeadImg());
        ShareDataUtils.setInt(UIUtils.getAppContext(), "toyDeposit", dataBean.getToyDeposit());
        ShareDataUtils.setInt(UIUtils.getAppContext(), "integral", dataBean.getIntegral());
        ShareDataUtils.setLong(UIUtils.getAppContext(), "lvPlatformId", dataBean.getLvPlatformId());
        // The service router and its button text are set or removed together, decided by the
        // router alone.
        if(dataBean.getServiceRouter()!=null) {
            ShareDataUtils.setString(UIUtils.getAppContext(), "serviceRouter", dataBean.getServiceRouter());
            ShareDataUtils.setString(UIUtils.getAppContext(), "serviceButtonText", dataBean.getServiceText());
        }else{
            ShareDataUtils.remove(UIUtils.getAppContext(), "serviceRouter");
            ShareDataUtils.remove(UIUtils.getAppContext(), "serviceButtonText");
        }
        // With no footer, the six footer keys keep whatever was stored before, and with a footer
        // each null part is saved as "" through Objects.toString.
        if(dataBean.getFooter()!=null) {
            ShareDataUtils.setString(UIUtils.getAppContext(), "privacyText", Objects.toString(dataBean.getFooter().getPrivacyText(), ""));
            ShareDataUtils.setString(UIUtils.getAppContext(), "privacyRouter", Objects.toString(dataBean.getFooter().getPrivacyRouter(), ""));
            ShareDataUtils.setString(UIUtils.getAppContext(), "userAgreementText", Objects.toString(dataBean.getFooter().getUserAgreementText(), ""));
            ShareDataUtils.setString(UIUtils.getAppContext(), "userAgreementRouter", Objects.toString(dataBean.getFooter().getUserAgreementRouter(), ""));
            ShareDataUtils.setString(UIUtils.getAppContext(), "belongText", Objects.toString(dataBean.getFooter().getBelongText(), ""));
            ShareDataUtils.setString(UIUtils.getAppContext(), "belongRouter", Objects.toString(dataBean.getFooter().getBelongRouter(), ""));
        }
        Dollapplication.getInstance().initSdks(dataBean.getLvUserId());
        // The platform id becomes a one-element tag set and the user id the alias; for example,
        // platform 7 and user 1001 give tags {"7"} and alias "1001".
        setPushTagOrAlias(String.valueOf(dataBean.getLvPlatformId()), false);
        setPushTagOrAlias(String.valueOf(dataBean.getLvUserId()), true);
        // The wait dialog stays open through this request and is closed by the public-info
        // response.
        fetchPublicInfo(dataBean.getLvUserId());

    }

    private void onAgreeCheckChanged(CompoundButton view, boolean isChecked){
        // Ticking the box before the policy is accepted is reverted and replaced by the dialog.
        // The nested setChecked(false) fires this listener again with false, so the save below
        // stores what the box shows, not isChecked.
        if(isChecked &&!agreedToPolicy){
            agreeCheckBox.setChecked(false);
            showAgreementDialog();
        }
        ShareDataUtils.setBoolean(UIUtils.getAppContext(), "login_check", agreeCheckBox.isChecked());
    }

    private void onAgreementAccepted(){
        agreedToPolicy = true;
        // Accepting does not tick the box. setChecked(false) raises no listener call when the box
        // is already unticked, because CompoundButton only notifies on a change. The user then
        // ticks again, and with agreedToPolicy now true the tick stays and "login_check" is saved
        // as true.
        agreeCheckBox.setChecked(false);
        ShareDataUtils.setBoolean(UIUtils.getAppContext(), "login_agree", true);
    }

    private void onAgreementRejected(){
        // agreedToPolicy is left false, so the next tick opens the dialog again.
        agreeCheckBox.setChecked(false);
    }

    /**
     * Saves a first-launch preference value, with an empty default.
     */
    private synchronized void saveFirstPref(String key, String value) {
        // Writes to ShareFirstUtil, a store separate from the ShareDataUtils preferences used
        // elsewhere, passing "" as the fallback for value.
        ShareFirstUtil.setString(UIUtils.getAppContext(), key, StringUtil.orDefault(value, ""));
    }

    /**
     * Stores the app name and logo from the public info, then checks for updates.
     */
    private synchronized void onPublicInfoLoaded(Long userId, NewPublicBean bean) {
        saveFirstPref("appName", bean.getAppName());
        saveFirstPref("appLogo", bean.getAppLogo());
        // 检查更新,并跳转主页
        checkUpdateAndEnter();
    }

    private void setupAgreementLinks(){
        // The text is 12 characters: 同意, a space, then 用户协议与隐私条款. Span 3..7 covers 用户协议 and span
        // 8..12 covers 隐私条款, with the end index exclusive.
        SpannableString spannableString = new SpannableString("同意 用户协议与隐私条款");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The fast-double-click check keeps a quick second tap from opening the page
                // twice.
                if(!NoDoubleClickUtils.isFastDoubleClick())
                    context.startActivity(new Intent(context, WebViewNewActivity.class).putExtra("type",2).putExtra("title","隐私条款").putExtra("url", DollUrl.userAgreementAUrl));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Both links are drawn in opaque grey (102, 102, 102) and underlined.
                ds.setARGB(255, 102, 102, 102);
                ds.setUnderlineText(true);
            }
        },8,12,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if(!NoDoubleClickUtils.isFastDoubleClick())
                    context.startActivity(new Intent(context, WebViewNewActivity.class).putExtra("type",2).putExtra("title","用户协议").putExtra("url", DollUrl.userAgreementUserUrl));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setARGB(255, 102, 102, 102);
                ds.setUnderlineText(true);
            }
        },3,7,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if(agreementText!=null){
            agreementText.setText(spannableString);
            // LinkMovementMethod lets the ClickableSpans receive taps, and the transparent
            // highlight stops the tapped link from flashing a background.
            agreementText.setHighlightColor(Color.TRANSPARENT);
            agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private void showAgreementDialog(){
        // The dialog reports its outcome through these two callbacks, and each one leaves the box
        // unticked.
        new AgreementDialog(this, ()->onAgreementAccepted(), ()->onAgreementRejected()).show();
    }

    private void showUpdateDialog(UpdateInfoBean.DataBean updateInfo){
        Dialog mVersionDialog = AlertDialogUtil.createApkWithTitleDialog(context, updateInfo.getTitle(), updateInfo.getTips(), updateInfo.getForce(),updateInfo.getDownloadaddress());
        // Both cancel paths are turned off, so neither an outside touch nor back can close the
        // update dialog.
        mVersionDialog.setCanceledOnTouchOutside(false);
        mVersionDialog.setCancelable(false);
        mVersionDialog.show();
    }

    private void fetchUserInfo(){
        // The profile is read from this call's response and parsed as UserInfo.DataBean. A null
        // parse closes the wait dialog and ends the chain, with the token already saved.
        loginModel.logout( new SYStringCallback() {
            @Override
            public void addSelfDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onReceive(String data) {
                Logger.info("更新个人信息   data="+data);
                UserInfo.DataBean dataBean = JsonUtils.fromJson(data, UserInfo.DataBean.class);
                if(dataBean==null) {
                    dismissProgressDialog();
                    return;
                }
                saveUserInfo(dataBean);
            }
        });
    }

    private void sendWechatAuth(String appId){
        boolean wxInstalled = Dollapplication.getWxApi(this, appId).isWXAppInstalled();
        // Without WeChat the wait dialog is closed here. Otherwise it stays open while WeChat
        // handles the request, until the code comes back through onMessageEvent.
        if(!wxInstalled){
            dismissProgressDialog();
            ToastUtils.showToast(this,"您还未安装微信客户端");
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        // Asks WeChat for user-info scope. The fixed state string is sent along with the request.
        req.scope = "snsapi_userinfo";
        req.state = "dollcatch_wx_login";
        Dollapplication.getWxApi(this, appId).sendReq(req);
    }

    @Override
    protected void initBinding() {
        // The binding is inflated once, and its views are cached in the fields that initView and
        // the login methods use.
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        agreeCheckBox = ((ActivityLoginBinding)binding).cbSelect;
        passwordInput = ((ActivityLoginBinding)binding).editTextPassword;
        emailInput = ((ActivityLoginBinding)binding).editTextUsername;
        hintView = ((ActivityLoginBinding)binding).layoutTop.leftButton;
        emailLayout = ((ActivityLoginBinding)binding).llEmailLogin;
        wechatLayout = ((ActivityLoginBinding)binding).llWeChatLogin;
        prodEnvButton = ((ActivityLoginBinding)binding).toProd;
        testEnvButton = ((ActivityLoginBinding)binding).toTest;
        tipText = ((ActivityLoginBinding)binding).tvCoin;
        footerText = ((ActivityLoginBinding)binding).firstTv;
        emailLoginButton = ((ActivityLoginBinding)binding).tvEmailLogin;
        agreementText = ((ActivityLoginBinding)binding).tvFile;
        wechatLoginButton = ((ActivityLoginBinding)binding).tvWeChatLogin;
        ((ActivityLoginBinding)binding).cbSelectContainer.setOnClickListener(this::cbSelect);
        ((ActivityLoginBinding)binding).tvEmailLogin.setOnClickListener(this::loginByEmail);
        ((ActivityLoginBinding)binding).tvWeChatLogin.setOnClickListener(this::loginByWechat);
        ((ActivityLoginBinding)binding).toTest.setOnClickListener(this::onClick);
        ((ActivityLoginBinding)binding).toProd.setOnClickListener(this::onClick);
        ((ActivityLoginBinding)binding).tvEmailLoginSwitch.setOnClickListener(this::switchEmailLogin);
        ((ActivityLoginBinding)binding).tvWeChatLoginSwitch.setOnClickListener(this::switchWeChatLogin);

    }

    protected void fetchPublicInfo(Long userId){
        loginModel.refreshToken( new SYStringCallback() {
            @Override
            public void addSelfDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onReceive(String data) {
                // The dialog closes before parsing. A null bean therefore ends the chain with no
                // dialog and no navigation, and the user stays on this screen.
                dismissProgressDialog();
                Logger.info("公共参数接口=" + data);
                NewPublicBean publicBean = JsonUtils.fromJson( data, NewPublicBean.class);
                if(publicBean==null) return;
                onPublicInfoLoaded(userId, publicBean);
            }
        });
    }

    public void setPushTagOrAlias(String tag, boolean isAlias) {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        // The action value 2 and the bean are passed to TagAliasOperatorHelper as they are.
        tagAliasBean.action = 2;
        // The static sequence is incremented before each call, so each tag or alias action goes
        // out with its own number.
        TagAliasOperatorHelper.sequence++;
        if (isAlias) {
            tagAliasBean.alias = tag;
            Logger.info("设置别名为" + tag);

        } else {
            Set<String> mTags = new LinkedHashSet<>();
            mTags.add(tag);
            tagAliasBean.tags = mTags;
        }
        tagAliasBean.isAliasAction = isAlias;
        //调用JPush API设置Tag或Alias
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
    }

    //微信登录,成功后
    public void loginWithWechatCode(String weiChatCode) {
        // Exchanges the WeChat code together with the app id saved from the app-id response and
        // this build's channel.
        loginModel.registerAccount( weiChatCode,wxAppId,channelName, new SYStringCallback() {
            @Override
            public void addSelfDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onReceive(String data) {
                WetchatTokenInfo.DataBean wetchatTokenInfo = JsonUtils.fromJson( data, WetchatTokenInfo.DataBean.class);
                if(wetchatTokenInfo==null) {
                    dismissProgressDialog();
                    return;
                }
                String userToken = wetchatTokenInfo.getToken();
                ShareDataUtils.setString(UIUtils.getAppContext(), "usrToken", userToken);
                Logger.info("login   userToken="+userToken);
                fetchUserInfo();
            }
        });
    }

    public void cbSelect(View view){
        // Toggling through setChecked sends container taps through onAgreeCheckChanged, so they
        // are gated the same way as direct ticks.
        agreeCheckBox.setChecked(!agreeCheckBox.isChecked());
    }

    @Override
    protected void initView() {
        // Both environment buttons are hidden here, so onClick can only fire if something makes
        // them visible.
        prodEnvButton.setVisibility(View.GONE);
        testEnvButton.setVisibility(View.GONE);

        channelName = ChannelUtils.getChannel(this);
        loginModel = new LoginModel();
        mainModel = new MainModel();
        hintView.setVisibility(View.GONE);
        setupAgreementLinks();
        // The saved tick is restored at 467, before the listener is attached at 468. Restoring it
        // therefore neither opens the dialog nor rewrites "login_check".
        boolean checked = ShareDataUtils.getBoolean(UIUtils.getAppContext(), "login_check", false);
        agreedToPolicy = ShareDataUtils.getBoolean(UIUtils.getAppContext(), "login_agree", false);
        // On a first run, or before acceptance, the dialog opens as soon as the screen is set up.
        if(!agreedToPolicy)
            showAgreementDialog();
        agreeCheckBox.setChecked(checked);
        agreeCheckBox.setOnCheckedChangeListener((CompoundButton v,boolean b)->onAgreeCheckChanged(v, b));

    }

    public void loginByEmail(View view) {
        // With the box unticked the email button does nothing, without the toast that
        // loginByWechat shows.
        if(!agreeCheckBox.isChecked()) {
           return;
        }
        if(NetWorkUtils.isNetworkAvailable(UIUtils.getAppContext())){
           fetchWechatAppId(false);
        }else{
            ToastUtils.showToast(this,"请检查网络");
        }
    }

    public void onClick(View view){
        switch (view.getId()){
            case R.id.to_test:
                // Switches the host DollUrl uses, which changes the base for requests made after
                // this point.
                DollUrl.useDevHost();
                ToastUtils.showToast(this,"已切换至测试环境");
                break;
            case R.id.to_prod:
                DollUrl.useProdHost();
                ToastUtils.showToast(this,"已切换至生产环境");
                break;
        }
    }

    /**
     * Runs on the main thread, so the wait dialog and toasts can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // 处理接收到的事件
        switch (event.getWhat()) {
            case 1:
                // An empty code closes the wait dialog left open by sendWechatAuth and ends the
                // WeChat attempt with a toast.
                if(!StringUtil.isEmpty(event.getMsg()))
                    loginWithWechatCode(event.getMsg());
                else {
                    dismissProgressDialog();
                    ToastUtils.showToast(UIUtils.getAppContext(),"登录失败,请稍后重试");
                }
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This screen is subscribed only between onStart and onStop, so a WeChat result only
        // reaches onMessageEvent while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public void switchEmailLogin(View v){
        // The two switch methods always leave exactly one of the WeChat and email layouts visible.
        wechatLayout.setVisibility(View.GONE);
        emailLayout.setVisibility(View.VISIBLE);
    }
    public void switchWeChatLogin(View v){
        wechatLayout.setVisibility(View.VISIBLE);
        emailLayout.setVisibility(View.GONE);
    }
}
