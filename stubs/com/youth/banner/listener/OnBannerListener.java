// Stand-in for youth Banner 1.4 API (com.youth.banner): no served version has the 1.4 API on androidx.
// Only what the app uses; views are built in code.
package com.youth.banner.listener;

/** A tap on a banner page; position is the index in the image list. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
