/*
 * Lists the user's recently watched videos in a three-column grid, loading them page by page from
 * the server and letting the user delete some or all of them. requestRecentList is the single
 * loader. A pull-down or the first load resets pageCount to 1 and replaces recentList, a load-more
 * appends, and each non-empty page advances pageCount. recentList is shared with
 * RecentVideoAdapter, so every change must be followed by notifyDataSetChanged. The edit button
 * toggles edit mode through onSwitchEdit, which also freezes pulling. Delete sends the selection
 * to the server and, on success, has the adapter remove the items.
 */
package com.pelvivel.shengka.video.module.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.headerview.RefreshHeaderView;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.base.AppBaseActivity;
import com.pelvivel.shengka.video.base.http.callback.LwCallback;
import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.module.business.LwRequest;
import com.pelvivel.shengka.video.module.mine.adapter.RecentVideoAdapter;
import com.pelvivel.shengka.video.module.mine.model.RecentVideoData;
import com.pelvivel.shengka.video.utils.CollectionUtils;
import com.pelvivel.shengka.video.utils.JsonUtils;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.pelvivel.shengka.video.utils.ToastUtils;
import com.sk.niustatistic.NiuBuriedManager;

import java.util.ArrayList;

/**
 * 最近浏览页面
 */
public class RecentVideoActivity extends AppBaseActivity {
    @BindView(R.id.title_bar_back)
    ImageView back;

    @BindView(R.id.title_bar_title)
    TextView titleTxt;

    @BindView(R.id.title_bar_edit)
    TextView editTxt;

    @BindView(R.id.recent_bottom_layout)
    RelativeLayout editBottomLayout;

    @BindView(R.id.recent_selected_all_checkbox)
    CheckBox selectedAll;

    @BindView(R.id.recent_delete)
    TextView editDelTxt;

    @BindView(R.id.recent_video_refresh)
    XRefreshView xRefreshView;

    @BindView(R.id.recent_video_list)
    RecyclerView recentRecycler;

    private RecentVideoAdapter recentVideoAdapter;

    /**
     * Owned by this activity but handed to the adapter by reference, so it is cleared and refilled
     * in place, never replaced.
     */
    private ArrayList<RecentVideoData> recentList;

    /**
     * Next page to request, counting from 1. Once page 1 loads it becomes 2, and a load-more then
     * asks for page 2 and moves it to 3. An empty or failed page leaves it unchanged, so the next
     * load-more asks for the same page again.
     */
    private int pageCount = 1;

    @BindView(R.id.recent_video_empty)
    ConstraintLayout emptyView;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_recent_video;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        initImmersionBar(false);

        initView();

    }

    private void initView() {

        titleTxt.setText(R.string.mine_recent_title);

        editTxt.setVisibility(View.VISIBLE);

        recentList = new ArrayList<>();

        // Pull-down refresh and pull-up load-more both start enabled. onSwitchEdit turns this same
        // set of switches off while editing and back on afterwards.
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setMoveHeadWhenDisablePullRefresh(false);

        RefreshHeaderView refreshHeaderView = new RefreshHeaderView(this);
        xRefreshView.setCustomHeaderView(refreshHeaderView);

        recentVideoAdapter = new RecentVideoAdapter(this, recentList);
        recentRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        recentRecycler.setAdapter(recentVideoAdapter);

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                requestRecentList(true);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                requestRecentList(false);
                LogUtils.d(TAG, "pageCount:" + pageCount);
            }
        });

        // The first load counts as a refresh, so paging starts at page 1.
        requestRecentList(true);

        // After the adapter removes the deleted items, leave edit mode, recheck the empty
        // state and reload from page 1 so paging matches the server again.
        recentVideoAdapter.setOnRemoveDoneListener(delList -> {
            onSwitchEdit(false);
            showEmpty();
            requestRecentList(true);
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so the statistics manager records each visit to this
        // page under the "recent_page" keys.
        NiuBuriedManager.getInstance().onPageStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        NiuBuriedManager.getInstance().onPageEnd("recent_page", "recent_page_view_page", "最近页面浏览");
    }

    /**
     * 最近观看过的视频
     */
    private void requestRecentList(boolean isPullDown) {

        // A refresh always restarts paging, whatever page the list had reached.
        if (isPullDown) {
            pageCount = 1;
        }


        LwRequest.recentVideoList(pageCount, new LwCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                LogUtils.d("RecentVideoActivity", "result:" + JsonUtils.encode(baseResponse));
                // The indicators are stopped before the response is checked, so they end even when
                // the body is null or the code is not "0".
                stopRefreshLoad();

                if (baseResponse != null) {
                    // Only code "0" counts as success. Any other code leaves the list as it was,
                    // with no toast.
                    if (TextUtils.equals(baseResponse.getCode(), "0")) {
                        if (baseResponse.getData() != null && !baseResponse.getData().isJsonNull()) {
                            ArrayList<RecentVideoData> recentVideoData = JsonUtils.jsonToArrayList(baseResponse.getData().toString(), RecentVideoData.class);
                            if (!CollectionUtils.isEmpty(recentVideoData)) {

                                // A refresh replaces the whole list; a load-more appends after the
                                // existing items.
                                if (isPullDown) {
                                    recentList.clear();
                                    recentList.addAll(recentVideoData);
                                } else {
                                    recentList.addAll(recentVideoData);
                                }

                                pageCount += 1;

                                recentVideoAdapter.notifyDataSetChanged();

                            }
                        }
                    }

                    // Runs for every non-null response, so the empty view and the edit button
                    // follow the current item count even when nothing new arrived.
                    showEmpty();

                } else {
                    ToastUtils.showSmallToast(getString(R.string.data_loading_failed));
                }
            }

            @Override
            public void onFailure(String message) {
                LogUtils.e("LikeVideoFragment", "error:" + message);
                stopRefreshLoad();

                ToastUtils.showSmallToast(getString(R.string.data_loading_failed));

                showEmpty();
            }
        });

    }

    /**
     * 删除视频
     */
    private void delVideoList() {
        ArrayList<RecentVideoData> delList = recentVideoAdapter.getDelList();
        if (CollectionUtils.isEmpty(delList)) {
            return;
        }
        int deleteType;
        ArrayList<String> videoIds = null;
        // With select-all checked, delete type 1 is sent and no id list. Otherwise type 0 is sent
        // with the ids of the chosen items, in the adapter's order.
        if (selectedAll.isChecked()) {
            deleteType = 1;
        } else {
            deleteType = 0;
            videoIds = new ArrayList<>();
            for (RecentVideoData recentVideoData : delList) {
                videoIds.add(recentVideoData.getVedioId());
            }
        }

        LwRequest.delRecentVideoList(videoIds, deleteType, new LwCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                LogUtils.d(TAG, "del:" + JsonUtils.encode(baseResponse));

                // If edit mode was left while the request was in flight, the removal is skipped
                // and the grid keeps its items.
                if (baseResponse != null && TextUtils.equals(baseResponse.getCode(), "0") && recentVideoAdapter.isEdit()) {
                    recentVideoAdapter.removeItems();
                }

            }

            @Override
            public void onFailure(String message) {
                LogUtils.e(TAG, "del error:" + message);
                ToastUtils.showSmallToast(getString(R.string.mine_del_recent_failed));
            }
        });

    }

    /**
     * 结束下拉刷新和上拉加载
     */
    private void stopRefreshLoad() {
        if (xRefreshView != null) {
            // Each indicator is stopped only if it is still running.
            if (xRefreshView.mPullRefreshing) {
                xRefreshView.stopRefresh();
            }
            if (!xRefreshView.isStopLoadMore()) {
                xRefreshView.stopLoadMore();
            }
        }
    }

    @OnClick({R.id.title_bar_back, R.id.title_bar_edit, R.id.recent_delete})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.title_bar_edit:
                onSwitchEdit(!recentVideoAdapter.isEdit());
                break;
            case R.id.recent_delete:
                // Delete works only in edit mode; outside it the tap does nothing.
                if (recentVideoAdapter.isEdit()) {
                    delVideoList();
                }
                break;
            default:
                break;
        }
    }

    @OnCheckedChanged({R.id.recent_selected_all_checkbox})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.recent_selected_all_checkbox) {
            // Checks or unchecks every item in the adapter. This also runs when onSwitchEdit
            // resets the box.
            recentVideoAdapter.selectedAll(isChecked);
        }
    }

    private void showEmpty() {
        if (recentRecycler != null) {
            // Reads the adapter's count. With zero items the empty view shows and the edit button
            // hides, since there is nothing to edit.
            emptyView.setVisibility(recentRecycler.getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);
            editTxt.setVisibility(recentRecycler.getAdapter().getItemCount() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    private void onSwitchEdit(boolean edit) {
        recentVideoAdapter.setEdit(edit);
        editTxt.setText(edit ? R.string.mine_cancel : R.string.mine_edit);
        // Entering or leaving edit mode always starts with select-all off. If the box was checked,
        // its change listener clears the adapter's selection as well.
        selectedAll.setChecked(false);
        editBottomLayout.setVisibility(edit ? View.VISIBLE : View.GONE);

        // While editing, pulling can neither refresh nor load more, so the list cannot shift under
        // the user's selection.
        xRefreshView.setPullLoadEnable(!edit);
        xRefreshView.setPullRefreshEnable(!edit);
        xRefreshView.enableReleaseToLoadMore(!edit);
        xRefreshView.enableRecyclerViewPullUp(!edit);
        xRefreshView.enablePullUpWhenLoadCompleted(!edit);
    }

}
