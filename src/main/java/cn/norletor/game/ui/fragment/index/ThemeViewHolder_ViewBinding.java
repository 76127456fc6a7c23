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

/**
 * Binds the theme card views and one click target. Only the click view is kept, for unbind.
 */
public class ThemeViewHolder_ViewBinding implements Unbinder {
    private ThemeViewHolder themeHolder;
    private View toShowView;

    @UiThread
    public ThemeViewHolder_ViewBinding(ThemeViewHolder themeHolder, View source) {
        this.themeHolder = themeHolder;
        themeHolder.mThemeCard = Utils.findRequiredView(source, R.id.theme_card, "field 'mThemeCard'");
        themeHolder.mThemeBg = Utils.e(source, R.id.theme_bg, "field 'mThemeBg'", ImageView.class);
        themeHolder.mThemeName = Utils.e(source, R.id.theme_name, "field 'mThemeName'", TextView.class);
        themeHolder.mThemeDesc = Utils.e(source, R.id.theme_desc, "field 'mThemeDesc'", TextView.class);
        themeHolder.mThemeRecyclerView = Utils.e(source, R.id.theme_recycler_view, "field 'mThemeRecyclerView'", RecyclerView.class);
        // There is no holder field for this view. It is only a click target, so unbind does not
        // null it on the holder.
        View view = Utils.findRequiredView(source, R.id.theme_to_show, "method 'onClick'");
        toShowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                themeHolder.onClick(clicked);
            }
        });
        // Resolved once at bind time, as whole pixels.
        themeHolder.mToyPadding = source.getContext().getResources().getDimensionPixelSize(R.dimen.padding_10);
    }

    @CallSuper
    @Override
    public void unbind() {
        ThemeViewHolder themeViewHolder = themeHolder;
        if (themeViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.themeHolder = null;

        themeViewHolder.mThemeCard = null;
        themeViewHolder.mThemeBg = null;
        themeViewHolder.mThemeName = null;
        themeViewHolder.mThemeDesc = null;
        themeViewHolder.mThemeRecyclerView = null;

        // toShowView is never null here, because the constructor always assigns it and the guard
        // above stops repeat calls.
        toShowView.setOnClickListener(null);
        this.toShowView = null;
    }
}
