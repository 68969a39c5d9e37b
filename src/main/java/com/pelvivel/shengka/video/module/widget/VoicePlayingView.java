/*
 * start and stop switch mPlaying. While it is set, a frame runnable posted to the view gives every
 * bar a new random height, redraws and posts itself again, and the loop ends when it finds the
 * flag cleared. Attaching and detaching only cancel or repost the runnable, so the playing state
 * survives the view leaving and rejoining a window. onDraw turns the height fractions into rounded
 * bars standing on the bottom edge of the padded area.
 */
package com.pelvivel.shengka.video.module.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * A row of vertical bars ("pointers") that jump while a voice plays and rest at low, even heights
 * when it does not.
 */
public class VoicePlayingView extends View {
    private static final int POINTER_COUNT = 4;
    private static final long FRAME_DELAY_MS = 120;
    /**
     * Height of a resting bar, as a fraction of the view's height.
     */
    private static final float REST_FRACTION = 0.3f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One height per bar, as a fraction of the content height.
     */
    private final float[] mFractions = new float[POINTER_COUNT];
    private final RectF mRect = new RectF();
    private final Random mRandom = new Random();
    private boolean mPlaying;

    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            if (!mPlaying) {
                return;
            }
            for (int i = 0; i < POINTER_COUNT; i++) {
                // nextFloat is in [0, 1), so heights land in [0.2, 1.0).
                mFractions[i] = 0.2f + mRandom.nextFloat() * 0.8f;
            }
            invalidate();
            postDelayed(this, FRAME_DELAY_MS);
        }
    };

    public VoicePlayingView(Context context) {
        this(context, null);
    }

    public VoicePlayingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoicePlayingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.WHITE);
        rest();
    }

    public void setPointerColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    /**
     * Starts the bars jumping; nothing more happens when they already do.
     */
    public void start() {
        if (mPlaying) {
            return;
        }
        mPlaying = true;
        // Clears any pending frame so two loops never run at once.
        removeCallbacks(mFrame);
        post(mFrame);
    }

    /**
     * Stops the bars and lays them back to rest.
     */
    public void stop() {
        mPlaying = false;
        removeCallbacks(mFrame);
        rest();
        invalidate();
    }

    private void rest() {
        for (int i = 0; i < POINTER_COUNT; i++) {
            mFractions[i] = REST_FRACTION;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // mPlaying is kept, so onAttachedToWindow can restart the loop.
        removeCallbacks(mFrame);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mPlaying) {
            removeCallbacks(mFrame);
            post(mFrame);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        // Bars and gaps share the width equally: 4 bars, 3 gaps.
        float slot = width / (POINTER_COUNT * 2f - 1);
        float bottom = getPaddingTop() + height;
        // A radius of half the bar width rounds the bar ends fully.
        float corner = slot / 2f;
        for (int i = 0; i < POINTER_COUNT; i++) {
            float left = getPaddingLeft() + i * 2 * slot;
            // Bars grow up from the bottom: a resting bar in a 100 px tall area is 30 px high.
            mRect.set(left, bottom - height * mFractions[i], left + slot, bottom);
            canvas.drawRoundRect(mRect, corner, corner, mPaint);
        }
    }
}
