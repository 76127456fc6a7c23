/*
 * Shows a non-cancelable list of dolls parsed from a JSON string and merges entries that share an
 * lvToyId into one row, whose num is the count for that id. Both buttons are wired, but the right
 * one is made visible only when the constructor flag is true. Either button calls the matching
 * DialogTwoListener method, if one is set, and then dismisses.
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
import cn.norletor.game.mvp.util.JsonUtils;
import cn.norletor.game.ui.adapter.doll.DollCheckStockAdapter;
import cn.norletor.game.utils.AlertDialogUtil;
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckDonateDollDialog extends BaseDialog implements View.OnClickListener{

    AlertDialogUtil.DialogTwoListener listener;
    private String json;
    /**
     * Read only once, in initView, so changing it after the dialog is created does not affect the
     * button.
     */
    private volatile boolean showRightButton;

    public CheckDonateDollDialog(Context context,String json,boolean rightButtonShow,AlertDialogUtil.DialogTwoListener listener) {
        super(context, R.style.dialog1);
        this.listener = listener;
        this.json = json;
        this.showRightButton = rightButtonShow;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_check_donate_doll;
    }

    TextView rightBtn;
    TextView leftBtn;
    RecyclerView recyclerView;
    private DollCheckStockAdapter adapter;

    private List<DollBean.ToysDataBean> dolls = new ArrayList<>();


    @Override
    protected void initView() {
        findViewById(R.id.right_button).setOnClickListener(this::onClick);
        findViewById(R.id.left_button).setOnClickListener(this::onClick);

        recyclerView = findViewById(R.id.recyclerView);
        rightBtn = findViewById(R.id.right_button);
        leftBtn = findViewById(R.id.left_button);

        // Neither the back key nor a tap outside can close it, so one of the two buttons must be
        // pressed.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window window = getWindow();
        WindowManager.LayoutParams wml = getWindow().getAttributes();
        wml.width = DeviceUtils.getScreenWidth(UIUtils.getAppContext()) - UIUtils.dpToPx(40);
        wml.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wml.gravity = Gravity.CENTER;
        window.setAttributes(wml);

        if (showRightButton) {
            rightBtn.setVisibility(View.VISIBLE);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A null or empty parse leaves dolls empty, and the adapter then shows no rows.
        List<DollBean.ToysDataBean> tds = JsonUtils.jsonToList(json, DollBean.ToysDataBean.class);
        if (tds != null && !tds.isEmpty()){
            dolls.clear();
            groupDolls(tds);
        }
        adapter = new DollCheckStockAdapter(context, dolls);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Keeps the first bean of each lvToyId in the order met and sets its num to the total for that
     * id; the other beans are dropped. Example: ids 5, 5, 7 give two rows, id 5 with num 2 and id
     * 7 with num 1. The parameter shadows the field, so this.dolls is the output list.
     */
    private void groupDolls(List<DollBean.ToysDataBean> dolls){
        Map<Integer,Integer> dollConfigMaps = new HashMap<>();
        for (DollBean.ToysDataBean doll : dolls) {
            if (dollConfigMaps.containsKey(doll.getLvToyId())){
                dollConfigMaps.put(doll.getLvToyId(), dollConfigMaps.get(doll.getLvToyId()) + 1);
            }else {
                this.dolls.add(doll);
                dollConfigMaps.put(doll.getLvToyId(), 1);
            }
        }

        for (DollBean.ToysDataBean doll : this.dolls) {
            // This changes the kept beans and overwrites any num they arrived with.
            doll.setNum(dollConfigMaps.get(doll.getLvToyId()));
        }

        dollConfigMaps.clear();

        // During initView the adapter is still null here, so no notify happens; the adapter built
        // afterwards reads the filled list.
        if (adapter != null) adapter.notifyDataSetChanged();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.right_button:
                // The listener runs before dismiss; with no listener set, the button only closes
                // the dialog.
                if (listener != null)listener.onClickRight();
                dismiss();
                break;
            case R.id.left_button:
                if (listener != null)listener.onClickLeft();
                dismiss();
                break;
        }
    }
}
