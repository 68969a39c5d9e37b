/*
 * Shows a paged list of fans, either the signed-in user's or another user's, with pull-to-refresh
 * and automatic loading of the next page when the list is scrolled to the bottom. initView reads
 * the intent extras, attaches FansAdapter to fansList, registers the refresh and scroll listeners
 * and asks for page 1. requestFansList records the mode, tags each request with a sequence number
 * and wraps followCallBack so only the newest reply is applied. followCallBack replaces or appends
 * rows, advances pageCount and toggles the empty view. The shared state is pageCount, isPullDown,
 * isLoadingMore and requestSeq.
 */
package com.pelvivel.shengka.video.module.mine.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.base.AppBaseActivity;
import com.pelvivel.shengka.video.base.http.callback.LwCallback;
import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.module.business.LwRequest;
import com.pelvivel.shengka.video.module.mine.adapter.FansAdapter;
import com.pelvivel.shengka.video.module.mine.model.FollowFriendData;
import com.pelvivel.shengka.video.utils.CollectionUtils;
import com.pelvivel.shengka.video.utils.JsonUtils;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.pelvivel.shengka.video.utils.ToastUtils;
import com.sk.niustatistic.NiuBuriedManager;

import java.util.ArrayList;

/**
 * 粉丝列表
 */
public class MineFansActivity extends AppBaseActivity {

    /**
     * Bound views are filled by MineFansActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.title_bar_back)                         ImageView             back;
    @BindView(R.id.title_bar_title)                        TextView              titleTxt;
    @BindView(R.id.fans_list_refresh)                      SwipeRefreshLayout    swipeRefreshLayout;
    @BindView(R.id.fans_friend_list)                       RecyclerView          fansRecycler;
    @BindView(R.id.fans_list_empty)                        ConstraintLayout      emptyView;
    /**
     * fansList is handed to this adapter and is only changed in place with clear/addAll, each time
     * followed by notifyDataSetChanged.
     */
    private                                                FansAdapter           fansAdapter;
    private ArrayList<FollowFriendData> fansList;

    /**
     * Chooses the endpoint in requestFansList: the own fans list when true, otherUserId's list
     * when false.
     */
    private boolean isMine = true;
    /**
     * Read only when isMine is false; it is "" if the extra is missing, and stays null if the
     * intent has no extras.
     */
    private String  userId;

    /**
     * Next page to request: reset to 1 on pull-down and raised by one after each non-empty page.
     */
    private int     pageCount     = 1;
    /**
     * Mode of the most recent request, which followCallBack reads to decide between replacing and
     * appending.
     */
    private boolean isPullDown;
    /**
     * Incremented for every request; only the reply to the latest request reaches followCallBack.
     */
    private int     requestSeq    = 0;
    /**
     * Stops the scroll listener from firing another load-more while one is pending;
     * stopRefreshLoad clears it.
     */
    private boolean isLoadingMore = false;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_mine_fans;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initImmersionBar(false);
        initView();
    }

    /**
     * Runs once from initData, after the views are bound, and starts the first page load.
     */
    private void initView() {
        Bundle data = getIntent().getExtras();
        if (data != null) {
            isMine = data.getBoolean("isMine", true);
            userId = data.getString("userId", "");
        }
        titleTxt.setText(R.string.mine_fan_txt);
        fansList = new ArrayList<>();
        fansAdapter = new FansAdapter(this, fansList);
        fansRecycler.setLayoutManager(new LinearLayoutManager(this));
        fansRecycler.setAdapter(fansAdapter);
        swipeRefreshLayout.setOnRefreshListener(() -> requestFansList(true));
        // At rest with no room left to scroll down (direction 1), the next page is requested;
        // childCount > 0 keeps an empty list from triggering it.
        fansRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.getChildCount() > 0) {
                    if (!recyclerView.canScrollVertically(1)) {
                        if (!isLoadingMore) {
                            requestFansList(false);
                            // requestFansList does not check this flag itself, so only this
                            // listener is guarded against repeats.
                            isLoadingMore = true;
                        }
                    }
                }
            }
        });
        requestFansList(true);
    }

    /**
     * Reached only through the sequence-checking wrapper built in requestFansList, never handed to
     * LwRequest directly.
     */
    private LwCallback followCallBack = new LwCallback<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse baseResponse) {
            LogUtils.d(TAG, "fans result:" + JsonUtils.encode(baseResponse));
            // Runs first, so the spinner and the load-more flag are cleared whatever the reply
            // contains.
            stopRefreshLoad();
            if (baseResponse != null) {
                // Only code "0" is handled; any other code leaves the list and the empty view
                // unchanged and shows no toast.
                if (TextUtils.equals(baseResponse.getCode(), "0")) {
                    if (baseResponse.getData() != null && !baseResponse.getData().isJsonNull()) {
                        ArrayList<FollowFriendData> followFriendData = JsonUtils.jsonToArrayList(baseResponse.getData().toString(), FollowFriendData.class);
                        // An empty page leaves pageCount untouched; on pull-down it empties
                        // fansList.
                        if (!CollectionUtils.isEmpty(followFriendData)) {
                            if (isPullDown) {
                                fansList.clear();
                                fansList.addAll(followFriendData);
                            } else {
                                fansList.addAll(followFriendData);
                            }
                            // Example: a pull-down requests page 1, and a non-empty reply sets
                            // pageCount to 2, so the next load-more asks for page 2.
                            pageCount = pageCount + 1;
                            fansAdapter.notifyDataSetChanged();
                        } else if (isPullDown) {
                            fansList.clear();
                            fansAdapter.notifyDataSetChanged();
                        }
                        showEmpty();
                    }
                }
            } else {
                // The toast appears only for a null response, not for a non-zero code.
                ToastUtils.showSmallToast(getString(R.string.data_loading_failed));
            }
        }

        // pageCount is not advanced here, so the next load-more asks for the same page again.
        @Override
        public void onFailure(String message) {
            LogUtils.e(TAG, "error:" + message);
            stopRefreshLoad();
            ToastUtils.showSmallToast(getString(R.string.data_loading_failed));
            showEmpty();
        }
    };

    private void requestFansList(boolean isPullDown) {
        // Overwriting the field works because only the latest request's reply reaches
        // followCallBack.
        this.isPullDown = isPullDown;
        if (isPullDown) {
            pageCount = 1;
        }
        // Example: a refresh takes seq 3, then a load-more takes 4; the reply to 3 is dropped, and
        // the spinner is stopped when the reply to 4 arrives.
        final int seq = ++requestSeq;
        LwCallback<BaseResponse> callback = new LwCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (seq == requestSeq) {
                    followCallBack.onSuccess(baseResponse);
                }
            }

            @Override
            public void onFailure(String message) {
                if (seq == requestSeq) {
                    followCallBack.onFailure(message);
                }
            }
        };
        if (isMine) {
            // Both endpoints get the page number and the constant 1.
            LwRequest.followFriendList(pageCount, 1, callback);
        } else {
            LwRequest.otherFollowFansList(userId, pageCount, 1, callback);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause to time this page.
        NiuBuriedManager.getInstance().onPageStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        NiuBuriedManager.getInstance().onPageEnd("mine_fans_page", "fans_page_view_page", "粉丝页面浏览");
    }

    private void stopRefreshLoad() {
        if (isLoadingMore) {
            isLoadingMore = false;
        }
        // The null check covers calls made after unbind has cleared the field.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void showEmpty() {
        if (fansRecycler != null) {
            // The empty view follows the adapter's item count, so it shows after a pull-down that
            // returns no rows.
            emptyView.setVisibility(fansAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick(R.id.title_bar_back)
    public void onViewClick(View view) {
        if (view.getId() == R.id.title_bar_back) {
            finish();
            // The click is tracked after finish(); finish only schedules the close, so the call
            // still runs.
            NiuBuriedManager.getInstance().trackClickEvent("return_click", "返回按钮点击");
        }
    }
}
