/*
 * Drives BaseFragment's visibility from the resume and pause lifecycle, so a resumed page counts
 * as visible and may trigger its lazy load.
 */
package cn.norletor.game.base;

public abstract class BaseViewPageFragment extends BaseFragment {

    @Override
    public void onPause() {
        super.onPause();
        isUserVisible = false;
        onUserInvisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        isUserVisible = true;
        dispatchVisible();
    }
}
