/*
 * Shows a bottom-anchored list of toys and reports a choice through EventBus. showWithSelection
 * supplies the list, marks the current toy, records selectedPosition, refreshes the adapter if one
 * exists, and shows the dialog. Tapping any row other than the selected one posts a ChangeToyEvent
 * carrying that toy's id and hides the dialog. close and parent_layout dismiss it.
 */
package cn.norletor.game.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.bean.event.ChangeToyEvent;
import cn.norletor.game.bean.tooom.LvTooomToyDetailVo;
import cn.norletor.game.ui.adapter.ToysAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ToysDialog extends BaseDialog {
    private ToysAdapter adapter;
    RecyclerView recyclerView;
    private List<LvTooomToyDetailVo> list;
    private int selectedPosition;

    public ToysDialog(Context context) {
        super(context, R.style.dialog1);
    }


    /**
     * Tapping the row already selected does nothing. hide is used rather than dismiss, so the same
     * dialog can be shown again by the next showWithSelection.
     */
    private void onItemClick(BaseQuickAdapter adapter, final View v, final int position) {
        if (position==selectedPosition){
            return;
        }
        // This list is the one from the last showWithSelection, which is also the one the adapter
        // holds.
        LvTooomToyDetailVo item = list.get(position);
        EventBus.getDefault().post(new ChangeToyEvent(item.getLvToyId()));
        hide();
    }

    /**
     * Skipped when selectedPosition is -1, which means no entry matched.
     */
    private void scrollToSelected() {
        if (selectedPosition >= 0) {
            recyclerView.smoothScrollToPosition(selectedPosition);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.toy_dialog;
    }

    @Override
    protected void initView() {
        findViewById(R.id.close).setOnClickListener(this::onClick);
        findViewById(R.id.parent_layout).setOnClickListener(this::onClick);
        // Giving parent_layout2 a listener that onClick has no case for makes it clickable, so
        // taps on it are consumed and do nothing.
        findViewById(R.id.parent_layout2).setOnClickListener(this::onClick);
        recyclerView = findViewById(R.id.recycler_view);
        Window window = getWindow();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setWindowAnimations(R.style.AnimBottomSmall);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // The adapter takes whatever list holds when initView runs. Because showWithSelection
        // skips its refresh while adapter is null, this constructor is then the only route by
        // which that list reaches the adapter.
        adapter = new ToysAdapter(list);
        recyclerView.setAdapter(adapter);
        // The lambda's adapter parameter shadows the field; it simply forwards to onItemClick.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ToysDialog.this.onItemClick(adapter, view, position);
        });
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
            case R.id.parent_layout:
                dismiss();
                break;
        }
    }

    /**
     * Marks the entry whose id equals selectId as checked and the entry just before it as
     * next-checked. The ids are compared with longValue(), not by Long reference. A null selectId
     * or a null toy id throws. For ids [3, 7, 9] with selectId 7: index 1 is checked, index 0 is
     * next-checked, and selectedPosition is 1. With no match nothing is marked and
     * selectedPosition ends at -1, as it does for an empty list.
     */
    public void showWithSelection(List<LvTooomToyDetailVo> list, Long selectId) {
        this.list = list;
        selectedPosition=-1;
        LvTooomToyDetailVo nextChampionVo=null;
        boolean matched = false;
        for (LvTooomToyDetailVo lvTooomToyDetailVo : list) {
            // Incremented before the comparison, starting from -1, so after the break it holds the
            // matched index.
            selectedPosition++;
            if (lvTooomToyDetailVo.getLvToyId().longValue() != selectId.longValue()) {
                // Trails the scan by one: it is always the last non-matching entry seen, which
                // makes it the match's predecessor when the loop breaks.
                nextChampionVo=lvTooomToyDetailVo;
            } else {
                matched = true;
                lvTooomToyDetailVo.setChecked(true);
                if (nextChampionVo!=null){
                    nextChampionVo.setNextChecked(true);
                }
                break;
            }
        }
        // A full scan with no match leaves the counter at list.size() - 1, so it is reset here.
        if (!matched) {
            selectedPosition = -1;
        }

        if (adapter != null) {
            adapter.setNewData(list);
            // The scroll runs 500 ms later, after notifyDataSetChanged on the next line has
            // already been issued.
            recyclerView.postDelayed(() -> scrollToSelected(), 500);
            adapter.notifyDataSetChanged();
        }
        show();
    }
}
