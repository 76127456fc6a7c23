/*
 * Bottom-anchored, full-width sheet that lists addresses in a RecyclerView and reports choices to
 * an OnAddressShowListener. onCreate inflates the layout, binds the views and builds the adapter
 * over the addresses list, so setAddressData, getSelectedIndex and showEmptyView need onCreate to
 * have run first. setAddressData refills the list and sets the adapter's selected position.
 * Tapping an address reports the adapter's selection and dismisses, while the edit action reports
 * the tapped entry and whether it is the selected one.
 */
package cn.norletor.game.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.bean.GetLocationInfo;
import cn.norletor.game.ui.adapter.LiveAddressAdapter;
import cn.norletor.game.utils.AlertDialogUtil;
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播选择地址dialog
 */
public class LiveAddressDialog extends Dialog implements View.OnClickListener {


    private LiveAddressAdapter adapter;
    RecyclerView addressList;
    /**
     * Items are cast to GetLocationInfo.DataBean wherever they are read, so every element put here
     * must be of that type.
     */
    private List addresses = new ArrayList();
    View emptyView;
    View sendView;

    AlertDialogUtil.OnAddressShowListener listener;

    private Context context;



    private void initRecyclerView() {
        addressList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false));
        if(adapter == null){
            adapter = new LiveAddressAdapter(context, addresses);
        }
        final int[] position = {-1};
        // Selection starts at -1 (none); setAddressData later moves it to 0 or to the entry
        // matching initBean.
        adapter.setSelectedPosition(position[0]);
        adapter.setOnItemClickListener(new LiveAddressAdapter.OnItemClickListener() {
            @Override
            public void onAddressSelected(int position1) {
                adapter.notifyDataSetChanged();

                if (addressList.getScrollState() == RecyclerView.SCROLL_STATE_IDLE || addressList.isComputingLayout()) {
                    adapter.notifyDataSetChanged();
                }

                // The listener gets the adapter's currently selected entry rather than position1,
                // and only when a selection exists; the sheet dismisses either way.
                if (adapter.getSelectedPosition() != -1){
                    listener.onAddressSelected((GetLocationInfo.DataBean) addresses.get(adapter.getSelectedPosition()));
                }

                dismiss();
            }

            @Override
            public void onEditAddress(int position) {
                if (listener != null){
                    // The second argument tells the listener whether the edited row is the
                    // currently selected one.
                    listener.onAddressChanged((GetLocationInfo.DataBean) addresses.get(position), getSelectedIndex() == position);
                }
            }
        });
        addressList.setAdapter(adapter);
    }

    public int getSelectedIndex(){
        return adapter.getSelectedPosition();
    }

    public void refreshAdapter(){
        if (adapter != null){
            adapter.notifyDataSetChanged();
        }
    }


    public void setAddressData(List list, GetLocationInfo.DataBean initBean) {
        // Null or empty input only swaps in the empty view; the previous addresses and selection
        // are kept.
        if (list == null || list.isEmpty()){
            showEmptyView();
        }else {
            showListView();
            addresses.clear();
            addresses.addAll(list);
            // The first row is the default selection and a matching id overrides it. For example,
            // entries with ids 5, 8 and 9 and an initBean id of 9 select index 2, while an id of 7
            // leaves index 0.
            adapter.setSelectedPosition(0);
            if (initBean != null){
                for (int i = 0; i < list.size(); i++ ){
                    GetLocationInfo.DataBean nBean = (GetLocationInfo.DataBean) list.get(i);
                    if (initBean.getLvAddressId() == nBean.getLvAddressId()){
                        adapter.setSelectedPosition(i);
                        break;
                    }
                }

            }
            adapter.notifyDataSetChanged();
        }
    }

    public void showEmptyView(){
        addressList.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    public void showListView(){
        // Does nothing until onCreate has bound all three views. It also shows sendView, whose
        // visibility showEmptyView leaves unchanged.
        if (sendView!= null && addressList != null && emptyView != null){
            sendView.setVisibility(View.VISIBLE);
            addressList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_send:
                // The send row asks the listener to clear the address, and the sheet stays open.
                listener.onAddressCleared();
                break;
            case R.id.icon_close:
                dismiss();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_pop_address);
        findViewById(R.id.icon_close).setOnClickListener(this::onClick);
        findViewById(R.id.rl_send).setOnClickListener(this::onClick);
        emptyView = findViewById(R.id.empty_layout);
        sendView = findViewById(R.id.tv_send);
        addressList = findViewById(R.id.lv_address);

        initRecyclerView();
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = DeviceUtils.getScreenWidth(UIUtils.getAppContext());
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The cleared background, the AnimBottom animation style and BOTTOM gravity together
        // present the window as a screen-wide sheet at the bottom.
        window.setBackgroundDrawable(null);
        window.setWindowAnimations(R.style.AnimBottom);
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Protected, so only subclasses or code in this package can create the sheet. The stored
     * context is used for the layout manager and the adapter.
     */
    protected LiveAddressDialog(Context context) {
        super(context, R.style.dialog1);
        this.context = context;
    }

}
