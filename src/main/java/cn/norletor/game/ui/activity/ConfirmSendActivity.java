/*
 * Confirms shipment of deposited toys. It reads the toy list and postage fee from the launching
 * intent and loads an address list from the server, using the first entry. The user can pick
 * another address through a launched list screen, then confirm in a dialog that submits the
 * shipping request. A free result finishes at once. Otherwise the deposit count is re-fetched
 * before a WeChat, Alipay or switpass payment starts. Success is detected by an Alipay status, an
 * event with what 2, or a drop in the deposit count after onResume. The paying flag ties startPay,
 * onResume, onStop and refreshDepositThenPay together.
 */
package cn.norletor.game.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.base.BaseActivity;
import cn.norletor.game.base.Dollapplication;
import cn.norletor.game.bean.DollBean;
import cn.norletor.game.bean.ExprssPayBean;
import cn.norletor.game.bean.GetLocationInfo;
import cn.norletor.game.bean.UserInfo;
import cn.norletor.game.bean.alipay.PayResult;
import cn.norletor.game.bean.event.MessageEvent;
import cn.norletor.game.model.IMyDollModel;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.callback.SYStringCallback;
import cn.norletor.game.model.impel.MyDollModel;
import cn.norletor.game.mvp.util.JsonUtils;
import cn.norletor.game.os.Logger;
import cn.norletor.game.ui.adapter.ConfirmSendToyAdapter;
import cn.norletor.game.utils.AlertDialogUtil;
import cn.norletor.game.utils.AliPayH5Utils;
import cn.norletor.game.utils.AppUtils;
import cn.norletor.game.utils.NoDoubleClickUtils;
import cn.norletor.game.utils.ShareDataUtils;
import cn.norletor.game.utils.StringUtil;
import cn.norletor.game.utils.ToWebViewUtils;
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.view.toast.CustomToast;

import com.alipay.sdk.app.PayTask;
import com.switfpass.pay.MainApplication;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;
import com.tencent.mm.opensdk.modelpay.PayReq;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmSendActivity extends BaseActivity implements View.OnClickListener {

    View noAddressView;
    View addressView;
    TextView nameText;
    TextView phoneText;
    TextView defaultText;
    TextView addressText;
    RecyclerView recyclerView;
    TextView tipText;

    TextView centerButton;

    ViewGroup aliPayParent;
    ConfirmSendToyAdapter  toyAdapter ;
    private IMyDollModel  dollModel;
    private Dialog dialog;
    /**
     * Created lazily in payAlipay so the io-thread pay task can check whether the activity is
     * still alive before using it.
     */
    private WeakReference  activityRef;
    /**
     * Null means no address is known. updateAddressView then shows the no-address view, and
     * onClick refuses to submit.
     */
    private GetLocationInfo.DataBean address = null;

    /**
     * The same list instance is handed to the adapter, so loadIntentData fills it in place rather
     * than replacing it. An empty list blocks submission.
     */
    private List  toys = new ArrayList();
    /**
     * Set when an external payment flow is launched and cleared by the refresh callback. It is
     * volatile because payAlipay writes it on an io thread while lifecycle methods read it on the
     * main thread.
     */
    private volatile boolean paying = false;
    /**
     * Postage from the intent. Zero selects the free-shipping dialog (type 2), any other value the
     * postage dialog (type 1).
     */
    private float  fee = 0;

    /**
     * Baseline deposit count, first read from shared preferences in initView and later replaced by
     * the server value. A server count below this baseline after payment is taken as proof the
     * shipment went through.
     */
    private volatile int  toyDepositCount = 0;  //寄存的娃娃数量

    private DollBean dollBean = null;

    /**
     * Joins the ids with commas, for example ids 3, 7 and 9 give "3,7,9". Returns "" when there is
     * no bean or no ids.
     */
    private String  joinEnoughIds(){
        if(dollBean == null || dollBean.getEnoughIds() == null || dollBean.getEnoughIds().isEmpty()) return "";
        StringBuilder builder = new StringBuilder();
        for(int i = 0;i < dollBean.getEnoughIds().size(); ++ i){
            builder.append(dollBean.getEnoughIds().get(i));
            if(i != dollBean.getEnoughIds().size() - 1)  builder.append(",");
        }
        return  builder.toString();
    }
    //加载地址列表
    private void  loadAddress(){
        // Takes only the first parsed entry as the address. A null or empty parse leaves the
        // current address untouched, but the view is refreshed in either case.
        dollModel.fetchDollCount(new SYStringCallback() {
            @Override
            public void addSelfDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onReceive(String data) {
                List  list = JsonUtils.parseList(data, GetLocationInfo.DataBean.class);
                if(list != null && !list.isEmpty()){
                    address = (GetLocationInfo.DataBean) list.get(0);
                }
                updateAddressView();
            }
        });
    }

    /**
     * Requires a non-null address and a dollBean with ids, since both are dereferenced here and in
     * trackApply. The only callers are dialog buttons reached after onClick has checked the
     * address.
     */
    private void  submitApply(){
        trackApply();
        dollModel.setDollPublic(false, address.getLvAddressId(), joinEnoughIds(), new SYDialogCallback(activity) {
            @Override
            public void addSelfDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onReceive(String data) {
                Logger.info("initApply  data=" + data);
                ExprssPayBean.DataBean  oPay = (ExprssPayBean.DataBean) JsonUtils.parseObject(data,  ExprssPayBean.DataBean.class);
                if(oPay != null) {
                     if(oPay.isFree()){
                         //免运费
                         toyDepositCount = toyDepositCount - dollBean.getEnoughIds().size();
                         ShareDataUtils.putInt(UIUtils.getAppContext(), "toyDeposit", toyDepositCount);
                         EventBus.getDefault().post(MessageEvent.createMessage(5));
                         CustomToast.show( "申请发货成功");
                         setResult(514);
                         finish();
                         return;
                     }
                    // Paying is false at this point, so the refresh stores the server count as the
                    // baseline and only then starts payment with oPay.
                    refreshDepositThenPay(oPay);
                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        // The model is created here, so every use of dollModel relies on getLayoutId having
        // already run.
        dollModel  = new MyDollModel();
        return R.layout.activity_confirm_send;
    }

    private     void loadIntentData(){
    Intent intent = getIntent();
    // The adapter is attached before the intent is read, so the list is bound even when no toys
    // arrive.
    toyAdapter = new ConfirmSendToyAdapter(context,  toys);
    recyclerView.setAdapter(toyAdapter);
    if(intent != null ){
        // May be null. Every later use of dollBean in this method is guarded.
        dollBean = (DollBean) intent.getSerializableExtra("dollBean");
        if(dollBean != null && (dollBean.getEnoughToys() != null && !(dollBean.getEnoughToys().isEmpty()))){
            toys.clear();
            toys.addAll(dollBean.getEnoughToys());
            toyAdapter.notifyDataSetChanged();
        }
        fee = intent.getFloatExtra("fee", 0);
        // The tip is made visible only when ids exist. For example, 3 ids with fee 12.5 give "总计3件
        // 邮费12.5元", and fee 0 gives the free-shipping text.
        if(dollBean != null && (dollBean.getEnoughIds() != null && !(dollBean.getEnoughIds().isEmpty()))) {
            if(fee == 0)
                tipText.setText(String.format("总计%d件  免邮", dollBean.getEnoughIds().size()));
            else  tipText.setText(String.format("总计%d件  邮费%s元",
                    dollBean.getEnoughIds().size(),
                    String.valueOf(fee)));
            tipText.setVisibility(View.VISIBLE);
        }
    }
    }

    /**
     * Returns without creating a dialog when there are no ids. The left button only dismisses, and
     * the right one submits. showDialogByType does the actual show.
     */
    private void  showConfirmDialog(String fee){
        if(dollBean == null || dollBean.getEnoughIds() == null || dollBean.getEnoughIds().isEmpty()) return;
          dialog = AlertDialogUtil.createPostageDialog(context,dollBean.getEnoughIds().size(),
                  fee, new AlertDialogUtil.DialogTwoListener() {
            @Override
            public void onClickLeft() {

            }

            @Override
            public void onClickRight() {
                submitApply();

            }
        });
    };

    /**
     * The address line is the formatted location followed by the formatted detail address. The
     * default label is shown only when isdefault equals "Y".
     */
    private void updateAddressView()  {
        if(address == null)  {
            noAddressView.setVisibility(View.VISIBLE);
            addressView.setVisibility(View.GONE);
        } else {
            noAddressView.setVisibility(View.GONE);
            addressView.setVisibility(View.VISIBLE);
            nameText.setText(address.getReceiver());
            phoneText.setText(address.getPhone());
            addressText.setText(StringUtil.formatText(address.getLocation())
                    + StringUtil.formatText(address.getAddress()));
            defaultText.setVisibility("Y".equals(address.getIsdefault()) ?View.VISIBLE : View.GONE);
        }
    }

    /**
     * Confirmation used when fee is 0. Its right button submits the request just like the postage
     * dialog.
     */
    private void showSendDialog() {
         dialog = AlertDialogUtil.createConfirmDeliverDialog(context, new AlertDialogUtil.DialogTwoListener() {
            @Override
            public void onClickLeft() {

            }

            @Override
            public void onClickRight() {
                submitApply();
            }
        });
     }

    private  ActivityResultLauncher addressLauncher = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Activity Result API requires registration before the activity is started, which is
        // why this happens in onCreate rather than in a click handler.
        addressLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onAddressResult);
    }

    /**
     * Only a RESULT_OK reply carrying an "addressBean" replaces the address. A cancel or an empty
     * reply keeps the current one.
     */
    private void onAddressResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            GetLocationInfo.DataBean reAddress = null;
            if (data != null)
            {
                reAddress = (GetLocationInfo.DataBean) data
                        .getSerializableExtra("addressBean");
                if (reAddress != null) {
                    address = reAddress;
                    updateAddressView();
                }
            }
        }
    }


    @Override
    protected void initView() {
        findViewById(R.id.rl_btn).setOnClickListener(this::onClick);
        findViewById(R.id.tv_no_address).setOnClickListener(this::onClick);
        findViewById(R.id.top_address).setOnClickListener(this::onClick);
        findViewById(R.id.left_button).setOnClickListener(this::onClick);

        aliPayParent = findViewById(R.id.ali_pay_parent);
        centerButton = findViewById(R.id.center_button);
        tipText = findViewById(R.id.tv_tip);
        recyclerView =   findViewById(R.id.recyclerView);
        addressText = findViewById(R.id.tv_address);
        defaultText   = findViewById(R.id.tv_default);
        phoneText = findViewById(R.id.tv_phone);
        nameText = findViewById(R.id.tv_name);
        addressView = findViewById(R.id.top_address);
        noAddressView = findViewById(R.id.tv_no_address);

        centerButton.setText(getString(R.string.confirm_order));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Must run after the views above are looked up, because it uses recyclerView and tipText.
        loadIntentData();
        loadAddress();
        // Local baseline from preferences, defaulting to 0. It is overwritten by the server value
        // before any paid shipment.
        toyDepositCount = ShareDataUtils.getInt(UIUtils.getAppContext(), "toyDeposit", 0);
    }

    @Override
    public void onClick(View v) {
         // Drops rapid repeat taps so the dialog or address screen is not opened twice.
         if (NoDoubleClickUtils.isFastDoubleClick())   return ;
         switch (v.getId()){
             default:break;
             case  R.id.rl_btn:
                 if(address == null){
                     CustomToast.show("请填写收货地址");
                     return;
                 }
                 if(toys.size() == 0){
                     CustomToast.showWithContext(UIUtils.getAppContext(), "请选择发货的商品");
                     return;
                 }
                 // Fee 0 shows the plain send confirmation, and any other fee shows the postage
                 // dialog with the fee text.
                 if(fee == 0) showDialogByType(2, null);
                 else showDialogByType(1, String.valueOf(fee));
                 break;
             case  R.id.top_address:
             case  R.id.tv_no_address:
                 Intent intent = new Intent(this, AddressListActivity.class);
                 // Type 1 and the current address id are passed to the list screen so it can mark
                 // the selection.
                 intent.putExtra("type", 1);
                 if(address != null){
                     intent.putExtra("lvAddressId", address.getLvAddressId());
                 }
                 addressLauncher.launch(intent);
                 break;
             case   R.id.left_button:
                 finish();
                 break;
         }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers the case where onStop left the subscription in place because a payment was
        // pending.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
          // An event with what 2 marks payment success. It is acted on when onResume triggers the
          // deposit refresh.
          if(event.getWhat() ==  2){
              paySucceeded = true;
          }
    }

    private void  trackApply() {
        Map  map = new HashMap();
        // Dereferences dollBean, so it must only be called once ids are known to exist.
        map.put("发货数量", dollBean.getEnoughIds().size());
        map.put("邮费", fee);
        map.put("寄存的娃娃", toyDepositCount);
        AppUtils.reportEvent("申请发货", map);
    }

    protected void startPay(ExprssPayBean.DataBean  dataBean) {
        // Sets paying for WeChat, Alipay H5 and switpass. The jumpId Alipay route does not set it.
        // payAlipay sets it itself on its io thread.
        switch (dataBean.getTradeType()){
            case  "wechat":
                paying = true;
                if(dataBean.getMpGh() != null){
                   ToWebViewUtils.launchMiniProgram(activity, dataBean);
                }else {
                    PayReq request = new PayReq();
                    request.appId = dataBean.getAppId();
                    request.partnerId = dataBean.getPartnerId();
                    request.prepayId = dataBean.getPrepayId();
                    // Fixed package value that the WeChat SDK expects for app payments.
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = dataBean.getNonceStr();
                    request.timeStamp = dataBean.getTimeStamp();
                    request.sign = dataBean.getSign();
                    Logger.info("qinda :"  + Dollapplication
                            .getWxApi(this, dataBean.getAppId())
                            .sendReq(request));
                }
                break;
            case   "A":
                if(dataBean.getWapAlipayHtml() != null){
                    paying = true;
                    AliPayH5Utils.loadPayPage(this, aliPayParent, dataBean.getWapAlipayHtml());
                } else {
                    if(dataBean.getJumpId() != null){
                        ToWebViewUtils.startPayBack(activity, dataBean.getJumpId());
                    } else {
                        payAlipay(dataBean.getOrderParam());
                    }
                }
                break;
            case "switpass_wx":
                paying = true;
                RequestMsg msg = new RequestMsg();
                msg.setTokenId(dataBean.getToken_id());
                msg.setTradeType(MainApplication.WX_APP_TYPE);
                // The app id comes from preferences, with the literal used as the fallback.
                msg.setAppId((String) ShareDataUtils.get(UIUtils.getAppContext(),
                        "weixinAppId", "12345678"));
                PayPlugin.unifiedAppPay(activity, msg);
                break;
            default:
                break;
        }

     }


    /**
     * payV2 blocks, so it runs on the io scheduler. Only status "9000" is treated as success here.
     * Any other status leaves paying true, and the onResume refresh then decides by the deposit
     * count.
     */
    public void payAlipay(String payInfo) {
        if(activityRef == null) activityRef = new WeakReference(activity);
        Observable.fromArray(new String[]{payInfo}).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).onTerminateDetach().subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                  addDisposable(d);
            }

            @Override
            public void onNext(String  info) {
                // Skips payment entirely if the activity has already been collected.
                if(activityRef.get() == null) return;
                paying = true;
                Map<String, String> result = new PayTask((Activity)activityRef.get()).payV2(info,true);
                String resultStatus = new PayResult(result).getResultStatus();
                Logger.info("resultStatus=" +resultStatus);
                if (TextUtils.equals(resultStatus, "9000")) {
                    paySucceeded = true;
                    // Toast, event posting, setResult and finish must run on the main thread, so
                    // they are posted there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CustomToast.show("申请发货成功");
                            EventBus.getDefault().post(MessageEvent.createMessage(5));
                            setResult(514);
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
         // On return from an external payment app, the refresh is run with no payment data, so
         // only its verification branch can act.
         if(paying){
             refreshDepositThenPay(null);
         }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
         // Stays registered while paying so a what-2 event sent during the external payment is
         // still delivered. onDestroy unregisters in that case.
         if(!paying)
             if(EventBus.getDefault().isRegistered(this))
                 EventBus.getDefault().unregister(this);
    }


    private volatile boolean paySucceeded = false;
    /**
     * Behaviour depends on paying. When it is true, the flag is cleared and the server count is
     * compared with the baseline. For example, baseline 10 and server 7 finish with success, while
     * server 10 without paySucceeded stays on screen silently. When it is false, the server count
     * becomes the new baseline and payment starts if dataBean is non-null.
     */
    protected void refreshDepositThenPay(ExprssPayBean.DataBean  dataBean){
        dollModel.fetchMyDolls(new SYStringCallback() {
            @Override
            public void addSelfDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onReceive(String  data) {
                UserInfo.DataBean userBean =  JsonUtils.parseObject(data, UserInfo.DataBean.class);
                if (userBean != null) {
                    Logger.info("更新用户信息  isGoPaying= " + paying);
                    if (paying) {
                        paying = false;
                        int tempTotal = userBean.getToyDeposit();
                        Logger.info("tempTotal=" + tempTotal + ",totalNum=" + toyDepositCount);
                         if(tempTotal < toyDepositCount || paySucceeded){
                             CustomToast.show("申请发货成功");
                             EventBus.getDefault().post(MessageEvent.createMessage(5));
                             setResult(514);
                             toyDepositCount = tempTotal;
                             paySucceeded = false;
                             finish();
                         }
                    } else {
                        //请求接口成功
                        toyDepositCount = userBean.getToyDeposit();
                        if (dataBean != null){
                            startPay(dataBean);
                        }
                    }
                }

            }
        });
    }


   protected void showDialogByType(int type, Object object){
         // A dialog that is already visible blocks opening another one.
         if(dialog != null && dialog.isShowing()) return;;
        switch (type){
            case  1:
                showConfirmDialog((String) object);
                break;
            case   2:
                showSendDialog();
            default:break;
        }
        // Shows whatever dialog the helpers last stored. It stays null only if no dialog was ever
        // created.
        if (dialog != null) {
            dialog.show();
        }
    }

}
