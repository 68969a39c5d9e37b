/*
 * Turns raw touches on the layout into taps through a GestureDetector: onTouchEvent hands every
 * event to it, and its callbacks report single and double taps to the listener set last. A double
 * tap also adds a new ImageView that animates and then removes itself when its animation ends.
 */
package com.pelvivel.shengka.video.module.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelvivel.shengka.video.R;

/**
 * The touch layer over a playing video. A single tap and a double tap are told apart and reported
 * to the listener; a double tap also pops a heart where the finger was, which floats up and fades.
 */
public class LoveLayout extends FrameLayout {
    /**
     * How long the heart takes to rise, grow and fade, in milliseconds.
     */
    private static final long HEART_DURATION_MS = 800;

    private final GestureDetector mGestureDetector;
    /**
     * While this is null, taps are still handled and hearts still shown, but nothing is told.
     */
    private OnLikeVideoListener mOnLikeVideoListener;

    public LoveLayout(@NonNull Context context) {
        this(context, null);
    }

    public LoveLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoveLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event makes onTouchEvent return true for ACTION_DOWN, so the
                // rest of the gesture keeps arriving here; without it the taps would be lost.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // This fires only after the double-tap timeout passes with no second tap, so a
                // single click is reported a little late and never as half of a double tap.
                if (mOnLikeVideoListener != null) {
                    mOnLikeVideoListener.onSingleClick();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The coordinates are in this layout's own space, the same space that setX and
                // setY use for its children.
                showHeart(e.getX(), e.getY());
                if (mOnLikeVideoListener != null) {
                    mOnLikeVideoListener.onDoubleClick();
                }
                return true;
            }
        });
    }

    public void setOnLikeVideoListener(OnLikeVideoListener onLikeVideoListener) {
        this.mOnLikeVideoListener = onLikeVideoListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }

    private void showHeart(float x, float y) {
        // This is 80 dp in pixels: at density 3 it is 240 px.
        int size = (int) (80 * getResources().getDisplayMetrics().density);
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(R.mipmap.heart);
        LayoutParams lp = new LayoutParams(size, size);
        addView(heart, lp);
        // The heart is centred on the finger across and its bottom edge sits at the finger; with
        // size 240 and a tap at (500, 900), the heart's box starts at (380, 660).
        heart.setX(x - size / 2f);
        heart.setY(y - size);
        heart.setScaleX(0.5f);
        heart.setScaleY(0.5f);
        // From half size, the heart grows to 1.2×, rises by its own height and fades out all at
        // once; removing it at the end keeps children from piling up after many double taps.
        heart.animate()
                .scaleX(1.2f)
                .scaleY(1.2f)
                .translationYBy(-size)
                .alpha(0f)
                .setDuration(HEART_DURATION_MS)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        removeView(heart);
                    }
                })
                .start();
    }

    public interface OnLikeVideoListener {
        void onDoubleClick();

        void onSingleClick();
    }
}
