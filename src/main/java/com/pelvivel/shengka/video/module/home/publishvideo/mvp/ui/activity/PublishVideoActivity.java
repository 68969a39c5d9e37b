/*
 * Lets the user describe a recorded video and publish it. The screen takes a local video path from
 * its intent, loads that path into the cover image view, and collects a title, topic, friend
 * mentions, location and visibility. Choices made on other screens return through onActivityResult
 * (visibility, cover, location) and through the SelectedFriendEvent subscriber (mentions), and are
 * kept in fields. After the login dialog reports done, publishing runs in order: cover upload to
 * OSS, then video upload, then the presenter's publishMedia with a MediaBean built from those
 * fields. The presenter answers through publishMediaSuc and listConfig, each of which removes the
 * loading view.
 */
package com.pelvivel.shengka.video.module.home.publishvideo.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.Configuration;
import cn.finalteam.rxgalleryfinal.ui.activity.MediaActivity;

import com.agile.frame.di.component.AppComponent;
import com.agile.frame.utils.LogUtils;
import com.agile.frame.utils.ToastUtils;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.aliOss.OssServiceManager;
import com.pelvivel.shengka.video.aliOss.callback.OnOSSUploadFileCallback;
import com.pelvivel.shengka.video.base.AppBaseActivity;
import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.module.home.bean.MediaBean;
import com.pelvivel.shengka.video.module.home.controller.ViewPagerLayoutManager;
import com.pelvivel.shengka.video.module.home.publishvideo.adapter.PublishVideoWellAdapter;
import com.pelvivel.shengka.video.module.home.publishvideo.di.component.DaggerPublishVideoComponent;
import com.pelvivel.shengka.video.module.home.publishvideo.entity.PublishVideoWellEntity;
import com.pelvivel.shengka.video.module.home.publishvideo.mvp.contract.PublishVideoContract;
import com.pelvivel.shengka.video.module.home.publishvideo.mvp.presenter.PublishVideoPresenter;
import com.pelvivel.shengka.video.module.home.publishvideo.privacy.mvp.ui.activity.PublishVideoPrivacyActivity;
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;
import com.pelvivel.shengka.video.module.mine.activity.ChatFriendActivity;
import com.pelvivel.shengka.video.module.mine.activity.MineAuthorActivity;
import com.pelvivel.shengka.video.module.mine.dialog.FastLoginDialog;
import com.pelvivel.shengka.video.module.mine.model.FollowFriendData;
import com.pelvivel.shengka.video.module.mine.model.SelectedFriendEvent;
import com.pelvivel.shengka.video.module.widget.LoadingView;
import com.pelvivel.shengka.video.utils.FileUtils;
import com.pelvivel.shengka.video.utils.GlideUtils;
import com.pelvivel.shengka.video.utils.JsonUtils;
import com.pelvivel.shengka.video.utils.RouteUtils;
import com.pelvivel.shengka.video.utils.Utils;
import com.pelvivel.webpage.utils.StatusBarUtils;
import com.sk.niustatistic.NiuBuriedManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class PublishVideoActivity extends AppBaseActivity<PublishVideoPresenter> implements PublishVideoContract.View {

    /**
     * 跳转隐私页面 请求标识符
     */
    public static final int PRIVACY_REQUEST_CODE = 1001;
    /**
     * Result code the visibility screen must return for its choice to be read; any other code
     * leaves conceal and the label unchanged.
     */
    public static final int PRIVACY_RESULT_CODE = 1000;
    /**
     * Extra key for the chosen visibility title; its text is matched against "私密" and "好友可见" to
     * set conceal.
     */
    public static final String PRIVACY_STR = "privacy_str";

    /**
     * 选择图片 请求标记符
     */
    public static final int ALLORING_REQUEST_CODE = 1003;
    public static final int ALLORING_RESULT_CODE = 1002;
    /**
     * Extra key that holds the local path of the cover image picked in the media screen.
     */
    public static final String PIC_PATH = "pic_path";

    /**
     * 获取位置 请求标记符
     */
    public static final int GET_POSITION_REQUEST_CODE = 1024;

    /**
     * Extra key for the local video path; startPublishVideoActivity writes it and initIntent reads
     * it.
     */
    public static final String VIDEO_PATH = "video_path";

    @BindView(R.id.publish_video_who_can_see)
    TextView publishVideoWhoCanSee;

    @BindView(R.id.publish_video_add_location)
    TextView publishVideoAddLocation;

    @BindView(R.id.activity_publish_video_et)
    EditText publishVideoEdit;

    @BindView(R.id.publish_video_pic)
    ImageView publishVideoPic;

    @BindView(R.id.activity_publish_video_default_layout)
    LinearLayout publishVideoDefaultLayout;

    //页面 边编辑边话题布局
    @BindView(R.id.activity_publish_video_conversation_layout)
    LinearLayout publishVideoConversationLayout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private RxPermissions mRxPermissions;

    private PublishVideoWellAdapter publishVideoWellAdapter;

    private String videoPath = "";

    /**
     * Starts equal to the video path, then holds a picked image path, and after a successful cover
     * upload holds the OSS path that is sent as the cover URL.
     */
    private String videoPicPath = "";

    // 0 公开, 1 好友可见, 2 私密: the privacy screen's rows in their order
    private int conceal;

    //获取好友
    private StringBuffer followFriendStringBuffer;

    /**
     * Builds the Dagger component from the app component and this view, then injects the
     * presenter; mPresenter is only set once this has run.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPublishVideoComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Starts the screen only when the context is non-null and the path is non-empty; otherwise it
     * does nothing.
     */
    public static void startPublishVideoActivity(Context mContexts, String videoPath) {
        if (mContexts != null && !TextUtils.isEmpty(videoPath)) {
            Intent mIntent = new Intent(mContexts, PublishVideoActivity.class);
            mIntent.putExtra(VIDEO_PATH, videoPath);
            mContexts.startActivity(mIntent);
        }
    }

    /**
     * Returns the layout id that the base activity uses as this screen's content.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_publish_video;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarState(this, R.id.status_bar_view, true, R.color.transparent);
        mRxPermissions = new RxPermissions(this);
        initIntent();
        // The cover path defaults to the video path, so videoPicRelease sees a path that does not
        // end in ".jpg" and extracts a thumbnail, unless the user picks a cover.
        videoPicPath = videoPath;
        GlideUtils.loadLocalImageView(this, videoPath, publishVideoPic);

        publishVideoEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //编辑框输入#时检测话题
                if (!TextUtils.isEmpty(s) && s.toString().equals("#")) {
                    // The request fires only when the whole text is exactly "#", as after the
                    // topic button sets it; text such as "a#" does not trigger it. The answer
                    // arrives in listConfig.
                    mPresenter.listConfig();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        publishVideoWellAdapter = new PublishVideoWellAdapter(new ArrayList<>(), new ClickItemListener() {
            @Override
            public void onClickItemListener(PublishVideoWellEntity publishVideoWellEntity) {
                if (publishVideoWellEntity == null) {
                    return;
                }
                // Picking a topic replaces the whole text, e.g. topicName "travel" gives
                // "#travel". This does not equal "#", so the watcher does not request the list
                // again.
                publishVideoEdit.setText("#" + publishVideoWellEntity.topicName);
                publishVideoEdit.setSelection(publishVideoEdit.getText().length());
            }

        });
        // The topic list scrolls vertically and fills from the top.
        ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(getContext(), OrientationHelper.VERTICAL);
        layoutManager.setStackFromEnd(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(publishVideoWellAdapter);

        // The topic layout is shown and the default layout hidden from the start.
        publishVideoDefaultLayout.setVisibility(View.GONE);
        publishVideoConversationLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Copies the video path from the launching intent; if there is no intent, videoPath keeps its
     * empty default.
     */
    public void initIntent() {
        if (getIntent() != null) {
            videoPath = getIntent().getStringExtra(VIDEO_PATH);
        }
    }

    /**
     * Dispatches clicks by view id. Where a tracking event exists, it is sent before the action
     * runs.
     */
    @OnClick({R.id.title_bar_back, R.id.publish_video_recommend_layout, R.id.publish_video_hot_list_layout,
            R.id.publish_video_release_btn, R.id.publish_video_conversation, R.id.publish_video_pic,
            R.id.publish_video_draft_btn, R.id.publish_video_friend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                //点击返回的信息
                NiuBuriedManager.getInstance().trackClickEvent("return_click","返回");
                finish();
                break;
            case R.id.publish_video_conversation:
                //点击编辑话题的
                NiuBuriedManager.getInstance().trackClickEvent("topic_click","编辑话题");
                if (publishVideoEdit != null) {
                    // Setting exactly "#" fires the watcher's onTextChanged, which asks the
                    // presenter for the topic list.
                    publishVideoEdit.setText("#");
                    publishVideoEdit.setSelection(publishVideoEdit.getText().length());
                }
                break;
            case R.id.publish_video_draft_btn:
                //点击草稿箱的
                NiuBuriedManager.getInstance().trackClickEvent("draft_click","草稿箱");
                ToastUtils.setToastStrShort("保存成功");
                break;
            case R.id.publish_video_pic:
                //点击封面选择的点击事件
                NiuBuriedManager.getInstance().trackClickEvent("cover_selection_click","选择封面");
                startMediaActivity();
                break;
            case R.id.publish_video_friend:
                //选择好友的点击事件
                NiuBuriedManager.getInstance().trackClickEvent("contact_friends_click","选好友");
                // Clears earlier mention ids before the picker opens, so a previous selection is
                // not sent unless receiverMessage fills the buffer again.
                followFriendStringBuffer = null;
                RouteUtils.goToActivity(this, ChatFriendActivity.class);
                break;
            case R.id.publish_video_recommend_layout:
                //添加位置的点击事件
                checkLocationPermission();
                break;
            case R.id.publish_video_hot_list_layout:
                //谁可以看的点击事件
                startPublishVideoPrivacyActivity();
                break;
            case R.id.publish_video_release_btn:
                //点击发布
                NiuBuriedManager.getInstance().trackClickEvent("release_click","发布");
                // Publishing starts only from onLoginDone, so nothing is uploaded until the login
                // dialog reports done.
                FastLoginDialog fastLoginDialog = new FastLoginDialog(getContext());
                fastLoginDialog.setOnLoginDoneListener(new FastLoginDialog.onLoginDoneListener() {
                    @Override
                    public void onLoginDone() {
                        // The cover upload starts first because it is what adds the loading view.
                        // The video upload starts once it has ended, so the cover URL is known
                        // when the media is published.
                        videoPicRelease();
                    }
                });
                // Skips showing the dialog when the activity is gone or finishing, because a
                // dialog cannot be attached to a window that is closing.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                fastLoginDialog.show();


                break;
        }
    }


    /**
     * Opens the image picker for a single image with cropping. The result comes back under
     * ALLORING_REQUEST_CODE with the path in the PIC_PATH extra.
     */
    private void startMediaActivity() {
        Configuration configuration = new Configuration();
        configuration.setImageLoaderType(2);
        configuration.setRadio(true);
        configuration.setImage(true);
        configuration.setCrop(true);
        MediaActivity.startMediaActivity(this, configuration, ALLORING_REQUEST_CODE);
    }

    /**
     * The visibility screen answers under PRIVACY_REQUEST_CODE, and onActivityResult reads the
     * result.
     */
    private void startPublishVideoPrivacyActivity() {
        PublishVideoPrivacyActivity.startPublishVideoPrivacyActivity(this, "", PRIVACY_REQUEST_CODE);
    }

    /**
     * Routes each returning screen's result by request code and writes it into the matching field
     * and label.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PRIVACY_REQUEST_CODE:
                //选择了返回的类型了
                if (resultCode == PRIVACY_RESULT_CODE && data != null) {
                    String titleStr = data.getStringExtra(PRIVACY_STR);
                    // Maps the title to conceal: "私密" gives 2, "好友可见" gives 1, and any other text,
                    // null included, gives 0.
                    conceal = "私密".equals(titleStr) ? 2 : "好友可见".equals(titleStr) ? 1 : 0;
                    if (publishVideoWhoCanSee != null) {
                        publishVideoWhoCanSee.setText(titleStr);
                    }
                }
                break;
            case ALLORING_REQUEST_CODE:
                //选择了封面图片
                if (data != null) {
                    // The picked path replaces the cover path, but the preview reloads only when
                    // the path is non-empty.
                    videoPicPath = data.getStringExtra(PIC_PATH);
                    if (!TextUtils.isEmpty(videoPicPath)) {
                        LogUtils.e("图片地址：---->>>>" + videoPicPath);
                        GlideUtils.loadLocalImageView(this, videoPicPath, publishVideoPic);
                    }
                }
                break;
            case GET_POSITION_REQUEST_CODE:
                LogUtils.i(TAG, "获取位置返回...." + resultCode);
                // The location is applied only on RESULT_OK, and the "address" extra text is shown
                // as the location label.
                if (resultCode == RESULT_OK && data != null) {
                    String address = data.getStringExtra("address");
                    if (publishVideoAddLocation != null) {
                        publishVideoAddLocation.setText(address);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Requests both location permissions. When they are granted, it opens the map screen through
     * an implicit action and waits for a result; when they are denied, it shows the inherited
     * permission dialog with an explanation.
     */
    private void checkLocationPermission() {
        mRxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) { // Always true pre-M
                        LogUtils.d(TAG, "permission granted");
                        Intent mapIntent = new Intent("com.pelvivel.action.calendar.GMAP");
                        mapIntent.addCategory(Intent.CATEGORY_DEFAULT);
                        startActivityForResult(mapIntent, GET_POSITION_REQUEST_CODE);
                    } else {
                        // Oups permission denied
                        LogUtils.d(TAG, "permission denied");
                        permissionApplyDialog.setPermissionDesc("位置权限已禁用，无法添加位置提醒");
                        permissionApplyDialog.show();
                    }
                });
    }


    /**
     * Uploads the video only if the file exists, otherwise does nothing. On success it builds the
     * MediaBean and asks the presenter to publish it. It runs after the cover upload has ended, so
     * videoPicPath is the cover's OSS path if that upload succeeded.
     */
    private void videoRelease() {
        File videoFile = new File(videoPath);
        if (videoFile.exists()) {
            // Uploads under a fresh OSS name with an mp4 extension; the callbacks below continue
            // the chain.
            OssServiceManager.getInstance().asyncUploadLocalFile(Utils.getOSSFileName("mp4"), videoPath, new OnOSSUploadFileCallback() {
                @Override
                public void onProgress(long currentSize, long total) {
                    LogUtils.d(TAG, "OSS--currentSize--->" + currentSize + "   total----->" + total);
                }

                @Override
                public void onSuccess(PutObjectResult result, String ossPath) {
                    LogUtils.d(TAG, "OSS--currentSize--->" + result.getStatusCode());
                    // The bean is built from the screen's state at the moment the upload finishes,
                    // so edits made during the upload are included.
                    MediaBean mediaBean = new MediaBean();
                    mediaBean.setPublishUserId(UserInfoUtils.getUserId());
                    mediaBean.setTitle(publishVideoEdit.getText().toString());
                    mediaBean.setVideoUrl(ossPath);
                    mediaBean.setAvatarUrl(UserInfoUtils.getUserAvatar());
                    mediaBean.setCoverImageUrl(videoPicPath);
                    mediaBean.setNickname(UserInfoUtils.getNickName());
                    mediaBean.setTopicIds(publishVideoEdit.getText().toString());
                    // A null buffer means no friend was chosen since the picker was last opened,
                    // so an empty string is sent; otherwise the ids are comma-separated, e.g.
                    // "12,34".
                    if (followFriendStringBuffer == null) {
                        mediaBean.setNoticeUserIds("");
                    } else {
                        mediaBean.setNoticeUserIds(followFriendStringBuffer.toString());
                    }
                    mediaBean.setConceal(conceal);
                    mPresenter.publishMedia(mediaBean);
                }

                @Override
                public void onFailed(String messageCode, String message) {
                    // A failed video upload ends the chain: the loading view is removed and
                    // nothing is published.
                    LoadingView.removeView();
                    LogUtils.d(TAG, "OSS--currentSize--->" + messageCode);
                }
            });
        }
    }

    /**
     * Picks a cover file, uploads it, then calls videoRelease on every path: upload success,
     * upload failure, or no usable file. Only a successful upload replaces videoPicPath with the
     * OSS path.
     */
    private void videoPicRelease() {
        File videoPicFile = null;
        // Any path not ending in ".jpg" is treated as not a cover image, so a frame is taken from
        // the video and written to a file. For example, "clip.mp4" gets a thumbnail and
        // "cover.jpg" is uploaded as it is; a picked ".png" also gets the thumbnail.
        if (!videoPicPath.endsWith(".jpg")) {
            Bitmap bitmap = FileUtils.getVideoThumb(videoPath);
            videoPicFile = FileUtils.bitmapToFile(bitmap);
        } else {
            videoPicFile = new File(videoPicPath);
        }

        if (videoPicFile != null && videoPicFile.exists()) {
            // This is the only place the loading view is added; publishMediaSuc, listConfig or a
            // failed video upload removes it.
            LoadingView.addView(this, "上传中...");
            OssServiceManager.getInstance().asyncUploadLocalFile(Utils.getOSSFileName("jpg"), videoPicFile.getAbsolutePath(), new OnOSSUploadFileCallback() {
                @Override
                public void onProgress(long currentSize, long total) {
                    LogUtils.d(TAG, "OSS--currentSize--->" + currentSize + "   total----->" + total);
                }

                @Override
                public void onSuccess(PutObjectResult result, String ossPath) {
                    LogUtils.d(TAG, "OSS--currentSize--->" + result.getStatusCode());
                    // Stores the remote path so that videoRelease puts it into the MediaBean as
                    // the cover URL.
                    videoPicPath = ossPath;
                    videoRelease();
                }

                @Override
                public void onFailed(String messageCode, String message) {
                    // On failure, videoPicPath keeps the local path and the video upload still
                    // goes ahead.
                    videoRelease();
                }
            });
        } else {
            videoRelease();
        }
    }


    /**
     * Gives the presenter this screen as its Activity through the contract.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts page-time tracking, which is paired with onPageEnd in onPause.
        NiuBuriedManager.getInstance().onPageStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //发布视频页面的浏览时长
        NiuBuriedManager.getInstance().onPageEnd("release_video_page","release_video_page_view_page","发布视频页浏览");
    }

    /**
     * Removes the loading view, then shows either a success toast or the server's message; a null
     * response shows no toast. In every case the screen closes and opens MineAuthorActivity with
     * isMine true and video "send".
     */
    @Override
    public void publishMediaSuc(BaseResponse data) {
        LoadingView.removeView();
        if (data != null && data.isSuccess()) {
            //发布成功的
            ToastUtils.setToastStrShort("视频发布成功");
        } else {
            if (data != null) {
                ToastUtils.setToastStrShort(data.getMsg());
            }
        }
        finish();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMine", true);
        bundle.putString("video","send");
        RouteUtils.goToActivity(getContext(), MineAuthorActivity.class, bundle);
    }

    /**
     * Parses the response data as a JSON array of topics and replaces the adapter's list with it;
     * a null response only removes the loading view.
     */
    @Override
    public void listConfig(BaseResponse data) {
        LoadingView.removeView();
        if (data != null) {
            List<PublishVideoWellEntity> arrayList = JsonUtils.jsonToArrayList(data.getData().toString(), PublishVideoWellEntity.class);
            publishVideoWellAdapter.setData(arrayList);
            publishVideoWellAdapter.notifyDataSetChanged();
        }
    }


    @Subscriber(mode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void receiverMessage(SelectedFriendEvent selectedFriendEvent) {
        StringBuffer stringBuffer = new StringBuffer();
        if (selectedFriendEvent != null) {
            ArrayList<FollowFriendData> followFriendDatas = (ArrayList<FollowFriendData>) selectedFriendEvent.data;
            // A new buffer replaces any earlier selection instead of adding to it; with a null
            // event, the ids stay as they were.
            followFriendStringBuffer = new StringBuffer();
            for (int i = 0; i < followFriendDatas.size(); i++) {
                FollowFriendData followFriendData = followFriendDatas.get(i);
                followFriendStringBuffer.append(followFriendData.getUserId());
                stringBuffer.append("@").append(followFriendData.getNickName());
                if (i != followFriendDatas.size() - 1) {
                    followFriendStringBuffer.append(",");
                }
            }
        }
        publishVideoEdit.setText(publishVideoEdit.getText() + stringBuffer.toString());
        publishVideoEdit.setSelection(publishVideoEdit.getText().length());
    }

    /**
     * Callback the topic adapter calls with the tapped topic entry.
     */
    public interface ClickItemListener {
        void onClickItemListener(PublishVideoWellEntity mediaBean);
    }
}
