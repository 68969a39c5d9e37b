/*
 * Shows topic search results in a paged list. The presenter returns pages of up to COUNT entries
 * through setSearchByLabel, which builds a fresh adapter for a first-page (pull) result and
 * appends a load-more result. The first lazy load, a swipe-down and a SEARCHCHANGE event while
 * visible each request the first page, and XRefreshView's pull-up requests the next page. Clicking
 * a row opens TopicDetailActivity with that row's source id, and visibility and resume/pause
 * changes report page timing to NiuBuriedManager.
 */
package com.pelvivel.shengka.video.module.search.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.agile.frame.adapter.BaseAdapter;
import com.agile.frame.di.component.AppComponent;
import com.andview.refreshview.XRefreshView;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.search.contract.SearchTopicFragmentContract;
import com.pelvivel.shengka.video.module.search.di.component.DaggerSeacherTopicFragmentComponent;
import com.pelvivel.shengka.video.module.search.model.entity.SearchResponseEntity;
import com.pelvivel.shengka.video.module.search.model.entity.SearchTopicEntry;
import com.pelvivel.shengka.video.module.search.presenter.SearchTopicFragmentPresenter;
import com.pelvivel.shengka.video.module.search.ui.activity.TopicDetailActivity;
import com.pelvivel.shengka.video.module.search.ui.adapter.SearchTopicAdapter;
import com.pelvivel.shengka.video.module.widget.MyXrefreshViewFooter;
import com.pelvivel.shengka.video.utils.CollectionUtils;
import com.pelvivel.shengka.video.utils.EventBusTag;
import com.sk.niustatistic.NiuBuriedManager;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SearchTopicFragment extends BaseFragment<SearchTopicFragmentPresenter> implements SearchTopicFragmentContract.View {

    SearchTopicAdapter searchTopicAdapter;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rc_search_user)
    RecyclerView recyclerView;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    private MyOnRefreshListener myOnRefreshListener;
    private MyXRefreshViewListener myXRefreshViewListener;
    List<SearchTopicEntry> list = new ArrayList<>();
    MyXrefreshViewFooter myXrefreshViewFooter;

    /**
     * Page size sent with every request, and also the test for the end of paging: a page shorter
     * than this means there are no more results.
     */
    private final int COUNT = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_user;
    }

    /**
     * Runs after each first-page result, because a new adapter is created then and the click
     * listener must sit on the current adapter.
     */
    private void initListener() {
        searchTopicAdapter.setOnItemClickListener(new com.agile.frame.adapter.BaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                NiuBuriedManager.getInstance().trackClickEvent("topic_title_click", "话题标题点击");
                Intent intent = new Intent(getContext(), TopicDetailActivity.class);
                intent.putExtra("sourceID", ((SearchResponseEntity) data).getSourceId());
                startActivity(intent);
            }
        });
        myOnRefreshListener = new MyOnRefreshListener();
        myXRefreshViewListener = new MyXRefreshViewListener();
        xRefreshView.setXRefreshViewListener(myXRefreshViewListener);
        swipeRefreshLayout.setOnRefreshListener(myOnRefreshListener);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        super.setupFragmentComponent(appComponent);
        DaggerSeacherTopicFragmentComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Pull-down refresh is off in XRefreshView because SwipeRefreshLayout handles it, which
        // leaves XRefreshView only the pull-up that loads further pages on release.
        xRefreshView.setMoveHeadWhenDisablePullRefresh(false);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setPullRefreshEnable(false);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setSilenceLoadMore(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        xRefreshView.setPreLoadCount(10);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void lazyInitView(View view, Bundle savedInstanceState) {
        mPresenter.requestSearchByLabel(type, COUNT, true);
    }

    @Override
    public void setSearchByLabel(List<SearchResponseEntity> data, boolean isPull) {
        // A pull result replaces the adapter rather than clearing it, so old items are dropped,
        // and setLoadComplete(false) reopens paging.
        if (isPull) {
            searchTopicAdapter = new SearchTopicAdapter(data);
            myXrefreshViewFooter = new MyXrefreshViewFooter(getActivity());
            //添加上去
            searchTopicAdapter.setCustomLoadMoreView(myXrefreshViewFooter);
            xRefreshView.setFooterCallBack(myXrefreshViewFooter);
            recyclerView.setAdapter(searchTopicAdapter);
            initListener();
            xRefreshView.setLoadComplete(false);
            swipeRefreshLayout.setRefreshing(false);
        } else {
            // This append path uses the adapter and footer that an earlier pull result created.
            searchTopicAdapter.addList(data);
            xRefreshView.stopLoadMore();
            myXrefreshViewFooter.onStateFinish(true);
        }

        // Example: an empty page or one of 12 entries (fewer than 20) marks loading complete and
        // shows the end state in the footer, while a full page of 20 leaves paging open.
        if (CollectionUtils.isEmpty(data) || data.size() < COUNT) {
            xRefreshView.setLoadComplete(true);
            myXrefreshViewFooter.onStateComplete();
        }
    }

    /**
     * Runs on the main thread. Only a fragment currently marked visible refetches the first page,
     * and the others ignore the change.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void eventBus(EventBusTag eventBusTag) {
        String tag = eventBusTag.getTag();
        switch (tag) {
            case "SEARCHCHANGE":
                if (getUserVisibleHint()) {
                    mPresenter.requestSearchByLabel(type, COUNT, true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        /**
         * 页面的第一次可见 或者 已经启用的时候
         */
        if (getUserVisibleHint()) {
            NiuBuriedManager.getInstance().onPageStart();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            NiuBuriedManager.getInstance().onPageEnd("search_result_topic_list_page", "search_result_topic_list_page_view_page", "搜索结果页浏览");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Calls super first, so BaseFragment records visibility and may run the lazy load before
        // timing starts or ends here.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            NiuBuriedManager.getInstance().onPageStart();
        } else {
            NiuBuriedManager.getInstance().onPageEnd("search_result_topic_list_page",
                    "search_result_topic_list_page_view_page",
                    "搜索结果页浏览");
        }
    }

    class MyOnRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            // Re-requests the first page, which setSearchByLabel answers by replacing the adapter.
            mPresenter.requestSearchByLabel(type, COUNT, true);
        }
    }


    /**
     * Only onLoadMore does anything, because XRefreshView's own pull refresh is disabled in
     * initData.
     */
    class MyXRefreshViewListener implements XRefreshView.XRefreshViewListener {
        @Override
        public void onRefresh() {
        }

        @Override
        public void onRefresh(boolean isPullDown) {

        }

        @Override
        public void onLoadMore(boolean isSilence) {
            // Shows the footer's loading state, then asks for the next page with isPull false,
            // which setSearchByLabel appends.
            myXrefreshViewFooter.onStateRefreshing();
            mPresenter.requestSearchByLabel(type, COUNT, false);
        }

        @Override
        public void onRelease(float direction) {
        }

        @Override
        public void onHeaderMove(double headerMovePercent, int offsetY) {
        }
    }
}
