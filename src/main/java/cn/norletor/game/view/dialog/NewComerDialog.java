/*
 * Parses a JSON string of NewComerBean items and lists them in a RecyclerView inside a centered
 * dialog that closes only through its button. The JSON is held from construction until initView.
 * initView clears the backing list, fills it from the parse and attaches the adapter. The button
 * click then calls onConfirm and dismisses.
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
import cn.norletor.game.bean.NewComerBean;
import cn.norletor.game.mvp.util.JsonUtils;
import cn.norletor.game.ui.adapter.NewComerAdapter;
import cn.norletor.game.utils.AlertDialogUtil;

import java.util.ArrayList;
import java.util.List;

public class NewComerDialog extends BaseDialog implements View.OnClickListener{

    RecyclerView recyclerView;
    TextView buttonView;
    private List comers = new ArrayList<NewComerBean>();

    private NewComerAdapter adapter = null;
    private AlertDialogUtil.DialogOneListener listener;

    private String json;
    public NewComerDialog(Context context, String json, AlertDialogUtil.DialogOneListener listener) {
        super(context, R.style.dialog1);
        this.listener = listener;
        this.json = json;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_new_comer;
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_button).setOnClickListener(this);
        recyclerView = findViewById(R.id.recyclerView);
        buttonView = findViewById(R.id.tv_button);
        setCanceledOnTouchOutside(false);  //设置在点击Dialog外是否取消Dialog
        // Back-key cancelling is also off, so tv_button is the only way the user can close the
        // dialog.
        setCancelable(false);
        Window window = getWindow();
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();

        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // Clearing first keeps a second initView call from listing the same entries twice.
        comers.clear();
        List list = JsonUtils.parseList(json, NewComerBean.class);
        // When parsing yields null or no items, neither a layout manager nor an adapter is set,
        // and the list area stays empty.
        if(list!=null && !list.isEmpty()) {
            comers.addAll(list);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            adapter = new NewComerAdapter(context,comers);
            recyclerView.setAdapter(adapter);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.tv_button:

                if(listener!=null){
                    listener.onConfirm();
                }
                dismiss();
                break;
        }
    }

}
