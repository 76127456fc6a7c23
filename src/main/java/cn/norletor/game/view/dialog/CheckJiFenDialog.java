/*
 * Lists a DollBean's unchecked toys in a centered two-button dialog that cannot be cancelled, and
 * passes the user's choice to a listener. The constructor only stores the bean, the listener and
 * the right-button flag. initView binds the views, sizes the window and builds the list. onClick
 * forwards each button to the listener and closes the dialog.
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

public class CheckJiFenDialog extends BaseDialog implements View.OnClickListener {

    TextView leftButton;
    TextView rightButton;
    TextView titleView;
    TextView tipView;

    RecyclerView recyclerView;

    private DollCheckStockAdapter adapter;
    private List toyList = new ArrayList();

    AlertDialogUtil.DialogTwoListener listener;

    /**
     * Taken from the constructor. When true, initView shows the right button; when false, it
     * leaves that button's visibility as the layout defines it.
     */
    private volatile boolean rightButtonVisible;

    private DollBean dollBean;

    public CheckJiFenDialog(Context context, DollBean dollBean,boolean visible, AlertDialogUtil.DialogTwoListener listener) {
        super(context, R.style.dialog1);
        this.listener = listener;
        this.dollBean = dollBean;
        this.rightButtonVisible = visible;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_check_jifen;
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
        // Width is the screen width less UIUtils.dpToPx(40); with values of 1080 and 120 the
        // dialog is 960 pixels wide.
        layoutParams.width = DeviceUtils.getScreenWidth(UIUtils.getAppContext()) - UIUtils.dpToPx(40);
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        toyList.clear();
        // This dialog reads the no-check list, while CheckJiFenConformListDialog reads the check
        // list. It also sets no tip text, so tv_tip keeps its layout content.
        toyList = dollBean.getNoCheckToyList();

        if (rightButtonVisible) {
            rightButton.setVisibility(View.VISIBLE);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new DollCheckStockAdapter(context, toyList);
        adapter.setHideTips(true);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onClick(View view) {
        // Same order as the other dialogs: the listener callback, if a listener was given, then
        // dismiss.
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
