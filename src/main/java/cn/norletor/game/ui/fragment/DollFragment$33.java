/*
 * Implements MyDollActivity.Fragment2Fragment with a class body that declares no members.
 */
package cn.norletor.game.ui.fragment;

import cn.norletor.game.ui.activity.MyDollActivity;

class DollFragment$33 implements MyDollActivity.Fragment2Fragment {
}
