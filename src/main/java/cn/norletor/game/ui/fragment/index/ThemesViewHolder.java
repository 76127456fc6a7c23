/*
 * Builds the home screen's column of theme cards from HomeContent, using the list of toy groups
 * or, when that list is empty, the single toy group. The container is inflated from its ViewStub
 * on the first non-empty bind. Each bind removes all existing cards and inflates a fresh card,
 * with its own ThemeViewHolder, for each group. Null content or no groups hides the container.
 */
package cn.norletor.game.ui.fragment.index;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import cn.norletor.game.R;
import cn.norletor.game.bean.home.HomeContent;
import cn.norletor.game.bean.home.HomeToyGroups;
import cn.norletor.game.ui.fragment.IndexFragment;

import java.util.ArrayList;
import java.util.List;

public class ThemesViewHolder {
    private IndexFragment fragment;

    private View rootView;
    private boolean inflated;
    private LinearLayout themeCardsLayout;


    public ThemesViewHolder(IndexFragment fragment, View rootView) {
        this.fragment = fragment;
        this.rootView = rootView;
    }

    private void hide() {
        // Before the stub is inflated there is nothing to hide.
        if (themeCardsLayout != null)
            themeCardsLayout.setVisibility(View.GONE);
    }

    public void bind(LayoutInflater inflater, HomeContent homeContent) {

        if (homeContent == null) {
            hide();
            return;
        }
        List<HomeToyGroups> homeToyGroupsList = homeContent.getToyGroupsList();
        if (homeToyGroupsList == null) {
            homeToyGroupsList = new ArrayList<>();
        }
        // Example: a null list with a non-null single group gives a one-card list. If both are
        // absent the list stays empty and the section is hidden.
        if (homeToyGroupsList.isEmpty() && homeContent.getToyGroups() != null) {
            homeToyGroupsList.add(homeContent.getToyGroups());
        }
        if (homeToyGroupsList.isEmpty()) {
            hide();
            return;
        }

        if (!inflated) {
            ViewStub stubList = rootView.findViewById(R.id.theme_view_stub);
            stubList.inflate();
            themeCardsLayout = rootView.findViewById(R.id.theme_cards);
            inflated = true;
        }

        // Cleared first, so cards from the previous bind are not kept alongside the new ones.
        themeCardsLayout.removeAllViews();
        themeCardsLayout.setVisibility(View.VISIBLE);
        for (HomeToyGroups homeToyGroups : homeToyGroupsList) {
            View view = inflater.inflate(R.layout.layout_header_view_theme, themeCardsLayout, false);
            new ThemeViewHolder(fragment, view).bind(inflater, homeToyGroups);
            themeCardsLayout.addView(view);
        }
    }

}
