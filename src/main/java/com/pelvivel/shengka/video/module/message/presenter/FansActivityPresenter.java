/*
 * Loads, one page at a time, either the current user's new-follower notices or another user's
 * fans, and hands each page to the view. Both requests run on the io scheduler, return on the main
 * thread and are bound to the view's lifecycle. A failure goes to the injected RxErrorHandler, and
 * then the view receives null. The two requests answer through different view methods, setFansList
 * and setOtherFansList. The second parses raw JSON data instead of receiving a typed response.
 */
package com.pelvivel.shengka.video.module.message.presenter;

import android.app.Application;

import com.agile.frame.integration.AppManager;
import com.agile.frame.mvp.base.BasePresenter;
import com.agile.frame.utils.RxLifecycleUtils;
import com.bumptech.glide.RequestManager;
import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.module.message.bean.FansResponse;
import com.pelvivel.shengka.video.module.message.contract.FansActivityContract;
import com.pelvivel.shengka.video.module.mine.model.FollowFriendData;
import com.pelvivel.shengka.video.utils.JsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Pages through the new-follower notices, or through another user's fans.
 */
public class FansActivityPresenter extends BasePresenter<FansActivityContract.Model, FansActivityContract.View> {
    /**
     * Set by FansActivityPresenter_MembersInjector after the constructor, and set to null again in
     * onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    RequestManager mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public FansActivityPresenter(FansActivityContract.Model model, FansActivityContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The view is answered on every outcome, with null when the request fails.
     */
    public void getFansList(int page) {
        mModel.getFansList(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<FansResponse>(mErrorHandler) {
                    @Override
                    public void onNext(FansResponse response) {
                        if (mRootView != null) {
                            // An unsuccessful response becomes null, the same value a failure
                            // sends.
                            mRootView.setFansList(response.isSuccess() ? response.getData() : null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.setFansList(null);
                        }
                    }
                });
    }

    /**
     * userId is the other user's id as text; the data of the answer is their fans list.
     */
    public void getOtherFansList(String userId, int page) {
        // Long.parseLong throws NumberFormatException for a null, empty or non-numeric userId
        // before any request or subscriber exists, so neither the error handler nor the view hears
        // of it. For example, "12a" fails here, while "12" becomes 12L.
        mModel.getOtherFansList(Long.parseLong(userId), page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // list stays null unless the response succeeded and its data is a JSON
                        // array; any other data gives the view null.
                        List<FollowFriendData> list = null;
                        if (response.isSuccess() && response.getData() != null && response.getData().isJsonArray()) {
                            // The array is turned back into text and parsed by JsonUtils into
                            // FollowFriendData items.
                            list = JsonUtils.jsonToArrayList(response.getData().toString(), FollowFriendData.class);
                        }
                        if (mRootView != null) {
                            mRootView.setOtherFansList(list);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // As in getFansList, the view still gets null after the error handler has
                        // seen the throwable.
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.setOtherFansList(null);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mApplication = null;
        this.mImageLoader = null;
        this.mAppManager = null;
    }
}
