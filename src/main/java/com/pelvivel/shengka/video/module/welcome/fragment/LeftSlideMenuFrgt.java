package com.pelvivel.shengka.video.module.welcome.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.agile.frame.integration.EventBusManager;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.base.AppBaseFragment;
import com.pelvivel.shengka.video.module.home.events.MainEventBus;
import com.pelvivel.shengka.video.module.home.events.MainEventBusConstant;
import com.zhaoss.weixinrecorded.activity.RecordedActivity;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The record page of the left slide menu: its preview runs while the menu is fully open, the
 * record button opens the recorder (MainActivity takes the recorded path), back closes the menu.
 */
public class LeftSlideMenuFrgt extends AppBaseFragment {
    @BindView(R.id.left_video_layout)
    RelativeLayout frameLayout;
    @BindView(R.id.textureView)
    TextureView textureView;
    @BindView(R.id.choice_checked_iv)
    ImageView choiceVideoIv;
    @BindView(R.id.title_bar_back)
    ImageView titleBarBack;
    @BindView(R.id.title_bar_title)
    TextView titleBarTitle;

    private boolean isPlaying;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_left_slide_menu;
    }

    @Override
    protected void setupView(View rootView, @Nullable Bundle savedInstanceState) {
    }

    @OnClick({R.id.choice_checked_iv, R.id.title_bar_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.choice_checked_iv:
                // Request code 1, as the other record entries use; MainActivity.onActivityResult
                // opens the publish page with the recorded path.
                RecordedActivity.startRecordedActivity(getActivity(), 1);
                break;
            case R.id.title_bar_back:
                MainEventBus mainEventBus = new MainEventBus();
                mainEventBus.action = MainEventBusConstant.CLOSE_RECORD_VIDEO;
                EventBusManager.getInstance().post(mainEventBus);
                break;
            default:
                break;
        }
    }

    public void startMedioPlayer() {
        if (textureView != null && !isPlaying) {
            isPlaying = true;
            textureView.setVisibility(View.VISIBLE);
        }
    }

    public void stopMedioPlayer() {
        if (textureView != null && isPlaying) {
            isPlaying = false;
            textureView.setVisibility(View.INVISIBLE);
        }
    }
}
