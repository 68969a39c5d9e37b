/*
 * Shows an author's video page in a VideoAuthorFragment configured from the launching intent's
 * extras, and after a short delay broadcasts which user's profile to load. A new intent carrying
 * extras closes this instance and reopens the screen in own-profile mode.
 */
package com.pelvivel.shengka.video.module.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;

import com.agile.frame.integration.EventBusManager;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.base.AppBaseActivity;
import com.pelvivel.shengka.video.module.home.events.VideoAuthorEvent;
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;
import com.pelvivel.shengka.video.module.mine.fragment.VideoAuthorFragment;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.pelvivel.shengka.video.utils.RouteUtils;

public class MineAuthorActivity extends AppBaseActivity {

    private String userId;
    private String video;

    private Handler handler = new Handler();

    private boolean isMine = false;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_mine_video_author;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initImmersionBar(false);
        Bundle data = getIntent().getExtras();
        loadFragment(data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.d(TAG, "----------on new intent------");
        if (intent != null) {
            Bundle data = intent.getExtras();
            if (data != null) {
                // Any non-null extras trigger this, whatever they contain; the new instance always
                // gets isMine true and video "send".
                finish();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isMine", true);
                bundle.putString("video", "send");
                RouteUtils.goToActivity(getContext(), MineAuthorActivity.class, bundle);
            }
        }
    }

    private void loadFragment(Bundle data) {
        // Without extras the defaults stand: isMine stays false, while userId and video stay null
        // rather than empty.
        if (data != null) {
            isMine = data.getBoolean("isMine", false);
            userId = data.getString("userId", "");
            video = data.getString("video", "");
        }
        LogUtils.d(TAG, "isMine:" + isMine + " userId:" + userId + " video:" + video);

        VideoAuthorFragment videoAuthorFragment = new VideoAuthorFragment();
        videoAuthorFragment.setMine(isMine, video);
        getSupportFragmentManager()
                .beginTransaction().replace(R.id.mine_video_author_container, videoAuthorFragment, "author")
                .commitAllowingStateLoss();
        // The event goes out 500 ms after the transaction is queued; with isMine true it carries
        // the signed-in user's id turned into a string, otherwise the userId extra.
        handler.postDelayed(() -> {
            //刷新作者信息
            EventBusManager.getInstance().post(
                    new VideoAuthorEvent(isMine ? String.valueOf(UserInfoUtils.getUserId()) : userId));
        }, 500);
    }
}
