/*
 * Shows one of five doll lists chosen by the type argument: the deposit area, points-exchange
 * records, gift records, awaiting shipment or shipped. The list is loaded through IMyDollModel and
 * reloaded on a pull, on message event 5, on an event 131 whose message matches the type, and when
 * the confirm-send page returns result 514. In the deposit list the user selects toys and may pick
 * a style for each. toggleSelect, the select-all handler and the style dialog keep selectedToys,
 * selectedCoins and sendPropNum in step. Exchanging, gifting and shipping each first send a check
 * request, whose parsed DollBean decides which dialog showDialog opens, and that dialog's confirm
 * button sends the final request. A successful exchange or gift posts event 5, which reloads the
 * list and, for the deposit list, clears the selection.
 */
package cn.norletor.game.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.norletor.game.R;
import cn.norletor.game.base.BaseFragment;
import cn.norletor.game.bean.CatchIdBean;
import cn.norletor.game.bean.DollBean;
import cn.norletor.game.bean.DollStyleBean;
import cn.norletor.game.bean.DonateResultBean;
import cn.norletor.game.bean.TicketBean;
import cn.norletor.game.bean.event.MessageEvent;
import cn.norletor.game.model.IMyDollModel;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.callback.SYStringCallback;
import cn.norletor.game.model.impel.MainModel;
import cn.norletor.game.model.impel.MyDollModel;
import cn.norletor.game.mvp.util.JsonUtils;
import cn.norletor.game.os.Logger;
import cn.norletor.game.ui.activity.ConfirmSendActivity;
import cn.norletor.game.ui.activity.MyDollActivity;
import cn.norletor.game.ui.adapter.BaseRecyclerViewAdapter;
import cn.norletor.game.ui.adapter.doll.DollDepositAdapter;
import cn.norletor.game.ui.adapter.doll.DollDonateAdapter;
import cn.norletor.game.ui.adapter.doll.DollExchangeFenAdapter;
import cn.norletor.game.ui.adapter.doll.DollNoSendAdapter;
import cn.norletor.game.ui.adapter.doll.DollSendAdapter;
import cn.norletor.game.ui.viewholder.DollOrderDialog;
import cn.norletor.game.utils.AlertDialogUtil;
import cn.norletor.game.utils.AppUtils;
import cn.norletor.game.utils.NoDoubleClickUtils;
import cn.norletor.game.utils.ShareDataUtils;
import cn.norletor.game.utils.StringUtil;
import cn.norletor.game.utils.ToWebViewUtils;
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.view.DefineLoadMoreView;
import cn.norletor.game.view.WrapLinearLayoutManager;
import cn.norletor.game.view.toast.CustomToast;

import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DollFragment extends BaseFragment {

    /**
     * Pull-to-refresh container. Its listener reloads the current type after a one-second delay,
     * and loadData's onRequestFinished turns the spinner off through stopRefresh.
     */
    SwipeRefreshLayout refreshLayout;
    SwipeMenuRecyclerView recyclerView;
    /**
     * emptyView and recyclerView are swapped by showEmpty and showList. loadData's reply handler
     * returns before any UI work while either one is still null.
     */
    RelativeLayout emptyView;
    /**
     * topContainer and bottomView are bound only in the DE branch of initViews. That is why
     * showEmpty, showList and loadData check them for null before changing their visibility.
     */
    View topContainer;
    View bottomView;
    /**
     * 赠送按钮
     */
    private View donateButton;
    /**
     * Bound only for DE. The apply-deliver button needs at least one selected toy, the select-all
     * layout selects or clears every toy at once, and the select-time layout opens the sort
     * dialog.
     */
    View applyDeliverButton, selectAllLayout, selectTimeLayout;
    /**
     * 可兑换积分文本
     */
    TextView coinsText;
    /**
     * 全选按钮
     */
    private CheckBox selectAllCheckBox;
    /**
     * 当前采取的排序方式
     */
    TextView orderTipsText;
    /**
     * Turned to 0 degrees when the sort dialog opens and back to 180 degrees when that dialog is
     * dismissed.
     */
    ImageView sortIcon;
    /**
     * 公共弹框
     */
    Dialog dialog;
    private DefineLoadMoreView loadMoreView;
    /**
     * Shared adapter field used by both the EI and GA lists; the DE, NS and SH lists each keep
     * their own typed adapter in the fields below.
     */
    private BaseRecyclerViewAdapter adapter;
    /**
     * Built over the toys list in initViews. loadData refills toys in place, while a sort replaces
     * the list and passes the new one in through setNewData.
     */
    private DollDepositAdapter depositAdapter;
    private DollNoSendAdapter noSendAdapter;
    private DollSendAdapter sendAdapter;
    /**
     * 通告
     */
    private NoticeBoardFragment noticeFragment;
    /**
     * 寄存的娃娃
     */
    private List toys = new ArrayList();
    /**
     * 选中要回收/转赠的娃娃
     */
    private List selectedToys = new ArrayList();
    /**
     * Backing lists for the NS, SH, EI and GA adapters. loadData clears and refills each list in
     * place, and the matching adapter is then notified.
     */
    private List noSendToys = new ArrayList();
    private List sendToys = new ArrayList();
    private List exchangeRecords = new ArrayList();
    private List donateRecords = new ArrayList();
    /**
     * Styles for the toy whose style dialog is open, filled by loadSkuStyles. It is cleared before
     * each fetch, on every DE reload and when select-all is unchecked.
     */
    private List skuList = new ArrayList();
    /**
     * Points balance. It is seeded from the stored integral value in the DE branch of initViews
     * and raised by selectedCoins when an exchange succeeds. DollFragment$30 updates it through
     * its fragment field in the same way.
     */
    volatile int integral = 0;
    /**
     * 选中娃娃的可兑换积分总数
     */
    volatile int selectedCoins;
    /**
     * Every server call in this fragment goes through this model. Replies arrive as JSON strings
     * and are parsed with JsonUtils into DollBean, DollStyleBean, TicketBean or DonateResultBean.
     */
    IMyDollModel model = new MyDollModel();
    /**
     * 排序选择弹框
     */
    private DollOrderDialog orderDialog;
    /**
     * List type code (DE, EI, GA, NS or SH), read from the arguments in getLayoutId. initViews,
     * the refresh listener, showNotice and onMainEvent all switch on it, so it has to be set
     * before any of them run.
     */
    private String type;
    /**
     * Whether gifting is offered. The DE reply in loadData sets it from the server flag and then
     * shows or hides the donate button to match.
     */
    private boolean present;
    /**
     * Number of style-selection props left. fetchPropNum sets it from the SE count. It drops by
     * one when a toy without a style gets one, and rises by one whenever a styled toy is cleared.
     * For example, 3 becomes 2 after styling one toy, and 3 again after that toy is deselected.
     */
    private int sendPropNum = 0;
    private List pendingList = new ArrayList();
    /**
     * 赠送校验返回的娃娃捕获ID
     */
    private String selectedIds = "";

    /*--------------------------------------------------------------------------------------------------------------------------------------------------*
     *                                                      弹框
     *--------------------------------------------------------------------------------------------------------------------------------------------------*/


    /**
     * 显示不同的弹框
     */
    protected void showDialog(final int type, Object obj) {

        // Opens the dialog for a code: 1 exchange check, 2 gift confirm, 3 gift image, 4 stock
        // check, 5 gift check, 6 style picker, 7 style details, 8 and 9 gift tips. Nothing happens
        // without an activity or while another dialog is still showing, so a request made during
        // that time is dropped, not queued.
        if (activity == null) {
            return;
        }

        if (dialog != null && dialog.isShowing()) {
            return;
        }

        // Cleared first so that a case which breaks without building a dialog does not fall
        // through and show the previous dialog again. Examples are a null bean in case 1 and a
        // missing style list in case 7.
        dialog = null;
        switch (type){
            //兑换积分校验
            case 1:
                final DollBean bean = (DollBean) obj;
                if (bean == null){
                    break;
                }

                // When the reply lists toys that failed the exchange check, a check dialog shows
                // them first, and only its right button leads on to the confirm-list dialog.
                // Otherwise the confirm-list dialog is built directly further down.
                if (bean.getNoCheckToyList() != null && !bean.getNoCheckToyList().isEmpty()){
                    boolean isResible = bean.getCheckToyList() != null && !bean.getCheckToyList().isEmpty();
                    // isResible is true when the reply's check list has entries. The nested
                    // listener computes it again in the same way.
                    dialog = AlertDialogUtil.createCheckJiFenDialog(context, bean, isResible, new AlertDialogUtil.DialogTwoListener() {
                        @Override
                        public void onClickLeft() {

                        }

                        @Override
                        public void onClickRight() {
                            boolean isResible = bean.getCheckToyList() != null && !bean.getCheckToyList().isEmpty();
                            // This nested dialog is created from a button click, after showDialog
                            // has already returned. It therefore overwrites the shared dialog
                            // field and has to show itself here, instead of relying on the check
                            // at the end of showDialog.
                            dialog = AlertDialogUtil.createCheckJiFenConformListDialog(context, bean, isResible, new AlertDialogUtil.DialogTwoListener() {
                                @Override
                                public void onClickLeft() {
                                }

                                // The exchange request sends the catch IDs from the server's check
                                // reply, joined by joinIds, not the IDs from the local selection.
                                @Override
                                public void onClickRight() {
                                    //兑换积分请求
                                    model.renameDoll(joinIds(bean.getLvUserCatchedToyIds()), new SYDialogCallback(activity) {
                                        // integral is raised before trackExchangeSuccess, so the
                                        // tracked remaining balance already includes the new
                                        // points. Posting event 5 then reloads the list through
                                        // onMainEvent, and for the DE list that reload sets
                                        // selectedCoins back to 0.
                                        @Override
                                        public void onReceive(String data) {
                                            //兑换积分数成功
                                            integral += selectedCoins;
                                            //埋点
                                            trackExchangeSuccess();
                                            CustomToast.showText("兑换积分成功");
                                            EventBus.getDefault().post(MessageEvent.createMessage(5));
                                        }

                                        @Override
                                        public void addSelfDisposable(Disposable disposable) {
                                            addDisposable(disposable);
                                        }
                                    });
                                }
                            });
                            if (dialog == null || activity.isFinishing()) {
                                return;
                            }
                            dialog.show();
                        }
                    });
                    break;
                }

                // Direct path when no toy failed the check. The confirm-list dialog is built here
                // and shown by the common check at the end of showDialog.
                boolean isResible = bean.getCheckToyList() != null && !bean.getCheckToyList().isEmpty();
                dialog = AlertDialogUtil.createCheckJiFenConformListDialog(context, bean, isResible, new AlertDialogUtil.DialogTwoListener() {
                    @Override
                    public void onClickLeft() {
                    }

                    @Override
                    public void onClickRight() {
                        //兑换积分请求
                        model.renameDoll(joinIds(bean.getLvUserCatchedToyIds()), new SYDialogCallback(activity) {
                            @Override
                            public void onReceive(String data) {
                                //兑换积分数成功
                                integral += selectedCoins;
                                //埋点
                                trackExchangeSuccess();
                                CustomToast.showText("兑换积分成功");
                                EventBus.getDefault().post(MessageEvent.createMessage(5));
                            }

                            @Override
                            public void addSelfDisposable(Disposable disposable) {
                                addDisposable(disposable);
                            }
                        });
                    }
                });

                break;

            //赠送校验
            case 5:
                final DollBean bean1 = (DollBean) obj;
                if (bean1 == null){
                    return;
                }

                // canPresent is true when the reply lists toys that failed the gift check. The two
                // branches below differ only in the two boolean flags passed to
                // createCheckToyDonateDialog.
                boolean canPresent = bean1.getNoCheckToyList() != null && !bean1.getNoCheckToyList().isEmpty();
                boolean canExchangeCoins = bean1.getCheckToyList() != null && !bean1.getCheckToyList().isEmpty();

                // selectedIds is rebuilt from the IDs in this check's reply, joined with commas as
                // joinIds does; for example 11 and 22 give "11,22". It stays empty when the reply
                // has no IDs, and submitDonate then falls back to the local selection.
                selectedIds = "";
                if (bean1.getLvUserCatchedToyIds() != null && !bean1.getLvUserCatchedToyIds().isEmpty()){
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0;i < bean1.getLvUserCatchedToyIds().size();i++){
                        builder.append(bean1.getLvUserCatchedToyIds().get(i));
                        if (i != bean1.getLvUserCatchedToyIds().size() -1){
                            builder.append(",");
                        }
                    }
                    selectedIds = builder.toString();
                }


                if (canPresent){
                    dialog = AlertDialogUtil.createCheckToyDonateDialog(context, bean1, canExchangeCoins, false, new AlertDialogUtil.DialogTwoListener() {
                        @Override
                        public void onClickLeft() {

                        }

                        @Override
                        public void onClickRight() {
                            //提交赠送
                           submitDonate();
                        }
                    });
                }else {
                    dialog = AlertDialogUtil.createCheckToyDonateDialog(context, bean1, true, true, new AlertDialogUtil.DialogTwoListener() {
                        @Override
                        public void onClickLeft() {

                        }

                        @Override
                        public void onClickRight() {
                            //提交赠送请求
                            submitDonate();
                        }
                    });
                }
                break;

            //发货库存校验
            case 4:
                final DollBean bean2 = (DollBean) obj;
                if (bean2 == null){
                    return;
                }

                // showCancel is true when at least one selected toy is listed as in stock.
                boolean showCancel = bean2.getEnoughToys() != null && !bean2.getEnoughToys().isEmpty();

                // The stock dialog is used only when the reply has both sold-out and short-stock
                // toys. Any other mix falls through to the toy dialog, which is told whether
                // sold-out toys exist.
                if (bean2.getSellOutToys() != null && !bean2.getSellOutToys().isEmpty()){
                    if (bean2.getNotEnoughToys() != null && !bean2.getNotEnoughToys().isEmpty()){
                        dialog = AlertDialogUtil.createCheckStockDialog(context, bean2, showCancel, new AlertDialogUtil.DialogTwoListener() {
                            // The left button calls releaseStock with the IDs of the current
                            // selection.
                            @Override
                            public void onClickLeft() {
                                //释放库存
                                releaseStock();
                            }

                            @Override
                            public void onClickRight() {
                                // Continuing works only when some toys are in stock. Postage is
                                // read from the stored value keyed by the number of in-stock IDs;
                                // three IDs read "dollPostage3", with "0.00" as the default. The
                                // value is parsed to a float for ConfirmSendActivity, which is
                                // started with request code 513.
                                if (bean2.getEnoughIds() != null && !bean2.getEnoughIds().isEmpty()){
                                    String fee = (String) ShareDataUtils.get(UIUtils.getAppContext(), "dollPostage" + bean2.getEnoughIds().size(), "0.00");
                                    startActivityForResult(new Intent(context, ConfirmSendActivity.class).putExtra("fee", Float.parseFloat(fee))
                                            .putExtra("dollBean", bean2), 513);
                                }
                            }
                        });
                        break;
                    }
                }
                boolean showSellOut = bean2.getSellOutToys() != null && !bean2.getSellOutToys().isEmpty();
                dialog = AlertDialogUtil.createCheckToyDialog(context, bean2, showCancel, showSellOut, new AlertDialogUtil.DialogTwoListener() {
                    @Override
                    public void onClickLeft() {
                        //释放库存
                        releaseStock();
                    }

                    @Override
                    public void onClickRight() {
                        if (bean2.getEnoughIds() != null && !bean2.getEnoughIds().isEmpty()){
                            String fee = (String) ShareDataUtils.get(UIUtils.getAppContext(), "dollPostage" + bean2.getEnoughIds().size(), "0.00");
                            startActivityForResult(new Intent(context, ConfirmSendActivity.class).putExtra("fee", Float.parseFloat(fee))
                                    .putExtra("dollBean", bean2), 513 );
                        }
                    }
                });
                break;

                //赠送提交
            case 2:
                // Plain confirm dialog whose right button submits the gift through submitDonate.
                dialog = AlertDialogUtil.createConfirmGiftDialog(context, new AlertDialogUtil.DialogTwoListener() {
                    @Override
                    public void onClickRight() {
                        //提交赠送
                        submitDonate();
                    }

                    @Override
                    public void onClickLeft() {
                    }
                });
                break;

            //赠送成功
            case 3:
                // obj must be an image URL string. submitDonate and the GA list's item click both
                // pass the URL of a gift result.
                final String url = (String) obj;
                dialog = AlertDialogUtil.createToyDonateDialog(context, url, new AlertDialogUtil.DialogTwoListener() {
                    @Override
                    public void onClickLeft() {
                    }

                    @Override
                    public void onClickRight() {
                    }
                });
                break;

            // Cases 8 and 9 take a tips string and differ only in the boolean flag passed to
            // createCheckDonateDollDialog. Both submit the gift from the right button.
            case 8:
                String tips = (String) obj;
                dialog = AlertDialogUtil.createCheckDonateDollDialog(context, tips, false, new AlertDialogUtil.DialogTwoListener() {
                    @Override
                    public void onClickLeft() {
                    }

                    @Override
                    public void onClickRight() {
                        //提交赠送
                        submitDonate();
                    }
                });
                break;
            case 9:
                String tips1 = (String) obj;
                dialog = AlertDialogUtil.createCheckDonateDollDialog(context, tips1, true, new AlertDialogUtil.DialogTwoListener() {
                    @Override
                    public void onClickLeft() {
                    }

                    @Override
                    public void onClickRight() {
                        //提交赠送
                        submitDonate();
                    }
                });
                break;

                //选择款式
            case 6:
                // obj is the list position of the toy whose styles loadSkuStyles has just put into
                // skuList. sendPropNum is passed to the picker along with that list.
                int position = (Integer) obj;
                dialog = AlertDialogUtil.createDollSelectDialog(context, sendPropNum, skuList, new AlertDialogUtil.DialogPositonListener() {
                    @Override
                    public void onPositionSelected(int skuPosition) {

                        // The toy is taken out of selectedToys first and put back only where it
                        // should stay. This keeps the list free of duplicates whichever branch
                        // runs.
                        DollBean.ToysDataBean bean = (DollBean.ToysDataBean) toys.get(position);
                        if (bean == null){
                            dialog.dismiss();
                            return;
                        }

                        selectedToys.remove(bean);

                        // A negative position clears the style. A toy that had a style returns its
                        // prop to sendPropNum, and the toy stays selected only if it was selected
                        // before.
                        if (skuPosition < 0){
                            if (bean.getLvToySkuId() > 0){
                                sendPropNum++;
                            }
                            bean.setLvToySkuId(0);
                            bean.setSkuName("");
                            if (bean.isSelect()){
                                selectedToys.add(bean);
                            }
                        }else {
                            // A real style costs a prop only if the toy had none, so switching
                            // between styles of a styled toy leaves sendPropNum unchanged. A style
                            // without a name gets the default-style label. An unselected toy is
                            // then selected through toggleSelect, whose contains check keeps the
                            // bean just added from being added twice while still adding its coins.
                            trackSelectStyle();
                            // A null style entry leaves the toy unchanged.
                            if (skuList.get(skuPosition) == null) {
                                if (bean.isSelect()){
                                    selectedToys.add(bean);
                                }
                                dialog.dismiss();
                                return;
                            }
                            if (bean.getLvToySkuId() <= 0){
                                sendPropNum--;
                            }
                            bean.setLvToySkuId(((DollStyleBean.ToyBean) skuList.get(skuPosition)).getLvToySkuId());
                            bean.setSkuName(StringUtil.defaultIfEmpty(((DollStyleBean.ToyBean) skuList.get(skuPosition)).getSkuName(), "默认样式"));
                            selectedToys.add(bean);

                            DollBean.ToysDataBean dataBean = (DollBean.ToysDataBean) toys.get(position);
                            if (dataBean != null){
                                if (!dataBean.isSelect()){
                                    toggleSelect(position);
                                }
                            }
                        }
                        // Only this row is redrawn here. When toggleSelect ran above, it has
                        // already redrawn the whole list.
                        depositAdapter.notifyItemChanged(position);
                    }
                });
                break;

            //款式明细
            case 7:
                DollBean.ToysDataBean.ToysBean skuBean = (DollBean.ToysDataBean.ToysBean) obj;
                if (skuBean == null){
                    break;
                }
                if (skuBean.getToySkuDTOList() == null || skuBean.getToySkuDTOList().isEmpty()){
                    break;
                }
                dialog = AlertDialogUtil.createDollShowDialog(context, skuBean.getToySkuDTOList());
                break;

            default:

        }

        // No dialog is shown once the hosting activity is finishing.
        if (dialog == null || activity.isFinishing()) {
            return;
        }
        dialog.show();
    }

    /**
     * 拼接娃娃的捕获ID
     */
    final String joinIds(List dollIds){
        // Joins the IDs with commas and no trailing comma. For example, [11, 22, 33] gives
        // "11,22,33", and an empty list gives an empty string.
        StringBuilder builder = new StringBuilder();
        for (int i = 0;i < dollIds.size();i++){
            builder.append(dollIds.get(i));
            if (i != dollIds.size() -1){
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * 选中要回收/转赠的娃娃
     */
    private void toggleSelect(int position){
        // Flips the row's selection and keeps selectedToys, selectedCoins, the coins text and the
        // select-all box in step. Selecting adds the toy's exchange coins, so 0 plus a 20-coin toy
        // gives 20. Deselecting subtracts them and also clears the toy's style through
        // resetToySku, which returns its prop.
        DollBean.ToysDataBean bean = (DollBean.ToysDataBean) toys.get(position);
        if (bean == null){
            return;
        }

        bean.setSelect(!bean.isSelect());

        if (bean.isSelect()){
            ((DollBean.ToysDataBean) toys.get(position)).setSelect(true);

            // The contains check matters because the style dialog may already have added this bean
            // before calling toggleSelect.
            if (!selectedToys.contains(toys.get(position))){
                DollBean.ToysDataBean bean1 = (DollBean.ToysDataBean) toys.get(position);
                selectedToys.add(bean1);
            }
            selectedCoins += bean.getExchangeCoins();

        }else {
            // The coins are subtracted, and resetToySku runs after the selection flag is already
            // false, so the later setSelect(false) there changes nothing.
            selectedToys.remove(toys.get(position));
            selectedCoins -= bean.getExchangeCoins();
            //取消选中后需要还原选择的款式
            resetToySku(position);
        }

        //更新可兑积分
        updateCoinsText();
        // The select-all box is checked only when every toy is selected, as with 3 of 3. Any
        // smaller count unchecks it.
        if (selectedToys != null && toys != null && selectedToys.size() == toys.size()){
            selectAllCheckBox.setChecked(true);
        }else {
            selectAllCheckBox.setChecked(false);
        }

        depositAdapter.notifyDataSetChanged();
    }
    /**
     * Pairs each selected toy's catch ID with its chosen style and skips toys without a style. If
     * toy A has style 0 and toy B has style 7, only B's pair is returned. An empty selection gives
     * an empty list.
     */
    private List getCatchIdBeans(){

        List<CatchIdBean> catchIdBeans = new ArrayList<>();
        if (selectedToys.isEmpty()){
            return catchIdBeans;
        }
        for (int i = 0;i < selectedToys.size();i++){
            DollBean.ToysDataBean bean = (DollBean.ToysDataBean) selectedToys.get(i);
            if (bean.getLvToySkuId() > 0){
                CatchIdBean catchIdBean = new CatchIdBean(bean.getLvUserCatchedToyId(), bean.getLvToySkuId());
                catchIdBeans.add(catchIdBean);
            }
        }
        return catchIdBeans;
    }
    /**
     * 显示空数据
     */
    private void showEmpty(String type){

        // Swaps the list for the empty view. For DE it also hides the bottom bar and top
        // container, and skips them when they were never bound.
        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        if ("DE".equals(type)){
            if (bottomView != null){
                bottomView.setVisibility(View.GONE);
                topContainer.setVisibility(View.GONE);
            }
        }
    }
    /**
     * 显示列表
     */
    private void showList(String type){

        // Opposite of showEmpty: shows the list and, for DE, brings back the bottom bar and top
        // container.
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        if ("DE".equals(type)){
            if (bottomView != null){
                bottomView.setVisibility(View.VISIBLE);
                topContainer.setVisibility(View.VISIBLE);
            }
        }
    }


    /*--------------------------------------------------------------------------------------------------------------------------------------------------*
     *                                                      申请发货
     *--------------------------------------------------------------------------------------------------------------------------------------------------*/

    /**
     * 申请发货
     */
    private void applyDeliver() {
        // Sends the selected IDs and their style pairs to the stock check. If the reply lists
        // sold-out or short-stock toys, dialog 4 lets the user decide. Otherwise the confirm-send
        // page opens at once, with the postage for the in-stock count. A reply that cannot be
        // parsed shows a retry toast.
        model.batchExchangeDolls(getSelectedIds(), getCatchIdBeans(), new SYDialogCallback(activity) {
            @Override
            public void onReceive(String data) {
                Logger.info("检查娃娃库存  data=" + data);
                DollBean bean = (DollBean) JsonUtils.fromJson(data, DollBean.class);
                if (bean != null){
                    if ((bean.getSellOutToys() != null && !bean.getSellOutToys().isEmpty())
                            || bean.getNotEnoughToys() != null && !bean.getNotEnoughToys().isEmpty()) {
                       showDialog(4, bean);

                    }else {
                        //跳转确认发货页面
                        String fee = (String) ShareDataUtils.get(UIUtils.getAppContext(), "dollPostage" + bean.getEnoughIds().size(), "0.00");
                        startActivityForResult(new Intent(context, ConfirmSendActivity.class).putExtra("fee", Float.parseFloat(fee))
                                .putExtra("dollBean", bean), 513 );
                    }
                }else {
                    UIUtils.showToastMessage("网络请求失败,请重试");
                }
            }

            @Override
            public void addSelfDisposable(Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }

    /*--------------------------------------------------------------------------------------------------------------------------------------------------*
     *                                                      赠送
     *--------------------------------------------------------------------------------------------------------------------------------------------------*/


    /**
     * 赠送校验
     */
    private void validateGift() {
        // Gift check for the current selection. A parsed reply goes to dialog 5, and a reply that
        // cannot be parsed is ignored without a message.
        model.deleteDoll(getSelectedIds(), new SYDialogCallback(activity) {
            @Override
            public void onReceive(String data) {
                Logger.info("赠送娃娃校验data=" + data);
                DollBean bean = (DollBean) JsonUtils.fromJson(data, DollBean.class);
                if (bean != null){
                    showDialog(5, bean);
                }
            }

            @Override
            public void addSelfDisposable(Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }

    /**
     * The confirm-send page is started with request code 513. Only its result code 514 reloads the
     * deposit list; any other result leaves the list as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 513 && resultCode == 514){
            refreshDeposit();
        }
    }

    /**
     * 校验赠送成功后，提交请求
     */
    private void submitDonate(){
        // Tracks the confirmation first, then submits the gift. It uses the IDs from the gift
        // check when there are any, and the current selection otherwise. A reply without an image
        // URL ends without any message. Otherwise the image dialog opens and event 5 reloads the
        // list.
        trackConfirmDonate();
        model.fetchDollSummary(new SYDialogCallback(activity) {
            @Override
            public void onReceive(String data) {
                DonateResultBean bean = (DonateResultBean) JsonUtils.fromJson(data, DonateResultBean.class);
                if (bean == null || StringUtil.isEmpty(bean.getImgUrl())){
                    return;
                }
                //弹出显示成功弹框
                showDialog(3, bean.getImgUrl());
                EventBus.getDefault().post(MessageEvent.createMessage(5));
            }

            @Override
            public void addSelfDisposable(Disposable disposable) {
                addDisposable(disposable);
            }
        }, StringUtil.isEmpty(selectedIds) ? getSelectedIds() : selectedIds);
    }


    //----------------------------------------------埋点-------------------------------------------------------------------------------------------------------------------------

    /**
     * 兑换积分成功
     */
    final void trackExchangeSuccess(){
        // Reads selectedCoins, integral and the list sizes at the moment it is called, so the
        // callers raise integral first. The selection is still intact at that point, because the
        // reload comes later through event 5.
        Map sd = new HashMap();
        sd.put("兑换积分数", selectedCoins);
        sd.put("消耗娃娃数", selectedToys.size());
        sd.put("积分剩余",integral);
        sd.put("寄存的娃娃", toys.size());
        AppUtils.trackEvent("娃娃兑换积分成功", sd);
    }

    /**
     * 确认赠送
     */
    private void trackConfirmDonate() {
        // The counts are taken before the gift request is sent, so they describe the selection
        // being gifted.
        Map sd = new HashMap();
        sd.put("寄存的娃娃", toys.size());
        sd.put("赠送数量", selectedToys.size());
        AppUtils.trackEvent("确认赠送娃娃", sd);
    }

    /**
     * 确认选款
     */
    protected void trackSelectStyle() {
        // Tracks a style choice with an empty property map. It is called only when a non-negative
        // style position is picked.
        Map sd = new HashMap();
        AppUtils.trackEvent("确认选款", sd);
    }

    //----------------------------------------------款式-------------------------------------------------------------------------------------------------------------------------

    private void loadSkuStyles(final long catchId, final int position){
        // Fetches the styles for one caught toy. skuList is cleared before parsing so an old list
        // is never shown. If there are no styles, a toast appears instead of the dialog; otherwise
        // dialog 6 opens for this position.
        model.fetchDollByUser(catchId, new SYDialogCallback(activity) {
            @Override
            public void onReceive(String data) {
                Logger.info("获取选中的娃娃 luUserCatedId = " + catchId + "data=" + data);
                skuList.clear();
                DollStyleBean bean = (DollStyleBean) JsonUtils.fromJson(data, DollStyleBean.class);
                if (bean == null || bean.getToySkuList() == null || bean.getToySkuList().isEmpty()){
                    CustomToast.showText("该商品暂无可选的款式");
                    return;
                }
                skuList.addAll(bean.getToySkuList());
                //加载样式列表
                showDialog(6, position);
            }

            @Override
            public void addSelfDisposable(Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }

    //----------------------------------------------加载请求-------------------------------------------------------------------------------------------------------------------------
    private void fetchPropNum(final String propType) {
        // Handles only the SE type: its count becomes sendPropNum and is also stored under
        // propSENum. Any other type, and a reply that cannot be parsed, leave everything
        // unchanged. This request uses a plain string callback, not the dialog callback used for
        // user actions.
        model.fetchDollCollection(propType, new SYStringCallback() {
            @Override
            public void onReceive(String data) {
                TicketBean ticketBean = (TicketBean) JsonUtils.fromJson(data, TicketBean.class);
                if (ticketBean == null) {
                    return;
                }
                switch (propType){
                    case "SE":
                        sendPropNum = ticketBean.getPropSENum();
                        ShareDataUtils.putInt(UIUtils.getAppContext(), "propSENum", ticketBean.getPropSENum());
                        break;
                    default:
                }
            }

            @Override
            public void addSelfDisposable(Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }

    /**
     *  @param type DE(寄存区)  EI(成功兑换积分)   GA(赠送记录)   NS(商品待发货)  SH(已发货)
     * */
    private void loadData(final String type) {
        // For DE the prop count is fetched again, alongside the list request below.
        if (type.equals("DE")){
            fetchPropNum("SE");
        }
        model.fetchDollHistory(type, new SYDialogCallback() {

            @Override
            public void addSelfDisposable(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onRequestFinished() {
                stopRefresh();
            }

            @Override
            public void onReceive(String data) {
                Logger.info("status=" + type + ",data=" + data);
                // No UI work is done while the empty view or the list view is still unbound.
                if (emptyView == null || recyclerView == null) return;
                DollBean dollBean = (DollBean) JsonUtils.fromJson(data, DollBean.class);
                // A reply that cannot be parsed shows the empty state for this type.
                if (dollBean == null) {
                    showEmpty(type);
                }else {
                    switch (type) {
                        case "DE": // 寄存区
                            // present is true only when the server flag is non-null and true. The
                            // donate button gets a new click listener on every DE reply that
                            // allows gifting.
                            present = dollBean.getPresent() != null && dollBean.getPresent() ? true : false;
                            MyDollActivity myDollActivity = (MyDollActivity)getActivity();
                            if (present){
                                //赠送按钮
                                if (myDollActivity != null){
                                    myDollActivity.addStorageTab();
                                }
                                donateButton.setVisibility(View.VISIBLE);
                                // A gift needs between 1 and 50 selected toys. Fast repeated taps
                                // are ignored, and any other count shows a toast instead of
                                // starting the gift check.
                                donateButton.setOnClickListener(v -> {
                                    if (NoDoubleClickUtils.isFastDoubleClick()) {
                                        return;
                                    }
                                    if (selectedToys.size() == 0){
                                        CustomToast.showToast(UIUtils.getAppContext(), "请选择要赠送的商品");
                                        return;
                                    }
                                    if (selectedToys.size() > 50){
                                        CustomToast.showToast(UIUtils.getAppContext(), "单次赠送的商品不能超过50个");
                                        return;
                                    }
                                    validateGift();
                                });
                            }else {
                                donateButton.setVisibility(View.GONE);
                            }

                            if (dollBean.getToys() == null ||dollBean.getToys().isEmpty()){
                                if (myDollActivity != null){
                                    myDollActivity.updateStorageCount(0);
                                }
                                showEmpty(type);
                            }else {
                                if (bottomView != null && selectAllCheckBox != null) {
                                    bottomView.setVisibility(View.VISIBLE);
                                    topContainer.setVisibility(View.VISIBLE);
                                    selectAllCheckBox.setChecked(false);
                                }
                                if (myDollActivity != null){
                                    myDollActivity.updateStorageCount(dollBean.getToys().size());
                                }
                                // A reload throws away the previous selection: coins, selected
                                // toys and styles are reset before the new toys are added into the
                                // existing toys list. The adapter is notified below.
                                selectedCoins = 0;
                                toys.clear();
                                selectedToys.clear();
                                skuList.clear();
                                resetCoinsText();
                                toys.addAll(dollBean.getToys());
                                // The sort dialog, if it has been created, is told about the
                                // reload.
                                if (orderDialog != null){
                                    orderDialog.notifySelection();
                                }
                                showList(type);
                            }
                            if (depositAdapter != null){
                                depositAdapter.notifyDataSetChanged();
                            }
                            if (myDollActivity != null){
                                myDollActivity.setTip(dollBean.isShowDeDescription(), dollBean.getDeDescription());
                            }
                            break;

                        case "EI": // 成功兑换积分
                            // For EI, GA, NS and SH, a non-empty reply replaces the backing list
                            // and shows it, and an empty reply shows the empty state. The matching
                            // adapter is notified in both cases.
                            if (dollBean.getExchangeRecords() == null ||dollBean.getExchangeRecords().isEmpty()){
                                showEmpty(type);
                            }else {
                                exchangeRecords.clear();
                                exchangeRecords.addAll(dollBean.getExchangeRecords());
                                showList(type);
                            }
                            if (adapter != null){
                                adapter.notifyDataSetChanged();
                            }
                            break;
                        case "GA": // 赠送记录
                            if (dollBean.getLvUserPresentations() == null ||dollBean.getLvUserPresentations().isEmpty()){
                                showEmpty(type);
                            }else {
                                donateRecords.clear();
                                donateRecords.addAll(dollBean.getLvUserPresentations());
                                showList(type);
                            }
                            if (adapter != null){
                                adapter.notifyDataSetChanged();
                            }
                            break;
                        case "NS": // 商品待发货
                            if (dollBean.getToys() == null ||dollBean.getToys().isEmpty()){
                                showEmpty(type);
                            }else {
                                noSendToys.clear();
                                noSendToys.addAll(dollBean.getToys());
                                showList(type);
                            }
                            if (noSendAdapter != null){
                                noSendAdapter.notifyDataSetChanged();
                            }
                            break;
                        case "SH": // 已发货
                            if (dollBean.getToys() == null ||dollBean.getToys().isEmpty()){
                                showEmpty(type);
                            }else {
                                sendToys.clear();
                                sendToys.addAll(dollBean.getToys());
                                showList(type);
                            }
                            if (sendAdapter != null){
                                sendAdapter.notifyDataSetChanged();
                            }
                            break;
                        default:
                    }
                    // Notices are handled after every parsed reply, whatever the type.
                    showNotice(dollBean.getNotice());
                }
            }
        });
    }


    //----------------------------------------------刷新请求-------------------------------------------------------------------------------------------------------------------------

    /**
     *刷新赠送记录
     */
    private void refreshGift() {
        // Each refresh helper reloads one list type. refreshDeposit is also called when the
        // confirm-send page returns result 514.
        loadData("GA");
    }

    private void refreshExchangeFen() {
        loadData("EI");
    }

    private void refreshSend() {
        loadData("SH");
    }

    private void refreshNoSend() {
        loadData("NS");
    }

    private void refreshDeposit() {
        loadData("DE");
    }

    /**
     * Sends the current selection's IDs to fetchDollByCode. The reply is only logged.
     */
    private void releaseStock(){
        model.fetchDollByCode(getSelectedIds(), new SYStringCallback() {
            @Override
            public void onReceive(String data) {
                Logger.info("释放娃娃库存");
            }

            @Override
            public void addSelfDisposable(Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }

    /**
     * startRefresh and stopRefresh change the spinner only when the layout is bound and not
     * already in the requested state.
     */
    private void startRefresh() {
        if (refreshLayout != null && !refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(true);
        }
    }

    private void stopRefresh() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * 重置可兑积分
     */
    private void resetCoinsText(){
        // Writes the zero text without changing selectedCoins; the callers reset that field
        // themselves. Does nothing before the DE views are bound.
        if (coinsText == null){
            return;
        }
        coinsText.setText("可兑换0积分");
    }

    /**
     * 更新可兑积分
     */
    private void updateCoinsText() {
        // Formats selectedCoins into the coins label, so a value of 30 shows 30 in the text. Does
        // nothing before the DE views are bound.
        if (coinsText != null) {
            coinsText.setText(String.format("可兑换%d积分", selectedCoins));
        }
    }

    /**
     * 取消选中后需要还原选择的款式
     */
    private void resetToySku(int position){
        // Returns the style prop when the toy had a style, then clears the toy's style and
        // selection flag. selectedToys and selectedCoins are left to the caller.
        if (toys.get(position) != null){
            if (((DollBean.ToysDataBean)toys.get(position)).getLvToySkuId() > 0){
                sendPropNum ++;
            }
            ((DollBean.ToysDataBean)toys.get(position)).setLvToySkuId(0);
            ((DollBean.ToysDataBean)toys.get(position)).setSkuName("");
            ((DollBean.ToysDataBean)toys.get(position)).setSelect(false);
        }
    }

    //----------------------------------------------通告---------------------------------------------------------------

    private void showNotice(List noticeBeans) {
        // At most one notice fragment is added, and while it exists any later notice list is
        // ignored. The container is chosen by type, and NS or SH leave the id at 0. An empty or
        // null list removes the fragment, swallows any exception, and clears the field so that a
        // later list can add a new one.
        if (noticeBeans != null && !noticeBeans.isEmpty()){
            if (noticeFragment != null){
                return;
            }
            int id = 0;
            switch (type) {
                case "DE": // 寄存区
                    id = R.id.notice_board_container;
                    break;
                case "EI": // 成功兑换积分
                    id = R.id.notice_board_container_ei;
                    break;
                case "GA": // 赠送记录
                    id = R.id.notice_board_container_ga;
                    break;
            }
            noticeFragment = NoticeBoardFragment.newInstance(noticeBeans);
            getFragmentManager().beginTransaction().add(id, noticeFragment, "通告栏").commitAllowingStateLoss();
        }else {
            if (noticeFragment != null){
                try {
                    getFragmentManager().beginTransaction().remove(noticeFragment).commitAllowingStateLoss();
                } catch (Exception e) {
                    //异常吞掉
                }
                noticeFragment = null;
            }
        }
    }

    /**
     * Also stores the type argument in the type field. An unknown type returns layout 0.
     */
    @Override
    protected int getLayoutId() {
        int layoutId = 0;
        final Bundle arguments = getArguments();
        type = arguments.getString("type");
        switch (type) {
            case "DE": // 寄存区
                layoutId = R.layout.layout_regis_doll;
                break;
            case "EI": // 成功兑换积分
                layoutId = R.layout.fragment_exchange_doll;
                break;
            case "NS": // 商品待发货
                layoutId = R.layout.fragment_doll_unsend;
                break;
            case "SH": // 已发货
                layoutId = R.layout.fragment_doll_send;
                break;
            case "GA": // 赠送记录
                layoutId = R.layout.fragment_donate_register;
                break;
        }
        return layoutId;
    }

    /**
     * Loading starts from initViews instead, through startRefresh and the refresh method for the
     * type.
     */
    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews(View rootView) {
        // Binds the views and listeners for the current type and starts the first load.
        // refreshLayout, recyclerView and emptyView are looked up for every type; the other views
        // exist only in the DE layout.
        refreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        if (loadMoreView == null) {
            loadMoreView = new DefineLoadMoreView(context);
        }
        recyclerView = rootView.findViewById(R.id.recyclerView);
        emptyView = rootView.findViewById(R.id.rlEmptyView);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // Each pull waits one second before reloading the current type. loadData's
        // onRequestFinished then stops the spinner.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                switch (type) {
                    case "DE": // 寄存区
                        rootView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshDeposit();
                            }
                        }, 1000);
                        break;
                    case "EI": // 成功兑换积分
                        rootView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshExchangeFen();
                            }
                        }, 1000);
                        break;
                    case "GA": // 赠送记录
                        rootView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshGift();
                            }
                        }, 1000);
                        break;
                    case "NS": // 商品待发货
                        rootView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshNoSend();
                            }
                        }, 1000);
                        break;
                    case "SH": // 已发货
                        rootView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshSend();
                            }
                        }, 1000);
                        break;
                }
            }
        });
        recyclerView.setLayoutManager(new WrapLinearLayoutManager(context));
        switch (type) {
            case "DE": // 寄存区
                // integral starts from the stored value, or 0 when none is stored.
                integral = ShareDataUtils.getInt(UIUtils.getAppContext(),"integral",0);
                bottomView = rootView.findViewById(R.id.view_bottom);
                topContainer = rootView.findViewById(R.id.top_container);
                //排序选择
                sortIcon = rootView.findViewById(R.id.iv_sort);
                applyDeliverButton = rootView.findViewById(R.id.ll_btnApplyDeliver);
                // Shipping needs at least one selected toy; with none, a toast asks the user to
                // pick one.
                applyDeliverButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectedToys.size() == 0){
                            CustomToast.showToast(UIUtils.getAppContext(), "请选择发货的商品");
                            return;
                        }
                        applyDeliver();
                    }
                });
                selectAllLayout = rootView.findViewById(R.id.ll_select_all);
                selectAllCheckBox = rootView.findViewById(R.id.cbSelcetAll);
                selectAllCheckBox.setChecked(false);
                donateButton = rootView.findViewById(R.id.tv_donate);
                // This button state comes from the present field as it is when the views are
                // built. loadData sets the button again once the server flag arrives.
                if (present){
                    //赠送按钮
                    donateButton.setVisibility(View.VISIBLE);
                    donateButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (NoDoubleClickUtils.isFastDoubleClick()) {
                                return;
                            }
                            if (selectedToys.size() == 0){
                                CustomToast.showToast(UIUtils.getAppContext(), "请选择要赠送的商品");
                                return;
                            }
                            if (selectedToys.size() > 50){
                                CustomToast.showToast(UIUtils.getAppContext(), "单次赠送的商品不能超过50个");
                                return;
                            }
                            validateGift();
                        }
                    });
                }else {
                    donateButton.setVisibility(View.GONE);
                }
                // Uses the checkbox state before this click, and selectedCoins is zeroed first.
                // Unchecking clears every selection and style and gives one prop back per styled
                // toy. Checking selects every toy and adds up their coins, so toys worth 10 and 20
                // give 30.
                selectAllLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedCoins = 0;
                        if (selectAllCheckBox.isChecked()) {
                            selectAllCheckBox.setChecked(false);
                            selectedToys.clear();
                            skuList.clear();
                            resetCoinsText();
                            if (toys.size() > 0){
                                for (DollBean.ToysDataBean bean : (List<DollBean.ToysDataBean>)toys){
                                    bean.setSelect(false);
                                    if (bean.getLvToySkuId() > 0){
                                        sendPropNum++;
                                    }
                                    bean.setLvToySkuId(0);
                                    bean.setSkuName("");
                                }
                                depositAdapter.notifyDataSetChanged();
                            }
                        } else {
                            selectedToys.clear();
                            selectedToys.addAll(toys);
                            selectAllCheckBox.setChecked(true);
                            if (toys.size() > 0){
                                for (DollBean.ToysDataBean bean : (List<DollBean.ToysDataBean>)toys){
                                    bean.setSelect(true);
                                    selectedCoins += bean.getExchangeCoins();
                                }
                                depositAdapter.notifyDataSetChanged();
                            }
                        }
                        updateCoinsText();
                    }
                });
                selectTimeLayout = rootView.findViewById(R.id.ll_select_time);
                orderTipsText = rootView.findViewById(R.id.order_tips);
                selectTimeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The sort dialog is built once and then reused for later clicks.
                        if (orderDialog == null) {
                            orderDialog = new DollOrderDialog(context, new DollOrderDialog.OnOrderListener() {
                                @Override
                                public void onOrderSelected(final int orderType, String text) {
                                    // The sort runs synchronously through RxJava and produces a
                                    // new list, so toys now refers to a different list, which is
                                    // passed to the adapter with setNewData. Order 1 puts more
                                    // coins first and order 2 fewer coins first; for 30 and 50,
                                    // order 1 gives 50 then 30. Order 3 puts paused toys last and
                                    // order 4 puts them first. Ties fall back to the higher catch
                                    // ID first.
                                    orderTipsText.setText(text);
                                    //按照兑换积分数/时间来排序
                                    toys = (List) Observable.fromIterable(toys).sorted(new Comparator<DollBean.ToysDataBean>() {
                                        @Override
                                        public int compare(DollBean.ToysDataBean o1, DollBean.ToysDataBean o2) {
                                            int result = 0;
                                            switch (orderType){
                                                case 1:
                                                    result = o2.getExchangeCoins() - o1.getExchangeCoins();
                                                    break;

                                                case 2:
                                                    result = o1.getExchangeCoins() - o2.getExchangeCoins();
                                                    break;

                                                case 3:
                                                    if (o1.getPauseExchange().equals(o2.getPauseExchange())){
                                                        // E.g. o1 time 100 and o2 time 200 gives a positive
                                                        // result, so o1 sorts after o2.
                                                        result = Long.compare(o2.getAutoExchangeTime(), o1.getAutoExchangeTime());
                                                    }else if (o1.getPauseExchange().equals("Y")){
                                                        // Order 3: a paused toy sorts after an unpaused one.
                                                        result = 1;
                                                    }else {
                                                        result = -1;
                                                    }
                                                    break;

                                                case 4:
                                                    if (o1.getPauseExchange().equals(o2.getPauseExchange())){
                                                        result = 0;
                                                    }

                                                    else if (o1.getPauseExchange().equals("Y")){
                                                        // Order 4 reverses that: a paused toy sorts before
                                                        // an unpaused one, and two toys with the same flag
                                                        // tie.
                                                        result = -1;
                                                    }else {
                                                        result = 1;
                                                    }
                                                    break;
                                            }

                                            if (result == 0){
                                                return o2.getLvUserCatchedToyId() - o1.getLvUserCatchedToyId();
                                            }
                                            return result;
                                        }
                                    }).toList().blockingGet();
                                    depositAdapter.setNewData(toys);
                                }
                            });
                            orderDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    sortIcon.animate().rotation(180).start();
                                }
                            });
                        }
                        orderDialog.show(selectTimeLayout);
                        sortIcon.animate().rotation(0).start();
                    }
                });

                rootView.findViewById(R.id.ll_change_coin).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Exchange needs a selection. The check reply then opens dialog 1.
                        if (selectedToys.size() == 0){
                            CustomToast.showToast(UIUtils.getAppContext(), "请选择兑换的商品");
                            return;
                        }
                        checkExchange();
                    }
                });
                TextView freeText = rootView.findViewById(R.id.tv_free);
                coinsText = rootView.findViewById(R.id.tv_jifen);

                // A stored count n above 0 shows the free-shipping text with n + 1 items, so 2
                // shows 3. A count of 0, or no stored value, hides the text.
                int dollPostageNum = ShareDataUtils.getInt(UIUtils.getAppContext(),"dollPostageNum", 0);

                if (dollPostageNum > 0){
                    freeText.setText(String.format("满%d件包邮", dollPostageNum + 1));
                    freeText.setVisibility(View.VISIBLE);
                }else {
                    freeText.setVisibility(View.GONE);
                }

                depositAdapter = new DollDepositAdapter(context, toys);
                depositAdapter.setOnItemChildClickListener(new DollDepositAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(View view, int postion, int labelPostion) {
                        // Positions past the end of toys and null rows are ignored. Child label 1
                        // opens the toy's exchange route through ToWebViewUtils.handleRoute, with
                        // its catch ID; other labels do nothing.
                        if (postion >= toys.size()){
                            return;
                        }
                        DollBean.ToysDataBean bean = (DollBean.ToysDataBean) toys.get(postion);
                        if (bean == null){
                            return;
                        }

                        switch (labelPostion){
                            case 1:
                                String url = "/route/exchangeToys%3flvUserCatchedToyId%3d" + bean.getLvUserCatchedToyId();
                                ToWebViewUtils.handleRoute(getActivity(), new MainModel(), url);
                                break;
                        }
                    }
                });
                // A row click from the adapter loads that toy's styles. The recycler's swipe-item
                // click below toggles the row's selection instead.
                depositAdapter.setOnItemClickListener(new DollDepositAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (position >= toys.size()){
                            return;
                        }
                        DollBean.ToysDataBean bean = (DollBean.ToysDataBean) toys.get(position);
                        if (bean == null){
                            return;
                        }
                        Logger.info("getSelectToyStyles   postion=" + position + ",lvUserCatchToyDI=" +  bean.getLvUserCatchedToyId());

                        loadSkuStyles(bean.getLvUserCatchedToyId(), position);
                    }
                });
                recyclerView.setSwipeItemClickListener(new SwipeItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int position) {
                        toggleSelect(position);
                    }
                });
                recyclerView.setAdapter(depositAdapter);
                startRefresh();
                refreshDeposit();
                break;
            case "EI": // 成功兑换积分
                adapter = new DollExchangeFenAdapter(context, exchangeRecords);
                recyclerView.setAdapter(adapter);
                startRefresh();
                refreshExchangeFen();
                break;
            case "NS": // 商品待发货
                noSendAdapter = new DollNoSendAdapter(context, noSendToys);
                // postLabel picks one of the order's toys. A missing list or an out-of-range index
                // is ignored; otherwise dialog 7 lists that toy's styles.
                noSendAdapter.setOnItemClickListener(new DollNoSendAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, int postLabel) {
                        DollBean.ToysDataBean bean = (DollBean.ToysDataBean) noSendToys.get(position);
                        if (bean == null){
                            return;
                        }
                        if (bean.getToys() == null || bean.getToys().isEmpty()){
                            return;
                        }
                        if (bean.getToys().size() <= postLabel){
                            return;
                        }
                        showDialog(7, bean.getToys().get(postLabel));
                    }
                });
                recyclerView.setAdapter(noSendAdapter);
                startRefresh();
                refreshNoSend();
                break;
            case "SH": // 已发货
                sendAdapter = new DollSendAdapter(context, sendToys);
                // Same handling as the NS list, applied to the shipped records.
                sendAdapter.setOnItemClickListener(new DollSendAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, int postLabel) {
                        DollBean.ToysDataBean bean = (DollBean.ToysDataBean) sendToys.get(position);
                        if (bean == null){
                            return;
                        }
                        if (bean.getToys() == null || bean.getToys().isEmpty()){
                            return;
                        }
                        if (bean.getToys().size() <= postLabel){
                            return;
                        }
                        showDialog(7, bean.getToys().get(postLabel));
                    }
                });
                recyclerView.setAdapter(sendAdapter);
                startRefresh();
                refreshSend();
                break;
            case "GA": // 赠送记录
                adapter = new DollDonateAdapter(context, donateRecords);
                // A gift record opens its image again only when it has an image URL and its status
                // is "0".
                recyclerView.setSwipeItemClickListener(new SwipeItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int position) {
                        DollBean.ToysDataBean bean = (DollBean.ToysDataBean) donateRecords.get(position);
                        if (bean == null || StringUtil.isEmpty(bean.getImgUrl()) || !"0".equals(bean.getStatus())){
                            return;
                        }
                        showDialog(3, bean.getImgUrl());
                    }
                });
                // A blank 10 dp header view spaces the first gift record away from the top.
                View view = new View(context);
                view.setMinimumHeight(UIUtils.dpToPx(10));
                recyclerView.addHeaderView(view);
                recyclerView.setAdapter(adapter);
                startRefresh();
                refreshGift();
                break;
        }
    }
    /**
     * Stores type and present in the arguments. getLayoutId reads type back from them.
     */
    public static DollFragment newInstance(String type, boolean isPresent) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putBoolean("present", isPresent);
        DollFragment fragment = new DollFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 兑换积分校验
     */
    private void checkExchange() {
        // Exchange check for the current selection. A parsed reply goes to dialog 1, and a reply
        // that cannot be parsed is ignored.
        model.fetchDollDetail(getSelectedIds(), new SYDialogCallback(activity) {
            @Override
            public void onReceive(String data) {
                Logger.info("兑换积分校验data=" + data);
                final DollBean bean = (DollBean) JsonUtils.fromJson(data, DollBean.class);
                if (bean != null){
                    showDialog(1, bean);
                }
            }

            @Override
            public void addSelfDisposable(Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }

    /**
     * 选中要回收/转赠的娃娃捕获ID
     */
    private String getSelectedIds() {

        // Joins the selected toys' catch IDs in selection order, so 11 and 22 give "11,22". No
        // selection gives an empty string.
        StringBuilder builder = new StringBuilder();
        for (int i = 0;i < selectedToys.size();i++){
            builder.append(((DollBean.ToysDataBean)selectedToys.get(i)).getLvUserCatchedToyId());
            if (i != selectedToys.size() -1){
                builder.append(",");
            }
        }
        return builder.toString();
    }


    /**
     * Runs on the main thread. Event 5, which this class posts after a successful exchange or
     * gift, reloads this fragment's list whatever its type. Event 131 reloads only the fragment
     * whose type equals the event message, and shows the spinner first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(MessageEvent event) {
        switch (event.getWhat()) {
            case 5:
                loadData(type);
                break;
            case 131:
                Logger.info("type=" + type + ",msg=" + event.getMsg());
                if (StringUtil.isEmpty(type) || !type.equals(event.getMsg())) {
                    return;
                }
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(true);
                }
                loadData(type);
                break;
        }
    }

    /**
     * Events are received only between onStart and onStop, so an event posted while the fragment
     * is stopped does not reload its list.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
