/*
 * Bottom sheet that lists doll styles so the user can pick one with a style ticket. The
 * constructor keeps the ticket count and the caller's list. initView finds the views, then
 * refreshView shows the ticket count. If the list has entries, refreshView builds the adapter,
 * whose item taps check tickets and stock before reporting the position and closing. The skip
 * button reports -1 instead.
 */
package cn.norletor.game.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.bean.DollStyleBean;
import cn.norletor.game.ui.adapter.doll.DollStyleDialogAdapter;
import cn.norletor.game.utils.AlertDialogUtil;
import cn.norletor.game.utils.NoDoubleClickUtils;
import cn.norletor.game.view.WrapLinearLayoutManager;
import cn.norletor.game.view.toast.CustomToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择兑换娃娃样式
 */
public class DollSelectDialog extends BaseDialog implements View.OnClickListener {

    /**
     * 剩余选款券张数
     */
    private volatile int ticketCount = 0;

    RecyclerView recyclerView;
    TextView ticketText;

    private List<DollStyleBean.ToyBean> toys = new ArrayList<>();

    private DollStyleDialogAdapter adapter;

    AlertDialogUtil.DialogPositonListener selectListener;

    /**
     * Keeps the given list itself rather than a copy, so the caller's list is the one shown and
     * later cleared on detach.
     */
    public DollSelectDialog(Context context, int ticketCount, List sources, AlertDialogUtil.DialogPositonListener selectListener) {
        super(context, R.style.dialog1);
        this.context = context;
        adapter = null;
        this.selectListener = selectListener;
        this.ticketCount = ticketCount;
        this.toys = sources;
    }

    private synchronized void setupAdapter() {

        adapter = new DollStyleDialogAdapter(context, toys, true);
        adapter.setOnItemClickListener(new DollStyleDialogAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                if (NoDoubleClickUtils.isFastDoubleClick()) return;

                if (selectListener != null) {
                    // A pick goes through only with at least one ticket and a position inside the
                    // list whose stock is above zero. Otherwise a toast says which check failed
                    // and the dialog stays open.
                    if (ticketCount > 0) {
                        if (position < toys.size() && toys.get(position).getStockCounter() > 0) {
                            selectListener.onPositionSelected(position);
                            dismiss();
                        } else {
                            CustomToast.show("您所选款式库存不足");
                        }
                    } else {
                        CustomToast.show("您的选款券数量不足");
                    }
                }
            }
        });

        recyclerView.setAdapter(adapter);
    }

    private void refreshView() {
        ticketText.setText(String.format("剩余选款券：%d张", ticketCount));
        // With no styles the adapter is never set: the list area stays empty while the ticket
        // count still shows.
        if (toys.isEmpty() || toys.size() <= 0) {
            return;
        }
        setupAdapter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_doll;
    }

    @Override
    protected void initView() {

        findViewById(R.id.tv_no_select).setOnClickListener(this::onClick);
        findViewById(R.id.iv_close).setOnClickListener(this::onClick);
        ticketText = findViewById(R.id.tv_ticket_num);
        recyclerView = findViewById(R.id.recyclerView);

        Window window = this.getWindow();
        WindowManager.LayoutParams attr = this.getWindow().getAttributes();
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setWindowAnimations(R.style.AnimBottom);
        attr.gravity = Gravity.BOTTOM;
        window.setAttributes(attr);

        recyclerView.setLayoutManager(new WrapLinearLayoutManager(context));
        refreshView();
    }

    @Override
    public void onClick(View v) {

        if (NoDoubleClickUtils.isFastDoubleClick()) return;

        switch (v.getId()) {
            case R.id.tv_no_select:
                if (selectListener != null) {
                    // -1 tells the listener that no style was chosen; the dialog closes even
                    // without a listener.
                    selectListener.onPositionSelected(-1);
                }
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Empties the list shared with the caller when the window is detached.
        if (toys != null) {
            toys.clear();
        }
    }
}
