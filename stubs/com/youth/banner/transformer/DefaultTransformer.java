// Stand-in for youth Banner 1.4 API (com.youth.banner): no served version has the 1.4 API on androidx.
// Only what the app uses; views are built in code.
package com.youth.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Plain sliding pages: every page shown whole, unmoved, unscaled. */
public class DefaultTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(1f);
        page.setTranslationX(0f);
        page.setScaleX(1f);
        page.setScaleY(1f);
    }
}
