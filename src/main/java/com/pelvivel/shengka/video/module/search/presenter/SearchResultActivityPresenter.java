/*
 * Presenter for the search result screen that holds only its model, its view and an injected
 * RxErrorHandler; it defines no request methods of its own.
 */
package com.pelvivel.shengka.video.module.search.presenter;

import com.agile.frame.mvp.base.BasePresenter;
import com.pelvivel.shengka.video.module.search.contract.SearchResultActivityContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class SearchResultActivityPresenter extends BasePresenter<SearchResultActivityContract.Model, SearchResultActivityContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public SearchResultActivityPresenter(SearchResultActivityContract.Model model, SearchResultActivityContract.View rootView) {
        super(model, rootView);
    }

}
