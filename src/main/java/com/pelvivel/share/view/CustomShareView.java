/*
 * Bottom-sheet dialog that lists share platforms in a grid and hands the chosen one, with the
 * stored ShareEntity, to the share SDK's ShareAction. The platform ids come from the shareId
 * string via CustomShareUtils when the dialog is created. A click maps an id to a SHARE_MEDIA
 * value and calls performShare, which picks image-only, text-only or video content from the
 * entity's fields. singleShare takes the same path without showing the grid, and a successful
 * share runs the optional JS bridge callback and closes the dialog.
 */
package com.pelvivel.share.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;

import com.apkfuns.jsbridge.module.JBCallback;
import com.pelvivel.share.R;
import com.pelvivel.share.adapter.CustomShare;
import com.pelvivel.share.adapter.ShareGridviewAdapter;
import com.pelvivel.share.entity.ShareEntity;
import com.pelvivel.share.utils.CustomShareUtils;
import com.pelvivel.share.utils.ShareConstants;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;

import java.util.List;

/**
 * 自定义分享view
 */
public class CustomShareView extends Dialog {

    private UMShareListener mShareListener;
    private Activity mActivity;
    private ShareGridview mShareGridview;
    private ShareGridviewAdapter mShareGridviewAdapter;
    private ShareEntity mShareEntity;
    /**
     * Comma-separated platform ids; null or empty makes the grid show all default ids.
     */
    private String mShareId;//分享资源的id

    /**
     * Leaves mShareId and mShareEntity null, so the grid shows the defaults and performShare
     * returns at once until singleShare supplies an entity.
     */
    public CustomShareView(Activity activity) {
        super(activity, R.style.SharePopupDialog);
        mActivity = activity;
        mShareListener = new CustomShareListener();
    }

    public CustomShareView(Activity mActivity, String shareId, ShareEntity shareEntity) {
        super(mActivity, R.style.SharePopupDialog);
        this.mActivity = mActivity;
        this.mShareId = shareId;
        this.mShareEntity = shareEntity;
        mShareListener = new CustomShareListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_dialog_layout);
        initPopupWindow();
    }

    /**
     * Shares straight to the platform named by the entity's share type, without the grid. The
     * Context must be an Activity or the cast throws ClassCastException, and share types outside
     * the case list do nothing.
     */
    public void singleShare(Context mActivity, ShareEntity shareEntity) {
        if (mActivity == null || shareEntity == null) {
            return;
        }
        this.mActivity = (Activity) mActivity;
        this.mShareEntity = shareEntity;
        switch (mShareEntity.getShareType()) {
            case ShareConstants.SHARE_TYPE.WEIXI:
                //微信好友分享
                performShare(SHARE_MEDIA.WEIXIN);
                break;
            case ShareConstants.SHARE_TYPE.WEIXIN_CIRCLE:
                //微信朋友圈分享
                performShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case ShareConstants.SHARE_TYPE.WEIXIN_FAVORITE:
                //微信收藏分享
                performShare(SHARE_MEDIA.WEIXIN_FAVORITE);
                break;
            case ShareConstants.SHARE_TYPE.QZONE:
                //QQ朋友圈分享
                performShare(SHARE_MEDIA.QZONE);
                break;
            case ShareConstants.SHARE_TYPE.QQ:
                //QQ好友分享
                performShare(SHARE_MEDIA.QQ);
                break;
        }
    }

    /**
     * The branch follows which fields are empty. Example: with title and description empty and
     * both link and image URL set, the first test fails on the link and the second on the image
     * URL, so the video branch sends the link with the image as its thumbnail.
     */
    private void performShare(SHARE_MEDIA platformt) {
        if (mActivity == null || mShareEntity == null) {
            return;
        }
        // The image-only case relies on getShareImage having been filled, as
        // CustomShareUtils.getShareEntity does.
        if (TextUtils.isEmpty(mShareEntity.getTitle()) && TextUtils.isEmpty(mShareEntity.getDesc()) && TextUtils.isEmpty(mShareEntity.getLink())) {
            //仅仅分享图片
            new ShareAction(mActivity)
                    .setPlatform(platformt)
                    .setCallback(mShareListener)
                    .withMedia(mShareEntity.getShareImage())
                    .share();
        } else if (TextUtils.isEmpty(mShareEntity.getTitle()) && TextUtils.isEmpty(mShareEntity.getImgsUrl()) && TextUtils.isEmpty(mShareEntity.getDesc()) && !TextUtils.isEmpty(mShareEntity.getLink())) {
            //仅仅分享链接
            new ShareAction(mActivity)
                    .setPlatform(platformt)
                    .setCallback(mShareListener)
                    .withText(mShareEntity.getLink())
                    .share();
        } else {
            //以视频形式分享链接、缩略图、标题和描述
            UMVideo umWeb = new UMVideo(mShareEntity.getLink());
            // The thumbnail is built from the raw image URL string, not from the prepared share
            // image used by the image-only branch.
            umWeb.setThumb(new UMImage(mActivity, mShareEntity.getImgsUrl()));
            umWeb.setTitle(mShareEntity.getTitle());
            umWeb.setDescription(mShareEntity.getDesc());
            new ShareAction(mActivity)
                    .setPlatform(platformt)
                    .setCallback(mShareListener)
                    .withMedia(umWeb)
                    .share();
        }
    }

    private class CustomShareListener implements UMShareListener{

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        /**
         * Only a successful result answers the JS side with an empty string and closes the dialog;
         * error and cancel leave it open.
         */
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            if (jbCallback!=null) {
                jbCallback.apply("");
            }
            dismiss();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Docks the window at the bottom at full width with wrapped height, and tapping outside
     * cancels it. This runs from onCreate, so mShareId must be set by a constructor before the
     * dialog is first shown.
     */
    private void initPopupWindow() {
        final Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        final List<CustomShare> customShareList = CustomShareUtils.getCustomShare(mShareId);
        mShareGridview = (ShareGridview) findViewById(R.id.share_gridview);
        mShareGridviewAdapter = new ShareGridviewAdapter(getContext(), customShareList);
        mShareGridview.setAdapter(mShareGridviewAdapter);
        mShareGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list the adapter was built from, so it picks the
                // tapped entry.
                if(customShareList != null && customShareList.size()>0){
                    CustomShare customShare = customShareList.get(position);
                    if(customShare != null){
                       // Ids map as 1 WEIXIN, 2 WEIXIN_CIRCLE, 3 WEIXIN_FAVORITE, 4 QZONE and 5
                       // QQ; any other id, 6 included, does nothing.
                       if(customShare.getShareId() == 1){
                           performShare(SHARE_MEDIA.WEIXIN);
                       }else if(customShare.getShareId() == 2){
                           performShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                       }else if(customShare.getShareId() == 3){
                           performShare(SHARE_MEDIA.WEIXIN_FAVORITE);
                       }else if(customShare.getShareId() == 5){
                           performShare(SHARE_MEDIA.QQ);
                       }else if(customShare.getShareId() == 4){
                           performShare(SHARE_MEDIA.QZONE);
                       }
                    }
                }
            }
        });
    }

    /**
     * Set only by the four-argument constructor; otherwise it stays null and onResult skips it.
     */
    private JBCallback jbCallback;

    public CustomShareView(Activity mActivity,JBCallback jbCallback, String shareId, ShareEntity shareEntity) {
        super(mActivity, R.style.SharePopupDialog);
        this.mActivity = mActivity;
        this.jbCallback = jbCallback;
        this.mShareId = shareId;
        this.mShareEntity = shareEntity;
        mShareListener = new CustomShareListener();
    }
}
