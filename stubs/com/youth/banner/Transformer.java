// Stand-in for youth Banner 1.4 API (com.youth.banner): no served version has the 1.4 API on androidx.
// Only what the app uses; views are built in code.
package com.youth.banner;

import androidx.viewpager.widget.ViewPager;

import com.youth.banner.transformer.DefaultTransformer;

/** Page animations for Banner.setBannerAnimation. */
public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;
}
