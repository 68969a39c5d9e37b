/*
 * Issues the publish page's two network requests through a Retrofit service taken from the
 * repository manager. One request posts a media bean as a JSON body, and the other fetches the
 * configuration list. Both observables pass through unwrap before they reach the caller.
 */
package com.pelvivel.shengka.video.module.home.publishvideo.mvp.model;

import android.app.Application;

import com.agile.frame.integration.IRepositoryManager;
import com.agile.frame.mvp.base.BaseModel;
import com.google.gson.Gson;
import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.module.home.bean.MediaBean;
import com.pelvivel.shengka.video.module.home.publishvideo.api.PublishVideoService;
import com.pelvivel.shengka.video.module.home.publishvideo.mvp.contract.PublishVideoContract;
import com.pelvivel.shengka.video.utils.JsonUtils;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Remote calls of the publish page: the topic list and publishing the uploaded video.
 */
public class PublishVideoModel extends BaseModel implements PublishVideoContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PublishVideoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The bean goes out as its JSON.
     */
    @Override
    public Observable<BaseResponse> publishMedia(MediaBean jsonBody) {
        // The content type is fixed to JSON in UTF-8, and JsonUtils.encode produces the body text
        // from the bean.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.encode(jsonBody));
        return unwrap(service().publishMedia(body));
    }

    @Override
    public Observable<BaseResponse> listConfig() {
        return unwrap(service().listConfig());
    }

    private PublishVideoService service() {
        // The service is looked up on each request instead of being stored, which leaves any reuse
        // of the service object to the repository manager.
        return mRepositoryManager.obtainRetrofitService(PublishVideoService.class);
    }

    private static <T> Observable<T> unwrap(Observable<T> observable) {
        // Wrapping the source in just(...).flatMap re-emits exactly what the service observable
        // emits, its error included, with nothing added or changed.
        return Observable.just(observable).flatMap(new Function<Observable<T>, ObservableSource<T>>() {
            @Override
            public ObservableSource<T> apply(Observable<T> source) throws Exception {
                return source;
            }
        });
    }
}
