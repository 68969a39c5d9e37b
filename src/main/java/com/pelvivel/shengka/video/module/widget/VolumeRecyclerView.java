package com.pelvivel.shengka.video.module.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The list of voice comments laid over a playing video. Its top edge fades out, so rows that
 * scroll up dissolve into the video instead of being cut off.
 */
public class VolumeRecyclerView extends RecyclerView {

    public VolumeRecyclerView(Context context) {
        this(context, null);
    }

    public VolumeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VolumeRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setVerticalFadingEdgeEnabled(true);
        setFadingEdgeLength((int) (48 * context.getResources().getDisplayMetrics().density));
    }

    /**
     * Only the top edge fades; the newest row at the bottom stays fully visible.
     */
    @Override
    protected float getBottomFadingEdgeStrength() {
        return 0f;
    }
}
