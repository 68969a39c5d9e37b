package com.pelvivel.shengka.video.module.home.model;

import android.app.Application;

import com.agile.frame.integration.IRepositoryManager;
import com.agile.frame.mvp.base.BaseModel;
import com.google.gson.Gson;
import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.base.http.response.TreasureBoxResponse;
import com.pelvivel.shengka.video.module.business.HomeRequestService;
import com.pelvivel.shengka.video.module.channel.model.api.ChannnelService;
import com.pelvivel.shengka.video.module.home.bean.SmallVideoResponse;
import com.pelvivel.shengka.video.module.home.bean.VoicesResponse;
import com.pelvivel.shengka.video.module.home.contract.HomeFragmentContract;
import com.pelvivel.shengka.video.utils.JsonUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Remote calls of the home feed. Every method returns the service's Observable as is; the
 * presenter reads the response codes.
 */
public class HomeFragmentModel extends BaseModel implements HomeFragmentContract.Model {
    /**
     * The feed and voice pages are asked for in pages of this size.
     */
    private static final int PAGE_SIZE = 10;

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HomeFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * @param page    page number, 1 for a fresh load
     * @param verCode indexId of the last video shown, "" for a fresh load
     */
    @Override
    public Observable<SmallVideoResponse> getVideoList(int page, String verCode) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageIndex", page);
        map.put("pageCount", PAGE_SIZE);
        map.put("indexId", verCode);
        return unwrap(service().getVideoList(jsonBody(map)));
    }

    /**
     * @param userId audioId of the last voice shown, "" for the first page
     */
    @Override
    public Observable<VoicesResponse> getVoiceList(int page, String videoId, String userId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageIndex", page);
        map.put("pageSize", PAGE_SIZE);
        map.put("videoId", videoId);
        map.put("lastId", userId);
        return unwrap(service().getRemoteVoices(jsonBody(map)));
    }

    /**
     * @param recordId the id of the box config to open
     */
    @Override
    public Observable<BaseResponse> getTreasureBoxOpen(long recordId) {
        return unwrap(service().getTreasureBoxOpen(recordId));
    }

    @Override
    public Observable<BaseResponse> getCoinByTreasureBox(long recordId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("recordId", recordId);
        return unwrap(service().getCoinByTreasureBox(jsonBody(map)));
    }

    @Override
    public Observable<TreasureBoxResponse> getTreasureBoxConfig() {
        return unwrap(service().getTreasureBoxConfig());
    }

    @Override
    public Observable<BaseResponse> addWatchHistory(String videoId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("videoId", videoId);
        return unwrap(service().addWatchHistory(jsonBody(map)));
    }

    /**
     * Tells the authors of a voice's mentions: videoId, voiceId and the user ids joined by commas.
     */
    @Override
    public Observable<com.pelvivel.shengka.video.module.search.model.entity.BaseResponse<Object>> attentionFriends(String memberBeAttentionId, String orgType, String operationType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("videoId", memberBeAttentionId);
        map.put("voiceId", orgType);
        map.put("noticeUserIds", operationType);
        return unwrap(mRepositoryManager.obtainRetrofitService(ChannnelService.class).attentionFriends(jsonBody(map)));
    }

    @Override
    public Observable<BaseResponse> attentionOrNotByVideo(long memberBeAttentionId, int operationType) {
        HashMap<String, Object> map = new HashMap<>();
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

    @Override
    public Observable<BaseResponse> disInterestByVideo(String videoId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("videoId", videoId);
        return unwrap(service().disInterestByVideo(jsonBody(map)));
    }

    @Override
    public Observable<BaseResponse> disInterestByVideo(String videoId, String uninterestedReason) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("videoId", videoId);
        map.put("uninterestedReason", uninterestedReason);
        return unwrap(service().disInterestByVideo(jsonBody(map)));
    }

    /**
     * @param description  the uploaded voice's URL
     * @param describeTime its length in seconds
     * @param userName     the place shown with the voice
     */
    @Override
    public Observable<BaseResponse> publishVoice(String videoId, String description, int describeTime, String userName) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("videoId", videoId);
        map.put("voiceUrl", description);
        map.put("duration", describeTime);
        map.put("geographic", userName);
        return unwrap(service().publishVoice(jsonBody(map)));
    }

    private HomeRequestService service() {
        return mRepositoryManager.obtainRetrofitService(HomeRequestService.class);
    }

    private static RequestBody jsonBody(HashMap<String, Object> map) {
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.encode(map));
    }

    /**
     * The service Observable is created at once; the identity flatMap hands on exactly its
     * emissions and errors.
     */
    private static <T> Observable<T> unwrap(Observable<T> observable) {
        return Observable.just(observable).flatMap(new Function<Observable<T>, ObservableSource<T>>() {
            @Override
            public ObservableSource<T> apply(Observable<T> source) throws Exception {
                return source;
            }
        });
    }
}
