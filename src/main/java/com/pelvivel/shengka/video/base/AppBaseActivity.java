package com.pelvivel.shengka.video.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.agile.frame.activity.BaseActivity;
import com.agile.frame.mvp.IPresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvivel.shengka.video.module.widget.PermissionApplyDialog;

/**
 * Base of the app's activities. Adds the default status bar to the framework's activity.
 */
public abstract class AppBaseActivity<P extends IPresenter> extends BaseActivity<P> {
    /** Shown by a screen when the user refused a permission it needs. */
    protected PermissionApplyDialog permissionApplyDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionApplyDialog = new PermissionApplyDialog(this);
    }

    /**
     * Plain immersion bar: only the status-bar text colour is set (dark when asked, with 0.3
     * alpha on devices that can't darken the text).
     */
    @Override
    public void initImmersionBar(boolean statusBarDarkFont) {
        ImmersionBar.with(this).statusBarDarkFont(statusBarDarkFont, 0.3f).init();
    }
}
