/*
 * Puts a theme card's background, name, description and nested RecyclerView on the holder, sends
 * clicks on theme_to_show to the holder's onClick, and stores one pixel dimension as padding. The
 * clickable view is kept only in this binding, and unbind uses it to detach the listener after
 * clearing the holder's view fields.
 */
package cn.norletor.game.ui.fragment.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;

public class ThemeViewHolder_ViewBinding implements Unbinder {
    private ThemeViewHolder themeHolder;
    private View toShowView;

    @UiThread
    public ThemeViewHolder_ViewBinding(ThemeViewHolder themeHolder, View source) {
        this.themeHolder = themeHolder;
        themeHolder.card = Utils.findRequiredView(source, R.id.theme_card, "field 'mThemeCard'");
        themeHolder.backgroundImage = Utils.findRequiredViewAsType(source, R.id.theme_bg, "field 'mThemeBg'", ImageView.class);
        themeHolder.nameText = Utils.findRequiredViewAsType(source, R.id.theme_name, "field 'mThemeName'", TextView.class);
        themeHolder.descText = Utils.findRequiredViewAsType(source, R.id.theme_desc, "field 'mThemeDesc'", TextView.class);
        themeHolder.recyclerView = Utils.findRequiredViewAsType(source, R.id.theme_recycler_view, "field 'mThemeRecyclerView'", RecyclerView.class);
        // Unlike the other lookups, this view is not assigned to the holder; toShowView here is
        // the only reference unbind has for removing its listener.
        View view = Utils.findRequiredView(source, R.id.theme_to_show, "method 'onClick'");
        toShowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                themeHolder.onClick(clicked);
            }
        });
        // Read once at bind time from the item view's resources; unbind leaves padding unchanged.
        themeHolder.padding = source.getContext().getResources().getDimensionPixelSize(R.dimen.padding_10);
    }

    @CallSuper
    @Override
    public void unbind() {
        ThemeViewHolder themeViewHolder = themeHolder;
        if (themeViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.themeHolder = null;

        themeViewHolder.card = null;
        themeViewHolder.backgroundImage = null;
        themeViewHolder.nameText = null;
        themeViewHolder.descText = null;
        themeViewHolder.recyclerView = null;

        // Removing the listener drops the view's reference to the holder, which the listener
        // captured at construction.
        toShowView.setOnClickListener(null);
        this.toShowView = null;
    }
}
