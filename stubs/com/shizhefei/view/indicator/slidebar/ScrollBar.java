// Stand-in for shizhefei ViewPagerIndicator (com.shizhefei.view.indicator): no fitting version is served
// (the served builds are on the pre-androidx support library). Only what the app uses; views built in code.
package com.shizhefei.view.indicator.slidebar;

import android.view.View;

/** The bar drawn under the selected tab. */
public interface ScrollBar {
    View getSlideView();

    int getWidth(int tabWidth);

    int getHeight(int tabHeight);
}
