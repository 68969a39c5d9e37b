/*
 * Header view for a pull-to-refresh list that changes its animation as the refresh callbacks
 * arrive. While the user pulls, the icon rotates with the pull distance. In the ready state a
 * frame animation is loaded, and it is started once refreshing begins. isRotation, set by
 * onStateNormal and onStateRefreshing, decides which of the two onHeaderMove drives. onStateFinish
 * shows a result message only when setIsShowCompelte(true) was called.
 */
package com.andview.refreshview.headerview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.R;
import com.andview.refreshview.callback.IHeaderCallBack;

import java.util.Random;

public class RefreshHeaderView extends LinearLayout implements IHeaderCallBack {

    private ImageView anim;
    /**
     * Assigned only in onStateReady and onStateRefreshing. onHeaderMove uses it only when
     * isRotation is false, which happens only after onStateRefreshing has assigned it.
     */
    private AnimationDrawable frameAnim;
    private View recommend;
    private TextView refreshText;
    /**
     * True means pull movement rotates the icon; false means pull movement restarts the frame
     * animation.
     */
    private boolean isRotation = true;

    private boolean isShowCompelte;

    public RefreshHeaderView(Context context) {
        super(context);
        initView(context);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as the root attaches the layout to this view, so the findViewById
        // calls below find its children.
        inflater.inflate(R.layout.refresh_header_view, this);

        anim = (ImageView) findViewById(R.id.anim);
        recommend = findViewById(R.id.recommend_tip);
        refreshText = (TextView) findViewById(R.id.text_refresh);
        recommend.setVisibility(View.GONE);
        refreshText.setVisibility(View.GONE);

    }

    @Override
    public void setRefreshTime(long lastRefreshTime) {
    }

    @Override
    public void hide() {
        setVisibility(View.GONE);
    }

    @Override
    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void setIsShowCompelte(boolean isShowCompelte) {
        this.isShowCompelte = isShowCompelte;
    }

    @Override
    public void onStateNormal() {
        anim.setVisibility(View.VISIBLE);
        Log.e("1", "onStateNormal: ");
        // The icon goes back to a static background, and its image is cleared so any frame
        // animation from an earlier refresh no longer shows.
        anim.setBackgroundResource(R.drawable.loading0005);
        isRotation = true;
        anim.setImageDrawable(null);
        recommend.setVisibility(View.GONE);
        refreshText.setVisibility(View.GONE);
    }

    @Override
    public void onStateReady() {

        Log.e("1", "onStateReady: ");
        if (anim.getVisibility() != View.VISIBLE) {
            anim.setVisibility(View.VISIBLE);
        }

        // A drawable is fetched on every call, and here it is only displayed, not started;
        // starting happens in onStateRefreshing.
        frameAnim = (AnimationDrawable) getResources().getDrawable(R.drawable.refresh_anim);
        anim.setImageDrawable(frameAnim);
        recommend.setVisibility(View.GONE);
        refreshText.setVisibility(GONE);
    }

    @Override
    public void onStateRefreshing() {
        Log.e("1", "onStateRefreshing: ");
        if (anim.getVisibility() != View.VISIBLE) {
            anim.setVisibility(View.VISIBLE);
        }

        frameAnim = (AnimationDrawable) getResources().getDrawable(R.drawable.refresh_anim);
        anim.setImageDrawable(frameAnim);
        frameAnim.start();

        isRotation = false;
        recommend.setVisibility(View.GONE);
    }

    @Override
    public void onStateFinish(boolean success) {
        // When isShowCompelte is false, the finish state changes nothing, so the refreshing
        // animation stays on screen.
        if (isShowCompelte) {
            anim.setVisibility(View.INVISIBLE);
            if (success) {
                // nextInt(4) returns 0 to 3, so the reported count of new items is between 12 and
                // 15.
                refreshText.setText("已刷新" + (new Random().nextInt(4) + 12) + "条新内容，下拉加载更多");

            } else {
                refreshText.setText("网络异常,数据更新失败");
            }
            recommend.setVisibility(View.VISIBLE);
            // Over the 500 ms set on the AnimatorSet, the text width goes from 0.3 to 1.05 to 0.9
            // and settles at 1.0.
            ObjectAnimator floatTwo = ObjectAnimator.ofFloat(refreshText, "scaleX",
                    0.3f, 1.05f, 0.9f, 1.0f);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playSequentially(floatTwo);
            animatorSet.setDuration(500);
            animatorSet.start();
            refreshText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY,
                             int deltaY) {
        if (isRotation) {
            // The rotation follows the pull fraction, so a fraction of 0.5 gives 90 degrees and
            // 1.0 gives a half turn.
            anim.setRotation((float) (headerMovePercent * 180));
        } else {
            frameAnim.start();
        }
    }

    @Override
    public int getHeaderHeight() {
        // Returns 0 until the view has been measured.
        return this.getMeasuredHeight();
    }
}
