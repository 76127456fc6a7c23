/*
 * Shows the checked toys of a DollBean in a centered dialog that cannot be cancelled, along with
 * the sum of their exchange coins, and reports the user's choice through a two-button listener.
 * The constructor totals the coins once. initView binds the views, fills the list adapter and
 * writes the total into the tip. onClick forwards either button to the listener and then closes
 * the dialog.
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
import cn.norletor.game.ui.adapter.doll.DollCheckStockAdapter;
import cn.norletor.game.utils.AlertDialogUtil;
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckJiFenConformListDialog extends BaseDialog implements View.OnClickListener {

    TextView leftButton;
    TextView rightButton;
    TextView titleView;
    TextView tipView;

    RecyclerView recyclerView;

    private DollCheckStockAdapter adapter;
    private List toyList = new ArrayList();
    /**
     * Sum of getExchangeCoins over the checked toys. It is computed once in the constructor and
     * never recomputed, so the tip shows the total as it stood at construction.
     */
    private int totalExchangeCoins = 0;

    AlertDialogUtil.DialogTwoListener listener;

    /**
     * The constructor always sets this to true, so initView always makes the right button visible.
     */
    private volatile boolean rightButtonVisible;

    private DollBean dollBean;

    public CheckJiFenConformListDialog(Context context, DollBean dollBean, AlertDialogUtil.DialogTwoListener listener) {
        super(context, R.style.dialog1);
        this.listener = listener;
        this.dollBean = dollBean;
        rightButtonVisible = true;
        List<DollBean.ToysDataBean> checkToyList = dollBean.getCheckToyList();

        // The checked list must be non-null because the for-each loop dereferences it. An empty
        // list leaves the total at 0, and two toys worth 50 and 30 give 80.
        this.totalExchangeCoins = 0;
        for (DollBean.ToysDataBean toysDataBean : checkToyList) {
            this.totalExchangeCoins += toysDataBean.getExchangeCoins();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_check_jifen_conform_list;
    }

    @Override
    protected void initView() {
        findViewById(R.id.right_button).setOnClickListener(this::onClick);
        findViewById(R.id.left_button).setOnClickListener(this::onClick);
        recyclerView = findViewById(R.id.recyclerView);
        rightButton = findViewById(R.id.right_button);
        leftButton = findViewById(R.id.left_button);
        tipView = findViewById(R.id.tv_tip);
        titleView = findViewById(R.id.tv_title);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Width is the screen width less UIUtils.dpToPx(40). If those calls return 1080 and 120,
        // the centered window is 960 pixels wide, leaving equal margins on both sides.
        layoutParams.width = DeviceUtils.getScreenWidth(UIUtils.getAppContext()) - UIUtils.dpToPx(40);
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        toyList.clear();
        // The adapter gets whatever getCheckToyList returns, the same source the constructor
        // summed, so the rows match the total in the tip.
        toyList = dollBean.getCheckToyList();

        if (rightButtonVisible) {
            rightButton.setVisibility(View.VISIBLE);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new DollCheckStockAdapter(context, toyList);
        adapter.setHideTips(true);
        recyclerView.setAdapter(adapter);
        tipView.setText("以下商品将全部为您兑换为" + totalExchangeCoins + "积分");
    }

    @Override
    public void onClick(View view) {
        // Both buttons call the listener first, if one was given, and dismiss afterwards, so the
        // callback runs before the dialog closes.
        switch (view.getId()) {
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
