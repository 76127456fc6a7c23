/*
 * Maps a tab position to a new fragment: 0 gives IndexFragment, 1 GiftChangeFragment, 2
 * MyFragment, and any other position null.
 */
package cn.norletor.game.ui.fragment;

import androidx.fragment.app.Fragment;

public class FragmentFactory {

    public static Fragment create(int position) {
        return position == 0 ? new IndexFragment()
                : position == 1 ? new GiftChangeFragment() : position == 2 ? new MyFragment() : null;
    }
}
