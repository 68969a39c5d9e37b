/*
 * Shows a share-and-actions sheet that slides up from the bottom with six buttons. The three share
 * buttons, download and report call the optional listener with data from the stored video cover
 * info. "Not interested" skips the listener and posts a MainEventBus event to the whole app
 * instead. Every tap ends with dismiss, so callers should set the cover info and listener before
 * showing the sheet.
 */
package com.pelvivel.shengka.video.module.widget.popupWindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import com.agile.frame.integration.EventBusManager;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.home.bean.SmallVideoListData;
import com.pelvivel.shengka.video.module.home.events.MainEventBus;

import razerdp.basepopup.BasePopupWindow;

public class SlideFromBottomPopup extends BasePopupWindow implements View.OnClickListener {
    private OnMoreClickListener onMoreClickListener;
    /**
     * Null until setVideoCoverInfo is called; onClick then sends "" in place of the URL and id.
     */
    private SmallVideoListData.VideoCoverInfo videoCoverInfo;

    public SlideFromBottomPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        bindEvent();
    }

    /**
     * Call this before the sheet is shown, or every action will carry a null or empty video.
     */
    public void setVideoCoverInfo(SmallVideoListData.VideoCoverInfo videoCoverInfo, int type) {
        this.videoCoverInfo = videoCoverInfo;
    }

    public void setOnMoreClickListener(OnMoreClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }




    @Override
    protected Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(1, 0, 500);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0, 1, 500);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_video_more);
    }

    private void bindEvent() {
        findViewById(R.id.wx_circle).setOnClickListener(this);
        findViewById(R.id.wx).setOnClickListener(this);
        findViewById(R.id.qq).setOnClickListener(this);
        findViewById(R.id.unlike).setOnClickListener(this);
        findViewById(R.id.download).setOnClickListener(this);
        findViewById(R.id.report).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The three share buttons pass codes 1, 2 and 3 in this order (wx_circle, wx, qq), so
            // the listener tells targets apart by this integer.
            case R.id.wx_circle:
                if (onMoreClickListener != null)
                    onMoreClickListener.clickShare(1, videoCoverInfo);
                break;
            case R.id.wx:
                if (onMoreClickListener != null)
                    onMoreClickListener.clickShare(2, videoCoverInfo);
                break;
            case R.id.qq:
                if (onMoreClickListener != null)
                    onMoreClickListener.clickShare(3, videoCoverInfo);
                break;
            case R.id.unlike:
                // Posted even when no listener is set; data may be null if no cover info was
                // given.
                MainEventBus mainEventBus = new MainEventBus();
                mainEventBus.action = "video_uninterested";
                mainEventBus.data = videoCoverInfo;
                EventBusManager.getInstance().post(mainEventBus);;
                break;
            case R.id.download:
                // Each argument falls back to "" on its own, so the listener gets two empty
                // strings when no video is set.
                if (onMoreClickListener != null)
                    onMoreClickListener.clickDownload(videoCoverInfo != null ? videoCoverInfo.getUrl() : "", videoCoverInfo != null ? videoCoverInfo.getId() : "");
                break;
            case R.id.report:
                if (onMoreClickListener != null)
                    onMoreClickListener.clickReport(videoCoverInfo != null ? videoCoverInfo.getId() : "");
                break;
        }
        // Reached for every button, including unlike, so each action closes the sheet.
        dismiss();
    }

    public interface OnMoreClickListener {
        void clickShare(int type, SmallVideoListData.VideoCoverInfo videoCoverInfo);

        void clickDownload(String url, String videoId);

        void clickReport(String videoId);
    }
}
