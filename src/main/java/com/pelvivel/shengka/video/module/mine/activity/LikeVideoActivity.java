/*
 * Hosts the liked-videos list: the activity inflates its layout, sets the title, then places a
 * LikeVideoFragment in the container, while the back button closes the screen.
 */
package com.pelvivel.shengka.video.module.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.base.AppBaseActivity;
import com.pelvivel.shengka.video.module.mine.fragment.LikeVideoFragment;

public class LikeVideoActivity extends AppBaseActivity {

    @BindView(R.id.title_bar_back)
    ImageView back;
    @BindView(R.id.title_bar_title)
    TextView titleTxt;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_like_video;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initImmersionBar(false);
        titleTxt.setText(R.string.mine_like_title);

        LikeVideoFragment likeVideoFragment = new LikeVideoFragment();
        // Both flags are set before the transaction, so the fragment already holds them when it is
        // attached.
        likeVideoFragment.setPullDownAndMine(true, true);
        // replace drops any fragment already in the container, and the state-loss variant lets the
        // commit go through even after the activity's state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.like_video_container, likeVideoFragment)
                .commitAllowingStateLoss();

    }

    @OnClick({R.id.title_bar_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
        }
    }
}
