/*
 * Styles TabLayout tabs by selection state, with no count badge. Selected tabs get a bold title,
 * the layout's tab text colors and selectedTextSize; unselected tabs get the normal typeface and
 * unselectedTextSize. The layout is taken from the tab on each selection rather than passed in.
 */
package cn.norletor.game.ui.viewholder;

import android.graphics.Typeface;
import android.widget.TextView;

import cn.norletor.game.R;

import com.google.android.material.tabs.TabLayout;

public class TabLayoutBoldLiveListener implements TabLayout.OnTabSelectedListener {

    /**
     * Refreshed from tab.parent on every selection and used only inside onTabSelected.
     */
    private TabLayout tabLayout;
    private int unselectedTextSize;
    private int selectedTextSize;

    public TabLayoutBoldLiveListener(int selectedTextSize, int unselectedTextSize) {
        this.selectedTextSize = selectedTextSize;
        this.unselectedTextSize = unselectedTextSize;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Creates the custom tab_item view on first use, so text1 can be found.
        if (tab.getCustomView() == null)
            tab.setCustomView(R.layout.tab_item);
        TextView tabTextView = tab.getCustomView().findViewById(android.R.id.text1);
        tabLayout = tab.parent;
        tabTextView.setTypeface(Typeface.DEFAULT_BOLD);
        tabTextView.setTextColor(tabLayout.getTabTextColors());
        // setTextSize with one argument treats the value as scaled pixels (sp).
        tabTextView.setTextSize(selectedTextSize);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getCustomView() == null)
            tab.setCustomView(R.layout.tab_item);
        TextView tabTextView = tab.getCustomView().findViewById(android.R.id.text1);
        tabTextView.setTextSize(unselectedTextSize);
        tabTextView.setTypeface(Typeface.DEFAULT);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
