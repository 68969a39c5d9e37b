/*
 * Connects a LeftSlideMenuFrgt to its layout. The constructor looks up five views in source,
 * stores them in the fragment's fields, and attaches click listeners to the choice icon and the
 * back button, both calling the fragment's onClick. unbind reverses this by nulling the fields and
 * removing the two listeners. It may run only once per binding, because target doubles as the
 * bound flag.
 */
package com.pelvivel.shengka.video.module.welcome.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.shengka.video.R;

public class LeftSlideMenuFrgt_ViewBinding implements Unbinder {
    private LeftSlideMenuFrgt target;

    /**
     * Kept only so unbind can remove the click listeners from these two views.
     */
    private View view2131296400;
    private View view2131297383;

    @UiThread
    public LeftSlideMenuFrgt_ViewBinding(final LeftSlideMenuFrgt target, View source) {
        this.target = target;

        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.left_video_layout, "field 'frameLayout'", RelativeLayout.class);
        target.textureView = Utils.findRequiredViewAsType(source, R.id.textureView, "field 'textureView'", TextureView.class);
        // The description string goes into the exception message if the view is missing; the same
        // View is then cast for the field and used for the listener.
        View view = Utils.findRequiredView(source, R.id.choice_checked_iv, "field 'choiceVideoIv' and method 'onClick'");
        target.choiceVideoIv = Utils.castView(view, R.id.choice_checked_iv, "field 'choiceVideoIv'", ImageView.class);
        view2131296400 = view;
        // ButterKnife's debouncing listener drops a second click that arrives before the main
        // thread has handled the first, so a double tap gives one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'titleBarBack' and method 'onClick'");
        target.titleBarBack = Utils.castView(view, R.id.title_bar_back, "field 'titleBarBack'", ImageView.class);
        view2131297383 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleBarTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LeftSlideMenuFrgt target = this.target;
        // A null target means unbind already ran, so a second call throws instead of touching
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frameLayout = null;
        target.textureView = null;
        target.choiceVideoIv = null;
        target.titleBarBack = null;
        target.titleBarTitle = null;

        // Removing the listeners drops the anonymous classes' references to target.
        view2131296400.setOnClickListener(null);
        view2131296400 = null;
        view2131297383.setOnClickListener(null);
        view2131297383 = null;
    }
}
