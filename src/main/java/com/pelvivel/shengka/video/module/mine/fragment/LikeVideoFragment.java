/*
 * Shows a three-column grid of liked videos, paged from the server, for either the current user or
 * another user whose id arrives by event. Setup wires pull-to-refresh (reloads page 1) and
 * scroll-to-bottom (appends the next page) to one request method. That method's callback merges
 * results into the shared list, advances the page counter and toggles the empty view. The mode
 * flags must be set through setPullDownAndMine before the view is set up, because setup reads them
 * once.
 */
package com.pelvivel.shengka.video.module.mine.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.base.AppBaseFragment;
import com.pelvivel.shengka.video.base.http.callback.LwCallback;
import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.module.business.LwRequest;
import com.pelvivel.shengka.video.module.home.activity.VideoDetailActivity;
import com.pelvivel.shengka.video.module.mine.adapter.LikeVideoAdapter;
import com.pelvivel.shengka.video.module.mine.model.LikeVideoData;
import com.pelvivel.shengka.video.module.mine.model.RefreshAuthorVideoEvent;
import com.pelvivel.shengka.video.utils.CollectionUtils;
import com.pelvivel.shengka.video.utils.JsonUtils;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.pelvivel.shengka.video.utils.RouteUtils;
import com.pelvivel.shengka.video.utils.ToastUtils;
import com.sk.niustatistic.NiuBuriedManager;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class LikeVideoFragment extends AppBaseFragment {

    @BindView(R.id.like_video_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.like_video_list)
    RecyclerView likeRecycler;
    @BindView(R.id.like_video_empty)
    ConstraintLayout emptyView;

    /**
     * Next page to request. It is reset to 1 on a refresh and advanced only after a page that
     * returned items, so an empty page is asked for again on the next scroll to the bottom.
     */
    private int pageCount = 1;
    /**
     * Backing list handed to the adapter by reference; it is changed in place and the adapter is
     * then notified, never replaced.
     */
    private ArrayList<LikeVideoData> likeList;
    /**
     * Whether pull-to-refresh is enabled; read only once, in initView.
     */
    private boolean isPullDown = true;
    /**
     * True shows the current user's likes; false shows another user's likes, whose id comes from a
     * RefreshAuthorVideoEvent.
     */
    private boolean isMine = false;
    /**
     * Id of the other user, sent in requests and click tracking only when isMine is false.
     */
    private String userId = "";
    /**
     * Stops load-more requests from stacking while one is in flight; cleared in stopRefreshLoad
     * when a response arrives.
     */
    private boolean isLoadingMore = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_like_video;
    }

    @Override
    protected void setupView(View rootView, @Nullable Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        likeList = new ArrayList<>();
        LikeVideoAdapter likeAdapter = new LikeVideoAdapter(getContext(), likeList);
        likeRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        likeRecycler.setAdapter(likeAdapter);
        swipeRefreshLayout.setEnabled(isPullDown);
        swipeRefreshLayout.setOnRefreshListener(() -> requestLikeList(true));
        likeRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load more only once scrolling has stopped, the list has children, and the list
                // can no longer scroll down, meaning the bottom has been reached.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.getChildCount() > 0) {
                    if (!recyclerView.canScrollVertically(1)) {
                        if (!isLoadingMore) {
                            requestLikeList(false);
                            isLoadingMore = true;
                        }
                    }

                }

            }
        });
        // In mine mode the list loads at once; otherwise it waits for an event carrying the other
        // user's id and shows the empty view meanwhile.
        if (isMine){
            userId = "";
            requestLikeList(true);
        }else {
            showEmpty();
        }
        likeAdapter.setOnItemClick((holder, pos, data) -> {

            Bundle bundle = new Bundle();
            bundle.putString("videoId", data.getId());
            RouteUtils.goToActivity(getContext(), VideoDetailActivity.class, bundle);

            NiuBuriedManager.getInstance().trackClickEvent("like_cate_video_enter_click","点击喜欢内的视频入口",createClickEvent(data));
        });
    }

    /**
     * Builds the tracking payload. The other user's id is added only outside mine mode, and the
     * category fields are sent blank. A JSONException is printed and the partly filled object is
     * still returned.
     */
    private JSONObject createClickEvent(LikeVideoData data) {

        JSONObject object = new JSONObject();
        try {
            if (!isMine){
                object.put("other_user_id",userId);
            }
            object.put("content_id",data.getId());
            object.put("content_title",data.getTitle());
            object.put("content_cate_id","");
            object.put("content_cate_name","");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }


    /**
     * Must be called before the view is set up, since initView reads both flags once; later calls
     * only change how requests and tracking behave.
     */
    public void setPullDownAndMine(boolean isPullDown, boolean isMine) {
        this.isPullDown = isPullDown;
        this.isMine = isMine;
    }

    /**
     * The parameter shadows the field. True means a refresh that replaces the list starting from
     * page 1; false appends the next page.
     */
    private void requestLikeList(boolean isPullDown) {
        if (isPullDown)
            pageCount = 1;
        LwRequest.likeVideoList(isMine?"":userId, pageCount, new LwCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                LogUtils.d(TAG, "like result:" + JsonUtils.encode(baseResponse));
                stopRefreshLoad();
                // The response may arrive after the fragment has left its host or its views were
                // unbound, so return before touching the list or views.
                if (getContext() == null || !isAdded() || likeRecycler == null) {
                    return;
                }
                if (baseResponse != null) {
                    // Only code "0" changes the list; any other code leaves the list as it is but
                    // still updates the empty view.
                    if (TextUtils.equals(baseResponse.getCode(), "0")) {
                        if (baseResponse.getData() == null ||
                                baseResponse.getData().isJsonNull()) {
                            if (isPullDown)
                                likeList.clear();
                        } else {
                            ArrayList<LikeVideoData> datas = JsonUtils.jsonToArrayList(
                                    baseResponse.getData().toString(), LikeVideoData.class);
                            if (!CollectionUtils.isEmpty(datas)) {
                                if (isPullDown) {
                                    likeList.clear();
                                    likeList.addAll(datas);
                                } else {
                                    likeList.addAll(datas);
                                }
                                // Example: a refresh gets items from page 1, so pageCount becomes
                                // 2 and the next scroll to the bottom asks for page 2.
                                pageCount++;
                            } else if (isPullDown) {
                                likeList.clear();
                            }
                        }
                        likeRecycler.getAdapter().notifyDataSetChanged();
                    }
                    showEmpty();
                } else {
                    ToastUtils.showSmallToast(getString(R.string.data_loading_failed));
                }
            }

            @Override
            public void onFailure(String error) {
                LogUtils.e(TAG, "like error:" + error);
                if (getContext() == null || !isAdded()) {
                    return;
                }
                stopRefreshLoad();
                ToastUtils.showSmallToast(getString(R.string.data_loading_failed));
                showEmpty();
            }
        });
    }
    /**
     * Delivered on the main thread. Only a resumed fragment in other-user mode adopts the new user
     * id and reloads from page 1, so events received while paused have no effect.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onMsg(RefreshAuthorVideoEvent content) {
        LogUtils.d(TAG, TAG + "----video changed -------" + content.action + " isResume:"+isResumed() + " isMine:" + isMine + " userId:"+content.action);
        if (isResumed() && !isMine) {
            userId = content.action;
            requestLikeList(true);
        }
    }

    private void stopRefreshLoad() {
        if (isLoadingMore) {
            isLoadingMore = false;
        }
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Shows the empty view when the adapter has no items; the null check skips this after the
     * views are unbound.
     */
    private void showEmpty() {
        if (likeRecycler != null) {
            emptyView.setVisibility(likeRecycler.getAdapter().getItemCount() == 0 ?
                    View.VISIBLE : View.GONE);
        }
    }
}
