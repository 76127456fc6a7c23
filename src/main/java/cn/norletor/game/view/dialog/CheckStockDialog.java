/*
 * Shows a DollBean's not-enough toys and sold-out toys in one dialog with two tabs. Each tab has
 * its own RecyclerView and adapter, working over this dialog's own list filled from the bean.
 * exchangeMode is fixed at construction and decides which of two exchange buttons appears and
 * whether the right button and bottom bar are shown. initView binds everything and opens the
 * sold-out tab; onClick then switches tabs, opens the exchange route, or forwards the left or
 * right button to the listener and dismisses.
 */
package cn.norletor.game.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.bean.DollBean;
import cn.norletor.game.model.impel.MainModel;
import cn.norletor.game.ui.adapter.doll.DollCheckStockAdapter;
import cn.norletor.game.utils.AlertDialogUtil;
import cn.norletor.game.utils.ToWebViewUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckStockDialog extends BaseDialog implements View.OnClickListener {

    TextView leftButton;
    TextView rightButton;


    /**
     * Only one of these two exchange buttons is visible at a time, chosen by exchangeMode, and
     * both open the same route.
     */
    TextView autoExchangeButton;
    TextView autoExchangeSecondButton;
    View bottomBar;
    RecyclerView recyclerView;
    RecyclerView selloutRecyclerView;


    //选项卡部分
    TextView selloutTab;
    TextView notEnoughTab;

    //界面部分
    View selloutContainer;
    View notEnoughContainer;


    private DollCheckStockAdapter notEnoughAdapter;
    private DollCheckStockAdapter selloutAdapter;
    /**
     * Filled by addAll in initView, so the adapters work on these lists rather than on the bean's
     * collections.
     */
    private List notEnoughToys = new ArrayList();
    private List selloutToys = new ArrayList();

    AlertDialogUtil.DialogTwoListener listener;

    /**
     * When true, shows the second exchange button, the right button and the bottom bar. When
     * false, shows only the first exchange button, which leaves the listener's right callback
     * unreachable.
     */
    private volatile boolean exchangeMode;

    private DollBean dollBean;

    public CheckStockDialog(Context context, DollBean dollBean, boolean exchangeMode, AlertDialogUtil.DialogTwoListener listener) {
        super(context, R.style.dialog1);
        this.listener = listener;
        this.dollBean = dollBean;
        this.exchangeMode = exchangeMode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_check_stock;
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_title_no).setOnClickListener(this::onClick);
        findViewById(R.id.to_auto_exchange).setOnClickListener(this::onClick);
        findViewById(R.id.to_auto_exchange0).setOnClickListener(this::onClick);
        findViewById(R.id.tv_title_sellout).setOnClickListener(this::onClick);
        findViewById(R.id.right_button).setOnClickListener(this::onClick);
        findViewById(R.id.left_button).setOnClickListener(this::onClick);

        bottomBar = findViewById(R.id.bottom0);
        autoExchangeSecondButton = findViewById(R.id.to_auto_exchange0);
        autoExchangeButton = findViewById(R.id.to_auto_exchange);

        notEnoughContainer = findViewById(R.id.ll_no_goods);
        selloutContainer = findViewById(R.id.ll_sell_out);
        notEnoughTab = findViewById(R.id.tv_title_no);
        selloutTab = findViewById(R.id.tv_title_sellout);

        selloutRecyclerView = findViewById(R.id.rv_sellout);
        recyclerView = findViewById(R.id.recyclerView);
        rightButton = findViewById(R.id.right_button);
        leftButton = findViewById(R.id.left_button);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        // Clearing before addAll keeps the lists from holding duplicates if initView runs more
        // than once.
        selloutToys.clear();
        notEnoughToys.clear();
        // Both getters must return non-null collections, because addAll throws
        // NullPointerException on null.
        notEnoughToys.addAll(dollBean.getNotEnoughToys());
        selloutToys.addAll(dollBean.getSellOutToys());
        if (exchangeMode) {
            autoExchangeButton.setVisibility(View.GONE);
            autoExchangeSecondButton.setVisibility(View.VISIBLE);
            rightButton.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
        } else {
            autoExchangeButton.setVisibility(View.VISIBLE);
            autoExchangeSecondButton.setVisibility(View.GONE);
            rightButton.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        notEnoughAdapter = new DollCheckStockAdapter(context, notEnoughToys);
        recyclerView.setAdapter(notEnoughAdapter);


        selloutRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        selloutAdapter = new DollCheckStockAdapter(context, selloutToys, true);
        selloutRecyclerView.setAdapter(selloutAdapter);

        // Starts on the sold-out tab, so that list is the one visible when the dialog opens.
        switchTab(true);

    }

    /**
     * @param isSellOut true为售罄tab
     */
    private void switchTab(boolean isSellOut) {
        selloutTab.setTextColor(isSellOut ? Color.parseColor("#EB7B31") : Color.parseColor("#B4B4B4"));
        notEnoughTab.setTextColor(isSellOut ? Color.parseColor("#B4B4B4") : Color.parseColor("#EB7B31"));

        selloutContainer.setVisibility(isSellOut ? View.VISIBLE : View.GONE);
        notEnoughContainer.setVisibility(isSellOut ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The exchange buttons neither notify the listener nor dismiss the dialog. The cast
            // requires the dialog's context to be an Activity.
            case R.id.to_auto_exchange:
            case R.id.to_auto_exchange0:
                //前往积分兑换
                ToWebViewUtils.handleRoute((Activity) context, new MainModel(), "/route/exchangeToys");
                break;
            case R.id.left_button:
                if (listener != null) {
                    listener.onClickLeft();
                }
                dismiss();
                break;
            case R.id.right_button:
                if (listener != null) {
                    listener.onClickRight();
                }
                dismiss();
                break;
            // Tab clicks only change which list and label colours are shown; no other state is
            // kept.
            case R.id.tv_title_no:
                switchTab(false);
                break;
            case R.id.tv_title_sellout:
                switchTab(true);
                break;
        }
    }

}
