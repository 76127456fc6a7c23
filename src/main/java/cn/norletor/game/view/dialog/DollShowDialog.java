/*
 * Bottom sheet that only displays a list of doll styles, with a close button and no selection.
 * initView makes the window 20dp narrower than the screen and sets a vertical layout. When the
 * list has entries, it attaches the adapter through setupAdapter.
 */
package cn.norletor.game.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.ui.adapter.doll.DollStyleDialogAdapter;
import cn.norletor.game.utils.NoDoubleClickUtils;
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示所有样式
 */
public class DollShowDialog extends BaseDialog implements View.OnClickListener {

    private List dolls = new ArrayList<>();

    private DollStyleDialogAdapter adapter = null;


    RecyclerView recyclerView;

    /**
     * Shows the caller's list directly rather than a copy.
     */
    public DollShowDialog(Context context, List sources) {
        super(context, R.style.dialog1);
        this.context = context;
        adapter = null;

        this.dolls = sources;
    }

    private synchronized void setupAdapter() {

        // The adapter is created once; later calls only ask it to redraw.
        if (adapter == null) {
            adapter = new DollStyleDialogAdapter(context, dolls, false);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void refreshView() {

        if (dolls.isEmpty()) {
            return;
        }

        setupAdapter();

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_show_doll_style;
    }

    @Override
    protected void initView() {

        findViewById(R.id.iv_close).setOnClickListener(this::onClick);

        recyclerView = findViewById(R.id.recyclerView);

        Window window = this.getWindow();
        WindowManager.LayoutParams attr = this.getWindow().getAttributes();
        attr.width = DeviceUtils.getScreenWidth(UIUtils.getAppContext()) - UIUtils.dpToPx(20);
        attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setWindowAnimations(R.style.AnimBottom);
        attr.gravity = Gravity.BOTTOM;
        window.setAttributes(attr);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        refreshView();
    }

    @Override
    public void onClick(View v) {

        // Close taps that follow too quickly after a previous tap are ignored.
        if (NoDoubleClickUtils.isFastDoubleClick()) return;

        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
