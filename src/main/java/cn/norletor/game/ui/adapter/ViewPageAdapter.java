/*
 * Supplies ViewPager pages from a fragment list handed in through setFragments, and the page count
 * equals that list's size. destroyItem is left empty, so pages scrolled away are not torn down by
 * the superclass.
 */
package cn.norletor.game.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class ViewPageAdapter extends FragmentPagerAdapter {
    /**
     * Untyped list whose elements are cast to Fragment in getItem. It stays null until
     * setFragments is called, which gives a count of 0.
     */
    private ArrayList fragments;

    public void setFragments(ArrayList fragments) {
        this.fragments = fragments;
    }

    public ViewPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        if(fragments != null && fragments.size() > 0){
            return (Fragment) fragments.get(position);
        }
        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //不销毁页面
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

}
