package cn.norletor.game.view.decoration;

import cn.norletor.game.utils.GridSpacingItemDecoration;

/**
 * The three-column sku grid of the toy detail: equal gaps between cells, none on the outer edges.
 */
public class SkuPaddingItemDecoration extends GridSpacingItemDecoration {

    public SkuPaddingItemDecoration(int padding) {
        // The grid is built with 3 columns in LiveToyDetailAdapter.
        super(3, padding, false);
    }
}
