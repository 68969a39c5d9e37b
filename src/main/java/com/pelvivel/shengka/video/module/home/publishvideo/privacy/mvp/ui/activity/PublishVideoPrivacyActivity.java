/*
 * Shows a screen of three fixed video privacy options and returns the one the user taps. A caller
 * starts it with the current choice's title in the PRIVACY_STR extra. initData builds the entity
 * list from that extra through getDatas, then hands the list and a click listener to the adapter.
 * Tapping a row sends its title back under the same key with
 * PublishVideoActivity.PRIVACY_RESULT_CODE and closes the screen.
 */
package com.pelvivel.shengka.video.module.home.publishvideo.privacy.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.base.AppBaseActivity;
import com.pelvivel.shengka.video.module.home.controller.ViewPagerLayoutManager;
import com.pelvivel.shengka.video.module.home.publishvideo.mvp.ui.activity.PublishVideoActivity;
import com.pelvivel.shengka.video.module.home.publishvideo.privacy.adapter.PublishVideoPrivacyAdapter;
import com.pelvivel.shengka.video.module.home.publishvideo.privacy.entity.PublishVideoPrivacyEntity;
import com.pelvivel.shengka.video.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频发布隐私设置页面
 */
public class PublishVideoPrivacyActivity extends AppBaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * One key serves both directions: the incoming current title and the outgoing selected title.
     */
    public static final String PRIVACY_STR="privacy_str";

    private PublishVideoPrivacyAdapter publishVideoPrivacyAdapter;
    /**
     * Created in the constructor so getDatas can append to it before the adapter receives the same
     * list.
     */
    private List<Object> publishVideoPrivacyEntityList;

    /**
     * Called by a row's holder with that row's entity when the row is tapped.
     */
    public interface ClickItemListener{
        void onClickItemListener(PublishVideoPrivacyEntity publishVideoPrivacyEntity);
    }

    public PublishVideoPrivacyActivity() {
        publishVideoPrivacyEntityList = new ArrayList<>();
    }

    /**
     * Starts the screen without asking for a result, so the choice is not delivered back; a null
     * context does nothing.
     */
    public static void startPublishVideoPrivacyActivity(Context context ,String privacyStr){
        if (context == null){
            return;
        }
        Intent intent = new Intent(context, PublishVideoPrivacyActivity.class);
        intent.putExtra(PRIVACY_STR, privacyStr);
        context.startActivity(intent);
    }


    /**
     * The caller's onActivityResult receives requestCode, PRIVACY_RESULT_CODE and the chosen title
     * under PRIVACY_STR; a null activity does nothing.
     */
    public static void startPublishVideoPrivacyActivity(Activity activity ,String privacyStr, int requestCode){
        if (activity == null){
            return;
        }
        Intent intent = new Intent(activity, PublishVideoPrivacyActivity.class);
        intent.putExtra(PRIVACY_STR, privacyStr);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_publish_video_privacy;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarState(this, R.id.status_bar_view, true, R.color.transparent);

        // Must run before the adapter is made so the list it gets already holds the three options.
        getDatas();

        // 设置Recycler 对象
        publishVideoPrivacyAdapter = new PublishVideoPrivacyAdapter(publishVideoPrivacyEntityList, new ClickItemListener() {
            @Override
            public void onClickItemListener(PublishVideoPrivacyEntity publishVideoPrivacyEntity) {
                if (publishVideoPrivacyEntity == null){
                    return;
                }

                Intent intent = new Intent(PublishVideoPrivacyActivity.this, PublishVideoActivity.class);
                intent.putExtra(PRIVACY_STR, publishVideoPrivacyEntity.title);
                // The result code is PublishVideoActivity.PRIVACY_RESULT_CODE rather than
                // RESULT_OK; finish then hands it and the title back to the starting activity.
                setResult(PublishVideoActivity.PRIVACY_RESULT_CODE, intent);
                finish();
            }
        });

        ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(getContext(), LinearLayoutManager.VERTICAL);
        // false lays the items out from the top instead of anchoring them to the bottom.
        layoutManager.setStackFromEnd(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(publishVideoPrivacyAdapter);
    }

    /**
     * Builds the three fixed options in display order: public, friends only, private. The option
     * matching the passed privacy title starts checked, otherwise the first. Each call appends
     * three more entries to the list.
     */
    public void getDatas() {
        String privacyStr = getIntent().getStringExtra(PRIVACY_STR);
        for (int i = 0; i < 3; i++) {
            PublishVideoPrivacyEntity publishVideoPrivacyEntity = new PublishVideoPrivacyEntity();
            String title = "";
            String msg = "";
            boolean isChecked = false;
            switch (i) {
                case 0:
                    title = "公开";
                    msg = "所有人可见";
                    // Public is the fallback: for a null extra or any other title, such as the
                    // null a caller may pass to the plain starter, both equals tests fail and this
                    // row is checked.
                    isChecked = !"好友可见".equals(privacyStr) && !"私密".equals(privacyStr);
                    break;
                case 1:
                    title = "好友可见";
                    msg = "互相关注好友可见";
                    isChecked = "好友可见".equals(privacyStr);
                    break;
                case 2:
                    title = "私密";
                    msg = "仅自己可见";
                    isChecked = "私密".equals(privacyStr);
                    break;
                // The loop index only takes 0, 1 and 2, so this branch is not reached.
                default:
                    break;
            }
            publishVideoPrivacyEntity.title = title;
            publishVideoPrivacyEntity.msg = msg;
            publishVideoPrivacyEntity.isChecked = isChecked;
            publishVideoPrivacyEntityList.add(publishVideoPrivacyEntity);
        }
    }

}
