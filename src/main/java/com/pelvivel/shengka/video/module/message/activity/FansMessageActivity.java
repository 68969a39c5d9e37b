/*
 * Shows a paged list of followers under a pull-to-refresh view, either for the current user or for
 * the user named by a non-empty "userId" intent extra. The same choice is made on the first load,
 * on refresh and on load-more, and the reply arrives in setFansList or setOtherFansList. Both
 * replies share pageIndex and the data list: they clear on page 1, then append and advance the
 * counter after each non-empty page.
 */
package com.pelvivel.shengka.video.module.message.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.agile.frame.di.component.AppComponent;
import com.andview.refreshview.XRefreshView;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.base.AppBaseActivity;
import com.pelvivel.shengka.video.module.message.adapter.MessageFansAdapter;
import com.pelvivel.shengka.video.module.message.bean.FansMessage;
import com.pelvivel.shengka.video.module.message.contract.FansActivityContract;
import com.pelvivel.shengka.video.module.message.di.component.DaggerFansActivityComponent;
import com.pelvivel.shengka.video.module.message.presenter.FansActivityPresenter;
import com.pelvivel.shengka.video.module.mine.model.FollowFriendData;
import com.gyf.immersionbar.ImmersionBar;
import com.sk.niustatistic.NiuBuriedManager;

import java.util.ArrayList;
import java.util.List;

public class FansMessageActivity extends AppBaseActivity<FansActivityPresenter> implements FansActivityContract.View {
    @BindView(R.id.return_btn)
    ImageView returnBtn;
    @BindView(R.id.message_fans_xRefresh)
    XRefreshView messageFansXrefresh;
    @BindView(R.id.message_fans_recycler)
    RecyclerView messageFansRecycler;
    LinearLayoutManager layoutManager;
    MessageFansAdapter fansAdapter;
    /**
     * Holds FansMessage or FollowFriendData items, depending on the request mode userId selects,
     * so the adapter gets a list of Object.
     */
    List<Object> data;
    /**
     * Next page to request. Refresh resets it to 1 and each non-empty reply raises it. The replies
     * read it to end either the refresh (1) or the load-more.
     */
    private int pageIndex = 1;
    @BindView(R.id.fans_message_empty)
    View fansMessagEmpty;
    /**
     * Another user's id from the intent; null or empty means the current user's own followers are
     * loaded.
     */
    private String userId;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerFansActivityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_message_fans;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.app_theme_color)
                .init();
        // Extras are checked first, since getExtras() returns null when the intent carries none.
        if(getIntent()!=null&&getIntent().getExtras()!=null){
            userId = getIntent().getExtras().getString("userId");
        }
        messageFansXrefresh.setPullRefreshEnable(true);
        messageFansXrefresh.setPullLoadEnable(true);
        messageFansXrefresh.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1, so the reply clears the old items before adding
                // new ones.
                pageIndex = 1;
                if (!TextUtils.isEmpty(userId)) {
                    mPresenter.getOtherFansList(userId, pageIndex);
                } else {
                    mPresenter.getFansList(pageIndex);
                }
            }

            @Override
            public void onRefresh(boolean isPullDown) {

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Asks for pageIndex, already moved past the last page received, in the same mode
                // as the first load.
                if (!TextUtils.isEmpty(userId)) {
                    mPresenter.getOtherFansList(userId, pageIndex);
                } else {
                    mPresenter.getFansList(pageIndex);
                }
            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }
        });
        // The list and adapter are built after the listener is set but before the first request is
        // made, so they exist when a reply comes in.
        data = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this);
        fansAdapter = new MessageFansAdapter(data);
        messageFansRecycler.setLayoutManager(layoutManager);
        messageFansRecycler.setAdapter(fansAdapter);
        // First load with page 1, in the mode picked by userId.
        if (!TextUtils.isEmpty(userId)) {
            mPresenter.getOtherFansList(userId, 1);
        } else {
            mPresenter.getFansList(1);
        }
    }



    @OnClick({R.id.return_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_btn:
                // Records the back tap, then closes the screen.
                NiuBuriedManager.getInstance().trackClickEvent("return_click", "返回");
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page timing for the tracking manager starts on resume and is closed in onPause with this
        // page's names.
        NiuBuriedManager.getInstance().onPageStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        NiuBuriedManager.getInstance().onPageEnd("message_fans_page", "fans_page_view_page", "粉丝页面浏览");
    }

    /**
     * Reply for the own-followers request. Page 1 ends the refresh, later pages end the load-more.
     * A non-empty page 1 replaces data; each non-empty page is appended and pageIndex advances,
     * for example to 2 after the first page. An empty page 1 swaps the list for the empty view,
     * while an empty later page leaves pageIndex unchanged so the next load-more asks for it
     * again.
     */
    @Override
    public void setFansList(List<FansMessage> fansList) {
        if(pageIndex == 1){
            messageFansXrefresh.stopRefresh();
        }else{
            messageFansXrefresh.stopLoadMore();
        }
        if(fansList!=null&&fansList.size()>0){
            if(pageIndex==1){
               data.clear();
            }
            data.addAll(fansList);
            fansAdapter.notifyDataSetChanged();
            pageIndex++;
        }else{
            if(pageIndex == 1){
                messageFansXrefresh.setVisibility(View.GONE);
                fansMessagEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same paging steps as setFansList for another user's followers, storing FollowFriendData
     * items in the shared data list.
     */
    @Override
    public void setOtherFansList(List<FollowFriendData> fansList) {
        if (pageIndex == 1) {
            messageFansXrefresh.stopRefresh();
        } else {
            messageFansXrefresh.stopLoadMore();
        }
        if (fansList != null && fansList.size() > 0) {
            if (pageIndex == 1) {
                data.clear();
            }
            data.addAll(fansList);
            fansAdapter.notifyDataSetChanged();
            pageIndex++;
        } else {
            if (pageIndex == 1) {
                messageFansXrefresh.setVisibility(View.GONE);
                fansMessagEmpty.setVisibility(View.VISIBLE);
            }
        }
    }
}
