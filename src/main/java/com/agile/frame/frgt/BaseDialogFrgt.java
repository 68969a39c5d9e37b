package com.agile.frame.frgt;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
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
 * Base of the app's MVP dialog fragments.
 * <p>
 * onCreate: setupFragmentComponent (injects mPresenter), then EventBus registration.
 * onCreateView runs after the dialog exists, so getLayoutId may configure getDialog(); the
 * inflated root is bound and passed to setupView. onDestroyView unbinds; onDestroy unregisters
 * and destroys the presenter.
 */
public abstract class BaseDialogFrgt<P extends IPresenter> extends DialogFragment implements IView {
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
        View rootView = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, rootView);
        setupView(rootView, savedInstanceState);
        return rootView;
    }

    /**
     * Builds the dialog's Dagger component and injects it. Nothing to inject by default.
     */
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    protected abstract int getLayoutId();

    protected abstract void setupView(View rootView, @Nullable Bundle savedInstanceState);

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
        dismiss();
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
