package com.pelvivel.shengka.video.module.search.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.View;

/**
 * Search box that reports its focus changes to a listener set by the screen.
 */
public class SearchEditText extends AppCompatEditText {
    private View.OnFocusChangeListener myOnFocusChangeListener;

    public SearchEditText(Context context) {
        super(context);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMyOnFocusChangeListener(View.OnFocusChangeListener listener) {
        this.myOnFocusChangeListener = listener;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (myOnFocusChangeListener != null) {
            myOnFocusChangeListener.onFocusChange(this, focused);
        }
    }
}
