package com.agile.frame.mvp;

/**
 * The presenter of an MVP pair. The base views call onDestroy when they are destroyed.
 */
public interface IPresenter {

    void onDestroy();
}
