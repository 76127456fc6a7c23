package cn.norletor.game.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical LinearLayoutManager for lists whose height wraps their items (the doll lists, the
 * bottom select dialog); LinearLayoutManager measures such wrap_content lists itself.
 */
public class WrapLinearLayoutManager extends LinearLayoutManager {

    public WrapLinearLayoutManager(Context context) {
        super(context);
    }
}
