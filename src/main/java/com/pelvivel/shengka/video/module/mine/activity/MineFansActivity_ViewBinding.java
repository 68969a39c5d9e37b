/*
 * Looks up the views MineFansActivity needs in a root view, stores them in its fields and routes
 * back-button clicks through a debouncing listener to onViewClick. unbind reverses this by nulling
 * the fields and removing the click listener. unbind can run once per binding, and a second call
 * throws.
 */
package com.pelvivel.shengka.video.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.shengka.video.R;

public class MineFansActivity_ViewBinding implements Unbinder {
    private MineFansActivity target;

    /**
     * Keeps the back button so unbind can detach its click listener.
     */
    private View view2131297383;

    @UiThread
    public MineFansActivity_ViewBinding(MineFansActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineFansActivity_ViewBinding(final MineFansActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error raised when the view is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'back' and method 'onViewClick'");
        target.back = Utils.castView(view, R.id.title_bar_back, "field 'back'", ImageView.class);
        view2131297383 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTxt'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fans_list_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.fansRecycler = Utils.findRequiredViewAsType(source, R.id.fans_friend_list, "field 'fansRecycler'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.fans_list_empty, "field 'emptyView'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFansActivity target = this.target;
        // target doubles as the "already unbound" marker, because it is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.titleTxt = null;
        target.swipeRefreshLayout = null;
        target.fansRecycler = null;
        target.emptyView = null;

        view2131297383.setOnClickListener(null);
        view2131297383 = null;
    }
}
