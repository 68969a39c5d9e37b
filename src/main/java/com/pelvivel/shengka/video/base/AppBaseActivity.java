package com.pelvivel.shengka.video.base;

import com.agile.frame.activity.BaseActivity;
import com.agile.frame.mvp.IPresenter;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Base of the app's activities. Adds the default status bar to the framework's activity.
 */
public abstract class AppBaseActivity<P extends IPresenter> extends BaseActivity<P> {

    /**
     * Plain immersion bar: only the status-bar text colour is set (dark when asked, with 0.3
     * alpha on devices that can't darken the text).
     */
    @Override
    public void initImmersionBar(boolean statusBarDarkFont) {
        ImmersionBar.with(this).statusBarDarkFont(statusBarDarkFont, 0.3f).init();
    }
}
