/*
 * Builds the requests of the video detail page and returns the service's Observables untouched.
 * Each call puts its arguments into a map keyed by the server's field names, encodes it as a UTF-8
 * JSON body and sends it through the HomeRequestService obtained from the repository manager. The
 * detail lookup alone passes its id directly. Results pass through unwrap, which neither changes
 * nor filters them, so checking response codes is left to the subscriber.
 */
package com.pelvivel.shengka.video.module.home.model;

import android.app.Application;

import com.agile.frame.integration.IRepositoryManager;
import com.agile.frame.mvp.base.BaseModel;
import com.google.gson.Gson;
import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.module.business.HomeRequestService;
import com.pelvivel.shengka.video.module.home.bean.VoicesResponse;
import com.pelvivel.shengka.video.module.home.contract.VideoDetailActivityContract;
import com.pelvivel.shengka.video.utils.JsonUtils;

import java.util.HashMap;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Remote calls of the video detail page: the detail itself and the same follow, like, voice
 * list and voice publishing calls as the home feed.
 */
public class VideoDetailModel extends BaseModel implements VideoDetailActivityContract.Model {
    /**
     * Voice pages are asked for in pages of this size.
     */
    private static final int PAGE_SIZE = 10;

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * The repository manager goes to BaseModel, whose mRepositoryManager field service() reads on
     * every call.
     */
    @Inject
    public VideoDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> getVideoDetail(String contentId) {
        // contentId is passed as a plain argument rather than a JSON body, unlike every other call
        // here.
        return unwrap(service().getVideoDetail(contentId));
    }

    @Override
    public Observable<BaseResponse> attentionOrNotByVideo(long memberBeAttentionId, int operationType) {
        HashMap<String, Object> map = new HashMap<>();
        // For user 42 and type 1 the body is a JSON object with attentionUserId 42 and
        // attentionType 1; key order is not fixed, as HashMap keeps none.
        map.put("attentionUserId", memberBeAttentionId);
        map.put("attentionType", operationType);
        return unwrap(service().attentionOrNotByVideo(jsonBody(map)));
    }

    @Override
    public Observable<BaseResponse> likeOrNotByVideo(String contentId, String isLike) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("videoId", contentId);
        map.put("likeState", isLike);
        return unwrap(service().likeOrNotByVideo(jsonBody(map)));
    }

    /**
     * @param description  the uploaded recording
     * @param describeTime its length in seconds
     * @param userName     the place shown with the voice
     */
    @Override
    public Observable<BaseResponse> publishVoice(String videoId, String description, int describeTime, String userName) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("videoId", videoId);
        // Parameters are mapped onto server keys: description becomes voiceUrl, describeTime
        // becomes duration, userName becomes geographic.
        map.put("voiceUrl", description);
        map.put("duration", describeTime);
        map.put("geographic", userName);
        return unwrap(service().publishVoice(jsonBody(map)));
    }

    /**
     * @param userId audioId of the last voice shown, "" for the first page
     */
    @Override
    public Observable<VoicesResponse> getVoiceList(int page, String videoId, String userId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageIndex", page);
        // Page number and lastId cursor are both sent; page 2 of video v1 after voice a9 sends
        // pageIndex 2, pageSize 10, videoId v1 and lastId a9.
        map.put("pageSize", PAGE_SIZE);
        map.put("videoId", videoId);
        map.put("lastId", userId);
        return unwrap(service().getRemoteVoices(jsonBody(map)));
    }

    private HomeRequestService service() {
        // Asks the repository manager for the service on every call instead of holding it in a
        // field.
        return mRepositoryManager.obtainRetrofitService(HomeRequestService.class);
    }

    private static RequestBody jsonBody(HashMap<String, Object> map) {
        // Encodes the map with JsonUtils and labels it as UTF-8 JSON; every map-based call here
        // sends its body this way.
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.encode(map));
    }

    private static <T> Observable<T> unwrap(Observable<T> observable) {
        // just wraps the already-built service Observable and flatMap returns it unchanged, so the
        // result emits exactly what the service emits and fails when it fails.
        return Observable.just(observable).flatMap(new Function<Observable<T>, ObservableSource<T>>() {
            @Override
            public ObservableSource<T> apply(Observable<T> source) throws Exception {
                return source;
            }
        });
    }
}
