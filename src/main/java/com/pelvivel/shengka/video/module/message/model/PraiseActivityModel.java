/*
 * Requests pages of praise entries through MessageService and returns them as an RxJava Observable
 * for the praise screen's contract. Gson and Application are field-injected after construction and
 * set to null in onDestroy.
 */
package com.pelvivel.shengka.video.module.message.model;

import android.app.Application;

import com.agile.frame.di.scope.ActivityScope;
import com.agile.frame.integration.IRepositoryManager;
import com.agile.frame.mvp.base.BaseModel;
import com.pelvivel.shengka.video.module.business.MessageService;
import com.pelvivel.shengka.video.module.message.bean.PraiseResponse;
import com.pelvivel.shengka.video.module.message.contract.PraiseActivityContract;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class PraiseActivityModel extends BaseModel implements PraiseActivityContract.Model {

  @Inject
  Gson mGson;
  @Inject
  Application mApplication;

  @Inject
  public PraiseActivityModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }


  /**
   * Clears the injected fields after super.onDestroy, so they must not be used once the model is
   * destroyed.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    this.mGson = null;
    this.mApplication = null;
  }

  /**
   * pageIndex goes through unchanged with a fixed page size of 12. The request Observable is built
   * immediately, and flatMap only passes its emissions on.
   */
  @Override
  public Observable<PraiseResponse> getPraiseList(int pageIndex) {
    return Observable.just(mRepositoryManager.obtainRetrofitService(MessageService.class)
        .getPraiseList(pageIndex, 12))
        .flatMap(new Function<Observable<PraiseResponse>, ObservableSource<PraiseResponse>>() {
          @Override
          public ObservableSource<PraiseResponse> apply(
              Observable<PraiseResponse> baseResponseObservable) throws Exception {
            return baseResponseObservable;
          }
        });
  }


}
