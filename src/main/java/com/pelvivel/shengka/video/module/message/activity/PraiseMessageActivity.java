/*
 * Shows a paged list of praise messages with pull-to-refresh and load-more, or an empty view when
 * the first page has nothing. initData hands praiseMessages to the adapter and asks the presenter
 * for page 1. The presenter answers through setPraiseMessageList, which replaces or appends items
 * and advances pageIndex. Refresh resets pageIndex to 1 before asking again, while load-more asks
 * for the current pageIndex, so the next page number comes from the last non-empty reply.
 */
package com.pelvivel.shengka.video.module.message.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.agile.frame.di.component.AppComponent;
import com.andview.refreshview.XRefreshView;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.base.AppBaseActivity;
import com.pelvivel.shengka.video.module.message.adapter.MessagePraiseAdapter;
import com.pelvivel.shengka.video.module.message.bean.PraiseMessage;
import com.pelvivel.shengka.video.module.message.contract.PraiseActivityContract;
import com.pelvivel.shengka.video.module.message.di.component.DaggerPraiseActivityComponent;
import com.pelvivel.shengka.video.module.message.presenter.PraiseActivityPresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.sk.niustatistic.NiuBuriedManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 点赞消息界面
 */
public class PraiseMessageActivity extends AppBaseActivity<PraiseActivityPresenter> implements PraiseActivityContract.View {

    @BindView(R.id.return_btn)
    ImageView returnBtn;
    @BindView(R.id.praise_xRefresh)
    XRefreshView praiseXRefresh;
    @BindView(R.id.praise_recycler)
    RecyclerView praiseRecycler;
    @BindView(R.id.praise_message_empty)
    View praiseMessageEmpty;
    MessagePraiseAdapter praiseAdapter;
    List<PraiseMessage> praiseMessages;
    LinearLayoutManager mLinearManager;

    /**
     * Holds the next page to request, starting at 1, and grows only after a non-empty page. It
     * also tells setPraiseMessageList whether a reply ends a refresh or a load-more.
     */
    private int pageIndex = 1;

    /**
     * 注入dagger
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPraiseActivityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_message_praise;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(false).statusBarColor(R.color.app_theme_color).init();
        praiseMessages = new ArrayList<>();
        mLinearManager = new LinearLayoutManager(this);
        praiseAdapter = new MessagePraiseAdapter(praiseMessages);
        praiseRecycler.setLayoutManager(mLinearManager);
        praiseRecycler.setAdapter(praiseAdapter);
        praiseXRefresh.setPullRefreshEnable(true);
        praiseXRefresh.setPullLoadEnable(true);
        praiseXRefresh.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {

                // Resetting to 1 before the request makes the reply count as a refresh, which
                // clears old rows and stops the header rather than the footer.
                pageIndex = 1;
                mPresenter.getFansList(pageIndex);
            }

            @Override
            public void onRefresh(boolean isPullDown) {

            }

            @Override
            public void onLoadMore(boolean isSilence) {

                // Requests pageIndex as it stands. After page 1 succeeds it is 2, and if page 2
                // comes back empty it stays 2, so the next load-more asks for page 2 again.
                mPresenter.getFansList(pageIndex);
            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }
        });

        mPresenter.getFansList(1);
    }

    /**
     * 获取上下文
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * 点击事件
     */
    @OnClick(R.id.return_btn)
    public void onClick(View view) {
        if (view.getId() == R.id.return_btn) {

            NiuBuriedManager.getInstance().trackClickEvent("return_click", "返回");
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        NiuBuriedManager.getInstance().onPageStart();
    }

    @Override
    protected void onPause() {
        super.onPause();

        NiuBuriedManager.getInstance().onPageEnd("message_fabulous_page", "fabulous_page_view_page", "赞页面浏览");
    }

    @Override
    public void setPraiseMessageList(List<PraiseMessage> praiseMessageList) {

        // pageIndex still holds the requested page, so 1 means a pull-down refresh finished and
        // any other value means a load-more finished.
        if (pageIndex == 1) {
            praiseXRefresh.stopRefresh();
        } else {
            praiseXRefresh.stopLoadMore();
        }
        if (praiseMessageList != null && praiseMessageList.size() > 0) {

            if (pageIndex == 1) {
                // Dropping old rows on page 1 makes a refresh replace the list instead of
                // duplicating it.
                praiseMessages.clear();
            }
            praiseMessages.addAll(praiseMessageList);
            praiseAdapter.notifyDataSetChanged();
            // Advances only after data arrived. For example, after page 1 with ten items pageIndex
            // becomes 2.
            pageIndex++;
        } else {
            // An empty first page hides the list container and shows the empty view. An empty
            // later page only ends loading.
            if (pageIndex == 1) {
                praiseXRefresh.setVisibility(View.GONE);
                praiseMessageEmpty.setVisibility(View.VISIBLE);
            }
        }
    }
}
