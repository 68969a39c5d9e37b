package com.pelvivel.share.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The share dialog's grid, as tall as all its rows (it sits in a dialog, not a scrolling list).
 */
public class ShareGridview extends GridView {

    public ShareGridview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
