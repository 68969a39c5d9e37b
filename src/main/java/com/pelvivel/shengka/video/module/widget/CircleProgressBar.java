/*
 * Draws a square ring whose arc grows clockwise from the top as a 0..600 value rises. The value is
 * driven either directly by a percentage or by a looping ValueAnimator that counts down whole
 * seconds. setProgress(time, ...) sets the animator's duration and starts it; each update stores
 * the value, recomputes the remaining seconds and redraws, and onAnimationEnd starts it again so
 * it cycles. When the first countdown reaches zero, compelteCount becomes 1 and the listener is
 * told once; after that, a cycle pauses itself when elapsed seconds equal time/4. Window detach
 * and attach pause and resume only an animation that was running.
 */
package com.pelvivel.shengka.video.module.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.utils.LogUtils;

/**
 * 圆形进度
 *
 */
public class CircleProgressBar extends View {
    /**
     * 总进度
     */
    private int maxValue = 600;
    /**
     * 当前进度
     */
    private int currentValue = 0;
    /**
     * 圆弧的宽度
     */
    private int circleWidth;
    /**
     * 圆弧进度画笔
     */
    private Paint circlePaint;
    /**
     * 圆弧进度条第一种颜色
     */
    private int firstColor;
    /**
     * 圆弧进度条第二种颜色
     */
    private int secondColor;
    /**
     * 渐变色环绕数组
     */
    private int[] colorArray = {R.color.home_video_progress, R.color.home_video_progress};
    /**
     * 设置圆环显示的进度文字
     */
    private Paint textPaint;
    /**
     * Mirrors pause and start events from the animator listener; it is read only in log output.
     */
    private boolean isPause = false;
    /**
     * Set only when detach paused a running animation, so attach resumes that pause and not one
     * made by pause() or by the quarter-point check.
     */
    private boolean pausedOnDetach = false;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.circleProgressBar, defStyle, 0);

        // Only attributes that carry a value are visited, so any left out keep the field's zero: a
        // transparent colour and zero width.
        int n = a.getIndexCount();

        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                case R.styleable.circleProgressBar_first_color:
                    firstColor = a.getColor(attr, Color.LTGRAY);// 默认浅灰色
                    break;
                case R.styleable.circleProgressBar_second_color:
                    secondColor = a.getColor(attr, Color.BLUE);// 默认蓝色
                    break;
                case R.styleable.circleProgressBar_circle_width:
                    // 默认6dp
                    circleWidth = a.getDimensionPixelSize(
                            attr,
                            (int) TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 6,
                                    getResources().getDisplayMetrics()));
                    break;
                default:
                    break;
            }
        }
        // Returns the TypedArray for reuse; it must not be read after this.
        a.recycle();

        // 圆弧条的画笔
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);//抗锯齿
        // The stroke width is applied after the attribute loop, so a circle_width from XML takes
        // effect.
        circlePaint.setDither(true);
        // 设置圆弧条的宽度
        circlePaint.setStrokeWidth(circleWidth);


        // 中间文字的画笔
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);

        // Animates from 0 to maxValue (600); setProgress(int, boolean) sets the duration later. It
        // must exist before setAnimatorListener runs, because that method adds a listener to it.
        animator = ValueAnimator.ofInt(currentValue, maxValue);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentValue = (int) animation.getAnimatedValue();
                // Remaining whole seconds: the play time in ms is divided first, then subtracted.
                // With time 12 and 3500 ms played, 3500/1000 = 3, so 9 remains.
                currentPlayTime = (int) (time - animation.getCurrentPlayTime() / 1000);
                invalidate();
                // Fires the listener once, with 0, when the first countdown ends; compelteCount
                // stays 1 until resetCompelteCount.
                if (currentPlayTime == 0 && compelteCount == 0) {
                    compelteCount = 1;
                    if (onProgressListener != null) {
                        onProgressListener.showCurrentPercent(currentPlayTime);
                    }
                }
                // 完成一轮后，播放到四分之一处时暂停
                if (compelteCount == 0 || time - currentPlayTime != time / 4 || animator.isPaused()) {
                    LogUtils.d("PAUSE--->", "compelteCount--->" + compelteCount + "   currentPlayTime---->" + currentPlayTime + "   isPause---->" + isPause);
                } else {
                    LogUtils.d("PAUSE--->", "PAUSE----->" + currentPlayTime);
                    // Reached once a cycle has completed and the elapsed seconds equal time/4:
                    // with time 12, remaining is 9 three seconds in. setProgress(int, boolean) or
                    // restart can continue from here.
                    animation.pause();
                }
            }
        });
        setAnimatorListener();

    }

    private OnProgressListener onProgressListener;

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }

    public interface OnProgressListener {
        void showCurrentPercent(int secondPlay);
    }

    private void setAnimatorListener() {
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                LogUtils.d("PAUSE--->", "onAnimationEnd--->");
                // Starting again from 0 on every end makes the ring loop; nothing in this class
                // ends it.
                animator.start();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isPause = false;
            }

            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {
                // The two-argument start callback also clears the flag, so either start path marks
                // the animator as running.
                isPause = false;
            }

            @Override
            public void onAnimationPause(Animator animation) {
                super.onAnimationPause(animation);
                isPause = true;
            }
        });
    }

    /**
     * @param widthMeasureSpec 这里虽然传入的是 int值，但是其中包含了两个信息：宽度的值和宽度的测量模式
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The view is forced square at the smaller offered size, e.g. 300 by 200 gives 200 by 200.
        int result = Math.min(width, height);
        // 这个方法用来设定View的最终大小。一定要调用这个方法不然控件没有大小的
        setMeasuredDimension(result, result);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (pausedOnDetach) {
            pausedOnDetach = false;
            animator.resume();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onDetachedFromWindow() {
        // Only a started, unpaused animator is paused and flagged here, so a pause already in
        // effect is left alone.
        if (animator.isStarted() && !animator.isPaused()) {
            pausedOnDetach = true;
            animator.pause();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 圆心的x坐标
        int centre = getWidth() / 2;
        // 圆环的半径
        int radius = centre - circleWidth / 2;

        // The radius is pulled in by half the stroke so the stroke's outer edge meets the view
        // edge: width 200 and circleWidth 12 give centre 100 and radius 94.
        drawCircle(canvas, centre, radius); // 绘制进度条背景和进度圆弧
    }

    /**
     * 绘制圆形轨迹（轨迹用来显示已完成的进度）
     */
    private void drawCircle(Canvas canvas, int centre, int radius) {
        // The paint is shared, so shader and colour are reset before the track and changed again
        // before the arc.
        circlePaint.setShader(null);
        // 设置画笔颜色
        circlePaint.setColor(firstColor);
        circlePaint.setStyle(Style.STROKE);
        // Full circle in firstColor as the track behind the progress arc.
        canvas.drawCircle(centre, centre, radius, circlePaint);

        // 用于定义的圆弧的形状和大小的界限
        RectF oval = new RectF(centre - radius, centre - radius, centre
                + radius, centre + radius);
        Shader shader = new LinearGradient(circleWidth, circleWidth,
                getMeasuredWidth() - circleWidth, getMeasuredHeight() - circleWidth, colorArray, null, Shader.TileMode.MIRROR);
        circlePaint.setColor(secondColor);


        circlePaint.setStrokeCap(Cap.ROUND);
        // Sweep angle from the value, starting at -90 degrees (the top) and going clockwise:
        // currentValue 150 of 600 gives 90 degrees.
        alphaAngle = 1.0f * currentValue * 360 / maxValue;
        canvas.drawArc(oval, -90, alphaAngle, false,
                circlePaint); // 根据进度画圆弧

    }

    /**
     * 设置进度条的宽度
     *
     */
    public void setCircleWidth(int width) {
        // The width is in dp and converted to pixels: 6 at density 2.0 gives 12 px.
        width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, getResources().getDisplayMetrics());
        this.circleWidth = width;
        circlePaint.setStrokeWidth(this.circleWidth);
        invalidate();
    }
    /**
     * 设置第一种颜色
     */
    public void setFirstColor(int color){
        this.firstColor = color;
        // drawCircle sets firstColor and secondColor on the paint itself at every draw, so this
        // paint colour is overwritten.
        circlePaint.setColor(this.firstColor);
        invalidate();
    }
    /**
     * 设置第二种颜色
     */
    public void setSecondColor(int color){
        this.secondColor = color;
        circlePaint.setColor(this.secondColor);
        invalidate();
    }
    /**
     * 设置圆弧颜色渐变
     */
    public void setColorArray(int[] colors){
        colorArray = colors;
        invalidate();
    }

    /**
     * 获取进度
     *
     * @return
     */
    public int getCurrentValue() {
        return currentValue;
    }
    /**
     * 当前是第一轮剩余秒数
     */
    private int currentPlayTime = -1;
    /**
     * Cycle length in seconds as last passed to setProgress(int, boolean); it feeds the
     * remaining-seconds value and the quarter-point check.
     */
    private int time;

    public int getTime() {
        return time;
    }

    public void resetCompelteCount() {
        compelteCount = 0;
    }

    public int getCompelteCount() {
        return compelteCount;
    }

    /**
     * 0 until the first countdown reaches 0 remaining, then 1; while it is 0, the quarter-point
     * pause is skipped.
     */
    private int compelteCount;
    private Handler handler = new Handler() {
    };
    private long currentTime;

    /**
     * 设置进度
     *
     */
    public void setProgress(int progress) {
        // -1 marks no countdown value, so getCurrentPlayTime returns -1 until the animator updates
        // again.
        currentPlayTime = -1;
        // Converts percent to a value: 50 gives 600 * 50 / 100 = 300, a half ring, which is then
        // clamped to 0..maxValue. While the animator runs, its next update replaces this value.
        progress = maxValue * progress / 100;
        if (progress < 0) {
            progress = 0;
        }
        if (progress > maxValue) {
            progress = maxValue;
        }
        currentValue = progress;
        invalidate();

    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void setProgress(int time, boolean useAnimation) {
        // A paused animator resumes where it stopped and the new time is ignored; otherwise the
        // duration becomes time seconds and the animator starts.
        if (animator.isPaused()) {
            animator.resume();
        } else {
            currentPlayTime = -1;
            this.time = time;
            animator.setInterpolator(new LinearInterpolator());
            // Duration in ms, e.g. time 15 gives 15000 ms per cycle.
            animator.setDuration(time * 1000);
            animator.start();
        }
    }

    /**
     * Created once in the constructor; pause, resume and isPaused need API 19 (KITKAT), hence the
     * annotations on their callers.
     */
    private final ValueAnimator animator;
    private boolean isFinish;
    private float alphaAngle;

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void pause() {
        // Before any start there is nothing to pause, so the call does nothing.
        if (animator.isStarted()) {
            animator.pause();
        }
    }

    public boolean isPaused() {
        return animator.isPaused();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void restart() {
        // Resumes from the paused point; it does not begin a new cycle.
        if (animator.isPaused()) {
            animator.resume();
        }
    }

    public boolean isFinish() {
        return isFinish;
    }

    public int getCurrentPlayTime() {
        return currentPlayTime;
    }

    public void setCurrentPlayTime(int currentPlayTime) {
        this.currentPlayTime = currentPlayTime;
    }

}
