/*
 * Fetches report reason lists and submits video reports through the ReportService Retrofit
 * interface, returning each request as an RxJava Observable for the report screen's contract. The
 * list request passes codeType as a plain argument. The report request encodes a map with
 * JsonUtils into a UTF-8 JSON body. Gson and Application are field-injected after construction and
 * set to null in onDestroy.
 */
package com.pelvivel.shengka.video.module.message.model;

import android.app.Application;

import com.agile.frame.di.scope.ActivityScope;
import com.agile.frame.integration.IRepositoryManager;
import com.agile.frame.mvp.base.BaseModel;
import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.module.business.ReportService;
import com.pelvivel.shengka.video.module.message.bean.ReportResponse;
import com.pelvivel.shengka.video.module.message.contract.ReportActivityContract;
import com.pelvivel.shengka.video.utils.JsonUtils;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@ActivityScope
public class ReportActivityModel extends BaseModel implements ReportActivityContract.Model {

  @Inject
  Gson mGson;
  @Inject
  Application mApplication;

  private long timeStamp;

  @Inject
  public ReportActivityModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  /**
   * After super.onDestroy the injected fields are set to null, so neither may be used once the
   * model is destroyed.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    this.mGson = null;
    this.mApplication = null;
  }

  /**
   * codeType is forwarded unchanged, so a null or empty value reaches the service call as is.
   * flatMap hands subscribers the ReportResponse emissions directly.
   */
  @Override
  public Observable<ReportResponse> getReportList(String codeType) {
    return Observable.just(mRepositoryManager.obtainRetrofitService(ReportService.class)
        .getReportList(codeType))
        .flatMap(new Function<Observable<ReportResponse>, ObservableSource<ReportResponse>>() {
          @Override
          public ObservableSource<ReportResponse> apply(
              Observable<ReportResponse> baseResponseObservable) throws Exception {
            return baseResponseObservable;
          }
        });
  }

  /**
   * For videoId "v1" and reportContent "spam", the encoded body holds videoId "v1" and reason
   * "spam". Note that the parameter travels under the key "reason".
   */
  @Override
  public Observable<BaseResponse> reportVideo(String videoId, String reportContent) {
    HashMap<String, Object> bodyStr = new HashMap<>();
    bodyStr.put("videoId", videoId);
    bodyStr.put("reason", reportContent);

    // The body is built and the service Observable created before any subscriber exists, so
    // encoding happens on the calling thread.
    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
        JsonUtils.encode(bodyStr));
    return Observable.just(mRepositoryManager.obtainRetrofitService(ReportService.class)
        .reportVideo(body))
        .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
          @Override
          public ObservableSource<BaseResponse> apply(
              Observable<BaseResponse> baseResponseObservable) throws Exception {
            return baseResponseObservable;
          }
        });
  }
}
