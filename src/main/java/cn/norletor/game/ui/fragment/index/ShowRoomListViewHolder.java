/*
 * Manages the room side of the index page: a switch that slides between the toy and room
 * containers, and a tab strip with a pager of room categories. bindCategories is the entry point:
 * when the data says to show rooms, it builds the groups list once, inflates the room stub on
 * first use and wires tabs to the pager; otherwise it resets to the toy view and hides the room
 * list. toggleMode slides both containers and the switch, and updateGroupTotal refreshes one tab's
 * count in place. The groups list is shared by the pager adapter, bindTab and updateGroupTotal.
 */
package cn.norletor.game.ui.fragment.index;

import android.animation.Animator;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import cn.norletor.game.R;
import cn.norletor.game.base.Dollapplication;
import cn.norletor.game.bean.home.HomeToyGroup;
import cn.norletor.game.bean.tooom.LvTooomCategoryVo;
import cn.norletor.game.bean.tooom.LvTooomCategoryVos;
import cn.norletor.game.ui.adapter.pager.ToyFragmentStatePagerAdapter;
import cn.norletor.game.ui.fragment.IndexFragment;
import cn.norletor.game.ui.viewholder.TabLayoutBoldListener;
import cn.norletor.game.utils.DimenUtils;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

public class ShowRoomListViewHolder {

    private final IndexFragment fragment;
    private final Activity activity;
    TextView toyTab;
    TextView roomTab;
    private final View rootView;
    private View roomListContainer;
    private View toyListContainer;
    private View showRoomButton;
    private View showRoomSwitch;
    /**
     * True while the toy list is on screen; it starts true to match the initial translations set
     * in initViews.
     */
    private boolean showingToys = true;
    /**
     * Switch travel distance, 44dp converted to pixels.
     */
    private int switchOffset;
    private View roomListRoot;
    private boolean roomListInflated;
    private ViewPager2 viewPager;
    private TabLayoutBoldListener boldListener;
    private boolean hasData;
    private TabLayout tabLayout;
    private ToyFragmentStatePagerAdapter pagerAdapter;
    /**
     * Null until the first category data that should be shown; once built it is not rebuilt, and
     * index 0 holds the all-rooms group.
     */
    private List groups;

    public ShowRoomListViewHolder(IndexFragment fragment, Activity activity, View rootView) {
        this.fragment = fragment;
        this.activity = activity;
        this.rootView = rootView;
    }

    /**
     * Needs groups already built, because both the adapter and bindTab read it; bindCategories
     * fills groups before it calls initViews.
     */
    private void initPager() {
        pagerAdapter = new ToyFragmentStatePagerAdapter(1, fragment);
        pagerAdapter.setItems(groups);
        viewPager.setAdapter(pagerAdapter);

        boldListener = new TabLayoutBoldListener(tabLayout);
        tabLayout.addOnTabSelectedListener(boldListener);

        new TabLayoutMediator(tabLayout, viewPager, true, (tab, position) -> {
            bindTab(tab, position);
        }).attach();
    }

    private void initViews() {
        showRoomButton = rootView.findViewById(R.id.show_room_button);
        showRoomSwitch = rootView.findViewById(R.id.show_room_switch);
        toyListContainer = rootView.findViewById(R.id.toy_list_container);
        roomListContainer = rootView.findViewById(R.id.room_list_container);
        toyTab = rootView.findViewById(R.id.toy);
        roomTab = rootView.findViewById(R.id.room);
        switchOffset = DimenUtils.dpToPx(activity, 44.0F);

        // The room list starts one screen short side to the right, so only the toy list is
        // visible.
        toyListContainer.setTranslationX(0);
        roomListContainer.setTranslationX(Dollapplication.screenShortSide);
        showRoomButton.setOnClickListener(this::toggleMode);

        tabLayout = rootView.findViewById(R.id.mTabLayoutRoom);
        viewPager = rootView.findViewById(R.id.viewpager_room);
        initPager();
    }

    /**
     * Sets the tab name and, when total is above zero, shows the count as a subtitle and stores it
     * as the tab tag; a zero total hides the subtitle and clears the tag. The group flagged last
     * also shows an extra empty view.
     */
    private void bindTab(TabLayout.Tab tab, int position) {
        HomeToyGroup group = (HomeToyGroup) groups.get(position);
        String name = group.getName();
        int total = group.getTotal();

        tab.setText(name);
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_item);
        }
        TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
        TextView subTextView = tab.getCustomView().findViewById(android.R.id.text2);
        View emptyView = tab.getCustomView().findViewById(R.id.text_empty);
        if (group.isLast()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }

        if (total > 0) {
            subTextView.setText(total + "");
            subTextView.setVisibility(View.VISIBLE);
            tab.setTag(total);
        } else {
            subTextView.setVisibility(View.GONE);
            tab.setTag(null);
        }
        textView.setText(name);
    }

    /**
     * Slides the two containers one screen short side in opposite directions: showing rooms moves
     * the toys to minus that width and the rooms to 0. The tab text colors are swapped only when
     * the switch animation ends.
     */
    private void toggleMode(View v) {
        showingToys = !showingToys;
        toyListContainer.animate().translationX(showingToys ? 0 : -Dollapplication.screenShortSide);
        roomListContainer.animate().translationX(showingToys ? Dollapplication.screenShortSide : 0);
        showRoomSwitch.animate()
                .translationX(showingToys ? 0 : switchOffset)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // swap the two tab colors once the switch has moved
                        ColorStateList roomColors = roomTab.getTextColors();
                        roomTab.setTextColor(toyTab.getTextColors());
                        toyTab.setTextColor(roomColors);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
    }

    /**
     * Matches by group id, updates the stored total and the tab tag, then re-runs the bold
     * listener's selected or unselected handler for that tab to restyle it. Only the first match
     * changes; an unknown id changes nothing.
     */
    public void updateGroupTotal(HomeToyGroup group) {
        for (int i = 0; i < groups.size(); i++) {
            HomeToyGroup item = (HomeToyGroup) groups.get(i);
            if (item.getLvToyGroupId() == group.getLvToyGroupId()) {
                item.setTotal(group.getTotal());
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                tab.setTag(group.getTotal());
                if (tabLayout.getSelectedTabPosition() == i) {
                    boldListener.onTabSelected(tab);
                } else {
                    boldListener.onTabUnselected(tab);
                }
                break;
            }
        }
    }

    public boolean isShowingToys() {
        return showingToys;
    }

    public void bindCategories(LvTooomCategoryVos roomCategory) {
        // A missing, null or false show flag resets to the toy view; if rooms were showing, the
        // switch jumps back and the tab colors are swapped back without animation.
        if (roomCategory == null || roomCategory.getShow() == null || !roomCategory.getShow()) {
            if (roomListInflated) {
                if (!showingToys) {
                    showingToys = true;
                    showRoomSwitch.setTranslationX(0);
                    ColorStateList roomColors = roomTab.getTextColors();
                    roomTab.setTextColor(toyTab.getTextColors());
                    toyTab.setTextColor(roomColors);
                }
                toyListContainer.setTranslationX(0);
                roomListContainer.setTranslationX(Dollapplication.screenShortSide);
                roomListRoot.setVisibility(View.GONE);
            }
            hasData = false;
            return;
        }
        hasData = true;
        // Groups built earlier are reused: later category lists are not applied, and only the room
        // list's visibility is restored.
        if (groups != null) {
            roomListRoot.setVisibility(View.VISIBLE);
            return;
        }
        List<LvTooomCategoryVo> list = roomCategory.getList();
        groups = new ArrayList();
        for (LvTooomCategoryVo categoryVo : list) {
            HomeToyGroup group = new HomeToyGroup();
            group.setLvToyGroupId(categoryVo.getLvRoomCategoryId());
            group.setName(categoryVo.getName());
            group.setTotal(categoryVo.getTotal());
            groups.add(group);
        }
        // The all-rooms group takes the room total, or 0 when it is null, and is inserted first.
        // The last group after that insert is flagged for bindTab; for categories A and B the tabs
        // are 全部, A, B, with B flagged.
        HomeToyGroup allGroup = new HomeToyGroup();
        allGroup.setName("全部");
        allGroup.setTotal(roomCategory.getRoomTotal() == null ? 0 : roomCategory.getRoomTotal().intValue());
        groups.add(0, allGroup);
        ((HomeToyGroup) groups.get(groups.size() - 1)).setLast(true);
        // The stub is inflated once; initViews then finds the views and builds the pager from
        // groups.
        if (!roomListInflated) {
            ViewStub viewStub = rootView.findViewById(R.id.room_list_stub);
            viewStub.inflate();
            roomListRoot = viewStub.getRootView();
            initViews();
            roomListInflated = true;
        }
        roomListRoot.setVisibility(View.VISIBLE);
        pagerAdapter.setItems(groups);
    }
}
