/*
 * Styles TabLayout tabs through a custom tab_item view. The selected tab gets a bold title and
 * count in the layout's tab text colors, and an unselected tab reverts to the normal typeface.
 * Both callbacks refresh the count badge from the tab's tag and show it only for a positive
 * Integer; e.g. tag 5 shows "5", while tag 0 or a String hides it.
 */
package cn.norletor.game.ui.viewholder;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import cn.norletor.game.R;

import com.google.android.material.tabs.TabLayout;

public class TabLayoutBoldListener implements TabLayout.OnTabSelectedListener {

    private final TabLayout tabLayout;

    public TabLayoutBoldListener(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Creates the custom view on first use, so tabs built without one still have the text1 and
        // text2 views.
        if (tab.getCustomView() == null)
            tab.setCustomView(R.layout.tab_item);
        TextView tabTextView = tab.getCustomView().findViewById(android.R.id.text1);
        TextView tabMsgCount = tab.getCustomView().findViewById(android.R.id.text2);
        tabTextView.setTypeface(Typeface.DEFAULT_BOLD);
        tabMsgCount.setTypeface(Typeface.DEFAULT_BOLD);
        Object tag = tab.getTag();
        if (tag instanceof Integer && (int) tag > 0) {
            tabMsgCount.setText("" + tag);
            tabMsgCount.setVisibility(View.VISIBLE);
        } else {
            tabMsgCount.setVisibility(View.GONE);
        }
        // Color is applied only on selection; unselected tabs keep the colors last set.
        tabTextView.setTextColor(tabLayout.getTabTextColors());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getCustomView() == null)
            tab.setCustomView(R.layout.tab_item);
        TextView tabTextView = tab.getCustomView().findViewById(android.R.id.text1);
        TextView tabMsgCount = tab.getCustomView().findViewById(android.R.id.text2);
        Object tag = tab.getTag();
        if (tag instanceof Integer && (int) tag > 0) {
            tabMsgCount.setText("" + tag);
            tabMsgCount.setVisibility(View.VISIBLE);
        } else {
            tabMsgCount.setVisibility(View.GONE);
        }
        tabTextView.setTypeface(Typeface.DEFAULT);
        tabMsgCount.setTypeface(Typeface.DEFAULT);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
