/* Stand-in for the BasePopup library (razerdp.basepopup, 2.x API): a popup over the whole
 * activity window with a dimmed background, the content placed by gravity, show and dismiss
 * animations, and dismissal on a tap outside the content or on Back. */
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    private static final int DEFAULT_BACKGROUND_COLOR = 0x8f000000;
    private static final int DEFAULT_ANIMATION_DURATION = 300;

    private final Context mContext;
    /**
     * Full-window layer behind the content: it carries the background colour and takes the taps
     * outside the content.
     */
    private final FrameLayout mMaskView;
    private final View mContentView;
    private final PopupWindow mPopupWindow;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mBackPressEnable = true;
    /**
     * True while the dismiss animation runs; the window goes away when it ends.
     */
    private boolean mDismissing;

    private final Runnable mDismissRunnable = new Runnable() {
        @Override
        public void run() {
            mDismissing = false;
            if (mContentView != null) {
                mContentView.clearAnimation();
            }
            mPopupWindow.dismiss();
        }
    };

    public BasePopupWindow(Context context) {
        mContext = context;
        mMaskView = new FrameLayout(context);
        mMaskView.setBackgroundColor(DEFAULT_BACKGROUND_COLOR);
        mMaskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mContentView = onCreateContentView();
        if (mContentView != null) {
            if (mContentView.getParent() == null) {
                ViewGroup.LayoutParams lp = mContentView.getLayoutParams();
                if (lp instanceof FrameLayout.LayoutParams) {
                    mMaskView.addView(mContentView, lp);
                } else {
                    mMaskView.addView(mContentView, new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                }
            }
            // Taps on the content itself do not reach the mask.
            mContentView.setClickable(true);
        }
        mPopupWindow = new PopupWindow(mMaskView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * The content; usually {@link #createPopupById(int)}.
     */
    public abstract View onCreateContentView();

    /**
     * Animation of the content when shown; none by default.
     */
    protected Animation onCreateShowAnimation() {
        return null;
    }

    /**
     * Animation of the content before the popup goes away; none by default.
     */
    protected Animation onCreateDismissAnimation() {
        return null;
    }

    /**
     * Inflates a layout with the popup's layer as parent, so its layout_* attributes apply.
     */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, mMaskView, false);
    }

    public <T extends View> T findViewById(int id) {
        return mContentView == null ? null : (T) mContentView.findViewById(id);
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Where the content sits in the window, a {@link Gravity} value; the layout's own gravity
     * until this is called.
     */
    public void setPopupGravity(int gravity) {
        if (mContentView != null && mContentView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mContentView.getLayoutParams();
            lp.gravity = gravity;
            mContentView.setLayoutParams(lp);
        }
    }

    /**
     * Colour of the layer behind the content.
     */
    public void setBackgroundColor(int color) {
        mMaskView.setBackgroundColor(color);
    }

    public void setClipChildren(boolean clipChildren) {
        mMaskView.setClipChildren(clipChildren);
    }

    /**
     * With false, Back does not close the popup (it goes to the activity instead).
     */
    public void setBackPressEnable(boolean backPressEnable) {
        mBackPressEnable = backPressEnable;
    }

    /**
     * Shows the popup over the window of the activity it was built with. Nothing happens when it
     * is already showing or the context has no activity window.
     */
    public void showPopupWindow() {
        if (mDismissing) {
            // Shown again while going away: stay.
            mHandler.removeCallbacks(mDismissRunnable);
            mDismissing = false;
            startShowAnimation();
            return;
        }
        if (mPopupWindow.isShowing()) {
            return;
        }
        Activity activity = findActivity(mContext);
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        View anchor = activity.getWindow().getDecorView();
        mPopupWindow.setFocusable(mBackPressEnable);
        mPopupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
        startShowAnimation();
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing() && !mDismissing;
    }

    /**
     * Runs the dismiss animation, if any, and then closes the popup.
     */
    public void dismiss() {
        if (!mPopupWindow.isShowing() || mDismissing) {
            return;
        }
        Animation animation = onCreateDismissAnimation();
        if (animation != null && mContentView != null) {
            mDismissing = true;
            mContentView.startAnimation(animation);
            mHandler.postDelayed(mDismissRunnable, animation.getDuration());
        } else {
            mDismissRunnable.run();
        }
    }

    public Animation getDefaultScaleAnimation() {
        return getDefaultScaleAnimation(true);
    }

    /**
     * Scales the content from nothing to full size around its centre, or back for in = false.
     */
    public Animation getDefaultScaleAnimation(boolean in) {
        float from = in ? 0f : 1f;
        float to = in ? 1f : 0f;
        ScaleAnimation animation = new ScaleAnimation(from, to, from, to,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(DEFAULT_ANIMATION_DURATION);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setFillAfter(!in);
        return animation;
    }

    /**
     * Moves the content vertically; start and end are fractions of the window height (1 = one
     * window height down).
     */
    public Animation getTranslateVerticalAnimation(float start, float end, int durationMillis) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, start, Animation.RELATIVE_TO_PARENT, end);
        animation.setDuration(durationMillis);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setFillAfter(end != 0);
        return animation;
    }

    private void startShowAnimation() {
        if (mContentView == null) {
            return;
        }
        mContentView.clearAnimation();
        Animation animation = onCreateShowAnimation();
        if (animation != null) {
            mContentView.startAnimation(animation);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
