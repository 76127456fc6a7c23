/*
 * Shows shipment tracking for one or more parcels in a dialog, with a copyable tracking number and
 * a row of numbered tabs when there are several parcels. setLogisticsList loads a list, shows the
 * first parcel and builds tabs. Tapping a tab calls selectTab, which moves the selected flag and
 * reloads the trade rows and header from the list entry at that index. updateLogistics instead
 * shows a single parcel with a caller-supplied trade list and leaves the tabs as they are. The
 * current parcel held in logistics is what the copy button reads.
 */
package cn.norletor.game.ui.viewholder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.bean.logistic.LogisticTrade;
import cn.norletor.game.bean.toy.Logistics;
import cn.norletor.game.ui.adapter.LogisticTradeAdapter;
import cn.norletor.game.ui.adapter.LogisticTradeTabAdapter;
import cn.norletor.game.utils.UIUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LogisticTradeDialog {

    private DownMatchDialog dialog;
    private Context context;
    private View view;
    private Logistics logistics;
    private List<Logistics> logisticsList;
    /**
     * Index into logisticsList of the parcel whose tab is highlighted; reset to 0 by each
     * setLogisticsList.
     */
    private int selectedIndex = 0;
    RecyclerView recyclerView, tabRecyclerView;
    TextView logisticsNoText;
    private LogisticTradeAdapter tradeAdapter;
    private LogisticTradeTabAdapter tabAdapter;

    public LogisticTradeDialog(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.logistic_trade_dialog, null);
        dialog = new DownMatchDialog(this.context, view);
        View parent = view.findViewById(R.id.parent_layout);
        // Tapping the outer layout dismisses the dialog, the same as the close button.
        parent.setOnClickListener(this::onClick);
        View copy = view.findViewById(R.id.copy);
        copy.setOnClickListener(this::onClick);
        View close = view.findViewById(R.id.close);
        close.setOnClickListener(this::onClick);
        logisticsNoText = view.findViewById(R.id.logistics_no);
        recyclerView = view.findViewById(R.id.recycler_view);
        tabRecyclerView = view.findViewById(R.id.tab_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));

        // The trade list starts with four empty LogisticTrade rows until data arrives through
        // updateLogistics or setLogisticsList.
        List items = Arrays.asList(new LogisticTrade(), new LogisticTrade(), new LogisticTrade(), new LogisticTrade());

        tradeAdapter = new LogisticTradeAdapter(items);
        recyclerView.setAdapter(tradeAdapter);

        tabRecyclerView.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false));
        List<LogisticTradeTabAdapter.LogisticTradeTab> tabs = new ArrayList<>();
        tabAdapter = new LogisticTradeTabAdapter(tabs);
        tabRecyclerView.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(this::onTabClick);
        // Tabs stay hidden until a list with more than one parcel is set.
        tabRecyclerView.setVisibility(View.GONE);
    }

    private void onTabClick(BaseQuickAdapter adapter, View view, int position) {
        selectTab(position);
    }

    /**
     * Clears the old tab before flagging the new one, so exactly one tab is selected. Needs
     * setLogisticsList to have run first, since the tab items and logisticsList are both read by
     * index; e.g. tapping tab 2 of 3 sets index 1 and shows logisticsList.get(1).
     */
    private void selectTab(int index) {
        tabAdapter.getItem(selectedIndex).setSelected(false);
        selectedIndex = index;
        tabAdapter.getItem(index).setSelected(true);
        tabAdapter.notifyDataSetChanged();
        logistics = logisticsList.get(selectedIndex);
        tradeAdapter.setNewData(logistics.getLogisticTrades());
        // The header joins company and tracking number with two spaces.
        logisticsNoText.setText(logistics.getLogisticsCompany() + "  " + logistics.getLogisticsNo());
        tradeAdapter.notifyDataSetChanged();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.parent_layout:
            case R.id.close:
                dialog.dismiss();
                break;
            case R.id.copy:
                // Nothing to copy before any parcel has been set.
                if (logistics == null)
                    return;
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("Label", logistics.getLogisticsNo()));
                UIUtils.showToastMessage("复制成功");
                break;
        }
    }

    /**
     * Shows a single parcel whose trade rows come from list rather than from the parcel;
     * selectedIndex and the tabs are left untouched.
     */
    public void updateLogistics(Logistics logistics, List<LogisticTrade> list) {
        this.logistics = logistics;
        tradeAdapter.setNewData(list);
        logisticsNoText.setText(logistics.getLogisticsCompany() + "  " + logistics.getLogisticsNo());
        tradeAdapter.notifyDataSetChanged();
        dialog.show();
    }

    /**
     * The list must be non-empty, because entry 0 is read right away.
     */
    public void setLogisticsList(List<Logistics> logisticsList) {
        this.logisticsList = logisticsList;
        selectedIndex = 0;
        logistics = logisticsList.get(0);
        tradeAdapter.setNewData(logistics.getLogisticTrades());
        logisticsNoText.setText(logistics.getLogisticsCompany() + "  " + logistics.getLogisticsNo());
        tradeAdapter.notifyDataSetChanged();

        if (logisticsList.size() > 1) {
            ArrayList<LogisticTradeTabAdapter.LogisticTradeTab> tabs = new ArrayList<>();
            for (int i = 0; i < logisticsList.size(); i++) {
                // Tabs receive the numbers 1 to size, e.g. 1, 2, 3 for three parcels, and only the
                // first is flagged, because selectedIndex was just reset to 0.
                tabs.add(new LogisticTradeTabAdapter.LogisticTradeTab(i + 1, selectedIndex == i));
            }
            tabAdapter.setNewData(tabs);
            tabRecyclerView.setVisibility(View.VISIBLE);
            tabAdapter.notifyDataSetChanged();
        } else {
            // A single parcel needs no tabs.
            tabRecyclerView.setVisibility(View.GONE);
        }

        dialog.show();
    }
}
