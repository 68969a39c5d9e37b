/*
 * Serves a fixed list of fragments to the ViewPager: getItem returns the list entry at a position
 * and getCount the list size. FragmentPagerAdapter calls getItem only for positions whose fragment
 * it has not yet added.
 */
package com.pelvivel.shengka.video.module.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelvivel.shengka.video.base.AppBaseFragment;

import java.util.List;

/**
 * The pages of the main screen's ViewPager, one fragment per tab.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {
    private final List<AppBaseFragment> fragments;

    public MainPagerAdapter(FragmentManager fm, List<AppBaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
