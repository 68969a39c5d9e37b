/* Stand-in for the SlidingMenu library (com.jeremyfeinstein.slidingmenu.lib, the fork with left/right display-state
 * listeners): a content view with a left menu behind it and a secondary menu on the right. */
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The content lies on top; opening a menu slides the content aside so the menu shows, leaving the
 * behind offset (left menu) or the right menu offset (right menu) of the content visible.
 * Menus open from code ({@link #showMenu()}, {@link #showSecondaryMenu()}) or, while sliding is enabled,
 * by a horizontal drag or fling. Openings are immediate; a drag follows the finger.
 */
public class SlidingMenu extends FrameLayout {

    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int LEFT_RIGHT = 2;

    /** A drag may start only near the left or right edge. */
    public static final int TOUCHMODE_MARGIN = 0;
    /** A drag may start anywhere. */
    public static final int TOUCHMODE_FULLSCREEN = 1;
    /** No drag. */
    public static final int TOUCHMODE_NONE = 2;

    private static final int MARGIN_DP = 48;
    private static final int MIN_FLING_DP = 400;

    public enum SlidingMenuDisplayState {
        DoNotDisplay, FullyDisplay, PartDisplay
    }

    public interface OnClosedListener {
        void onClosed();
    }

    public interface CanvasTransformer {
        /**
         * @param percentOpen how far the left menu is open, 0 to 1
         */
        void transformCanvas(Canvas canvas, float percentOpen);
    }

    public interface OnLeftSlidingMenuListener {
        void OnDisplayState(SlidingMenuDisplayState displayState);
    }

    public interface OnRightSlidingMenuListener {
        void OnDisplayState(SlidingMenuDisplayState displayState);
    }

    private static final int SIDE_NONE = 0;
    private static final int SIDE_LEFT = 1;
    private static final int SIDE_RIGHT = 2;

    private final FrameLayout mMenuFrame;
    private final FrameLayout mSecondaryFrame;
    private final FrameLayout mContentFrame;

    private int mMode = LEFT;
    private int mBehindOffset;
    private int mRightMenuOffset;
    private int mTouchModeAbove = TOUCHMODE_MARGIN;
    private int mTouchModeBehind = TOUCHMODE_MARGIN;
    private boolean mSlidingEnabled = true;
    private Drawable mShadowDrawable;
    private boolean mFadeEnabled;
    private float mFadeDegree;
    private float mBehindScrollScale;
    private final Paint mFadePaint = new Paint();

    private OnClosedListener mOnClosedListener;
    private CanvasTransformer mCanvasTransformer;
    /** Handed to the transformer; it is not the drawing canvas, the transformer is told the opening only. */
    private final Canvas mTransformCanvas = new Canvas();
    private OnLeftSlidingMenuListener mOnLeftSlidingMenuListener;
    private OnRightSlidingMenuListener mOnRightSlidingMenuListener;

    /** Which menu is (partly) open and how far, 0 to 1. */
    private int mOpenSide = SIDE_NONE;
    private float mPercentOpen;
    private SlidingMenuDisplayState mLeftState = SlidingMenuDisplayState.DoNotDisplay;
    private SlidingMenuDisplayState mRightState = SlidingMenuDisplayState.DoNotDisplay;
    private float mLastTransformPercent;

    private final int mTouchSlop;
    private final int mMarginPx;
    private final int mMinFlingVelocity;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;
    private int mDragSide;
    private float mDragStartPercent;
    private float mDragStartX;
    private boolean mTapToClose;
    private VelocityTracker mVelocityTracker;

    public SlidingMenu(Context context) {
        this(context, null);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMenuFrame = new FrameLayout(context);
        mSecondaryFrame = new FrameLayout(context);
        mContentFrame = new FrameLayout(context);
        addView(mMenuFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.LEFT));
        addView(mSecondaryFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.RIGHT));
        addView(mContentFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mMenuFrame.setVisibility(INVISIBLE);
        mSecondaryFrame.setVisibility(INVISIBLE);
        float density = context.getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mMarginPx = (int) (MARGIN_DP * density + 0.5f);
        mMinFlingVelocity = (int) (MIN_FLING_DP * density);
        mFadePaint.setColor(Color.BLACK);
    }

    /**
     * Sets the view shown on top.
     */
    public void setContent(View view) {
        mContentFrame.removeAllViews();
        mContentFrame.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Sets the left (behind) menu.
     */
    public void setMenu(View view) {
        mMenuFrame.removeAllViews();
        mMenuFrame.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Inflates the right (secondary) menu from a layout.
     */
    public void setSecondaryMenu(int res) {
        mSecondaryFrame.removeAllViews();
        View view = LayoutInflater.from(getContext()).inflate(res, mSecondaryFrame, false);
        mSecondaryFrame.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * {@link #LEFT}, {@link #RIGHT} or {@link #LEFT_RIGHT}: which menus can open.
     */
    public void setMode(int mode) {
        if (mode != LEFT && mode != RIGHT && mode != LEFT_RIGHT) {
            throw new IllegalStateException("SlidingMenu mode must be LEFT, RIGHT, or LEFT_RIGHT");
        }
        mMode = mode;
    }

    /**
     * @param i how much of the content stays visible, in pixels, while the left menu is open
     */
    public void setBehindOffset(int i) {
        mBehindOffset = i;
        requestLayout();
    }

    public void setBehindOffsetRes(int resID) {
        setBehindOffset(getResources().getDimensionPixelSize(resID));
    }

    /**
     * @param i how much of the content stays visible, in pixels, while the right menu is open
     */
    public void setRightMenuOffset(int i) {
        mRightMenuOffset = i;
        requestLayout();
    }

    public void setRightMenuOffsetRes(int resID) {
        setRightMenuOffset(getResources().getDimensionPixelSize(resID));
    }

    /**
     * How dark a closed menu is drawn while it opens, 0 (not at all) to 1 (black).
     */
    public void setFadeDegree(float f) {
        if (f > 1.0f || f < 0.0f) {
            throw new IllegalStateException("The fade degree must be between 0.0f and 1.0f");
        }
        mFadeDegree = f;
    }

    public void setFadeEnabled(boolean b) {
        mFadeEnabled = b;
    }

    /**
     * How far the menu moves along with the content, 0 (stays put) to 1 (moves with it).
     */
    public void setBehindScrollScale(float f) {
        mBehindScrollScale = f;
        applyPosition();
    }

    public void setTouchModeAbove(int i) {
        mTouchModeAbove = i;
    }

    public void setTouchModeBehind(int i) {
        mTouchModeBehind = i;
    }

    /**
     * Kept for the shadow at the content's edge; no shadow width is set, so none is drawn.
     */
    public void setShadowDrawable(int resId) {
        mShadowDrawable = ContextCompat.getDrawable(getContext(), resId);
    }

    /**
     * Whether menus can be dragged open and closed; menus still open from code.
     */
    public void setSlidingEnabled(boolean b) {
        mSlidingEnabled = b;
    }

    public void setOnClosedListener(OnClosedListener listener) {
        mOnClosedListener = listener;
    }

    public void setBehindCanvasTransformer(CanvasTransformer t) {
        mCanvasTransformer = t;
    }

    public void setOnLeftSlidingMenuListener(OnLeftSlidingMenuListener listener) {
        mOnLeftSlidingMenuListener = listener;
    }

    public void setOnRightSlidingMenuListener(OnRightSlidingMenuListener listener) {
        mOnRightSlidingMenuListener = listener;
    }

    /**
     * True while the left or the right menu is fully open.
     */
    public boolean isMenuShowing() {
        return mOpenSide != SIDE_NONE && mPercentOpen == 1f;
    }

    /**
     * Opens the left menu (modes LEFT and LEFT_RIGHT).
     */
    public void showMenu() {
        if (mMode == RIGHT) {
            return;
        }
        if (mOpenSide == SIDE_RIGHT) {
            setOpen(SIDE_RIGHT, 0f);
        }
        setOpen(SIDE_LEFT, 1f);
    }

    /**
     * Opens the right menu (modes RIGHT and LEFT_RIGHT).
     */
    public void showSecondaryMenu() {
        if (mMode == LEFT) {
            return;
        }
        if (mOpenSide == SIDE_LEFT) {
            setOpen(SIDE_LEFT, 0f);
        }
        setOpen(SIDE_RIGHT, 1f);
    }

    /**
     * Closes any open menu; the closed listener hears of it.
     */
    public void showContent() {
        if (mOpenSide == SIDE_NONE) {
            return;
        }
        close(mOpenSide);
    }

    private void close(int side) {
        setOpen(side, 0f);
        if (mOnClosedListener != null) {
            mOnClosedListener.onClosed();
        }
    }

    /**
     * Moves one menu to the given opening and tells the listeners of any change of display state.
     */
    private void setOpen(int side, float percent) {
        percent = Math.max(0f, Math.min(1f, percent));
        mOpenSide = percent == 0f ? SIDE_NONE : side;
        mPercentOpen = percent;
        applyPosition();

        SlidingMenuDisplayState state = percent == 0f ? SlidingMenuDisplayState.DoNotDisplay
                : percent == 1f ? SlidingMenuDisplayState.FullyDisplay : SlidingMenuDisplayState.PartDisplay;
        if (side == SIDE_LEFT) {
            if (mCanvasTransformer != null && percent != mLastTransformPercent) {
                mCanvasTransformer.transformCanvas(mTransformCanvas, percent);
            }
            mLastTransformPercent = percent;
            if (state != mLeftState) {
                mLeftState = state;
                if (mOnLeftSlidingMenuListener != null) {
                    mOnLeftSlidingMenuListener.OnDisplayState(state);
                }
            }
        } else if (state != mRightState) {
            mRightState = state;
            if (mOnRightSlidingMenuListener != null) {
                mOnRightSlidingMenuListener.OnDisplayState(state);
            }
        }
    }

    private int menuWidth(int side) {
        return side == SIDE_LEFT ? mMenuFrame.getWidth() : mSecondaryFrame.getWidth();
    }

    /**
     * Places the content and the menus for the current opening.
     */
    private void applyPosition() {
        float left = mOpenSide == SIDE_LEFT ? mPercentOpen : 0f;
        float right = mOpenSide == SIDE_RIGHT ? mPercentOpen : 0f;
        int leftWidth = mMenuFrame.getWidth();
        int rightWidth = mSecondaryFrame.getWidth();
        mContentFrame.setTranslationX(left * leftWidth - right * rightWidth);
        mMenuFrame.setVisibility(left > 0f ? VISIBLE : INVISIBLE);
        mSecondaryFrame.setVisibility(right > 0f ? VISIBLE : INVISIBLE);
        mMenuFrame.setTranslationX(-(1f - left) * leftWidth * mBehindScrollScale);
        mSecondaryFrame.setTranslationX((1f - right) * rightWidth * mBehindScrollScale);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        mMenuFrame.getLayoutParams().width = Math.max(0, width - mBehindOffset);
        mSecondaryFrame.getLayoutParams().width = Math.max(0, width - mRightMenuOffset);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyPosition();
    }

    /**
     * Darkens a menu that is not fully open, by the fade degree.
     */
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean more = super.drawChild(canvas, child, drawingTime);
        if (mFadeEnabled && child != mContentFrame && child.getVisibility() == VISIBLE) {
            mFadePaint.setAlpha((int) (255 * mFadeDegree * (1f - mPercentOpen)));
            float x = child.getLeft() + child.getTranslationX();
            canvas.drawRect(x, child.getTop(), x + child.getWidth(), child.getBottom(), mFadePaint);
        }
        return more;
    }

    private boolean allowsSide(int side) {
        return side == SIDE_LEFT ? mMode != RIGHT : mMode != LEFT;
    }

    private boolean isOnContent(float x) {
        float contentLeft = mContentFrame.getLeft() + mContentFrame.getTranslationX();
        return x >= contentLeft && x < contentLeft + mContentFrame.getWidth();
    }

    /**
     * Whether a drag that begins at x may move the menus, by the touch mode in force.
     */
    private boolean touchAllowed(float x) {
        int mode = mOpenSide == SIDE_NONE ? mTouchModeAbove : mTouchModeBehind;
        if (mode == TOUCHMODE_FULLSCREEN) {
            return true;
        }
        if (mode == TOUCHMODE_NONE) {
            return false;
        }
        if (mOpenSide != SIDE_NONE) {
            return isOnContent(x);
        }
        return x < mMarginPx || x > getWidth() - mMarginPx;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mSlidingEnabled) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                // While a menu is open, a touch on the visible part of the content belongs to the menu.
                mTapToClose = mOpenSide != SIDE_NONE && isMenuShowing() && isOnContent(mDownX);
                trackVelocity(ev, true);
                return mTapToClose;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev, false);
                return startDragIfHorizontal(ev);
            default:
                return mDragging;
        }
    }

    private boolean startDragIfHorizontal(MotionEvent ev) {
        if (mDragging) {
            return true;
        }
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        if (Math.abs(dx) <= mTouchSlop || Math.abs(dx) <= Math.abs(dy) || !touchAllowed(mDownX)) {
            return false;
        }
        int side;
        if (mOpenSide == SIDE_NONE) {
            side = dx > 0 ? SIDE_LEFT : SIDE_RIGHT;
        } else if (mOpenSide == SIDE_LEFT && dx < 0 || mOpenSide == SIDE_RIGHT && dx > 0) {
            side = mOpenSide;
        } else {
            return false;
        }
        if (!allowsSide(side) || menuWidth(side) == 0) {
            return false;
        }
        mDragging = true;
        mTapToClose = false;
        mDragSide = side;
        mDragStartPercent = mOpenSide == side ? mPercentOpen : 0f;
        mDragStartX = ev.getX();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mSlidingEnabled) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                trackVelocity(ev, true);
                return true;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev, false);
                if (startDragIfHorizontal(ev)) {
                    float delta = (ev.getX() - mDragStartX) / menuWidth(mDragSide);
                    setOpen(mDragSide, mDragStartPercent + (mDragSide == SIDE_LEFT ? delta : -delta));
                }
                return true;
            case MotionEvent.ACTION_UP:
                trackVelocity(ev, false);
                if (mDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float velocity = mVelocityTracker.getXVelocity();
                    if (mDragSide == SIDE_RIGHT) {
                        velocity = -velocity;
                    }
                    boolean open = velocity > mMinFlingVelocity
                            || velocity > -mMinFlingVelocity && mPercentOpen > 0.5f;
                    settle(mDragSide, open);
                } else if (mTapToClose) {
                    showContent();
                }
                endTouch();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    settle(mDragSide, mPercentOpen > 0.5f);
                }
                endTouch();
                return true;
            default:
                return true;
        }
    }

    /**
     * Ends a drag fully open or closed. A menu that was open before the drag, or got partly open during
     * it, reports being closed.
     */
    private void settle(int side, boolean open) {
        if (open) {
            setOpen(side, 1f);
        } else if (mOpenSide != SIDE_NONE || mDragStartPercent > 0f) {
            close(side);
        } else {
            setOpen(side, 0f);
        }
    }

    private void trackVelocity(MotionEvent ev, boolean reset) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        } else if (reset) {
            mVelocityTracker.clear();
        }
        mVelocityTracker.addMovement(ev);
    }

    private void endTouch() {
        mDragging = false;
        mTapToClose = false;
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}
