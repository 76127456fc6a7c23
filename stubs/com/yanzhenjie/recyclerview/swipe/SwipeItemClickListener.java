// Stand-in for SwipeRecyclerView (com.yanzhenjie.recyclerview.swipe): the served builds are on the
// pre-androidx support library and do not take the app's androidx views. Only what the app uses.
package com.yanzhenjie.recyclerview.swipe;

import android.view.View;

/** A tap on a data row; position counts data rows only (header views are not counted). */
public interface SwipeItemClickListener {
    void onItemClick(View itemView, int position);
}
