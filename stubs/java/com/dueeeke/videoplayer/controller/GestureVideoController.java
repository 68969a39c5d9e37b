/* Stand-in for the DKPlayer library 2.x (com.dueeeke.videoplayer): a controller that toggles its controls on a tap and seeks on a horizontal slide. */
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A tap shows or hides the controls. While gestures are enabled, a horizontal slide picks a new
 * position (a slide across the whole width moves two minutes) that is sought when the finger lifts.
 */
public abstract class GestureVideoController extends BaseVideoController {

    protected boolean mIsGestureEnabled;
    protected boolean mNeedSeek;
    private int mPosition;
    private boolean mChangePosition;
    private boolean mFirstScroll;
    private final GestureDetector mGestureDetector;

    public GestureVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                mFirstScroll = true;
                mChangePosition = false;
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mShowing) {
                    hide();
                } else {
                    show();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!mIsGestureEnabled || e1 == null) {
                    return false;
                }
                float deltaX = e1.getX() - e2.getX();
                float deltaY = e1.getY() - e2.getY();
                if (mFirstScroll) {
                    mChangePosition = Math.abs(distanceX) >= Math.abs(distanceY);
                    mFirstScroll = false;
                }
                if (mChangePosition) {
                    slideToChangePosition(deltaX);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (mNeedSeek && mMediaPlayer != null) {
                mMediaPlayer.seekTo(mPosition);
                mNeedSeek = false;
            }
        }
        return handled || super.onTouchEvent(event);
    }

    /**
     * @param deltaX how far the finger moved left since the slide began, in pixels
     */
    protected void slideToChangePosition(float deltaX) {
        deltaX = -deltaX;
        int width = getMeasuredWidth();
        if (width == 0 || mMediaPlayer == null) {
            return;
        }
        long duration = mMediaPlayer.getDuration();
        long position = (long) (deltaX / width * 120000 + mMediaPlayer.getCurrentPosition());
        if (position > duration) {
            position = duration;
        }
        if (position < 0) {
            position = 0;
        }
        mPosition = (int) position;
        mNeedSeek = true;
    }
}
