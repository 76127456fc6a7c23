/*
 * Fills one theme card. bind looks up the card's views on the first call, then shows the theme's
 * background image, name and description and a horizontal list of its items. The adapter type is
 * chosen on the first bind from the theme type: a room adapter for "room" and a generic one
 * otherwise. That adapter is reused afterwards. Tapping an item opens that room in the main
 * activity, and the card's show-all button opens the full list in ToyListActivity.
 */
package cn.norletor.game.ui.fragment.index;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.bean.RoomBean;
import cn.norletor.game.bean.home.HomeThemeGroup;
import cn.norletor.game.bean.home.HomeToyGroups;
import cn.norletor.game.ui.activity.MainActivity;
import cn.norletor.game.ui.activity.ToyListActivity;
import cn.norletor.game.ui.adapter.ThemeAdapter;
import cn.norletor.game.ui.adapter.ThemeRoomAdapter;
import cn.norletor.game.ui.fragment.IndexFragment;
import cn.norletor.game.utils.StringUtil;
import cn.norletor.game.utils.net.ImageLoader;
import cn.norletor.game.view.decoration.PaddingItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ThemeViewHolder {

    RecyclerView recyclerView;
    ImageView backgroundImage;
    TextView nameText;
    TextView descText;
    View card;

    int padding;

    /**
     * Guards bindViews, so the view lookups and the click listener are set only on the first bind.
     */
    private boolean initialized;
    private IndexFragment fragment;
    private BaseQuickAdapter adapter;
    private View rootView;
    private HomeThemeGroup themeGroup;
    /**
     * Items of the last bound theme, kept so the show-all button can pass them on.
     */
    private List toyList;

    public ThemeViewHolder(IndexFragment fragment, View rootView) {
        this.fragment = fragment;
        this.rootView = rootView;
        padding = rootView.getResources().getDimensionPixelSize(R.dimen.padding_10);
    }

    private void bindViews() {
        rootView.findViewById(R.id.theme_to_show).setOnClickListener(this::onClick);
        recyclerView = rootView.findViewById(R.id.theme_recycler_view);
        descText = rootView.findViewById(R.id.theme_desc);
        nameText = rootView.findViewById(R.id.theme_name);
        backgroundImage = rootView.findViewById(R.id.theme_bg);
        card = rootView.findViewById(R.id.theme_card);
    }

    private void onRoomClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the field rather than the lambda's adapter parameter. Each item is cast to
        // RoomBean, and a null item is ignored.
        RoomBean room = (RoomBean) this.adapter.getData().get(position);
        if (room == null) {
            return;
        }
        ((MainActivity) fragment.getActivity()).showToyRooms(room);
    }

    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.theme_to_show:
                // Nothing opens for a null or empty list.
                if (toyList == null || toyList.size() <= 0) {
                    break;
                }
                // The title falls back to a fixed string when the theme has no name. The last
                // argument is true only for the "room" theme type.
                ToyListActivity.startWithRoom(v.getContext(), toyList, themeGroup.getThemeName() == null ? "商品列表" : themeGroup.getThemeName(), "room".equals(themeGroup.getThemeType()));
                break;
        }
    }

    public void bind(LayoutInflater inflater, HomeToyGroups homeToyGroups) {

        if (!initialized) {
            bindViews();
            initialized = true;
        }
        themeGroup = homeToyGroups.getThemeGroup();
        toyList = homeToyGroups.getThemeToyList();

        card.setVisibility(View.VISIBLE);

        // Without an image URL the background is made INVISIBLE, which keeps its layout space.
        if (!StringUtil.isEmpty(themeGroup.getImageUrl())) {
            ImageLoader.load(fragment.getContext(), themeGroup.getImageUrl(), backgroundImage);
            backgroundImage.setVisibility(View.VISIBLE);
        } else {
            backgroundImage.setVisibility(View.INVISIBLE);
        }

        nameText.setText(themeGroup.getThemeName() == null ? "" : themeGroup.getThemeName());
        descText.setText(themeGroup.getThemeDesc() == null ? "" : themeGroup.getThemeDesc());


        if (adapter == null) {
            // Chosen only while adapter is null, so a later bind with another theme type keeps the
            // first adapter.
            if ("room".equals(themeGroup.getThemeType())) {
                adapter = new ThemeRoomAdapter();
            } else {
                adapter = new ThemeAdapter();
            }
            adapter.setOnItemClickListener((adapter, view, position) -> onRoomClick(adapter, view, position));
        }
        // The layout manager, the spacing decoration and the header and footer dividers are set
        // only while no layout manager exists. Rebinding the same holder therefore adds no
        // duplicate decorations or dividers.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext(), RecyclerView.HORIZONTAL, false));
            recyclerView.addItemDecoration(new PaddingItemDecoration(padding));
            recyclerView.setAdapter(adapter);
            View headerView1 = inflater.inflate(R.layout.divider_6, recyclerView, false);
            adapter.addHeaderView(headerView1, 0, 0);
            View footerView2 = inflater.inflate(R.layout.divider_6, recyclerView, false);
            adapter.addFooterView(footerView2, 0, 0);
        }

        // Replaces the items on every bind.
        adapter.setNewData(toyList);
        adapter.notifyDataSetChanged();
    }
}
