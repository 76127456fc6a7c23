/*
 * Pairs any payload with an integer item type, which a multi-item list adapter reads through
 * getItemType to choose how to show each row.
 */
package cn.norletor.game.ui.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CustomMultiItem implements MultiItemEntity {

    private Object data;
    private int itemType;

    public CustomMultiItem(Object data, int itemType) {
        this.data = data;
        this.itemType = itemType;
    }

    public Object getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
