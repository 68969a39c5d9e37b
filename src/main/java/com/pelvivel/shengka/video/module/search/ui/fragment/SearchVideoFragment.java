/*
 * Shows video search results in a paged two-column grid, and lets the user like a video or open
 * its detail page. Pages of COUNT results are requested on lazy first display, on a swipe
 * pull-down, on a SEARCHCHANGE event and on a pull-up load-more. setSearchByLabel either rebuilds
 * the adapter, footer and listeners or appends the page. A like tap goes to the presenter, and its
 * reply in setlikeOrNot stores the returned flag on the row. Page start and end tracking follows
 * resume/pause and tab visibility.
 */
package com.pelvivel.shengka.video.module.search.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.agile.frame.adapter.BaseAdapter;
import com.agile.frame.di.component.AppComponent;
import com.agile.frame.utils.DeviceUtils;
import com.andview.refreshview.XRefreshView;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.home.activity.VideoDetailActivity;
import com.pelvivel.shengka.video.module.search.contract.SearchVideoFragmentContract;
import com.pelvivel.shengka.video.module.search.di.component.DaggerSeacherVideoFragmentComponent;
import com.pelvivel.shengka.video.module.search.model.entity.SearchResponseEntity;
import com.pelvivel.shengka.video.module.search.model.entity.SearchVideoEntry;
import com.pelvivel.shengka.video.module.search.presenter.SearchVideoFragmentPresenter;
import com.pelvivel.shengka.video.module.search.ui.adapter.SearchVideoAdapter;
import com.pelvivel.shengka.video.module.search.widget.GridSpacingItemDecoration;
import com.pelvivel.shengka.video.module.widget.MyXrefreshViewFooter;
import com.pelvivel.shengka.video.utils.CollectionUtils;
import com.pelvivel.shengka.video.utils.EventBusTag;
import com.pelvivel.shengka.video.utils.RouteUtils;
import com.sk.niustatistic.NiuBuriedManager;
import com.sk.niustatistic.bean.VideoDetailEnterClick;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SearchVideoFragment extends BaseFragment<SearchVideoFragmentPresenter> implements SearchVideoFragmentContract.View, BaseAdapter.OnRecyclerViewItemClickListener {


    @BindView(R.id.rc_search_user)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    /**
     * The listeners, adapter and footer are created only when a first page arrives, and stay null
     * before then.
     */
    private MyOnRefreshListener myOnRefreshListener;
    private MyXRefreshViewListener myXRefreshViewListener;
    private SearchVideoAdapter searchVideoAdapter;
    MyXrefreshViewFooter myXrefreshViewFooter;
    List<SearchVideoEntry> list = new ArrayList<>();
    /**
     * Page size per request and the end-of-data threshold: a shorter page stops load-more.
     */
    private final int COUNT = 20;


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // XRefreshView does only pull-up loading. Pull-down refresh belongs to the
        // SwipeRefreshLayout.
        xRefreshView.setMoveHeadWhenDisablePullRefresh(false);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setPullRefreshEnable(false);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setSilenceLoadMore(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        xRefreshView.setPreLoadCount(10);
        // Two columns, with 4dp spacing converted to pixels for the current screen density.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, (int) DeviceUtils.dpToPixel(getContext(),4.0F), false));
    }


    @Override
    protected int getLayoutId() {
        // Reuses the user-list layout, so the bound ids, including rc_search_user for this grid,
        // come from it.
        return R.layout.fragment_search_user;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        super.setupFragmentComponent(appComponent);
        // inject fills mPresenter through SearchVideoFragment_MembersInjector, so this must run
        // before any presenter call.
        DaggerSeacherVideoFragmentComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void setSearchByLabel(List<SearchResponseEntity> data,boolean isPull) {
        // First page: the adapter and footer are replaced, the spinner is stopped and listeners
        // are attached. Load-complete is cleared so pull-up works again.
        if (isPull){
            searchVideoAdapter = new SearchVideoAdapter(data);
            myXrefreshViewFooter = new MyXrefreshViewFooter(getActivity());
            searchVideoAdapter.setCustomLoadMoreView(myXrefreshViewFooter);
            xRefreshView.setFooterCallBack(myXrefreshViewFooter);
            recyclerView.setAdapter(searchVideoAdapter);
            swipeRefreshLayout.setRefreshing(false);
            initListener();
            xRefreshView.setLoadComplete(false);
        }else {
            // Appending needs an earlier first-page call, since the adapter and footer exist only
            // after it.
            searchVideoAdapter.addList(data);
            xRefreshView.stopLoadMore();
            myXrefreshViewFooter.onStateFinish(true);
        }

        // With COUNT 20, a page of 20 keeps load-more open, while 7 results or none set
        // load-complete. This also holds for a short first page.
        if (CollectionUtils.isEmpty(data) || data.size() < COUNT) {
            xRefreshView.setLoadComplete(true);
            myXrefreshViewFooter.onStateComplete();
        }
    }

    /**
     * Unlike the user list, the flag from the reply is stored as given, not flipped; for example,
     * flag 1 at position 2 sets row 2's flag to 1. Then every row is redrawn.
     */
    @Override
    public void setlikeOrNot(int attentionFlag, int position) {
        ((SearchResponseEntity) searchVideoAdapter.getInfos().get(position)).setAttentionFlag(attentionFlag);
        searchVideoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
        if (view.getId() == R.id.tv_like) {
            // The like button sends the row's current flag and its position, so the reply can
            // update the same row.
            mPresenter.requesetlikeOrNotByVideo(((SearchResponseEntity) data).getSourceId(),((SearchResponseEntity) data).getAttentionFlag(), position);
        } else {
            // Any other tap opens the detail page with videoId, then tracks the entry click with
            // the video's id, title and owner id.
            Bundle bundle = new Bundle();
            bundle.putString("videoId", ((SearchResponseEntity) data).getSourceId());
            RouteUtils.goToActivity(getContext(), VideoDetailActivity.class, bundle);
            VideoDetailEnterClick videoDetailEnterClick = new VideoDetailEnterClick();
            videoDetailEnterClick.setContent_id(((SearchResponseEntity) data).getSourceId());//视频 id
            videoDetailEnterClick.setContent_title(((SearchResponseEntity) data).getSourceName());//视频标题
            videoDetailEnterClick.setVideo_owner_user_id(String.valueOf(((SearchResponseEntity) data).getAvatarId()));//视频所有者 id
            NiuBuriedManager.getInstance().trackClickEvent("video_detail_enter_click", "\u89c6\u9891\u5165\u53e3\u70b9\u51fb", videoDetailEnterClick);

        }
    }

    /**
     * Called only from the first-page path, so each refresh attaches new listener instances.
     */
    private void initListener() {
        myOnRefreshListener = new MyOnRefreshListener();
        myXRefreshViewListener = new MyXRefreshViewListener();
        xRefreshView.setXRefreshViewListener(myXRefreshViewListener);
        swipeRefreshLayout.setOnRefreshListener(myOnRefreshListener);
        searchVideoAdapter.setOnItemClickListener(this);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void eventBus(EventBusTag eventBusTag) {
        String tag = eventBusTag.getTag();
        switch (tag) {
            case "SEARCHCHANGE":
                if (getUserVisibleHint()) {
                    // Only the visible fragment reloads on a search change.
                    mPresenter.requestSearchByLabel(type,COUNT,true);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void lazyInitView(View view, Bundle savedInstanceState) {
        mPresenter.requestSearchByLabel(type,COUNT,true);
    }

    class MyOnRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {
            mPresenter.requestSearchByLabel(type,COUNT,true);
            // A pull-down also records a refresh event after asking for the first page.
            NiuBuriedManager.getInstance().trackClickEvent("slide_down_refresh_click", "\u9875\u9762\u4e0b\u62c9\u5237\u65b0");
        }
    }

    class MyXRefreshViewListener implements XRefreshView.XRefreshViewListener {

        @Override
        public void onRefresh() {

        }

        @Override
        public void onRefresh(boolean isPullDown) {

        }

        @Override
        public void onLoadMore(boolean isSilence) {
            // The footer shows loading until the response calls stopLoadMore and onStateFinish.
            myXrefreshViewFooter.onStateRefreshing();
            mPresenter.requestSearchByLabel(type,COUNT,false);
        }

        @Override
        public void onRelease(float direction) {

        }

        @Override
        public void onHeaderMove(double headerMovePercent, int offsetY) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            NiuBuriedManager.getInstance().onPageStart();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page end only while visible, pairing with the start in onResume.
        if (getUserVisibleHint()) {
            NiuBuriedManager.getInstance().onPageEnd("search_result_video_list_page", "search_result_video_list_page_view_page", "\u641c\u7d22\u7ed3\u679c\u9875\u6d4f\u89c8");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Tab switches start or end page tracking for this list.
        if (isVisibleToUser) {
            NiuBuriedManager.getInstance().onPageStart();
        } else {
            NiuBuriedManager.getInstance().onPageEnd("search_result_video_list_page", "search_result_video_list_page_view_page", "\u641c\u7d22\u7ed3\u679c\u9875\u6d4f\u89c8");
        }
    }


}
