// Stand-in for shizhefei ViewPagerIndicator (com.shizhefei.view.indicator): no fitting version is served
// (the served builds are on the pre-androidx support library). Only what the app uses; views built in code.
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/** A bar made from a layout: a fixed width/height is kept, match_parent takes the tab's size, wrap_content the view's own. */
public class LayoutBar implements ScrollBar {

    private final View view;
    private final int width;
    private final int height;

    public LayoutBar(Context context, int layoutId) {
        view = LayoutInflater.from(context).inflate(layoutId, new LinearLayout(context), false);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        width = lp == null ? ViewGroup.LayoutParams.MATCH_PARENT : lp.width;
        height = lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height;
    }

    @Override
    public View getSlideView() {
        return view;
    }

    @Override
    public int getWidth(int tabWidth) {
        if (width == ViewGroup.LayoutParams.MATCH_PARENT) {
            return tabWidth;
        }
        if (width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            return view.getMeasuredWidth();
        }
        return width;
    }

    @Override
    public int getHeight(int tabHeight) {
        if (height == ViewGroup.LayoutParams.MATCH_PARENT) {
            return tabHeight;
        }
        if (height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            return view.getMeasuredHeight();
        }
        return height;
    }
}
