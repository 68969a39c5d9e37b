package com.agile.frame.mvp.base;

import com.agile.frame.mvp.IModel;
import com.agile.frame.mvp.IPresenter;
import com.agile.frame.mvp.IView;

/**
 * Presenter with a model and a view, both handed in by Dagger. onDestroy destroys the model and
 * drops both references.
 */
public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {
    protected final String TAG = this.getClass().getSimpleName();
    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
    }

    @Override
    public void onDestroy() {
        if (mModel != null) {
            mModel.onDestroy();
        }
        this.mModel = null;
        this.mRootView = null;
    }
}
