/*
 * Shows the current user's own published voices as a paged list with pull-to-refresh and pull-up
 * load-more. initData sets up the refresh view and adapter, then loads page 1. Each refresh or
 * load-more goes through requestVoiceList, which fetches one page by pageCount and merges it into
 * voiceList, the list the adapter was built on. pageCount is shared state: a refresh resets it to
 * 1, and only a non-empty page advances it. Every reply ends the refresh or load animation and
 * re-evaluates the empty placeholder. The adapter's player is reset after new data arrives and
 * released in onDestroy.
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
import com.pelvivel.shengka.video.module.mine.adapter.SendVoiceAdapter;
import com.pelvivel.shengka.video.module.mine.model.MineVoiceData;
import com.pelvivel.shengka.video.utils.CollectionUtils;
import com.pelvivel.shengka.video.utils.JsonUtils;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.pelvivel.shengka.video.utils.ToastUtils;
import com.sk.niustatistic.NiuBuriedManager;

import java.util.ArrayList;

/**
 * 我发的声音
 */
public class SendVoiceActivity extends AppBaseActivity {

    @BindView(R.id.title_bar_back)
    ImageView back;
    @BindView(R.id.title_bar_title)
    TextView titleTxt;
    @BindView(R.id.voice_list_refresh)
    XRefreshView xRefreshView;
    @BindView(R.id.mine_voice_list)
    RecyclerView voiceRecycler;
    @BindView(R.id.send_voice_empty)
    ConstraintLayout emptyView;


    /**
     * Backing list given to SendVoiceAdapter; it is changed in place (clear/addAll) and followed
     * by notifyDataSetChanged.
     */
    private ArrayList<MineVoiceData> voiceList;
    private SendVoiceAdapter sendVoiceAdapter;
    /**
     * Next page number to request, 1-based; e.g. after pages 1 and 2 have loaded it is 3, and a
     * pull-down refresh sets it back to 1.
     */
    private int pageCount = 1;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_send_voice;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initImmersionBar(false);
        // Calls the private no-argument overload, not the layout-returning initView(Bundle).
        initView();
    }


    private void initView() {
        titleTxt.setText(R.string.mine_send_voice_txt);
        voiceList = new ArrayList<>();
        // Enables both pull-down refresh and pull-up load-more, including pulling up again after a
        // load has completed, so paging can continue.
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setMoveHeadWhenDisablePullRefresh(false);

        RefreshHeaderView refreshHeaderView = new RefreshHeaderView(this);
        xRefreshView.setCustomHeaderView(refreshHeaderView);

        sendVoiceAdapter = new SendVoiceAdapter(this,voiceList);
        voiceRecycler.setLayoutManager(new LinearLayoutManager(this));
        voiceRecycler.setAdapter(sendVoiceAdapter);

        // Refresh restarts from page 1; load-more requests whatever page pageCount currently
        // holds.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                requestVoiceList(true);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                requestVoiceList(false);
                LogUtils.d(TAG,"pageCount:"+pageCount);
            }
        });

        // Initial load of page 1, made only after the listener and adapter are in place.
        requestVoiceList(true);

    }

    /**
     * 获取我发布的声音列表
     *
     * @param isPullDown 是否下拉刷新（从第一页重新加载）
     */
    private void requestVoiceList(boolean isPullDown) {
        // A pull-down always requests page 1; load-more keeps the current pageCount.
        if (isPullDown) {
            pageCount = 1;
        }

        LwRequest.getMyVoiceList(pageCount, new LwCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                LogUtils.d(TAG, "voice result:" + JsonUtils.encode(baseResponse));
                stopRefreshLoad();
                if (baseResponse != null) {
                    // Only code "0" with non-null, non-JSON-null data is treated as a page; any
                    // other code falls through to showEmpty with the list unchanged.
                    if (TextUtils.equals(baseResponse.getCode(), "0") && baseResponse.getData() != null && !baseResponse.getData().isJsonNull()) {
                        ArrayList<MineVoiceData> mineVoiceData = JsonUtils.jsonToArrayList(baseResponse.getData().toString(), MineVoiceData.class);
                        // An empty page changes neither voiceList nor pageCount, so the next
                        // load-more asks for the same page again.
                        if (!CollectionUtils.isEmpty(mineVoiceData)) {
                            // Refresh replaces the whole list with page 1; load-more appends the
                            // new page after the items already shown.
                            if (isPullDown) {
                                voiceList.clear();
                                voiceList.addAll(mineVoiceData);
                            } else {
                                voiceList.addAll(mineVoiceData);
                            }
                            // Advances only after a non-empty page; e.g. a refresh loads page 1,
                            // so pageCount becomes 2 for the next load-more.
                            pageCount++;
                            sendVoiceAdapter.notifyDataSetChanged();
                            // Player state in the adapter is reset after each data change.
                            sendVoiceAdapter.resetPlayer();
                        }
                    }
                    showEmpty();
                } else {
                    // A null response shows the failure toast and skips showEmpty, leaving the
                    // placeholder as it was.
                    ToastUtils.showSmallToast(getString(R.string.data_loading_failed));
                }
            }

            @Override
            public void onFailure(String error) {
                LogUtils.e(TAG, "error:" + error);
                stopRefreshLoad();
                ToastUtils.showSmallToast(getString(R.string.data_loading_failed));
                showEmpty();
            }
        });

    }

    /**
     * onPageStart here and onPageEnd in onPause bracket each visible period of this page for
     * page-view tracking.
     */
    @Override
    protected void onResume() {
        super.onResume();
        NiuBuriedManager.getInstance().onPageStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        NiuBuriedManager.getInstance().onPageEnd("voice_page", "voice_page_view_page", "发声的页面浏览");
    }

    /**
     * Stops whichever indicator is active: the pull-down header if it is refreshing, and the
     * load-more footer if it is not yet stopped. Both reply paths call this, so neither indicator
     * keeps spinning.
     */
    private void stopRefreshLoad() {
        if (xRefreshView != null) {
            if (xRefreshView.mPullRefreshing) {
                xRefreshView.stopRefresh();
            }
            if (!xRefreshView.isStopLoadMore()) {
                xRefreshView.stopLoadMore();
            }
        }
    }

    /**
     * 显示无数据
     */
    private void showEmpty() {
        // The placeholder shows exactly when the adapter reports zero items. A failed first load
        // therefore shows the empty view, while a failure with items already listed keeps the
        // list.
        if (sendVoiceAdapter != null) {
            emptyView.setVisibility(sendVoiceAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Three ids are bound, but only back has a branch; the other two reach default and do nothing.
     * Back finishes the screen and then records the click event.
     */
    @OnClick({R.id.title_bar_back, R.id.title_bar_edit, R.id.recent_delete})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                NiuBuriedManager.getInstance().trackClickEvent("return_click", "返回按钮点击");
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the adapter's player when the screen is destroyed.
        if (sendVoiceAdapter != null) {
            sendVoiceAdapter.releasePlayer();
        }
    }

}
