package com.pelvivel.shengka.video.module.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelvivel.shengka.video.module.mine.fragment.SubscribeTopicFragment;
import com.pelvivel.shengka.video.module.mine.fragment.VideoWorksFragment;

/**
 * The two pages of the mine tab, in the order of R.array.mine_tab: 0 the subscribed topics, 1 the
 * user's own works.
 */
public class MineTabAdapter extends FragmentPagerAdapter {

    private static final int PAGE_COUNT = 2;

    public MineTabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new SubscribeTopicFragment();
        }
        VideoWorksFragment worksFragment = new VideoWorksFragment();
        worksFragment.setPullDownAndMine(true, true);
        return worksFragment;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
