/*
 * Connects the fragment's three view fields to the views with matching ids under the given root,
 * failing at construction if any view is missing or of another type. unbind sets the fields back
 * to null and may be called only once; a second call throws IllegalStateException because the
 * target reference is already cleared.
 */
package com.pelvivel.shengka.video.module.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.shengka.video.R;

public class LikeVideoFragment_ViewBinding implements Unbinder {
    private LikeVideoFragment target;

    @UiThread
    public LikeVideoFragment_ViewBinding(LikeVideoFragment target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.like_video_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.likeRecycler = Utils.findRequiredViewAsType(source, R.id.like_video_list, "field 'likeRecycler'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.like_video_empty, "field 'emptyView'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LikeVideoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later unbind sees it as null and throws.
        this.target = null;

        target.swipeRefreshLayout = null;
        target.likeRecycler = null;
        target.emptyView = null;
    }
}
