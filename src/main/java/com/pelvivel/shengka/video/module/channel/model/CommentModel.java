/*
 * Issues the requests behind CommentContract.Model: fetching a voice list, publishing, deleting
 * and thumbs-up on voices, attentionOrNot on a user, and attentionFriends. Most methods copy their
 * arguments into a HashMap, encode it with JsonUtils.encode into a JSON request body, and pass
 * that body to the matching ChannnelService call obtained from mRepositoryManager. delVoice
 * instead passes its id directly. Each service Observable is wrapped with Observable.just and
 * flattened back, so callers subscribe to the service's own response stream. No request state is
 * kept between calls.
 */
package com.pelvivel.shengka.video.module.channel.model;

import android.app.Application;

import com.agile.frame.integration.IRepositoryManager;
import com.agile.frame.mvp.base.BaseModel;
import com.pelvivel.shengka.video.module.channel.contract.CommentContract;
import com.pelvivel.shengka.video.module.channel.model.api.ChannnelService;
import com.pelvivel.shengka.video.module.home.bean.VoiceBean;
import com.pelvivel.shengka.video.module.search.model.entity.BaseResponse;
import com.pelvivel.shengka.video.utils.JsonUtils;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CommentModel extends BaseModel implements CommentContract.Model {
    /**
     * Set after construction by CommentModel_MembersInjector; an object built through the bare
     * constructor does not have it set.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * mRepositoryManager, which every request below uses to obtain ChannnelService, comes from
     * BaseModel through this super call.
     */
    @Inject
    public CommentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<VoiceBean>>> getVoiceList(int pageIndex,final int pageSize,final String videoId) {
        HashMap<String, Object> map = new HashMap<>();
        // pageIndex is sent under the key lastId, so the server receives it as that field, while
        // pageSize and videoId keep their own names.
        map.put("lastId", pageIndex);
        map.put("videoId", videoId);
        map.put("pageSize", pageSize);
        // The body is the text from JsonUtils.encode with content type
        // application/json;charset=utf-8. Each method except delVoice builds its body the same
        // way.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.encode(map));
        // Observable.just wraps the service's Observable, and flatMap with an identity function
        // unwraps it, so subscribers get the service's emissions and errors. The service is
        // obtained and its method called when getVoiceList runs, before anyone subscribes.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ChannnelService.class).getRemoteVoices(body)).flatMap(new Function<Observable<BaseResponse<List<VoiceBean>>>, ObservableSource<BaseResponse<List<VoiceBean>>>>() {
            @Override
            public ObservableSource<BaseResponse<List<VoiceBean>>> apply(Observable<BaseResponse<List<VoiceBean>>> observable) throws Exception {

                return observable;
            }
        });
    }



    @Override
    public Observable<BaseResponse<Object>> publishVoice(String videoId, String voiceUrl, int duration,String geographic) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("videoId", videoId);
        map.put("voiceUrl", voiceUrl);
        // duration goes in as an int and geographic as given, so a null geographic is put into the
        // map as a null value.
        map.put("duration", duration);
        map.put("geographic",geographic);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.encode(map));
        return Observable.just(mRepositoryManager.obtainRetrofitService(ChannnelService.class).publishVoice(body)).flatMap(new Function<Observable<BaseResponse<Object>>, ObservableSource<BaseResponse<Object>>>() {
            @Override
            public ObservableSource<BaseResponse<Object>> apply(Observable<BaseResponse<Object>> observable) throws Exception {
                return observable;
            }
        });
    }


    @Override
    public Observable<BaseResponse<Object>> delVoice(String voiceId) {
        // No JSON body is built here; voiceId is handed straight to the service's delVoice.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ChannnelService.class).delVoice(voiceId)).flatMap(new Function<Observable<BaseResponse<Object>>, ObservableSource<BaseResponse<Object>>>() {
            @Override
            public ObservableSource<BaseResponse<Object>> apply(Observable<BaseResponse<Object>> observable) throws Exception {
                return observable;
            }
        });
    }

    @Override
    public Observable<BaseResponse<Object>> attentionOrNot(String attentionUserId,int attentionType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("attentionUserId", attentionUserId);
        // attentionType is passed through as an int with no range check here.
        map.put("attentionType", attentionType);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.encode(map));
        return Observable.just(mRepositoryManager.obtainRetrofitService(ChannnelService.class).attentionOrNotByVideo(body)).flatMap(new Function<Observable<BaseResponse<Object>>, ObservableSource<BaseResponse<Object>>>() {
            @Override
            public ObservableSource<BaseResponse<Object>> apply(Observable<BaseResponse<Object>> observable) throws Exception {
                return observable;
            }
        });
    }

    @Override
    public Observable<BaseResponse<Object>> thumbsUpVoice(String voiceId,int voiceType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("voiceId", voiceId);
        map.put("voiceType", voiceType);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.encode(map));
        return Observable.just(mRepositoryManager.obtainRetrofitService(ChannnelService.class).thumbsUpVoice(body)).flatMap(new Function<Observable<BaseResponse<Object>>, ObservableSource<BaseResponse<Object>>>() {
            @Override
            public ObservableSource<BaseResponse<Object>> apply(Observable<BaseResponse<Object>> observable) throws Exception {
                return observable;
            }
        });
    }

    @Override
    public Observable<BaseResponse<Object>> attentionFriends(String videoId, String voiceId,String noticeUserId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("voiceId", voiceId);
        map.put("videoId", videoId);
        // The single noticeUserId string is stored, unchanged, under the plural key noticeUserIds.
        map.put("noticeUserIds", noticeUserId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.encode(map));
        return Observable.just(mRepositoryManager.obtainRetrofitService(ChannnelService.class).attentionFriends(body)).flatMap(new Function<Observable<BaseResponse<Object>>, ObservableSource<BaseResponse<Object>>>() {
            @Override
            public ObservableSource<BaseResponse<Object>> apply(Observable<BaseResponse<Object>> observable) throws Exception {
                return observable;
            }
        });
    }
}
