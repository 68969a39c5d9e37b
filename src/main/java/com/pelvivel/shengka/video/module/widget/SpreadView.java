/*
 * Draws a circular voice indicator whose look depends on a state set through setState. In
 * receiving mode it schedules its own redraws and draws growing, fading rings around a filled
 * center circle. In sending mode two arcs turn in opposite directions around the circle, driven by
 * a repeating animator. In send-fail mode a red circle pulses in size. setState ends whichever
 * animator does not match the new state and starts the one that does, while onDraw picks the
 * drawing routine from the same state field.
 */
package com.pelvivel.shengka.video.module.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.pelvivel.shengka.video.R;

import java.util.ArrayList;
import java.util.List;

public class SpreadView extends View {
    private int radius = 80;
    /**
     * Step applied each frame in receiving mode: every ring grows by this many units and loses
     * this much alpha.
     */
    private int distance = 1;
    private int maxRadius = 80;
    /**
     * Delay between self-scheduled redraws in receiving mode, so the rings advance about every 15
     * ms.
     */
    private int delayMilliseconds = 15;
    /**
     * Parallel lists: entry i of spreadRadius is how far ring i has grown past radius, and entry i
     * of alphas is its opacity; they are added to and removed from together.
     */
    private List<Integer> spreadRadius = new ArrayList<>();
    private List<Integer> alphas = new ArrayList<>();
    /**
     * sendAnim runs in sending mode and sendFailAnim in send-fail mode; after setState returns, at
     * most one of them is running.
     */
    private ValueAnimator sendAnim, sendFailAnim;
    private final RectF innerBounds = new RectF();
    private final RectF outterBounds = new RectF();

    public static final int TYPE_RECEIVING = 1;
    public static final int TYPE_SENDING = 2;
    public static final int TYPE_SEND_FAIL = 3;
    public static final int TYPE_CANCLE = 4;

    private int state = TYPE_RECEIVING;
    private float centerX, centerY;
    private Paint spreadPaint;//扩散圆paint
    private Paint centerPaint;//中心颜色paint
    private Paint innerPaint;//内圈颜色
    private Paint outterPaint;//外圈颜色

    /**
     * Angles in degrees as Canvas.drawArc takes them, where -90 is the top of the circle; sendAnim
     * rewrites them on every frame.
     */
    private int innerStartAngle = -90;
    private int innerSweepAngle = 60;
    private int outterStartAngle = -90;
    private int outterSweepAngle = 60;
    /**
     * Extra radius of the red circle in send-fail mode, cycled between 0 and 30 by sendFailAnim.
     */
    private int scale = 0;
    private Bitmap mBitmap;

    public SpreadView(Context context) {
        this(context, null, 0);
    }

    public SpreadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpreadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attribute indices within R.styleable.SpreadView
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SpreadView, defStyleAttr, 0);
        // Each attribute falls back to the field's current value or to the accent color when it is
        // not set.
        radius = array.getInt(5, radius);
        maxRadius = array.getInt(4, maxRadius);
        int mColor = array.getColor(0, ContextCompat.getColor(context, R.color.colorAccent));
        int spreadColor = array.getColor(6, ContextCompat.getColor(context, R.color.colorAccent));
        distance = array.getInt(2, distance);
        int mSrc = array.getResourceId(3, R.mipmap.ic_volume_0);
        mBitmap = BitmapFactory.decodeResource(getContext().getResources(), mSrc);
        array.recycle();

        centerPaint = new Paint();
        centerPaint.setColor(mColor);
        centerPaint.setAntiAlias(true);
        // The ring lists start with one ring at growth 0 and full opacity, so receiverVoice can
        // always read the last entry.
        alphas.add(255);
        spreadRadius.add(0);

        spreadPaint = new Paint();
        spreadPaint.setAntiAlias(true);
        spreadPaint.setAlpha(255);
        spreadPaint.setColor(spreadColor);

        innerPaint = new Paint();
        innerPaint.setAntiAlias(true);
        innerPaint.setStyle(Paint.Style.STROKE);
        innerPaint.setStrokeCap(Paint.Cap.ROUND);
        innerPaint.setStrokeWidth(10);
        innerPaint.setColor(mColor);

        outterPaint = new Paint();
        outterPaint.setAntiAlias(true);
        outterPaint.setStyle(Paint.Style.STROKE);
        outterPaint.setStrokeCap(Paint.Cap.ROUND);
        outterPaint.setStrokeWidth(5);
        outterPaint.setColor(mColor);

        // Both animators must exist before setState runs, because it calls isStarted on them.
        initSendAnim();
        initSendFailAnim();

        setState(state);

    }

    public void setState(int state) {
        this.state = state;
        // Animators that do not belong to the new state are ended first, so only the matching one
        // keeps invalidating the view.
        if (state != TYPE_SENDING && sendAnim.isStarted()) {
            sendAnim.end();
        }
        if (state != TYPE_SEND_FAIL && sendFailAnim.isStarted()) {
            sendFailAnim.end();
        }
        switch (state) {
            // onDraw has no branch for this state and no redraw is requested here, so the next
            // redraw draws nothing.
            case TYPE_CANCLE:
                break;
            case TYPE_RECEIVING:
                // One redraw starts the receiving loop; receiverVoice keeps it going with
                // postInvalidateDelayed.
                invalidate();
                break;
            case TYPE_SEND_FAIL:
                if (sendAnim.isStarted()) {
                    sendAnim.end();
                }
                if (!sendFailAnim.isStarted()) {
                    sendFailAnim.start();
                }
                break;
            case TYPE_SENDING:
                if (!sendAnim.isStarted()) {
                    sendAnim.start();
                }
                break;
        }

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        switch (state) {
            case TYPE_RECEIVING:
                receiverVoice(canvas);
                break;
            case TYPE_SENDING:
                sendVoice(canvas);
                break;
            case TYPE_SEND_FAIL:
                sendFail(canvas);
                break;
        }


    }

    private void receiverVoice(Canvas canvas) {
        //画接收声音播放时的那个样子
        for (int i = 0; i < spreadRadius.size(); i++) {
            int alpha = alphas.get(i);
            spreadPaint.setAlpha(alpha);
            int width = spreadRadius.get(i);
            Log.d("spreadView", "centenxx" + centerX * 2 + "width--->" + (radius + width));
            // A ring is drawn at radius plus three fifths of its growth: with radius 80, a ring
            // grown by 50 has radius 110.
            canvas.drawCircle(centerX, centerY, radius + width * 3 / 5, spreadPaint);
            if (alpha > 0 && width < 300) {
                // Alpha is floored at 1 rather than 0, so the alpha check stays true and a ring
                // stops changing only once its growth reaches 300. With distance 1, after 50
                // frames a ring has alpha 205 and growth 50.
                alpha = alpha - distance > 0 ? alpha - distance : 1;
                alphas.set(i, alpha);
                spreadRadius.set(i, distance + width);
            }
        }
        // A new ring starts once the newest one has grown past maxRadius; with distance 1 and
        // maxRadius 80 that happens every 81 frames.
        if (spreadRadius.get(spreadRadius.size() - 1) > maxRadius) {
            spreadRadius.add(0);
            alphas.add(255);
        }
        // Dropping the oldest ring caps the set at four and keeps both lists non-empty.
        if (spreadRadius.size() >= 5) {
            alphas.remove(0);
            spreadRadius.remove(0);
        }

        // The center circle is drawn after the rings, so it covers their inner part.
        canvas.drawCircle(centerX, centerY, radius, centerPaint);
        postInvalidateDelayed(delayMilliseconds);

    }

    private void sendVoice(Canvas canvas) {
        //画发送声音时的样式
        canvas.drawCircle(centerX, centerY, radius, centerPaint);
        Log.d("startAngle", "startAngle--->" + innerStartAngle + "  innerSweepAngle---->" + innerSweepAngle);
        canvas.drawArc(innerBounds, innerStartAngle, innerSweepAngle, false, innerPaint);
        canvas.drawArc(outterBounds, outterStartAngle, outterSweepAngle, false, outterPaint);
    }

    private void sendFail(Canvas canvas) {
        //画发送出问题时的样式  红色发光
        int color = centerPaint.getColor();
        centerPaint.setColor(Color.RED);
        canvas.drawCircle(centerX, centerY, radius + scale, centerPaint);
        centerPaint.setColor(color);

    }

    private void initSendAnim() {
        // Drives innerStartAngle from -90 to 270, one full turn every 1.5 s, repeating forever.
        sendAnim = ValueAnimator.ofInt(-90, 270);
        sendAnim.setDuration(1500);
        sendAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        sendAnim.setRepeatCount(ValueAnimator.INFINITE);
        sendAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                innerStartAngle = (int) valueAnimator.getAnimatedValue();
                // The inner sweep is 60 through the middle of the turn and tapers to 0 at both
                // ends: start -60 gives 90 - 60 = 30, start 240 gives 270 - 240 = 30, and starts
                // -90 and 270 give 0.
                if (innerStartAngle >= -30 && innerStartAngle <= 210) {
                    innerSweepAngle = 60;
                } else if (innerStartAngle <= 0) {
                    innerSweepAngle = 90 - (-innerStartAngle);
                } else {
                    innerSweepAngle = 270 - innerStartAngle;
                }
                // The outer arc mirrors the inner one and turns the other way: inner -90 gives
                // outer -90, and inner 270 gives outer -450.
                outterStartAngle = -180 - innerStartAngle;
                // The outer arc tapers the same way: outer -120 gives -90 + 120 = 30, and outer
                // -420 gives -420 + 450 = 30. At exactly -150 or -390 no branch matches, so the
                // previous sweep is kept.
                if (outterStartAngle < -150 && outterStartAngle > -390) {
                    outterSweepAngle = 60;
                } else if (outterStartAngle > -150) {
                    outterSweepAngle = -90 - outterStartAngle;
                } else if (outterStartAngle < -390) {
                    outterSweepAngle = outterStartAngle + 450;
                }
                invalidate();
            }
        });

    }

    private void initSendFailAnim() {
        // Pulses scale from 0 to 30 and back, 500 ms each way, repeating forever.
        sendFailAnim = ValueAnimator.ofInt(0, 30);
        sendFailAnim.setDuration(500);
        sendFailAnim.setInterpolator(new LinearInterpolator());
        sendFailAnim.setRepeatCount(ValueAnimator.INFINITE);
        sendFailAnim.setRepeatMode(ValueAnimator.REVERSE);
        sendFailAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                scale = (int) valueAnimator.getAnimatedValue();
                invalidate();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reapplies the current state, so an animator ended on detach starts again when the view
        // is reattached.
        setState(state);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends both animators so they stop updating angles and invalidating the view while it is
        // detached.
        sendAnim.end();
        sendFailAnim.end();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The center is the middle of the view; the integer division happens before the value is
        // converted to float.
        centerX = w / 2;
        centerY = h / 2;

        // The arc bounds are squares around the center, 1.3 and 1.6 times radius from it: with
        // radius 80 the inner arc has radius 104 and the outer arc 128.
        innerBounds.left = centerX - (radius * 1.3f);
        innerBounds.right = centerX + (radius * 1.3f);
        innerBounds.top = centerY - (radius * 1.3f);
        innerBounds.bottom = centerY + (radius * 1.3f);

        outterBounds.left = centerX - (radius * 1.6f);
        outterBounds.right = centerX + (radius * 1.6f);
        outterBounds.top = centerY - (radius * 1.6f);
        outterBounds.bottom = centerY + (radius * 1.6f);
    }
}
