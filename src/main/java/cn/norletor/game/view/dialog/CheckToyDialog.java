/*
 * Shows one list of a DollBean's toys in a centered dialog that cannot be cancelled, with a
 * matching title and tip; soldOut decides whether the list holds the sold-out toys or the
 * not-enough toys. exchangeMode picks which exchange button is shown and whether the right button
 * and bottom bar appear. onClick opens the exchange route from either exchange button, or forwards
 * the left or right button to the listener and then dismisses.
 */
package cn.norletor.game.view.dialog;

import android.app.Activity;
import android.content.Context;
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
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckToyDialog extends BaseDialog implements View.OnClickListener {

    TextView leftButton;
    TextView rightButton;
    TextView autoExchangeButton;
    TextView autoExchangeSecondButton;
    View bottomBar;
    TextView titleView;
    TextView tipView;


    RecyclerView recyclerView;

    private DollCheckStockAdapter adapter;
    private List toyList = new ArrayList();

    AlertDialogUtil.DialogTwoListener listener;

    private volatile boolean exchangeMode;

    private DollBean dollBean;

    /**
     * Read in initView to choose the list and texts: true selects the sold-out toys, false the
     * not-enough toys.
     */
    private volatile boolean soldOut;

    public CheckToyDialog(Context context, DollBean dollBean, boolean exchangeMode,boolean soldOut, AlertDialogUtil.DialogTwoListener listener) {
        super(context, R.style.dialog1);
        this.listener = listener;
        this.dollBean = dollBean;
        this.exchangeMode = exchangeMode;
        this.soldOut = soldOut;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_check_toy;
    }

    @Override
    protected void initView() {
        findViewById(R.id.right_button).setOnClickListener(this::onClick);
        findViewById(R.id.to_auto_exchange0).setOnClickListener(this::onClick);
        findViewById(R.id.to_auto_exchange).setOnClickListener(this::onClick);
        findViewById(R.id.left_button).setOnClickListener(this::onClick);
        recyclerView = findViewById(R.id.recyclerView);
        rightButton = findViewById(R.id.right_button);
        leftButton = findViewById(R.id.left_button);
        bottomBar = findViewById(R.id.bottom0);
        autoExchangeSecondButton = findViewById(R.id.to_auto_exchange0);
        autoExchangeButton = findViewById(R.id.to_auto_exchange);
        tipView = findViewById(R.id.tv_tip);
        titleView = findViewById(R.id.tv_title);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // With a screen width of 1080 and UIUtils.dpToPx(40) returning 120, the window is 960
        // pixels wide.
        layoutParams.width = DeviceUtils.getScreenWidth(UIUtils.getAppContext()) - UIUtils.dpToPx(40);
        window.setAttributes(layoutParams);
        window.setAttributes(layoutParams);
        // toyList is this dialog's own list, and matching toys are copied into it, so a missing
        // source simply leaves it empty.
        toyList.clear();
        if (soldOut) {
            titleView.setText("售罄商品");
            tipView.setText("以下商品已售罄，请兑换积分或联系客服");
            // A null bean, or a null or empty sold-out list, leaves toyList empty, so the dialog
            // opens with its title and tip but no rows.
            if (dollBean!=null && dollBean.getSellOutToys()!=null && !dollBean.getSellOutToys().isEmpty()) {
                toyList.addAll(dollBean.getSellOutToys());
            }
        } else {
            titleView.setText("缺货商品");
            tipView.setText("以下商品缺货了，请等待补货");
            // The same guard applies to the not-enough list, so neither branch dereferences a null
            // bean or list.
            if (dollBean!=null && dollBean.getNotEnoughToys()!=null && !dollBean.getNotEnoughToys().isEmpty()) {
                toyList.addAll(dollBean.getNotEnoughToys());
            }
        }

        // In exchange mode, the second exchange button, the right button and the bottom bar are
        // shown and the first exchange button is hidden. Otherwise the reverse holds, so the
        // listener's right callback is reachable only in exchange mode.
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
        adapter = new DollCheckStockAdapter(context, toyList);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Navigates without dismissing the dialog or notifying the listener. The context must
            // be an Activity for the cast to succeed.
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
        }
    }

}
