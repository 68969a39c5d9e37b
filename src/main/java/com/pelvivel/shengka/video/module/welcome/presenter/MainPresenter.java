/*
 * Presenter typed to MainIView; its constructor passes the view to MvpBasePresenter.
 */
package com.pelvivel.shengka.video.module.welcome.presenter;

import com.agile.frame.mvp.base.MvpBasePresenter;
import com.pelvivel.shengka.video.module.welcome.contractview.MainIView;

public class MainPresenter extends MvpBasePresenter<MainIView> {

    public MainPresenter(MainIView iview) {
        super(iview);
    }


    public void getConfig() {
    }

}
