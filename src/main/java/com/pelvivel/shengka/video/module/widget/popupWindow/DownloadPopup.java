/*
 * Shows a centred progress ring on a transparent background while a download runs. The caller
 * pushes progress through setDownLoadProgress. When the ring reports completion through its
 * listener, progressToComplete dismisses the popup, so the caller never closes it directly.
 */
package com.pelvivel.shengka.video.module.widget.popupWindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.widget.RingProgressBar;

import razerdp.basepopup.BasePopupWindow;

public class DownloadPopup extends BasePopupWindow implements RingProgressBar.OnProgressListener {
    private RingProgressBar ringProgress;

    public DownloadPopup(Context context) {
        super(context);
        setBackgroundColor(context.getResources().getColor(R.color.transparent));
        setPopupGravity(Gravity.CENTER);
        setClipChildren(false);
        // Looked up right after super(context), which needs the popup_video_download layout to be
        // inflated already; a null result would fail on the next line.
        ringProgress = findViewById(R.id.ring_progress);
        ringProgress.setOnProgressListener(this);
    }
    @Override
    protected Animation onCreateShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getDefaultScaleAnimation(false);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_video_download);
    }


    /**
     * Passes the value straight to the ring; any completion callback comes from the ring, not from
     * here.
     */
    public void setDownLoadProgress(int progress) {
        ringProgress.setProgress(progress);
    }

    @Override
    public void progressToComplete() {
        dismiss();
    }
}
