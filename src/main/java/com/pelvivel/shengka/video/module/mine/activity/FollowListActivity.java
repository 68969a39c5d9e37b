/*
 * Shows a paged list of followed users, either the current user's or another user's given by
 * "userId". Pull-to-refresh, load-more and the search box all share one network callback. The
 * callback reads the shared isPullDown flag to choose between replacing and appending, and
 * advances pageCount after each non-empty page. Each request sets isPullDown just before it is
 * sent, so the callback handles a reply using the flag from the most recent request. Page-view and
 * back-click events go to NiuBuriedManager.
 */
package com.pelvivel.shengka.video.module.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.headerview.RefreshHeaderView;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.base.AppBaseActivity;
import com.pelvivel.shengka.video.base.http.callback.LwCallback;
import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.module.business.LwRequest;
import com.pelvivel.shengka.video.module.mine.adapter.FollowListAdapter;
import com.pelvivel.shengka.video.module.mine.model.FollowFriendData;
import com.pelvivel.shengka.video.utils.CollectionUtils;
import com.pelvivel.shengka.video.utils.JsonUtils;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.pelvivel.shengka.video.utils.ToastUtils;
import com.sk.niustatistic.NiuBuriedManager;

import java.util.ArrayList;

/**
 * 关注 好友列表
 */

public class FollowListActivity extends AppBaseActivity {
    @BindView(R.id.title_bar_back)
    ImageView back;
    @BindView(R.id.title_bar_title)
    TextView titleTxt;
    @BindView(R.id.follow_list_empty)
    ConstraintLayout emptyView;
    @BindView(R.id.follow_friend_list)
    RecyclerView voiceRecycler;
    @BindView(R.id.follow_list_refresh)
    XRefreshView xRefreshView;
    @BindView(R.id.follow_search_friend)
    EditText searchEdit;

    /**
     * The adapter is built over followList itself, so changing the list and calling
     * notifyDataSetChanged is how new data is shown.
     */
    private FollowListAdapter followListAdapter;
    private ArrayList<FollowFriendData> followList;
    /**
     * Set by every list or search request and read by the shared callback to decide between
     * replacing and appending.
     */
    private boolean isPullDown;//是否下拉刷新
    private int pageCount = 1;//页码  默认1
    /**
     * Defaults to true, so with no extras the screen shows the current user's list with search
     * enabled.
     */
    private boolean isMine = true;
    /**
     * Read only when isMine is false; stays null if the intent has no extras.
     */
    private String userId;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_follow_friend_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initImmersionBar(false);
        initView();
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing keys fall back to their defaults: true and "".
            isMine = bundle.getBoolean("isMine", true);
            userId = bundle.getString("userId", "");
        }

        titleTxt.setText(R.string.video_author_follow);
        followList = new ArrayList<>();
        // Turns on pull-up load-more and pull-down refresh, and shows a custom header for the
        // refresh.
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setMoveHeadWhenDisablePullRefresh(false);
        RefreshHeaderView refreshHeaderView = new RefreshHeaderView(this);
        xRefreshView.setCustomHeaderView(refreshHeaderView);

        followListAdapter = new FollowListAdapter(this, followList);

        voiceRecycler.setLayoutManager(new LinearLayoutManager(this));
        voiceRecycler.setAdapter(followListAdapter);

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // A refresh always restarts from page 1 and replaces the list.
                requestFollowList(true);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Load-more asks for the current pageCount, which the last successful non-empty
                // reply has already advanced.
                requestFollowList(false);
                LogUtils.d(TAG, "pageCount:" + pageCount);
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke sends a request. Non-empty text searches, and clearing the box
                // reloads page 1 of the normal list.
                if (!TextUtils.isEmpty(s)) {
                    searchFriend(s.toString());
                } else {
                    requestFollowList(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Only the user's own list offers search. searchFriend also does nothing when isMine is
        // false.
        searchEdit.setVisibility(isMine ? View.VISIBLE : View.GONE);
        // First load as a refresh: page 1, replacing the empty list.
        requestFollowList(true);
    }

    /**
     * Shared by list and search requests. A reply is applied according to whatever isPullDown
     * holds when it arrives.
     */
    private LwCallback followCallBack = new LwCallback<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse result) {
            LogUtils.d(TAG, "follow result:" + JsonUtils.encode(result));
            // Stops any running header or footer animation before looking at the reply, so neither
            // stays spinning.
            stopRefreshLoad();
            if (result != null) {
                // Only code "0" with non-null, non-JSON-null data changes the list. Other codes
                // leave the list and the empty view as they are.
                if (TextUtils.equals(result.getCode(), "0") && result.getData() != null && !result.getData().isJsonNull()) {
                    ArrayList<FollowFriendData> newList =
                            JsonUtils.jsonToArrayList(result.getData().toString(), FollowFriendData.class);
                    // An empty page leaves pageCount unchanged; on a pull-down it empties the list.
                    if (!CollectionUtils.isEmpty(newList)) {
                        // Example: a refresh with 20 items replaces the list and pageCount goes
                        // 1→2. The next load-more requests page 2 and appends, and pageCount goes
                        // to 3.
                        if (isPullDown) {
                            followList.clear();
                            followList.addAll(newList);
                        } else {
                            followList.addAll(newList);
                        }
                        //请求成功页码加1
                        pageCount++;
                        followListAdapter.notifyDataSetChanged();
                    } else if (isPullDown) {
                        followList.clear();
                        followListAdapter.notifyDataSetChanged();
                    }
                    // Recomputed after any accepted reply, including an empty one.
                    showEmpty();
                }
            } else {
                ToastUtils.showSmallToast(getString(R.string.data_loading_failed));
            }
        }

        @Override
        public void onFailure(String msg) {
            LogUtils.e(TAG, "error:" + msg);
            stopRefreshLoad();
            ToastUtils.showSmallToast(getString(R.string.data_loading_failed));
            // On failure the current list is kept, and the empty view reflects whatever it still
            // holds.
            showEmpty();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        NiuBuriedManager.getInstance().onPageStart();//Activity页面启动
    }

    @Override
    protected void onPause() {
        super.onPause();
        NiuBuriedManager.getInstance().onPageEnd(
                "attention_page",
                "attention_page_view_page",
                "关注页面浏览");
    }

    /**
     * 请求关注列表
     */
    private void requestFollowList(boolean isDown) {
        // Records the mode before sending, for followCallBack to read.
        isPullDown = isDown;
        if (isPullDown) {
            // Load-more leaves pageCount unchanged, so it requests the page the callback last
            // advanced to.
            pageCount = 1;
        }
        // Own list uses followFriendList; another user's uses otherFollowFansList with userId.
        if (isMine) {
            LwRequest.followFriendList(pageCount, 0, followCallBack);
        } else {
            LwRequest.otherFollowFansList(userId, pageCount, 0, followCallBack);
        }
    }

    private void searchFriend(String keyWord) {
        // Search is sent only for the user's own list, and its results replace the list.
        if (isMine) {
            isPullDown = true;
            LwRequest.searchFollowFriend(keyWord, followCallBack);
        }
    }

    /**
     * 停止加载或刷新
     */
    private void stopRefreshLoad() {
        if (xRefreshView != null) {
            // Stops only the motion that is running: the refresh header if refreshing, and
            // load-more if not already stopped.
            if (xRefreshView.mPullRefreshing) {
                xRefreshView.stopRefresh();
            }
            if (!xRefreshView.isStopLoadMore()) {
                xRefreshView.stopLoadMore();
            }
        }
    }

    private void showEmpty() {
        if (voiceRecycler != null) {
            // Based on the adapter's item count, so the empty view shows exactly when the adapter
            // has nothing to display.
            emptyView.setVisibility(voiceRecycler.getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick(R.id.title_bar_back)
    public void onViewClick(View view) {
        if (view.getId() == R.id.title_bar_back) {
            // The click event is tracked after finish() is called; finish() only schedules the
            // close, so the tracking call still runs.
            finish();
            NiuBuriedManager.getInstance().trackClickEvent("return_click", "返回按钮点击");
        }
    }
}
