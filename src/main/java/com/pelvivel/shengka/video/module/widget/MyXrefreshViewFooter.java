/*
 * Implements XRefreshView's footer callback with a row built in code. The list drives the states,
 * and each state sets the spinner's visibility and the hint text, while show() keeps the row's
 * visibility and the flag that isShowing reports in step. Every state except finish shows the row
 * again, so a row hidden at finish comes back when the next load begins.
 */
package com.pelvivel.shengka.video.module.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.andview.refreshview.callback.IFooterCallBack;
import com.pelvivel.shengka.video.R;

/**
 * The load-more row under the app's XRefreshView lists: a small spinner while loading and one
 * line of text for the other states ("pull up", "release", "loaded", "no more").
 */
public class MyXrefreshViewFooter extends LinearLayout implements IFooterCallBack {
    private final ProgressBar mProgressBar;
    private final TextView mHintView;
    /**
     * Starts true to match the row's first visibility; only show() changes it.
     */
    private boolean mShowing = true;

    public MyXrefreshViewFooter(Context context) {
        this(context, null);
    }

    public MyXrefreshViewFooter(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 12 dp in pixels, used above and below the row; at density 2 that is 24 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);

        // The small spinner stays GONE until a load is running.
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mProgressBar.setVisibility(GONE);
        addView(mProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mHintView = new TextView(context);
        mHintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mHintView.setTextColor(getResources().getColor(R.color.color_999999));
        LayoutParams hintParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Half the padding separates the hint from the spinner: 12 px at density 2.
        hintParams.leftMargin = padding / 2;
        addView(mHintView, hintParams);
        // Starts with the ready text so the row reads correctly before any state callback.
        mHintView.setText(R.string.xrefresh_footer_ready);
    }

    @Override
    public void onStateReady() {
        show(true);
        mProgressBar.setVisibility(GONE);
        mHintView.setText(R.string.xrefresh_footer_ready);
    }

    @Override
    public void onReleaseToLoadMore() {
        show(true);
        mProgressBar.setVisibility(GONE);
        mHintView.setText(R.string.xrefresh_footer_release);
    }

    @Override
    public void onStateRefreshing() {
        show(true);
        mProgressBar.setVisibility(VISIBLE);
        mHintView.setText(R.string.xrefresh_footer_loading);
    }

    /**
     * @param hideFooter true hides the row until the next load starts
     */
    @Override
    public void onStateFinish(boolean hideFooter) {
        // When hideFooter is false, the row stays up with the finish text.
        mProgressBar.setVisibility(GONE);
        mHintView.setText(R.string.xrefresh_footer_finish);
        if (hideFooter) {
            show(false);
        }
    }

    @Override
    public void onStateComplete() {
        show(true);
        mProgressBar.setVisibility(GONE);
        mHintView.setText(R.string.xrefresh_footer_complete);
    }

    @Override
    public void show(boolean show) {
        mShowing = show;
        // GONE rather than INVISIBLE, so a hidden row takes no space under the list.
        setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isShowing() {
        return mShowing;
    }
}
