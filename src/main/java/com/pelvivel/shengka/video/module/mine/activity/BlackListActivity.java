/*
 * Shows the user's blocked list in a paged, pull-to-refresh RecyclerView and lets a tap on an
 * entry unblock it. Pull-down refresh and pull-up load-more both go through requestBlackList,
 * which uses pageCount as the next page to fetch and fills blackList before notifying the adapter.
 * A successful unblock removes the entry through the adapter. After each list reply the empty view
 * is toggled from the adapter's item count, and page start and end events are reported around
 * resume and pause.
 */
package com.pelvivel.shengka.video.module.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import com.pelvivel.shengka.video.module.mine.adapter.BlackListAdapter;
import com.pelvivel.shengka.video.module.mine.model.BlackListData;
import com.pelvivel.shengka.video.utils.CollectionUtils;
import com.pelvivel.shengka.video.utils.JsonUtils;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.pelvivel.shengka.video.utils.ToastUtils;
import com.sk.niustatistic.NiuBuriedManager;

import java.util.ArrayList;

public class BlackListActivity extends AppBaseActivity {
    @BindView(R.id.title_bar_back)
    ImageView back;
    @BindView(R.id.title_bar_title)
    TextView titleTxt;
    @BindView(R.id.black_list_refresh)
    XRefreshView xRefreshView;
    @BindView(R.id.black_list)
    RecyclerView blackListRecycler;
    @BindView(R.id.black_list_empty)
    ConstraintLayout emptyView;

    private BlackListAdapter blackListAdapter;
    /**
     * Backing list handed to the adapter when it is built. The callbacks change it in place and
     * then call notifyDataSetChanged.
     */
    private ArrayList<BlackListData> blackList;
    /**
     * Next page number to request. It is 1 after a refresh and goes up by one after each non-empty
     * page.
     */
    private int pageCount = 1;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_black_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initImmersionBar(false);
        // Calls the private no-argument initView, not the overridden initView(Bundle).
        initView();
    }

    private void initView() {
        titleTxt.setText(R.string.mine_black_list_manager);
        blackList = new ArrayList<BlackListData>();
        // Enables load-more when a pull-up at the end of the list is released, also after a load
        // has completed, together with pull-down refresh.
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        xRefreshView.setPullRefreshEnable(true);
        //选择性禁用下拉刷新时是否将刷新头滑出
        xRefreshView.setMoveHeadWhenDisablePullRefresh(false);
        RefreshHeaderView refreshHeaderView = new RefreshHeaderView(BlackListActivity.this);
        xRefreshView.setCustomHeaderView(refreshHeaderView);
        // blackList is created above, so the adapter is given a non-null list.
        blackListAdapter = new BlackListAdapter(this, blackList);
        blackListRecycler.setLayoutManager(new LinearLayoutManager(this));
        blackListRecycler.setAdapter(blackListAdapter);

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                requestBlackList(true);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                LogUtils.d(TAG, "pageCount:" + pageCount);
                requestBlackList(false);
            }
        });

        // A tap on any row sends an unblock request for that row's data.
        blackListAdapter.setOnItemClickListener((holder, data) -> {
            requestUnBlockFriend(data);
        });

        // Loads the first page as a refresh when the screen opens.
        requestBlackList(true);
    }

    private void requestBlackList(boolean isRefresh) {
        // A refresh restarts at page 1, while load-more keeps the current pageCount.
        if (isRefresh) {
            pageCount = 1;
        }
        LwRequest.blackFriendList(pageCount, new LwCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                LogUtils.d(TAG, "black result:" + JsonUtils.encode(response));
                // The refresh and load-more indicators are stopped first, whatever the reply
                // contains.
                stopRefreshLoad();
                if (response != null) {
                    // Only code "0" with non-null, non-JSON-null data changes the list. Any other
                    // code leaves the list as it is, but the empty view is still updated below.
                    if (TextUtils.equals(response.getCode(), "0") && response.getData() != null && !response.getData().isJsonNull()) {
                        ArrayList<BlackListData> temp = JsonUtils.jsonToArrayList(response.getData().toString(), BlackListData.class);
                        // An empty page does not advance pageCount, so the next load-more asks
                        // for the same page; on a refresh it empties the list. Example: after
                        // pages 1 and 2, pageCount is 3, and an empty reply keeps it at 3.
                        if (!CollectionUtils.isEmpty(temp)) {
                            if (isRefresh) {
                                blackList.clear();
                                blackList.addAll(temp);
                            } else {
                                blackList.addAll(temp);
                            }
                            pageCount++;
                            blackListAdapter.notifyDataSetChanged();
                        } else if (isRefresh) {
                            blackList.clear();
                            blackListAdapter.notifyDataSetChanged();
                        }
                    }
                    showEmpty();
                } else {
                    // A null reply shows a toast and leaves both the list and the empty view
                    // unchanged.
                    ToastUtils.showSmallToast(getString(R.string.data_loading_failed));
                }
            }

            @Override
            public void onFailure(String error) {
                LogUtils.e("LikeVideoFragment", "error:" + error);
                // On failure the list keeps its previous entries, so the empty view shows only if
                // nothing was loaded before.
                stopRefreshLoad();
                ToastUtils.showSmallToast(getString(R.string.data_loading_failed));
                showEmpty();
            }
        });
    }

    private void requestUnBlockFriend(BlackListData data) {
        if (data == null) {
            return;
        }
        // Unblocking sends the entry's getBackId() value.
        LwRequest.unBlockFriendList(data.getBackId(), new LwCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                LogUtils.d(TAG, "unblock result:" + JsonUtils.encode(response));
                if (response != null) {
                    // The row is removed only when the server returns code "0" with data;
                    // otherwise the server's message is shown. A null reply does nothing.
                    if (TextUtils.equals(response.getCode(), "0") && response.getData() != null && !response.getData().isJsonNull()) {
                        blackListAdapter.removeItems(data);
                        ToastUtils.showSmallToast(getString(R.string.mine_black_list_success));
                    } else {
                        ToastUtils.showSmallToast(response.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                LogUtils.e(TAG, "unblock error:" + error);
                ToastUtils.showSmallToast(getString(R.string.mine_black_list_failed));
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts page timing, which onPageEnd in onPause closes with this page's identifiers.
        NiuBuriedManager.getInstance().onPageStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        NiuBuriedManager.getInstance().onPageEnd("blacklist_page", "blacklist_page_view_page", "黑名单管理页面浏览");
    }

    private void stopRefreshLoad() {
        if (xRefreshView != null) {
            // Each stop is called only while its operation is running. The null check covers the
            // time after unbind in the binding class has set the field to null.
            if (xRefreshView.mPullRefreshing) {
                xRefreshView.stopRefresh();
            }
            if (!xRefreshView.isStopLoadMore())
                xRefreshView.stopLoadMore();
        }
    }

    private void showEmpty() {
        if (blackListRecycler != null) {
            // Visible exactly when the adapter reports zero items, for example after a refresh
            // returns an empty page.
            emptyView.setVisibility(blackListRecycler.getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick({R.id.title_bar_back})
    public void onViewClick(View view) {
        // Only the back button is routed here, and it closes the screen.
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
        }
    }
}
