/*
 * Serves pages from a list of fragments given at construction, one page per element in list order.
 */
package com.pelvivel.shengka.video.module.search.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pager adapter over a fixed list of fragments.
 */
public class FmPagerAdapter extends FragmentPagerAdapter {
    /**
     * The caller's list itself, not a copy, so later changes to it show up in getCount and
     * getItem.
     */
    private ArrayList<Fragment> fragments;

    public FmPagerAdapter(ArrayList<Fragment> fragments, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
