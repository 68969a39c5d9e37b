package com.agile.frame.mvp.base;

import com.agile.frame.mvp.IPresenter;
import com.agile.frame.mvp.IView;

/**
 * Presenter with a view only, built by hand. mIView becomes null once the view is destroyed, so
 * late callbacks must check it.
 */
public class MvpBasePresenter<V extends IView> implements IPresenter {
    protected final String TAG = this.getClass().getSimpleName();
    protected V mIView;

    public MvpBasePresenter(V iview) {
        this.mIView = iview;
    }

    @Override
    public void onDestroy() {
        this.mIView = null;
    }
}
