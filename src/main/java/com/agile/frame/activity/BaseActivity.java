package com.agile.frame.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.agile.frame.app.BaseApplication;
import com.agile.frame.di.component.AppComponent;
import com.agile.frame.integration.EventBusManager;
import com.agile.frame.mvp.IPresenter;
import com.agile.frame.mvp.IView;
import com.agile.frame.utils.ToastUtils;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's MVP activities.
 * <p>
 * onCreate runs, in this order: setupActivityComponent (injects mPresenter), setContentView with
 * the id from initView (skipped for 0) and ButterKnife binding, initImmersionBar(false) unless
 * isImmersionBarEnabled says no, EventBus registration, and last initData. onDestroy unbinds,
 * unregisters and destroys the presenter.
 */
public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity implements IView {
    protected final String TAG = this.getClass().getSimpleName();

    @Inject
    @Nullable
    protected P mPresenter;

    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivityComponent(((BaseApplication) getApplication()).getAppComponent());
        int layoutResID = initView(savedInstanceState);
        if (layoutResID != 0) {
            setContentView(layoutResID);
            mUnbinder = ButterKnife.bind(this);
        }
        if (isImmersionBarEnabled()) {
            initImmersionBar(false);
        }
        // Makes the @Subscriber methods of the class receive events; a class without any is
        // not added.
        EventBusManager.getInstance().register(this);
        initData(savedInstanceState);
    }

    /**
     * @return the layout of the screen, or 0 when the activity sets no content view
     */
    public abstract int initView(@Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    /**
     * Builds the screen's Dagger component and injects this activity. Nothing to inject by default.
     */
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * Styles the status bar. The framework does nothing; the app's base activity does.
     */
    public void initImmersionBar(boolean statusBarDarkFont) {
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.setToastStrShort(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        EventBusManager.getInstance().unregister(this);
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }
}
