package com.agile.frame.frgt;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
 * Base of the app's MVP fragments.
 * <p>
 * onCreate: setupFragmentComponent (injects mPresenter), then EventBus registration.
 * onCreateView: initView inflates getLayoutId(), binds ButterKnife and calls setupView.
 * onActivityCreated: initData, once per created view. onDestroyView unbinds; onDestroy
 * unregisters and destroys the presenter.
 */
public abstract class BaseFrgt<P extends IPresenter> extends Fragment implements IView {
    protected final String TAG = this.getClass().getSimpleName();

    @Inject
    @Nullable
    protected P mPresenter;

    private Unbinder mUnbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupFragmentComponent(((BaseApplication) getActivity().getApplication()).getAppComponent());
        // Makes the @Subscriber methods of the class receive events; a class without any is
        // not added.
        EventBusManager.getInstance().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData(savedInstanceState);
    }

    /**
     * Builds the screen's Dagger component and injects this fragment. Nothing to inject by default.
     */
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    /**
     * Inflates getLayoutId(), binds the ButterKnife fields and hands the root to setupView.
     */
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, rootView);
        setupView(rootView, savedInstanceState);
        return rootView;
    }

    protected abstract int getLayoutId();

    protected abstract void setupView(View rootView, @Nullable Bundle savedInstanceState);

    /**
     * Runs after the view is set up and bound. Nothing by default.
     */
    public void initData(@Nullable Bundle savedInstanceState) {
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

    /**
     * A fragment does not close its host; screens that should leave override this.
     */
    @Override
    public void killMyself() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.getInstance().unregister(this);
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }
}
