/*
 * Shows a full-screen preview of either the user's avatar or the author header background, chosen
 * by the "type" intent extra. For the header background it also lets the user pick a replacement.
 * loadImage stores the type in a field that later decides both the crop shape and how a picked
 * image is saved. The change button opens the image selector with REQUEST_SELECTED_IMAGE.
 * onActivityResult then shows the first returned path, saves it through UserInfoUtils for the
 * header type, posts an EditMineEvent and closes the screen.
 */
package com.pelvivel.shengka.video.module.mine.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.base.AppBaseActivity;
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;
import com.pelvivel.shengka.video.module.mine.model.EditMineEvent;
import com.pelvivel.shengka.video.utils.CollectionUtils;
import com.pelvivel.shengka.video.utils.GlideUtils;
import com.pelvivel.shengka.video.utils.JsonUtils;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.pelvivel.shengka.video.utils.ToastUtils;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

/**
 * 预览图片(修改用户中心图片预览)
 */
public class PreviewImageActivity extends AppBaseActivity {

    @BindView(R.id.preview_change_back)
    ImageView imageBack;

    @BindView(R.id.preview_change_btn)
    TextView doneBtn;

    @BindView(R.id.preview_image)
    ImageView imageBg;

    /**
     * Request code handed to the image selector and matched in onActivityResult; results with any
     * other code are ignored here.
     */
    private final int REQUEST_SELECTED_IMAGE = 10;

    /**
     * 加载来源类型
     */
    private String type;

    /**
     * Set only in the "mine_avatar" case.
     */
    private String url;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_preview_image;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        initImmersionBar(false);

        loadImage();

    }

    /**
     * 加载图片
     */
    private void loadImage() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // If the extras exist but carry no "type" key, the header background mode is used.
            type = bundle.getString("type", "authorHeaderBg");
        }

        switch (type) {
            case "mine_avatar":
                url = UserInfoUtils.getUserAvatar();
                if (TextUtils.isEmpty(url)) {
                    GlideUtils.loadCircleImageView(this, R.mipmap.user_default_img, imageBg);
                } else {
                    GlideUtils.loadCircleImageView(this, url, imageBg);
                }
                // Avatar mode is view-only: with the change button gone, no selector can be
                // started from this mode.
                doneBtn.setVisibility(View.GONE);
                break;
            case "authorHeaderBg":
                String path = UserInfoUtils.getAuthorHeaderBg();
                if (!TextUtils.isEmpty(path)) {
                    // This constructor decodes the stored string as a file path. If decoding fails
                    // the bitmap is null, and the check below falls back to the bundled default
                    // background, just as when no path is saved.
                    BitmapDrawable drawable = new BitmapDrawable(getResources(), path);
                    if (drawable.getBitmap() != null) {
                        imageBg.setImageDrawable(drawable);
                    } else {
                        imageBg.setImageResource(R.mipmap.video_author_header_bg);
                    }
                } else {
                    imageBg.setImageResource(R.mipmap.video_author_header_bg);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECTED_IMAGE) {
            if (resultCode == RESULT_OK && data != null) {
                // The selector returns the chosen paths under this key. With single selection and
                // a maximum of 1, only index 0 is used.
                final ArrayList<String> images = data.getStringArrayListExtra("select_result");
                LogUtils.d("zxf", JsonUtils.encode(images));
                if (!CollectionUtils.isEmpty(images)) {// 更换图片成功
                    // Decodes the picked file so the new image shows at once, before the screen
                    // finishes.
                    imageBg.setImageBitmap(BitmapFactory.decodeFile(images.get(0)));

                    switch (type) {
                        case "authorHeaderBg":
                            UserInfoUtils.saveAuthorHeaderBg(images.get(0));
                            ToastUtils.showSmallToast(getResources().getString(R.string.change_bg_success));
                            // Tells subscribers on the default EventBus that the header background
                            // changed. The event carries only the "headerBg" tag and an empty
                            // value; the new path lives in UserInfoUtils.
                            EventBus.getDefault().post(new EditMineEvent("headerBg", ""));
                            break;
                        default:
                            break;
                    }
                } else { // 更换图片失败
                    LogUtils.e("zxf", "-----change bg failed-----");
                }
                // Only an OK result with data closes the screen; a cancelled pick leaves the
                // preview open.
                finish();
            }
        }
    }

    @OnClick({R.id.preview_change_back, R.id.preview_change_btn})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.preview_change_back:
                finish();
                break;
            case R.id.preview_change_btn:
                // The crop is round only in avatar mode; every other type gets an ordinary crop.
                boolean isCircle = TextUtils.equals(type, "mine_avatar");
                selectedImage(isCircle);
                break;
            default:
                break;
        }
    }

    /**
     * 更换图片
     */
    private void selectedImage(boolean isCircle) {
        // Single pick with the camera allowed and cropping on. The result comes back through
        // onActivityResult under REQUEST_SELECTED_IMAGE.
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setSingle(true) // 设置是否单选
                .setCrop(true) // 是否需要裁剪
                .setCircle(isCircle) // 是否圆形裁剪
                .setMaxSelectCount(1) // 图片的最大选择数量
                .start(this, REQUEST_SELECTED_IMAGE); // 打开相册
    }

}
