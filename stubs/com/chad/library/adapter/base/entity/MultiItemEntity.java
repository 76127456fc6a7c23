// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): no served version has the 2.x API
// on androidx (3.x/4.x changed it). Only what the app uses.
package com.chad.library.adapter.base.entity;

/** An item that tells a BaseMultiItemQuickAdapter which view type (layout) it takes. */
public interface MultiItemEntity {
    int getItemType();
}
