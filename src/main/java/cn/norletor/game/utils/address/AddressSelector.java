/*
 * Builds a province, city, county and street picker in code and walks the user through the levels
 * one at a time. Picking an item stores it and requests the next level from addressModel; when
 * that list arrives, showList displays it. The level field says which list is on screen and drives
 * both onItemClick and the tab labels. An empty or unparsable list at any level ends the choice
 * through finish, passing the levels chosen so far and null for the rest. Tapping a tab goes back
 * to an earlier level; closing the view is left to the listeners.
 */
package cn.norletor.game.utils.address;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.norletor.game.model.IAddressModel;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.impel.AddressModel;
import cn.norletor.game.mvp.util.JsonUtils;
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.utils.address.bean.City;
import cn.norletor.game.utils.address.bean.County;
import cn.norletor.game.utils.address.bean.Province;
import cn.norletor.game.utils.address.bean.Street;

import io.reactivex.disposables.Disposable;

/**
 * 省市区街道四级联动选择，界面在代码中搭建：标题与关闭、已选各级的标签、当前一级的列表。
 * 各级数据逐级向服务器请求；某一级没有数据时以已选的各级结束选择。
 */
public class AddressSelector {

    public interface OnDialogCloseListener {
        void onDialogClose();
    }

    /**
     * The level constants double as indexes into tabs and decide which list a clicked position
     * refers to.
     */
    private static final int LEVEL_PROVINCE = 0;
    private static final int LEVEL_CITY = 1;
    private static final int LEVEL_COUNTY = 2;
    private static final int LEVEL_STREET = 3;

    private final Context context;
    private final IAddressModel addressModel = new AddressModel();
    private final LinearLayout rootView;
    private final TextView[] tabs = new TextView[4];
    private final TextView closeView;
    private final ListView listView;
    /**
     * The adapter's backing list; showList refills it in place so the adapter sees the new items.
     */
    private final List<String> names = new ArrayList<>();
    private final ArrayAdapter<String> adapter;

    /**
     * The latest fetched list for each level. Item positions match names, because the name lists
     * are built from these lists in order.
     */
    private List<Province> provinces;
    private List<City> cities;
    private List<County> counties;
    private List<Street> streets;
    /**
     * The current picks. The street is never stored; it goes straight to finish.
     */
    private Province province;
    private City city;
    private County county;
    private int level = LEVEL_PROVINCE;
    /**
     * The size is in sp. getView applies it to every row, and setTextSize also sets it on the tabs
     * and the close button.
     */
    private float textSize = 14;

    private OnAddressSelectedListener addressSelectedListener;
    private OnDialogCloseListener dialogCloseListener;

    public AddressSelector(Context context) {
        this.context = context;
        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setBackgroundColor(Color.WHITE);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        int padding = UIUtils.dpToPx(12);
        titleBar.setPadding(padding, padding, padding, padding);
        TextView titleView = new TextView(context);
        titleView.setText("所在地区");
        titleView.setTextColor(Color.BLACK);
        titleBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        closeView = new TextView(context);
        closeView.setText("关闭");
        closeView.setTextColor(Color.GRAY);
        closeView.setOnClickListener(v -> {
            if (dialogCloseListener != null) {
                dialogCloseListener.onDialogClose();
            }
        });
        titleBar.addView(closeView);
        rootView.addView(titleBar);

        LinearLayout tabBar = new LinearLayout(context);
        tabBar.setPadding(padding, 0, padding, padding);
        // tabLevel copies i because the lambda needs an effectively final value.
        for (int i = 0; i < tabs.length; i++) {
            final int tabLevel = i;
            TextView tab = new TextView(context);
            tab.setPadding(0, 0, padding, 0);
            tab.setOnClickListener(v -> showLevel(tabLevel));
            tabs[i] = tab;
            tabBar.addView(tab);
        }
        rootView.addView(tabBar);

        listView = new ListView(context);
        adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                return view;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this::onItemClick);
        rootView.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dpToPx(300)));

        // With nothing picked and level 0, only the first tab shows, reading "请选择" in red.
        updateTabs();
        loadProvinces();
    }

    public View getView() {
        return rootView;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.addressSelectedListener = listener;
    }

    public void setOnDialogCloseListener(OnDialogCloseListener listener) {
        this.dialogCloseListener = listener;
    }

    /** 标签与列表的文字大小（sp） */
    public void setTextSize(float sp) {
        textSize = sp;
        for (TextView tab : tabs) {
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        }
        closeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        adapter.notifyDataSetChanged();
    }

    /**
     * position indexes the list for the current level. The level is not advanced here; the load
     * callback advances it through showList.
     */
    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (level) {
            case LEVEL_PROVINCE:
                province = provinces.get(position);
                // Lower picks are cleared, so their tabs disappear until they are chosen again.
                city = null;
                county = null;
                loadCities();
                break;
            case LEVEL_CITY:
                city = cities.get(position);
                county = null;
                loadCounties();
                break;
            case LEVEL_COUNTY:
                // There is no lower pick to clear, since streets are never kept.
                county = counties.get(position);
                loadStreets();
                break;
            case LEVEL_STREET:
                finish(streets.get(position));
                break;
            default:
                break;
        }
        // Example: picking province P at level 0 makes tab 0 read P in red. When the cities
        // arrive, showList moves to level 1, tab 0 turns black and tab 1 shows "请选择" in red.
        updateTabs();
    }

    /** 点击已选的一级，回到该级重新选择 */
    private void showLevel(int target) {
        List<String> list = null;
        // A level opens only if its list was fetched and its parent is still picked; otherwise the
        // tap does nothing. Going back keeps the lower picks until a new item at that level
        // replaces them.
        if (target == LEVEL_PROVINCE && provinces != null) {
            list = provinceNames();
        } else if (target == LEVEL_CITY && cities != null && province != null) {
            list = cityNames();
        } else if (target == LEVEL_COUNTY && counties != null && city != null) {
            list = countyNames();
        } else if (target == LEVEL_STREET && streets != null && county != null) {
            list = streetNames();
        }
        if (list != null) {
            showList(target, list);
        }
    }

    private void showList(int newLevel, List<String> list) {
        level = newLevel;
        names.clear();
        names.addAll(list);
        adapter.notifyDataSetChanged();
        // Scrolls back to the first row, since the list may have been scrolled at the previous
        // level.
        listView.setSelection(0);
        updateTabs();
    }

    private void updateTabs() {
        // The fourth slot is always null because no street is stored, so the street tab only ever
        // shows the placeholder.
        String[] texts = {
                province == null ? null : province.getProvinceName(),
                city == null ? null : city.getCityName(),
                county == null ? null : county.getDistrictName(),
                null};
        for (int i = 0; i < tabs.length; i++) {
            // The current level shows in red, with its pick or the placeholder. Earlier levels
            // stay visible in black. Later levels show only while they hold a pick; for example,
            // after going back from county to province, the city and county tabs stay visible.
            if (i == level) {
                tabs[i].setVisibility(View.VISIBLE);
                tabs[i].setText(texts[i] == null ? "请选择" : texts[i]);
                tabs[i].setTextColor(Color.RED);
            } else if (i < level || texts[i] != null) {
                tabs[i].setVisibility(View.VISIBLE);
                tabs[i].setText(texts[i]);
                tabs[i].setTextColor(Color.BLACK);
            } else {
                tabs[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * When a level returned no items, this is called with null, so that level and every later one
     * are null in the callback. Nothing is reset, so the picker keeps its state afterwards.
     */
    private void finish(Street street) {
        if (addressSelectedListener != null) {
            addressSelectedListener.onAddressSelected(province, city, county, street);
        }
    }

    private void loadProvinces() {
        addressModel.fetchAddressList(new Callback() {
            @Override
            public void onReceive(String result) {
                // There is no stale-response check here, because this runs once from the
                // constructor; a null parse leaves the list empty.
                provinces = JsonUtils.parseList(result, Province.class);
                if (provinces != null) {
                    showList(LEVEL_PROVINCE, provinceNames());
                }
            }
        });
    }

    private void loadCities() {
        final Province selected = province;
        addressModel.fetchAddressDetail(selected.getLvProvinceId(), new Callback() {
            @Override
            public void onReceive(String result) {
                // Drops a reply for a province that is no longer picked. If the user taps A and
                // then B, a late reply for A fails this reference comparison and is ignored.
                if (selected != province) return;
                cities = JsonUtils.parseList(result, City.class);
                if (cities == null || cities.isEmpty()) {
                    finish(null);
                } else {
                    showList(LEVEL_CITY, cityNames());
                }
            }
        });
    }

    private void loadCounties() {
        final City selected = city;
        // Counties come from setDefaultAddress called with the city's id, and the reply is parsed
        // as County items; the same stale check applies.
        addressModel.setDefaultAddress(selected.getLvCityId(), new Callback() {
            @Override
            public void onReceive(String result) {
                if (selected != city) return;
                counties = JsonUtils.parseList(result, County.class);
                if (counties == null || counties.isEmpty()) {
                    finish(null);
                } else {
                    showList(LEVEL_COUNTY, countyNames());
                }
            }
        });
    }

    private void loadStreets() {
        final County selected = county;
        // Streets come from deleteAddress called with the county's id, and the reply is parsed as
        // Street items.
        addressModel.deleteAddress(selected.getLvDistrictId(), new Callback() {
            @Override
            public void onReceive(String result) {
                if (selected != county) return;
                streets = JsonUtils.parseList(result, Street.class);
                if (streets == null || streets.isEmpty()) {
                    finish(null);
                } else {
                    showList(LEVEL_STREET, streetNames());
                }
            }
        });
    }

    private List<String> provinceNames() {
        List<String> list = new ArrayList<>();
        for (Province item : provinces) list.add(item.getProvinceName());
        return list;
    }

    private List<String> cityNames() {
        List<String> list = new ArrayList<>();
        for (City item : cities) list.add(item.getCityName());
        return list;
    }

    private List<String> countyNames() {
        List<String> list = new ArrayList<>();
        for (County item : counties) list.add(item.getDistrictName());
        return list;
    }

    private List<String> streetNames() {
        List<String> list = new ArrayList<>();
        for (Street item : streets) list.add(item.getTownName());
        return list;
    }

    /** 区划请求不显示加载框，不另行跟踪 */
    private abstract static class Callback extends SYDialogCallback {
        /**
         * The Disposable passed in is dropped, so nothing here can cancel a request in flight, and
         * a reply that arrives later still runs its callback.
         */
        @Override
        public void addSelfDisposable(Disposable disposable) {
        }
    }
}
