package com.pelvivel.shengka.video.module.channel.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.pelvivel.shengka.video.module.channel.ui.fragment.LazyFragment;

import java.util.List;

/**
 * One page per channel. Pages are keyed by their channel (LazyFragment.getType()), so after
 * setDate a channel that is still present keeps its page and its state, wherever it moves.
 */
public class ComFragmentAdapter extends FragmentPagerAdapter {
    private List<LazyFragment> fragments;

    public ComFragmentAdapter(FragmentManager fm, List<LazyFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    /**
     * Replaces the pages; call notifyDataSetChanged afterwards.
     */
    public void setDate(List<LazyFragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public long getItemId(int position) {
        return fragments.get(position).getType().hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        int index = fragments.indexOf(object);
        return index >= 0 ? index : PagerAdapter.POSITION_NONE;
    }
}
