package com.pelvivel.shengka.video.module.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelvivel.shengka.video.module.mine.fragment.LikeVideoFragment;
import com.pelvivel.shengka.video.module.mine.fragment.VideoWorksFragment;

/**
 * The two pages of an author page, in the order of R.array.video_author_tab: 0 the liked videos,
 * 1 the works. isMine lists the own videos; otherwise the pages wait for the author's id
 * (RefreshAuthorVideoEvent). The likes page has no pull-to-refresh here, since it sits under the
 * collapsing author header.
 */
public class VideoAuthorPageAdapter extends FragmentPagerAdapter {

    private static final int PAGE_COUNT = 2;

    private final boolean isMine;

    public VideoAuthorPageAdapter(FragmentManager fm, boolean isMine) {
        super(fm);
        this.isMine = isMine;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            LikeVideoFragment likeVideoFragment = new LikeVideoFragment();
            likeVideoFragment.setPullDownAndMine(false, isMine);
            return likeVideoFragment;
        }
        VideoWorksFragment worksFragment = new VideoWorksFragment();
        worksFragment.setPullDownAndMine(false, isMine);
        return worksFragment;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
