/*
 * Lists video files found on the device, with pull-to-refresh, a select mode for deleting items,
 * and an empty placeholder. Loading runs on a single background thread after storage permission is
 * confirmed; the scan result and the follow-up UI refresh are both handed back to the main thread,
 * which is the only place the shared list is changed. Each load and each removal posts a
 * LocalCountEvent with the current item count, and the edit mode toggled by the title button also
 * controls the delete bar and whether pulling can refresh.
 */
package com.pelvivel.shengka.video.module.mine.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.agile.frame.integration.EventBusManager;
import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.headerview.RefreshHeaderView;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.base.AppBaseActivity;
import com.pelvivel.shengka.video.module.mine.adapter.LocalVideoAdapter;
import com.pelvivel.shengka.video.module.mine.model.LocalCountEvent;
import com.pelvivel.shengka.video.module.mine.model.LocalVideoData;
import com.pelvivel.shengka.video.module.widget.ProgressLoadingDialog;
import com.pelvivel.shengka.video.utils.CollectionUtils;
import com.pelvivel.shengka.video.utils.FileUtils;
import com.pelvivel.shengka.video.utils.JsonUtils;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.pelvivel.shengka.video.utils.ToastUtils;
import com.sk.niustatistic.NiuBuriedManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LocalVideoActivity extends AppBaseActivity {

    @BindView(R.id.title_bar_back)
    ImageView back;
    @BindView(R.id.title_bar_title)
    TextView titleTxt;
    @BindView(R.id.title_bar_edit)
    TextView editTxt;
    @BindView(R.id.local_bottom_layout)
    RelativeLayout editBottomLayout;
    @BindView(R.id.local_delete)
    TextView editDelTxt;
    @BindView(R.id.local_list_empty)
    ConstraintLayout emptyView;
    @BindView(R.id.local_video_refresh)
    XRefreshView xRefreshView;
    @BindView(R.id.local_video_list)
    RecyclerView voiceRecycler;

    private ArrayList<LocalVideoData> localVideoList;
    private LocalVideoAdapter localVideoAdapter;
    private ProgressLoadingDialog progressLoadingDialog;
    private RxPermissions rxPermissions;

    /**
     * One worker thread runs scans one at a time in submission order, so overlapping refresh
     * requests never scan concurrently.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    protected void onDestroy() {
        // shutdownNow interrupts a scan in progress and drops queued ones once the screen is
        // destroyed.
        executor.shutdownNow();
        super.onDestroy();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_local_video;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initImmersionBar(false);
        initView();
    }

    private void initView() {
        rxPermissions = new RxPermissions(this);
        titleTxt.setText(R.string.mine_local_title);
        editTxt.setText(R.string.mine_select);
        editTxt.setVisibility(View.VISIBLE);

        localVideoList = new ArrayList<>();

        // Only pull-down refresh is enabled; loading more at the bottom is off, so every load
        // replaces the whole list.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.enableReleaseToLoadMore(false);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setMoveHeadWhenDisablePullRefresh(false);

        RefreshHeaderView refreshHeaderView = new RefreshHeaderView(this);
        xRefreshView.setCustomHeaderView(refreshHeaderView);

        // The adapter is given the same list instance that loadVideoFile clears and refills, so
        // notifying it is enough to show new data.
        localVideoAdapter = new LocalVideoAdapter(this, localVideoList);
        voiceRecycler.setLayoutManager(new LinearLayoutManager(this));
        voiceRecycler.setAdapter(localVideoAdapter);

        progressLoadingDialog = new ProgressLoadingDialog(this);

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                loadLocalVideoList(true);
            }
        });
        //移除视频
        localVideoAdapter.setOnRemoveDoneListener(
                () -> {
                    // After the adapter removes the selected items: leave select mode, recheck the
                    // empty state, and report the reduced count.
                    onSwitchEdit(false);
                    showEmpty();
                    EventBusManager.getInstance().post(
                            new LocalCountEvent("local", String.valueOf(localVideoAdapter.getItemCount())));
                });
        // Both storage permissions must already be held to load at once; otherwise the request's
        // single combined result decides, loading when every permission was granted and showing a
        // toast if not.
        if (rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
                && rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            loadLocalVideoList(true);
        } else {
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            loadLocalVideoList(true);
                        } else {
                            ToastUtils.showSmallToast(getString(R.string.mine_local_video_permission_point));
                        }
                    });
        }
    }

    private void loadLocalVideoList(boolean isRefresh) {
        // The dialog appears on the calling main thread before the scan is queued.
        showLoadingProgress();
        executor.execute(() -> {
            loadVideoFile();
            // loadVideoFile posted its list update from this worker thread first, and
            // runOnUiThread from a background thread queues tasks in order, so the list is already
            // replaced when this runs and the posted count matches it, e.g. 3 scanned files yield
            // a count of 3.
            runOnUiThread(() -> {
                stopRefreshLoad();
                dismissLoadingProgress();
                localVideoAdapter.notifyDataSetChanged();
                EventBusManager.getInstance().post(
                        new LocalCountEvent("local", String.valueOf(localVideoAdapter.getItemCount())));
                showEmpty();
            });
        });
    }

    // 页面渲染时调用
    @Override
    protected void onResume() {
        super.onResume();
        NiuBuriedManager.getInstance().onPageStart();
    }

    // 页面离开时调用
    @Override
    protected void onPause() {
        super.onPause();
        NiuBuriedManager.getInstance().onPageEnd("local_page", "local_page_view_page", "本地页面浏览");
    }

    /**
     * Replaces the list contents with the scan result on the main thread; a null or empty result
     * leaves the list empty.
     */
    private void loadVideoFile() {
        // The scan itself runs on the calling thread, here the executor's worker, keeping file
        // access off the main thread.
        ArrayList<LocalVideoData> videoFile = FileUtils.getVideoList(this);
        runOnUiThread(() -> {
            localVideoList.clear();
            if (!CollectionUtils.isEmpty(videoFile)) {
                localVideoList.addAll(videoFile);
            }
            localVideoAdapter.notifyDataSetChanged();
            LogUtils.d(TAG, "video list:" + JsonUtils.encode(localVideoList));
        });
    }

    private void showLoadingProgress() {
        if (progressLoadingDialog != null && !progressLoadingDialog.isShowing()) {
            progressLoadingDialog.show();
        }
    }

    private void dismissLoadingProgress() {
        if (progressLoadingDialog != null && progressLoadingDialog.isShowing()) {
            progressLoadingDialog.dismiss();
        }
    }


    private void stopRefreshLoad() {
        // stopRefresh is called only while a pull refresh is active, since a load started after
        // the permission check has no refresh to end.
        if (xRefreshView != null && xRefreshView.mPullRefreshing) {
            xRefreshView.stopRefresh();
        }
    }

    private void showEmpty() {
        if (voiceRecycler != null) {
            // With 0 items the placeholder shows and the select button hides; with any items, e.g.
            // 2, the reverse.
            emptyView.setVisibility(
                    voiceRecycler.getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);
            editTxt.setVisibility(
                    voiceRecycler.getAdapter().getItemCount() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    @OnClick({R.id.title_bar_back, R.id.title_bar_edit, R.id.local_delete})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.title_bar_edit:
                // Toggles select mode from the adapter's current state, so the same button both
                // enters and cancels it.
                onSwitchEdit(!localVideoAdapter.isEdit());
                break;
            case R.id.local_delete:
                // Delete acts only in select mode; outside it the click does nothing.
                if (localVideoAdapter.isEdit()) {
                    localVideoAdapter.removeItems();
                }
                break;
        }
    }

    private void onSwitchEdit(boolean isEdit) {
        localVideoAdapter.setEdit(isEdit);
        editTxt.setText(isEdit ? R.string.mine_cancel : R.string.mine_select);
        editBottomLayout.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        // Pull refresh is turned off while selecting, so a reload cannot replace the list during a
        // selection.
        xRefreshView.setPullRefreshEnable(!isEdit);
    }

}
