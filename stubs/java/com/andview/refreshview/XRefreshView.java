/* Stand-in for the XRefreshView library (com.andview.refreshview; the app keeps its own headerview/RefreshHeaderView
 * and recyclerview/Base*Holder in src/main/java): pull-down refresh and load-more around one content view. */
package com.andview.refreshview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.andview.refreshview.callback.IFooterCallBack;
import com.andview.refreshview.callback.IHeaderCallBack;
import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.ArrayDeque;

/**
 * Wraps one content child (from the layout), usually a RecyclerView or a view holding one.
 * <ul>
 * <li>Refresh: pulling down while the content is at its top, past the header's height, and releasing
 * calls onRefresh() and onRefresh(true); the header stays shown until {@link #stopRefresh()}.</li>
 * <li>Load more: when the RecyclerView scrolls down to its last row (auto load more), or to within the
 * pre-load count of it (silence load more, onLoadMore(true)), or when it is pulled up at its end and
 * released; the listener hears onLoadMore and the footer shows it until {@link #stopLoadMore()}.
 * Nothing more loads after setLoadComplete(true).</li>
 * </ul>
 */
public class XRefreshView extends LinearLayout {

    private static final float OFFSET_RADIO = 1.8f;
    private static final int DEFAULT_THRESHOLD_DP = 60;
    /** How long the finished header stays before it hides. */
    private static final int PINNED_TIME = 1000;

    private static final int DRAG_NONE = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = 2;

    /** True from the start of a refresh until stopRefresh(). */
    public boolean mPullRefreshing = false;
    private boolean mPullLoading;

    private boolean mEnablePullRefresh = true;
    private boolean mEnablePullLoad;
    private boolean mAutoLoadMore = true;
    private boolean mSilenceLoadMore;
    private int mPreLoadCount;
    private boolean mEnableReleaseToLoadMore = true;
    private boolean mEnableRecyclerViewPullUp = true;
    private boolean mEnablePullUpWhenLoadCompleted;
    private boolean mMoveHeadWhenDisablePullRefresh = true;
    private boolean mHasLoadComplete;
    private long mLastRefreshTime;

    private XRefreshViewListener mRefreshViewListener;
    private View mHeaderView;
    private IHeaderCallBack mHeaderCallBack;
    private IFooterCallBack mFooterCallBack;
    private View mContentView;
    private RecyclerView mRecyclerView;

    private final int mTouchSlop;
    private final int mDefaultThreshold;
    private float mDownX;
    private float mDownY;
    private float mLastY;
    private float mDragStartY;
    private int mDragMode = DRAG_NONE;
    private boolean mReadyState;
    /** Pulled distance: positive pulling down, negative pulling up. */
    private float mOffset;

    private final Runnable mResetHeader = new Runnable() {
        @Override
        public void run() {
            if (!mPullRefreshing) {
                setOffset(0);
            }
        }
    };

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) {
                checkLoadMoreOnScroll(recyclerView);
            }
        }
    };

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDefaultThreshold = (int) (DEFAULT_THRESHOLD_DP * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findContent();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        findContent();
    }

    /**
     * The content is the first child that is not the header; the RecyclerView is the content or the
     * first one inside it.
     */
    private void findContent() {
        if (mContentView != null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView) {
                mContentView = child;
                break;
            }
        }
        if (mContentView == null) {
            return;
        }
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(mContentView);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view instanceof RecyclerView) {
                mRecyclerView = (RecyclerView) view;
                mRecyclerView.addOnScrollListener(mScrollListener);
                return;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
    }

    public void setXRefreshViewListener(XRefreshViewListener l) {
        mRefreshViewListener = l;
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        if (mHeaderCallBack != null) {
            if (enable) {
                mHeaderCallBack.show();
            } else {
                mHeaderCallBack.hide();
            }
        }
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
    }

    /**
     * Whether reaching the last row loads more by itself (otherwise only a pull-up does).
     */
    public void setAutoLoadMore(boolean autoLoadMore) {
        mAutoLoadMore = autoLoadMore;
    }

    /**
     * Silence load more asks for more, without footer states and without pull-up, once the list is
     * scrolled to within the pre-load count of its end.
     */
    public void setSilenceLoadMore(boolean silence) {
        mSilenceLoadMore = silence;
        if (silence) {
            setPullLoadEnable(false);
        }
    }

    /**
     * @param count how many rows before the end the silence load starts
     */
    public void setPreLoadCount(int count) {
        mPreLoadCount = Math.max(0, count);
    }

    /**
     * true: a pull-up loads when released past the threshold; false: as soon as it passes it.
     */
    public void enableReleaseToLoadMore(boolean enable) {
        mEnableReleaseToLoadMore = enable;
    }

    /**
     * Whether the RecyclerView can be pulled up at its end.
     */
    public void enableRecyclerViewPullUp(boolean enable) {
        mEnableRecyclerViewPullUp = enable;
    }

    /**
     * Whether it can still be pulled up once there is no more data (nothing loads then).
     */
    public void enablePullUpWhenLoadCompleted(boolean enable) {
        mEnablePullUpWhenLoadCompleted = enable;
    }

    /**
     * Whether the content can still be pulled down, without refreshing, while refresh is disabled.
     */
    public void setMoveHeadWhenDisablePullRefresh(boolean moveHead) {
        mMoveHeadWhenDisablePullRefresh = moveHead;
    }

    /**
     * Replaces the header, which must implement IHeaderCallBack. It sits hidden above the content.
     */
    public void setCustomHeaderView(View headerView) {
        if (!(headerView instanceof IHeaderCallBack)) {
            throw new IllegalArgumentException("headerView must implement IHeaderCallBack");
        }
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        if (headerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) headerView.getParent()).removeView(headerView);
        }
        mHeaderView = headerView;
        mHeaderCallBack = (IHeaderCallBack) headerView;
        addView(headerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setPullRefreshEnable(mEnablePullRefresh);
        applyOffset();
    }

    /**
     * The footer told of load-more states; without one, the RecyclerView adapter's load-more view.
     */
    public void setFooterCallBack(IFooterCallBack footerCallBack) {
        mFooterCallBack = footerCallBack;
    }

    private IFooterCallBack getFooterCallBack() {
        if (mFooterCallBack != null) {
            return mFooterCallBack;
        }
        if (mRecyclerView != null && mRecyclerView.getAdapter() instanceof BaseRecyclerAdapter) {
            View footer = ((BaseRecyclerAdapter<?>) mRecyclerView.getAdapter()).getCustomLoadMoreView();
            if (footer instanceof IFooterCallBack) {
                return (IFooterCallBack) footer;
            }
        }
        return null;
    }

    /**
     * Ends a refresh: the header shows it finished, then hides.
     */
    public void stopRefresh() {
        if (!mPullRefreshing) {
            return;
        }
        mPullRefreshing = false;
        mLastRefreshTime = System.currentTimeMillis();
        if (mHeaderCallBack != null) {
            mHeaderCallBack.onStateFinish(true);
        }
        removeCallbacks(mResetHeader);
        postDelayed(mResetHeader, PINNED_TIME);
    }

    /**
     * Ends a load; the footer shows it finished, or that there is no more data.
     */
    public void stopLoadMore() {
        mPullLoading = false;
        IFooterCallBack footer = getFooterCallBack();
        if (footer != null && !mSilenceLoadMore) {
            if (mHasLoadComplete) {
                footer.onStateComplete();
            } else {
                footer.onStateFinish(true);
            }
        }
    }

    /**
     * True while no load is running.
     */
    public boolean isStopLoadMore() {
        return !mPullLoading;
    }

    /**
     * @param hasComplete true when there is no more data: loading stops and no more is asked for
     */
    public void setLoadComplete(boolean hasComplete) {
        mHasLoadComplete = hasComplete;
        if (hasComplete) {
            mPullLoading = false;
            IFooterCallBack footer = getFooterCallBack();
            if (footer != null && !mSilenceLoadMore) {
                footer.onStateComplete();
            }
        }
    }

    private void startRefreshing() {
        mPullRefreshing = true;
        removeCallbacks(mResetHeader);
        setOffset(refreshThreshold());
        if (mHeaderCallBack != null) {
            mHeaderCallBack.onStateRefreshing();
        }
        if (mRefreshViewListener != null) {
            mRefreshViewListener.onRefresh();
            mRefreshViewListener.onRefresh(true);
        }
    }

    private void startLoadMore(boolean silence) {
        if (mPullLoading || mPullRefreshing || mHasLoadComplete || mRefreshViewListener == null) {
            return;
        }
        mPullLoading = true;
        IFooterCallBack footer = getFooterCallBack();
        if (!silence && footer != null) {
            footer.onStateRefreshing();
        }
        mRefreshViewListener.onLoadMore(silence);
    }

    private void checkLoadMoreOnScroll(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int last = lastVisiblePosition(layoutManager);
        int remaining = layoutManager.getItemCount() - 1 - last;
        if (last < 0) {
            return;
        }
        if (mSilenceLoadMore) {
            if (remaining <= mPreLoadCount) {
                startLoadMore(true);
            }
        } else if (mEnablePullLoad && mAutoLoadMore && remaining <= 0) {
            startLoadMore(false);
        }
    }

    private static int lastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int last = -1;
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        return -1;
    }

    private int refreshThreshold() {
        int height = mHeaderCallBack != null ? mHeaderCallBack.getHeaderHeight() : 0;
        if (height <= 0 && mHeaderView != null) {
            height = mHeaderView.getMeasuredHeight();
        }
        return height > 0 ? height : mDefaultThreshold;
    }

    private View scrollTarget() {
        return mRecyclerView != null ? mRecyclerView : mContentView;
    }

    private boolean canPullDown() {
        View target = scrollTarget();
        return (mEnablePullRefresh || mMoveHeadWhenDisablePullRefresh)
                && (target == null || !target.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        View target = scrollTarget();
        return mEnablePullLoad && mEnableRecyclerViewPullUp
                && (!mHasLoadComplete || mEnablePullUpWhenLoadCompleted)
                && (target == null || !target.canScrollVertically(1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The header is measured first so that a negative top margin of its height hides it above the content.
        if (mHeaderView != null) {
            mHeaderView.measure(getChildMeasureSpec(widthMeasureSpec, 0, LayoutParams.MATCH_PARENT),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            ((LayoutParams) mHeaderView.getLayoutParams()).topMargin = -mHeaderView.getMeasuredHeight();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void setOffset(float offset) {
        mOffset = offset;
        applyOffset();
    }

    private void applyOffset() {
        if (mHeaderView != null) {
            mHeaderView.setTranslationY(Math.max(0f, mOffset));
        }
        if (mContentView != null) {
            mContentView.setTranslationY(mOffset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastY = mDownY;
                mDragMode = DRAG_NONE;
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev);
            default:
                return mDragMode != DRAG_NONE;
        }
    }

    /**
     * Starts a pull once the finger has moved vertically past the touch slop, if the content is at the
     * matching end.
     */
    private boolean startDrag(MotionEvent ev) {
        if (mDragMode != DRAG_NONE) {
            return true;
        }
        if (mPullRefreshing || mPullLoading || !isEnabled()) {
            return false;
        }
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return false;
        }
        if (dy > 0 && canPullDown()) {
            mDragMode = DRAG_DOWN;
            mReadyState = false;
            if (mHeaderCallBack != null) {
                mHeaderCallBack.setRefreshTime(mLastRefreshTime);
                mHeaderCallBack.onStateNormal();
            }
        } else if (dy < 0 && canPullUp()) {
            mDragMode = DRAG_UP;
            mReadyState = false;
            IFooterCallBack footer = getFooterCallBack();
            if (footer != null) {
                footer.onStateReady();
            }
        } else {
            return false;
        }
        mDragStartY = ev.getY();
        mLastY = mDragStartY;
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastY = mDownY;
                mDragMode = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (startDrag(ev)) {
                    onDragMove(ev.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragMode != DRAG_NONE) {
                    onDragEnd();
                }
                mDragMode = DRAG_NONE;
                return true;
            default:
                return true;
        }
    }

    private void onDragMove(float y) {
        int deltaY = (int) ((y - mLastY) / OFFSET_RADIO);
        mLastY = y;
        float offset = (y - mDragStartY) / OFFSET_RADIO;
        float max = getHeight() > 0 ? getHeight() / 3f : Float.MAX_VALUE;
        if (mDragMode == DRAG_DOWN) {
            setOffset(Math.min(Math.max(0f, offset), max));
            int threshold = refreshThreshold();
            double percent = mOffset / threshold;
            if (mHeaderCallBack != null) {
                mHeaderCallBack.onHeaderMove(percent, (int) mOffset, deltaY);
                boolean ready = mEnablePullRefresh && mOffset >= threshold;
                if (ready != mReadyState) {
                    mReadyState = ready;
                    if (ready) {
                        mHeaderCallBack.onStateReady();
                    } else {
                        mHeaderCallBack.onStateNormal();
                    }
                }
            }
            if (mRefreshViewListener != null) {
                mRefreshViewListener.onHeaderMove(percent, (int) mOffset);
            }
        } else {
            setOffset(Math.max(Math.min(0f, offset), -max));
            boolean ready = -mOffset >= mDefaultThreshold && !mHasLoadComplete;
            if (ready && !mEnableReleaseToLoadMore) {
                mDragMode = DRAG_NONE;
                setOffset(0);
                startLoadMore(false);
                return;
            }
            IFooterCallBack footer = getFooterCallBack();
            if (ready != mReadyState) {
                mReadyState = ready;
                if (footer != null) {
                    if (ready) {
                        footer.onReleaseToLoadMore();
                    } else {
                        footer.onStateReady();
                    }
                }
            }
        }
    }

    private void onDragEnd() {
        if (mRefreshViewListener != null) {
            mRefreshViewListener.onRelease(mOffset);
        }
        if (mDragMode == DRAG_DOWN) {
            if (mEnablePullRefresh && mOffset >= refreshThreshold()) {
                startRefreshing();
            } else {
                setOffset(0);
            }
        } else {
            setOffset(0);
            if (mReadyState) {
                startLoadMore(false);
            }
        }
        mReadyState = false;
    }

    public interface XRefreshViewListener {
        /**
         * Called on a refresh, just before onRefresh(true).
         */
        void onRefresh();

        /**
         * @param isPullDown true when the user pulled down
         */
        void onRefresh(boolean isPullDown);

        /**
         * @param isSilence true for a silence load, with no footer shown
         */
        void onLoadMore(boolean isSilence);

        /**
         * @param direction the pulled distance when released: positive down, negative up
         */
        void onRelease(float direction);

        void onHeaderMove(double headerMovePercent, int offsetY);
    }

    /**
     * A listener that ignores everything; override what is needed.
     */
    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh() {
        }

        @Override
        public void onRefresh(boolean isPullDown) {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }

        @Override
        public void onRelease(float direction) {
        }

        @Override
        public void onHeaderMove(double headerMovePercent, int offsetY) {
        }
    }
}
