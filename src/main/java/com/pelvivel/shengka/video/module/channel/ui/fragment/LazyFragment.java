/*
 * Holds back a fragment's first data load until its view is set up and it is visible to the user,
 * then calls lazyInitView once. setupView and setUserVisibleHint each record their half of the
 * condition and call lazyLoad, so the load runs on whichever of the two events comes second.
 * onDestroyView clears both flags, so a recreated view loads again. type holds the category string
 * that subclasses use in their requests.
 */
package com.pelvivel.shengka.video.module.channel.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.agile.frame.mvp.IPresenter;
import com.pelvivel.shengka.video.base.AppBaseFragment;

/**
 * 懒加载Fragment
 */
public abstract class LazyFragment<P extends IPresenter> extends AppBaseFragment<P> {
    public static final String TAG = LazyFragment.class.getSimpleName();

    private View view;
    private boolean hasLoaded = false;
    private boolean isCreated = false;
    private boolean isVisibleToUser = false;

    protected String type = "-1";

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.initView(inflater, container, savedInstanceState);
    }

    @Override
    protected void setupView(View view, @Nullable Bundle savedInstanceState) {
        // The fragment is marked created before lazyLoad, so if it is already visible the load
        // runs now.
        isCreated = true;
        this.view = view;
        lazyLoad(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        // view is null until setupView has run; isCreated is then false, so lazyLoad returns
        // before using it. No saved state is available here, so null is passed.
        lazyLoad(view, null);
    }

    public void lazyLoad(View view, Bundle savedInstanceState) {
        if (!this.isVisibleToUser || this.hasLoaded || !this.isCreated) {
            return;
        }
        lazyInitView(view, savedInstanceState);
        // hasLoaded stops later visibility changes from loading again for this view.
        this.hasLoaded = true;
    }

    /**
     * 在Fragment配置好view，并且为用户可见时调用
     */
    public abstract void lazyInitView(View view, Bundle savedInstanceState);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isCreated = false;
        hasLoaded = false;
    }

    public String getType() {
        return type;
    }

    public boolean isHasLoaded() {
        return hasLoaded;
    }

    /**
     * Setting it to false lets the next setupView or visible hint run lazyInitView again.
     */
    public void setHasLoaded(boolean hasLoaded) {
        this.hasLoaded = hasLoaded;
    }
}
