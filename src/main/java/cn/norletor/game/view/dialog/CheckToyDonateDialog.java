/*
 * Takes the user through donating a DollBean's toys in two stages. Built with confirm true, it
 * opens directly on the detail list of checked toys with a donate button. Built with confirm
 * false, it first shows the unchecked toys and the bean's check message, and offers the right
 * button only when partialDonate is set. A right click in that first stage switches to the detail
 * view and sets donateConfirmed, so only a second right click calls the listener and dismisses;
 * the left button calls the listener's left callback and dismisses in either stage.
 */
package cn.norletor.game.view.dialog;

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
import cn.norletor.game.ui.adapter.doll.DollCheckSendAdapter;
import cn.norletor.game.utils.AlertDialogUtil;
import cn.norletor.game.utils.StringUtil;
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 检查赠送的商品
 */
public class CheckToyDonateDialog extends BaseDialog implements View.OnClickListener {

    TextView leftButton;
    TextView rightButton;
    private DollCheckSendAdapter detailAdapter;
    private DollCheckSendAdapter errorAdapter;
    private List noCheckToys = new ArrayList();
    private List checkToys = new ArrayList();

    /**
     * Stage flag shared by initView and onClick. It is false while the error stage is shown and
     * true once the detail stage is showing, when a right click means final confirmation.
     */
    private volatile boolean donateConfirmed = false;

    AlertDialogUtil.DialogTwoListener listener;

    /**
     * Read only in the unconfirmed stage. When true, it shows the right button and prepares the
     * detail list so the later switch has rows to display.
     */
    private volatile boolean partialDonate;

    TextView titleView;
    TextView tipView;

    View donateContainer;
    RecyclerView detailRecyclerView;

    View errorContainer;
    RecyclerView errorRecyclerView;

    private DollBean dollBean;

    public CheckToyDonateDialog(Context context, DollBean dollBean, boolean partialDonate,boolean confirm, AlertDialogUtil.DialogTwoListener listener) {
        super(context, R.style.dialog1);
        this.listener = listener;
        this.dollBean = dollBean;
        this.partialDonate = partialDonate;
        this.donateConfirmed = confirm;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_check_donate_toy;
    }

    @Override
    protected void initView() {
        findViewById(R.id.right_button).setOnClickListener(this::onClick);
        findViewById(R.id.left_button).setOnClickListener(this::onClick);
        rightButton = findViewById(R.id.right_button);
        leftButton = findViewById(R.id.left_button);
        detailRecyclerView = findViewById(R.id.rv_detail);
        donateContainer = findViewById(R.id.rl_donate);
        errorRecyclerView = findViewById(R.id.rv_errror);
        errorContainer = findViewById(R.id.ll_error);
        tipView = findViewById(R.id.tips);
        titleView = findViewById(R.id.tv_title);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = DeviceUtils.getScreenWidth(UIUtils.getAppContext()) - UIUtils.dpToPx(40);
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        noCheckToys.clear();
        checkToys.clear();
        // Confirmed stage: the detail container and right button are shown at once, and the tip
        // carries dollBean.getLastReceiveTime().
        if (donateConfirmed) {
            titleView.setText("礼品赠送明细");
            rightButton.setText("赠送");
            donateContainer.setVisibility(View.VISIBLE);
            errorContainer.setVisibility(View.GONE);
            donateConfirmed = true;
            rightButton.setVisibility(View.VISIBLE);
            checkToys = dollBean.getCheckToyList();
            detailAdapter = new DollCheckSendAdapter(context, checkToys);
            detailRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            detailRecyclerView.setAdapter(detailAdapter);
            tipView.setText("领取有效期截至" + dollBean.getLastReceiveTime() + "\n" +  "逾期未领取将退回您的背包并按照原寄存期处理");
        } else {
            titleView.setText("赠送提示");
            // The error list must be non-null because DollCheckSendAdapter is built over it
            // directly for this stage's rows.
            noCheckToys = dollBean.getNoCheckToyList();
            errorContainer.setVisibility(View.VISIBLE);
            errorAdapter = new DollCheckSendAdapter(context, noCheckToys);
            errorRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            errorRecyclerView.setAdapter(errorAdapter);
            donateContainer.setVisibility(View.GONE);
            // Hidden by default in this stage; without partialDonate, the left button is the only
            // way to close the dialog.
            rightButton.setVisibility(View.GONE);
            tipView.setText(StringUtil.nullToEmpty(dollBean.getCheckMsg()));
            //存在可赠送礼品
            if (partialDonate) {
                rightButton.setText("仅赠送其余的");
                rightButton.setVisibility(View.VISIBLE);
                // The detail list is built here even though its container stays hidden, so onClick
                // can reveal it without building an adapter.
                checkToys = dollBean.getCheckToyList();
                detailAdapter = new DollCheckSendAdapter(context, checkToys);
                detailRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                detailRecyclerView.setAdapter(detailAdapter);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_button:
                if (listener != null) {
                    listener.onClickLeft();
                }
                dismiss();
                break;
            case R.id.right_button:
                // Reached on the second right click, or on the first one when the dialog opened
                // confirmed. It notifies the listener and dismisses, returning before the view
                // switch below.
                if (donateConfirmed) {
                    //确认赠送
                    if (listener != null) {
                        listener.onClickRight();
                    }
                    dismiss();
                    return;
                }
                // Reached on the first right click in the error stage, which is possible only when
                // partialDonate made the button visible. It reveals the prepared detail list,
                // relabels the button and sets donateConfirmed without notifying the listener.
                titleView.setText("赠送明细");
                rightButton.setText("确认赠送");
                donateContainer.setVisibility(View.VISIBLE);
                errorContainer.setVisibility(View.GONE);
                tipView.setText("领取有效期截至" + dollBean.getLastReceiveTime() + "\n" +  "逾期未领取将退回您的背包并按照原寄存期处理");
                //进入明细确认状态
                donateConfirmed = true;
                break;
        }
    }

}
