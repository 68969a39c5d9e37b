package com.agile.frame.mvp;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * The view side of an MVP pair. The framework's base activity, fragment and dialog fragment
 * implement every method, so a screen only overrides what it shows differently.
 */
public interface IView {

    Context getContext();

    void showLoading();

    void hideLoading();

    void showMessage(@NonNull String message);

    /**
     * Closes the view.
     */
    void killMyself();
}
