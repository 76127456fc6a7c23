/*
 * Makes the selected TabLayout tab bold and the others regular. Each tab lazily gets tab_gift_item
 * as its custom view, and its android.R.id.text1 TextView is restyled on every selection change. A
 * reselection repeats the selected styling.
 */
package cn.norletor.game.ui.fragment.gift;

import android.graphics.Typeface;
import android.widget.TextView;

import cn.norletor.game.R;

import com.google.android.material.tabs.TabLayout;

public class GiftTabLayoutBoldListener implements TabLayout.OnTabSelectedListener {
    private final TabLayout tabLayout;

    public GiftTabLayoutBoldListener(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The first callback for a tab installs the custom view, so tabs never selected or
        // unselected keep their default look.
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_gift_item);
        }
        TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
        // The whole ColorStateList is passed rather than one colour, so the TextView picks its
        // colour from the tab's selected state.
        textView.setTextColor(tabLayout.getTabTextColors());

        textView.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_gift_item);
        }
        TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
        textView.setTextColor(tabLayout.getTabTextColors());
        textView.setTypeface(Typeface.DEFAULT);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        this.onTabSelected(tab);
    }

}
