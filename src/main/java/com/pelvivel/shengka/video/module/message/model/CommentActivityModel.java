/*
 * Fetches pages of comments and deletes comments through the MessageService Retrofit interface
 * taken from the repository manager. Each request comes back as an RxJava Observable for the
 * comment screen's contract. Gson and Application are field-injected after construction and set to
 * null in onDestroy. Each method builds the service request at once, wraps that Observable with
 * Observable.just, and lets flatMap unwrap it, so subscribers receive the response objects
 * themselves.
 */
package com.pelvivel.shengka.video.module.message.model;

import android.app.Application;

import com.agile.frame.di.scope.ActivityScope;
import com.agile.frame.integration.IRepositoryManager;
import com.agile.frame.mvp.base.BaseModel;
import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.module.business.MessageService;
import com.pelvivel.shengka.video.module.message.bean.CommentResponse;
import com.pelvivel.shengka.video.module.message.contract.CommentActivityContract;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class CommentActivityModel extends BaseModel implements CommentActivityContract.Model {

  @Inject
  Gson mGson;
  @Inject
  Application mApplication;

  @Inject
  public CommentActivityModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }


  /**
   * Calls super first, then clears the injected fields, so mGson and mApplication are null from
   * here on and must not be used after destruction.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    this.mGson = null;
    this.mApplication = null;
  }

  /**
   * pageIndex is forwarded as given, paired with a fixed page size of 12; for example, pageIndex 2
   * requests page 2 with 12 items per page.
   */
  @Override
  public Observable<CommentResponse> getCommentList(int pageIndex) {
    return Observable.just(mRepositoryManager.obtainRetrofitService(MessageService.class)
        .getCommentList(pageIndex, 12))
        .flatMap(new Function<Observable<CommentResponse>, ObservableSource<CommentResponse>>() {
          @Override
          public ObservableSource<CommentResponse> apply(
              Observable<CommentResponse> baseResponseObservable) throws Exception {
            return baseResponseObservable;
          }
        });
  }

  /**
   * ids is passed to the service as one string without checks, so a null or empty value reaches
   * the call unchanged.
   */
  @Override
  public Observable<BaseResponse> deleteComments(String ids) {
    return Observable.just(mRepositoryManager.obtainRetrofitService(MessageService.class)
        .deleteComments(ids))
        .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
          @Override
          public ObservableSource<BaseResponse> apply(
              Observable<BaseResponse> baseResponseObservable) throws Exception {
            return baseResponseObservable;
          }
        });
  }
}
