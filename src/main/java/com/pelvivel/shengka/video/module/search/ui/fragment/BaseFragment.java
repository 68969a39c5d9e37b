/*
 * Defers a fragment's first data load until its view exists and it is visible, then runs
 * lazyInitView once per view lifetime. setupView and setUserVisibleHint each record one condition
 * and call lazyLoad, so whichever arrives second does the load. onDestroyView clears the flags, so
 * a recreated view loads again.
 */
package com.pelvivel.shengka.video.module.search.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.agile.frame.mvp.IPresenter;
import com.pelvivel.shengka.video.base.AppBaseFragment;

public abstract class BaseFragment<P extends IPresenter> extends AppBaseFragment<P> {

    public static final String TAG = BaseFragment.class.getSimpleName();
    private View view;
    private boolean hasLoaded = false;
    private boolean isCreated = false;
    private boolean isVisibleToUser = false;
    protected String type = "";


    public void setType(String type) {
        this.type = type;
    }

    public BaseFragment() {
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.initView(inflater, container, savedInstanceState);
    }

    @Override
    protected void setupView(View view, @Nullable Bundle savedInstanceState) {
        isCreated = true;
        this.view = view;
        lazyLoad(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        // Passes a null Bundle, so when visibility arrives after setupView the subclass sees no
        // saved state.
        lazyLoad(view, null);
    }

    public void lazyLoad(View view, Bundle savedInstanceState) {
        // Example: a page marked visible before its view is built returns here because isCreated
        // is false, then loads from setupView. A later visible hint returns here because hasLoaded
        // is true.
        if (!isVisibleToUser || hasLoaded || !isCreated) {
            return;
        }
        lazyInitView(view, savedInstanceState);
        hasLoaded = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isCreated = false;
        hasLoaded = false;
    }

    public abstract void lazyInitView(View view, Bundle savedInstanceState);

    public String getType() {
        return type;
    }

    public boolean isHasLoaded() {
        return hasLoaded;
    }

    /**
     * Setting this to false lets the next lazyLoad call run lazyInitView again.
     */
    public void setHasLoaded(boolean hasLoaded) {
        this.hasLoaded = hasLoaded;
    }
}
