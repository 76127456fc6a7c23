/*
 * Static factory methods build the app's dialogs, loading view and login view. Each method passes
 * its arguments to one dialog class, and several fill in fixed Chinese captions for the generic
 * titled or untitled two-button dialogs. The nested interfaces are the callbacks those dialogs use
 * to report clicks, selections, input and payment results. The package-private click handlers hold
 * a dialog and an optional listener, call the listener first and dismiss afterwards. Two helpers
 * look for an installed chat client and, if one is found, open a chat through a custom-scheme
 * intent; otherwise they show a toast.
 */
package cn.norletor.game.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import cn.norletor.game.bean.CallBean;
import cn.norletor.game.bean.CommonSocketInfo;
import cn.norletor.game.bean.DollBean;
import cn.norletor.game.bean.GetLocationInfo;
import cn.norletor.game.bean.GiftBeanDetail;
import cn.norletor.game.bean.ReceiveBean;
import cn.norletor.game.bean.complain.RoomComplainListBean;
import cn.norletor.game.view.dialog.ApkWithTitleDialog;
import cn.norletor.game.view.dialog.CheckDonateDollDialog;
import cn.norletor.game.view.dialog.CheckJiFenConformListDialog;
import cn.norletor.game.view.dialog.CheckJiFenDialog;
import cn.norletor.game.view.dialog.CheckStockDialog;
import cn.norletor.game.view.dialog.CheckToyDialog;
import cn.norletor.game.view.dialog.CheckToyDonateDialog;
import cn.norletor.game.view.dialog.ChooseGoodsStyleDialog;
import cn.norletor.game.view.dialog.DollSelectDialog;
import cn.norletor.game.view.dialog.DollShowDialog;
import cn.norletor.game.view.dialog.ExchangeDollDialog;
import cn.norletor.game.view.dialog.IndexCommonDialog;
import cn.norletor.game.view.dialog.JoinQunQRDialog;
import cn.norletor.game.view.dialog.LiveCallDialog;
import cn.norletor.game.view.dialog.LiveChargeDialog;
import cn.norletor.game.view.dialog.LiveConnectDialog;
import cn.norletor.game.view.dialog.LiveErrorDialog;
import cn.norletor.game.view.dialog.LiveInputDialog;
import cn.norletor.game.view.dialog.LiveNewShareDialog;
import cn.norletor.game.view.dialog.LiveNewTuitorTipDialog;
import cn.norletor.game.view.dialog.LiveNoCatchDialog;
import cn.norletor.game.view.dialog.LiveQuestionDialog;
import cn.norletor.game.view.dialog.LiveShareCatchToyDialog;
import cn.norletor.game.view.dialog.NewComerDialog;
import cn.norletor.game.view.dialog.NewComerGraduateDialog;
import cn.norletor.game.view.dialog.OneWithTitleDialog;
import cn.norletor.game.view.dialog.QRCodeDialog;
import cn.norletor.game.view.dialog.SendTipDialog;
import cn.norletor.game.view.dialog.ShareLive;
import cn.norletor.game.view.dialog.SureCatchTipDialog;
import cn.norletor.game.view.dialog.ToyDonateDialog;
import cn.norletor.game.view.dialog.ToyGroupTaskDialog;
import cn.norletor.game.view.dialog.ToyLawDialog;
import cn.norletor.game.view.dialog.ToyShareTaskDialog;
import cn.norletor.game.view.dialog.TwoNoTitleDialog;
import cn.norletor.game.view.dialog.TwoNoTitleMsgDialog;
import cn.norletor.game.view.dialog.TwoWithTitleDialog;
import cn.norletor.game.view.dialog.WebCheckShareDialog;
import cn.norletor.game.view.loading.LyyLoadingView;
import cn.norletor.game.view.loading.LyyLoginView;
import cn.norletor.game.view.toast.CustomToast;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 自定义各种dialog
 */

public class AlertDialogUtil {

    /**
     * Like every factory here, this one only constructs the dialog and returns it, so showing it
     * is left to the caller; showTitle and toyId go to the constructor unchanged.
     */
    public static LiveNewTuitorTipDialog createLiveNewTuitorTipDialog(Context context, boolean showTitle, DialogOneListener listener, int toyId) {
        return new LiveNewTuitorTipDialog(context, showTitle, listener, toyId);
    }

    public static NewComerGraduateDialog createNewComerGraduateDialog(Context context, DialogOneListener listener) {
        return new NewComerGraduateDialog(context, listener);
    }

    public static NewComerDialog createNewComerDialog(Context context, String gameName, DialogOneListener listener) {
        return new NewComerDialog(context, gameName, listener);
    }

    /**
     * Reuses the generic titled two-button dialog with a fixed title, message and a cancel and a
     * recharge caption; the listener receives the button clicks.
     */
    public static Dialog createInsufficientCoinDialog(Context context, DialogTwoListener listener) {
        return new TwoWithTitleDialog(context, "启动失败", "游戏币不足请充值", "取消", "充值", listener);
    }

    /**
     * Walks the installed packages and returns true at the first one that equals either of the two
     * client package names, ignoring case. A null list or no match returns false. On recent
     * Android versions, package visibility rules can limit which packages this list contains.
     */
    public static boolean isQqInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packageName = packageInfos.get(i).packageName;
                if (packageName.equalsIgnoreCase("com.tencent.qqlite") || packageName.equalsIgnoreCase("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * The chat opens only when the package check above succeeds; otherwise the user gets a toast
     * asking them to install the client first, and no intent is built.
     */
    public static void openQqChat(Context context) {
        if (isQqInstalled(context)) {
            String url = "mqqwpa://im/chat?chat_type=crm&uin=1234567890&version=1&src_type=web&web_src=http:://wpa.b.qq.com";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // setFlags replaces any flags already on the intent instead of adding to them, and the
            // following setAction repeats the action the constructor already set.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setAction(Intent.ACTION_VIEW);
            // If no activity resolves the custom scheme, startActivity throws
            // ActivityNotFoundException, and this method does not catch it.
            context.startActivity(intent);
        } else {
            CustomToast.show("您还没有安装QQ，请先安装QQ客户端");

        }
    }

    /**
     * Shares its title and its cancel and settings captions with the phone-state and storage
     * permission dialogs below; only the message text differs.
     */
    public static Dialog createPermissionDeniedDialog(Context context, DialogTwoListener listener) {
        return new TwoWithTitleDialog(context, "权限申请失败", "您拒绝了我们必要的一些权限，可能会影响您的使用，请在设置中授权！", "取消", "设置", listener);
    }

    /**
     * Same layout as the general permission dialog, but its message says the app cannot continue
     * without the phone-state permission.
     */
    public static Dialog createPhoneStatePermissionDialog(Context context, DialogTwoListener listener) {
        return new TwoWithTitleDialog(context, "权限申请失败", "您拒绝了获取手机电话的权限，无法继续使用，请在设置中授权！", "取消", "设置", listener);
    }

    public static Dialog createLiveErrorDialog(Context context, String text, DialogOneListener listener) {
        return new LiveErrorDialog(context, text, listener);
    }

    /**
     * Its message limits the impact to the feature that needs storage rather than the whole app.
     */
    public static Dialog createStoragePermissionDialog(Context context, DialogTwoListener listener) {
        return new TwoWithTitleDialog(context, "权限申请失败", "未获取手机存储权限，无法继续使用该部分功能，请在设置中授权！", "取消", "设置", listener);
    }

    public static QRCodeDialog createQrCodeDialog(Context context, String url) {
        return new QRCodeDialog(context, url);
    }

    /**
     * Uses SendTipDialog with an empty second text and the cancel and confirm captions.
     */
    public static Dialog createConfirmDeliverDialog(Context context, DialogTwoListener listener) {
        return new SendTipDialog(context, "确定发货吗？", "", "取消", "确定", listener);
    }

    public static CheckDonateDollDialog createCheckDonateDollDialog(Context context, String dollObstring, boolean isIfTwoList, DialogTwoListener listener) {
        return new CheckDonateDollDialog(context, dollObstring, isIfTwoList, listener);
    }

    /**
     * The dialog receives only the bean and the listener.
     */
    public static CheckJiFenConformListDialog createCheckJiFenConformListDialog(Context feed, DollBean dollObstring, boolean isIFirstPage, DialogTwoListener listener) {
        return new CheckJiFenConformListDialog(feed, dollObstring, listener);
    }

    public static CheckJiFenDialog createCheckJiFenDialog(Context context, DollBean dollObstring, boolean isJiFenPage, DialogTwoListener listener) {
        return new CheckJiFenDialog(context, dollObstring, isJiFenPage, listener);
    }

    public static CheckStockDialog createCheckStockDialog(Context context, DollBean dollObstring, boolean isIFirstPage, DialogTwoListener listener) {
        return new CheckStockDialog(context, dollObstring, isIFirstPage, listener);
    }

    /**
     * isHuiShou and isIFirstPage are passed through in that order; CheckToyDonateDialog below
     * takes the same parameter list.
     */
    public static CheckToyDialog createCheckToyDialog(Context context, DollBean dollObstring, boolean isHuiShou, boolean isIFirstPage, DialogTwoListener listener) {
        return new CheckToyDialog(context, dollObstring, isHuiShou, isIFirstPage, listener);
    }

    public static CheckToyDonateDialog createCheckToyDonateDialog(Context context, DollBean dollObstring, boolean isHuiShou, boolean isIFirstPage, DialogTwoListener listener) {
        return new CheckToyDonateDialog(context, dollObstring, isHuiShou, isIFirstPage, listener);
    }

    /**
     * dollFrom and count go to the style chooser unchanged, and the chosen SKU comes back through
     * DialogChooseStyleListener.
     */
    public static ChooseGoodsStyleDialog createChooseGoodsStyleDialog(Context context, GiftBeanDetail dollObstring, int dollFrom, int count, DialogChooseStyleListener listener) {
        return new ChooseGoodsStyleDialog(context, dollObstring, dollFrom, count, listener);
    }

    /**
     * Untitled two-button dialog whose only text is the confirmation question.
     */
    public static Dialog createConfirmGiftDialog(Context context, DialogTwoListener listener) {
        return new TwoNoTitleDialog(context, "确定赠送吗？", "取消", "确定", listener);
    }

    /**
     * Fixed title and button caption; the claim result arrives through DialogReceiveListener with
     * a long id.
     */
    public static IndexCommonDialog createDailyDealDialog(Context context, ReceiveBean commonBean, DialogReceiveListener listener) {
        return new IndexCommonDialog(context, "每日特惠", "去充值", commonBean, listener);
    }

    public static IndexCommonDialog createReceiveDialog(Context context, ReceiveBean commonBean, DialogReceiveListener listener) {
        // The title passes through StringUtil.getOrDefault with an empty-string fallback.
        // commonBean itself must be non-null, because getTitle is called on it directly.
        return new IndexCommonDialog(context, StringUtil.getOrDefault(commonBean.getTitle(),""), "立即领取", commonBean, listener);
    }

    /**
     * dollObstring is a raw List, so its element type is not checked at compile time; the selected
     * index comes back through DialogPositonListener.
     */
    public static DollSelectDialog createDollSelectDialog(Context context, int count, List dollObstring, DialogPositonListener listener) {
        return new DollSelectDialog(context, count, dollObstring, listener);

    }

    public static DollShowDialog createDollShowDialog(Context context, List liveCommodity) {

        return new DollShowDialog(context, liveCommodity);
    }

    /**
     * Single-text overload; the three-argument version below also passes a second text.
     */
    public static ToyLawDialog createToyLawDialog(Context context, String feed) {
        return new ToyLawDialog(context, feed);
    }

    public static ToyLawDialog createToyLawDialog(Context context, String feed, String text) {
        return new ToyLawDialog(context, feed, text);
    }

    public static ToyDonateDialog createToyDonateDialog(Context context, String feed, DialogTwoListener listener) {
        return new ToyDonateDialog(context, feed, listener);
    }

    public static ExchangeDollDialog createExchangeDollDialog(Context context) {
        return new ExchangeDollDialog(context);
    }

    /**
     * The version comes from the application context rather than the context passed in. For
     * example, with a version name of 2.1.0, the title is formatted as 版本为2.1.0.
     */
    public static Dialog createLatestVersionDialog(Context context, DialogOneListener listener) {
        String title = String.format("版本为%s", UIUtils.getVersionName(UIUtils.getAppContext()));
        return new OneWithTitleDialog(context, title, "已经是最新版本啦~", "我知道啦", listener);
    }

    public static JoinQunQRDialog createJoinQunQRDialog(Context context, String url) {
        return new JoinQunQRDialog(context, url);
    }

    public static Dialog createDeleteAddressDialog(Context context, DialogTwoListener listener) {
        return new TwoNoTitleDialog(context, "是否删除该地址", "取消", "删除地址", listener);
    }

    public static Dialog createPostageDialog(Context context, int count, String payMoney, DialogTwoListener listener) {
        // The free-shipping count is 1 plus the stored dollPostageNum, which defaults to 0 when
        // unset. With a stored 2 and count 3, the message says 3 items ship free and 3 items need
        // payMoney extra. payMoney is inserted exactly as given.
        int dollPostageNum = ShareDataUtils.getInt(UIUtils.getAppContext(), "dollPostageNum", 0);
        return new TwoWithTitleDialog(context, "温馨提示", (1 + dollPostageNum) + "件商品包邮，" + count + "件需补运费" + payMoney + "元", "取消发货", "立即支付", listener);
    }

    public static ToyGroupTaskDialog createToyGroupTaskDialog(Context context, String text, boolean isHuiGuiNewComer, DialogTwoListener listener) {
        return new ToyGroupTaskDialog(context, text,isHuiGuiNewComer, listener);
    }

    public static SureCatchTipDialog createSureCatchTipDialog(int type, Context context) {
        return new SureCatchTipDialog(type, context);
    }

    public static ToyShareTaskDialog createToyShareTaskDialog(Context context, String feed, DialogTwoListener listener) {
        return new ToyShareTaskDialog(context, feed, listener);
    }

    /**
     * isForce is an int flag passed unchanged to ApkWithTitleDialog together with the download
     * url.
     */
    public static Dialog createApkWithTitleDialog(Context context, String title, String text, int isForce, String url) {
        return new ApkWithTitleDialog(context, title, text, isForce, url);
    }

    public static TwoNoTitleMsgDialog createTwoNoTitleMsgDialog(Context context, DialogTwoListener listener) {
        return new TwoNoTitleMsgDialog(context, listener);
    }

    /**
     * Builds the loading view with the given text; like the dialogs, it is not shown here.
     */
    public static LyyLoadingView createLoadingView(Context context, String text) {
        return new LyyLoadingView(context, text);
    }

    public static LyyLoginView createLoginView(Context context) {
        return new LyyLoginView(context);
    }

    public static WebCheckShareDialog createWebCheckShareDialog(Context context, String url) {
        return new WebCheckShareDialog(context, url);
    }


    /**
     * Unlike the rest of the class, this is instance state, so an AlertDialogUtil object must
     * exist to hold it.
     */
    private OnShareItemClickListener shareItemClickListener;

    public void setOnShareItemClickListener(OnShareItemClickListener listener) {
        this.shareItemClickListener = listener;
    }

    /**
     * Callback for DollSelectDialog, which reports the chosen position as an int.
     */
    public interface DialogPositonListener {
        void onPositionSelected(int position);
    }

    /**
     * Shared by the daily-deal and receive factories, which both build IndexCommonDialog.
     */
    public interface DialogReceiveListener {
        void onReceive(long id);
    }

    /**
     * Reports the option picked in LiveQuestionDialog as a RoomComplainListBean.OptionsBean.
     */
    public interface DialogTextListener {
        void onOptionSelected(RoomComplainListBean.OptionsBean options);
    }

    /**
     * Returns the chosen SKU and count, plus a flag that says whether to show a text tip.
     */
    public interface DialogChooseStyleListener {
        void onStyleChosen(GiftBeanDetail.SkuListBean skuListBean, int count, boolean showTextTip);
    }

    /**
     * Two-button callback used by most factories here; LeftButtonHandler and RightButtonHandler
     * call it before dismissing.
     */
    public interface DialogTwoListener {
        void onClickLeft();

        void onClickRight();
    }

    /**
     * Differs from DialogTwoListener only in that the left click carries an int id.
     */
    public interface DialogHasTwoListener {
        void onClickLeft(int id);

        void onClickRight();
    }


    /**
     * Adds a payment-rule callback to the two-button pair; nothSocket passes it into
     * LiveNoCatchDialog.
     */
    public interface DialogHasPayListener extends DialogHasTwoListener {
        void onPayRule(CommonSocketInfo.Rule mRule);
    }

    /**
     * Three-way callback for LiveShareCatchToyDialog, with an int passed to the middle action.
     */
    public interface DialogThreeListener {
        void onClickLeft2();

        void onClickMiddle(int i);

        void onClickRight();
    }

    /**
     * The shared single-button handler calls onConfirm before dismissing.
     */
    public interface DialogOneListener {
        void onConfirm();
    }

    /**
     * The type of shareItemClickListener; it receives the ShareLive item that was clicked.
     */
    public interface OnShareItemClickListener {
        void onShareItemClick(ShareLive item);
    }

    public interface OnShareItemTwoClickListener {
        void onShareItemTwoClick();
    }

    /**
     * Builds a LiveNewShareDialog from the socket data and the one-button listener; nothing else
     * is initialised.
     */
    public static LiveNewShareDialog init(Context context, CommonSocketInfo.DataBean data, DialogOneListener listener) {
        return new LiveNewShareDialog(context, data, listener);

    }

    /**
     * callStartTime is passed as a long next to the call bean.
     */
    public static LiveCallDialog createLiveCallDialog(Context context, CallBean callBean, long callStartTime, DialogOneListener listener) {
        return new LiveCallDialog(context, callBean, callStartTime, listener);
    }

    public static Dialog createLiveConnectDialog(Context context, OnLiveConnnectListener listener) {
        return new LiveConnectDialog(context, listener);
    }


    /**
     * Callback pair for LiveConnectDialog, one method for connecting and one for disconnecting.
     */
    public interface OnLiveConnnectListener {
        void onDisconnect();

        void onConnect();
    }

    /**
     * The entered text comes back through OnInputListener.onInputConfirm.
     */
    public static LiveInputDialog createLiveInputDialog(Context context, OnInputListener listener) {
        return new LiveInputDialog(context, listener);
    }

    public interface OnInputListener {
        void onInputConfirm(String text);
    }

    public interface OnSureExchangeListener {
        void onSureExchange(String text);
    }



    /**
     * Declares no methods, so it can only serve as a marker type.
     */
    public interface OnChargePayListener {
    }

    public interface OnChargeListener {
        void onChargeSuccess();

        void onChargeCancel();
    }


    /**
     * Wires the socket data to a DialogThreeListener instead of the usual two-button listener.
     */
    public static LiveShareCatchToyDialog createLiveShareCatchToyDialog(Context context, CommonSocketInfo.DataBean data, DialogThreeListener listener) {
        return new LiveShareCatchToyDialog(context, data, listener);
    }

    /**
     * Builds LiveNoCatchDialog; isQq and type are passed through unchanged.
     */
    public static LiveNoCatchDialog nothSocket(Context context, DialogHasPayListener listener, boolean isQq, int type) {
        return new LiveNoCatchDialog(context, listener, isQq, type);
    }

    /**
     * Payment results come back through OnRoomPayListener, tagged with an int type.
     */
    public static LiveChargeDialog createLiveChargeDialog(Context context, String feed, OnRoomPayListener listener) {
        return new LiveChargeDialog(context, feed, listener);
    }


    /**
     * onRoomPaySuccess carries a message string, while onRoomPayFailed carries only the type.
     */
    public interface OnRoomPayListener {
        void onRoomPaySuccess(int type,String msg);

        void onRoomPayFailed(int type);

    }

    /**
     * Success carries an int id and failure carries an error string.
     */
    public interface OnSuperChargePayListener {
        void onSuperChargeSuccess(int sketuId);

        void onSuperChargeError(String error);

    }


    /**
     * options is a raw List, and the picked entry is reported as a
     * RoomComplainListBean.OptionsBean.
     */
    public static LiveQuestionDialog createLiveQuestionDialog(Context context, List options, DialogTextListener listener) {
        return new LiveQuestionDialog(context, options, listener);
    }


    /**
     * Covers three address events: selecting, clearing, and changing, where the change also
     * carries a selection flag.
     */
    public interface OnAddressShowListener {
        void onAddressSelected(GetLocationInfo.DataBean addressInfo);

        void onAddressCleared();

        void onAddressChanged(GetLocationInfo.DataBean addressInfo, boolean isSelectLocation);
    }

    /**
     * Its fields are set directly by the code that creates it, and dialog must be non-null before
     * a click arrives. With a listener, onClickLeft runs while the dialog is still open and
     * dismissal follows; with a null listener, the click only dismisses.
     */
    static class LeftButtonHandler implements View.OnClickListener {
        AlertDialogUtil.DialogTwoListener listener;
        Dialog dialog;

        @Override
        public void onClick(final View v) {
            if (listener == null) {
                dialog.dismiss();
            } else {
                listener.onClickLeft();
                dialog.dismiss();
            }

        }


    }

    /**
     * Mirrors LeftButtonHandler for the right button and calls onClickRight before dismissing.
     */
    static class RightButtonHandler implements View.OnClickListener {
        Dialog dialog;
        AlertDialogUtil.DialogTwoListener listener;

        @Override
        public void onClick(final View v) {
            if (listener == null) {
                dialog.dismiss();
            } else {
                listener.onClickRight();
                dialog.dismiss();
            }
        }
    }

    /**
     * Closes the dialog without invoking any callback.
     */
    static class DismissButtonHandler implements View.OnClickListener {
        Dialog dialog;

        @Override
        public void onClick(final View v) {
            dialog.dismiss();

        }
    }

    /**
     * Calls onConfirm before dismissing; with a null listener it only closes the dialog.
     */
    static class ConfirmButtonHandler implements View.OnClickListener {
        /**
         * Must be set before the first click, because onClick dismisses through it in both
         * branches.
         */
        Dialog dialog;
        AlertDialogUtil.DialogOneListener listener;

        @Override
        public void onClick(final View v) {
            if (listener == null) {
                dialog.dismiss();
            } else {
                listener.onConfirm();
                dialog.dismiss();
            }

        }
    }

    /**
     * Every button of the dialog finishes the same activity, since which is ignored; the raw
     * WeakReference is cast to Activity on each click.
     */
    static class FinishActivityOnClick implements DialogInterface.OnClickListener {
        WeakReference activityRef;

        @Override
        public void onClick(DialogInterface dialog, int which) {
            Activity activity = (Activity) activityRef.get();
            activity.finish();
        }
    }

    /**
     * Finishes the referenced activity when the dialog is cancelled, for example by the back key
     * or an outside touch on a cancelable dialog.
     */
    static class FinishActivityOnCancel implements DialogInterface.OnCancelListener {
        WeakReference activityRef;

        @Override
        public void onCancel(DialogInterface dialog) {
            Activity activity = (Activity) activityRef.get();
            activity.finish();
        }
    }

}
