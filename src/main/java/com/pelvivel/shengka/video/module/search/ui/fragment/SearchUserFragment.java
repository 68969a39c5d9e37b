/*
 * Shows user search results as a paged vertical list, and lets the user follow or unfollow an
 * author or open that author's profile. The presenter is asked for pages of COUNT results in four
 * cases: lazy first display, a pull-down in the SwipeRefreshLayout, a SEARCHCHANGE event and a
 * pull-up load-more. It answers through setSearchByLabel, which either rebuilds the adapter,
 * footer and listeners or appends a page to them. A follow tap goes to the presenter, and its
 * reply in attentionOrNot updates that row's flag. Page start and end tracking follows both
 * resume/pause and tab visibility changes.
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
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;
import com.pelvivel.shengka.video.module.mine.activity.MineAuthorActivity;
import com.pelvivel.shengka.video.module.search.contract.SearchUserFragmentContract;
import com.pelvivel.shengka.video.module.search.di.component.DaggerSeacherUserFragmentComponent;
import com.pelvivel.shengka.video.module.search.model.entity.SearchResponseEntity;
import com.pelvivel.shengka.video.module.search.presenter.SearchUserFragmentPresenter;
import com.pelvivel.shengka.video.module.search.ui.adapter.SearchUserAdapter;
import com.pelvivel.shengka.video.module.widget.MyXrefreshViewFooter;
import com.pelvivel.shengka.video.utils.CollectionUtils;
import com.pelvivel.shengka.video.utils.EventBusTag;
import com.sk.niustatistic.NiuBuriedManager;
import com.sk.niustatistic.bean.ChannelTopHead;

import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * mPresenter and type are inherited from BaseFragment. Row taps arrive through the BaseAdapter
 * click listener set on the adapter.
 */
public class SearchUserFragment extends BaseFragment<SearchUserFragmentPresenter> implements SearchUserFragmentContract.View, BaseAdapter.OnRecyclerViewItemClickListener {


    @BindView(R.id.rc_search_user)
    RecyclerView rcSearchUser;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    /**
     * These listeners, the footer and the adapter are created only in the first-page path of
     * setSearchByLabel, so they stay null until the first response arrives.
     */
    private MyOnRefreshListener myOnRefreshListener;
    private MyXRefreshViewListener myXRefreshViewListener;
    MyXrefreshViewFooter myXrefreshViewFooter;
    /**
     * Page size sent with every request. It is also the threshold for the end of data: a returned
     * page shorter than this means nothing more to load.
     */
    private final int COUNT = 20;
    SearchUserAdapter searchUserAdapter;

    @Override
    public void lazyInitView(View view, Bundle savedInstanceState) {
        // First load when the fragment is lazily shown, requested with the refresh flag true so
        // the response rebuilds the list.
        mPresenter.requestSearchByLabel(type, COUNT, true);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // XRefreshView is set up only for pull-up loading. Its own pull-down refresh is disabled
        // because the SwipeRefreshLayout handles pull-down.
        xRefreshView.setMoveHeadWhenDisablePullRefresh(false);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setPullRefreshEnable(false);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setSilenceLoadMore(true);
        // Pull-up stays enabled after load-complete is set, so the footer can still be dragged and
        // show its complete state.
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        xRefreshView.setPreLoadCount(10);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcSearchUser.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listeners, footer and adapter are released here. A later first-page response builds
        // them again.
        myOnRefreshListener = null;
        myXRefreshViewListener = null;
        myXrefreshViewFooter = null;
        searchUserAdapter = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_user;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        super.setupFragmentComponent(appComponent);
        // Builds the search-user component from the app component and this view. The inject call
        // fills mPresenter through SearchUserFragment_MembersInjector, so this must run before any
        // mPresenter call.
        DaggerSeacherUserFragmentComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
        // A tap on the follow button is handled separately. A tap anywhere else on the row opens
        // the author page.
        if (view.getId() == R.id.bt_attention) {
            // A logged-out user is sent to the login screen and no request is made.
            if (UserInfoUtils.isLogin()){
                ChannelTopHead channelTopHead = new ChannelTopHead(((SearchResponseEntity) data).getSourceId());
                // A flag of 0 sends type 0 with the unfollow_click event. Any other flag sends
                // type 1 with follow_click. The position goes along so the reply can find the row.
                if (((SearchResponseEntity) data).getAttentionFlag()==0){
                    mPresenter.attentionOrNot(((SearchResponseEntity) data).getSourceId(),0,position);
                    NiuBuriedManager.getInstance().trackClickEvent("unfollow_click","\"\u53d6\u6d88\u5173\u6ce8\"\u6309\u94ae\u70b9\u51fb",channelTopHead);
                }else {
                    mPresenter.attentionOrNot(((SearchResponseEntity) data).getSourceId(),1,position);
                    NiuBuriedManager.getInstance().trackClickEvent("follow_click","\"\u5173\u6ce8\"\u6309\u94ae\u70b9\u51fb",channelTopHead);
                }
            }else {
                UserInfoUtils.goToLoginActivity(getContext(),false);
            }
        } else {
            // The author page is opened for the row's source id with isMine false, after the
            // profile-entry click is tracked.
            ChannelTopHead channelTopHead = new ChannelTopHead(((SearchResponseEntity) data).getSourceId());
            NiuBuriedManager.getInstance().trackClickEvent("user_head_portrait_click","\u201c\u4e2a\u4eba\u4e3b\u9875\u201d\u5165\u53e3\u70b9\u51fb",channelTopHead);

            Intent intent = new Intent(getContext(), MineAuthorActivity.class);
            intent.putExtra("isMine", false);
            intent.putExtra("userId", ((SearchResponseEntity) data).getSourceId());
            startActivity(intent);
        }

    }

    @Override
    public void setSearchByLabel(List<SearchResponseEntity> data,boolean isPull) {
        // First page: a new adapter is built from data, and a new footer is attached to both the
        // adapter and XRefreshView. Listeners are then attached, the swipe spinner is stopped and
        // load-complete is cleared so pull-up works again.
        if (isPull){
            searchUserAdapter = new SearchUserAdapter(data);
            myXrefreshViewFooter = new MyXrefreshViewFooter(getActivity());
            searchUserAdapter.setCustomLoadMoreView(myXrefreshViewFooter);
            xRefreshView.setFooterCallBack(myXrefreshViewFooter);
            rcSearchUser.setAdapter(searchUserAdapter);
            myOnRefreshListener = new MyOnRefreshListener();
            myXRefreshViewListener = new MyXRefreshViewListener();
            xRefreshView.setXRefreshViewListener(myXRefreshViewListener);
            swipeRefreshLayout.setOnRefreshListener(myOnRefreshListener);
            swipeRefreshLayout.setRefreshing(false);
            searchUserAdapter.setOnItemClickListener(this);
            xRefreshView.setLoadComplete(false);
        }else {
            // Load-more path: the page is appended and the footer is finished. This needs an
            // earlier first-page call, because the adapter and footer exist only after it.
            searchUserAdapter.addList(data);
            xRefreshView.stopLoadMore();
            myXrefreshViewFooter.onStateFinish(true);
        }


        // Runs for both paths. With COUNT 20, a page of 20 leaves load-more open, while a page of
        // 13 or an empty page sets load-complete and switches the footer to its complete state. So
        // a short first page already stops further loading.
        if (CollectionUtils.isEmpty(data) || data.size() < COUNT) {
            xRefreshView.setLoadComplete(true);
            myXrefreshViewFooter.onStateComplete();
        }

    }

    @Override
    public void attentionOrNot(int attentionType, int position) {
        // position is the index passed in onItemClick. Type 1 sets the row flag to 0 and any other
        // type sets it to 1; for example, type 0 at position 3 makes row 3's flag 1.
        // notifyDataSetChanged then redraws every row.
        SearchResponseEntity searchResponseEntity = (SearchResponseEntity) searchUserAdapter.getInfos().get(position);
        searchResponseEntity.setAttentionFlag(attentionType == 1 ? 0 : 1);
        searchUserAdapter.notifyDataSetChanged();
    }

    /**
     * Delivered on the main thread. Only the SEARCHCHANGE tag is acted on and every other tag is
     * ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void eventBus(EventBusTag eventBusTag) {
        String tag = eventBusTag.getTag();
        switch (tag) {
            case "SEARCHCHANGE":
                // Only the fragment the user can see reloads, so hidden tabs make no request.
                if (getUserVisibleHint()) {
                    mPresenter.requestSearchByLabel(type, COUNT, true);
                }
                break;

            default:
                break;
        }
    }

    /**
     * A pull-down reloads the first page. The spinner is turned off in the first-page path of
     * setSearchByLabel.
     */
    class MyOnRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {
            mPresenter.requestSearchByLabel(type, COUNT, true);
        }
    }

    /**
     * Only onLoadMore does work here, since pull-down refresh goes through the SwipeRefreshLayout
     * listener instead.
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
            // The footer shows its loading state before the request. The response then calls
            // stopLoadMore and onStateFinish.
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

    @Override
    public void onPause() {
        super.onPause();
        // Page end is tracked only while visible, pairing with the start in onResume. Tab switches
        // are tracked in setUserVisibleHint instead.
        if (getUserVisibleHint()) {
            NiuBuriedManager.getInstance().onPageEnd("search_result_user_list_page", "search_result_user_list_page_view_page", "\u641c\u7d22\u7ed3\u679c\u9875\u6d4f\u89c8");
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible starts page tracking and becoming hidden ends it, so switching tabs
        // closes one page view and opens the other.
        if (isVisibleToUser) {
            NiuBuriedManager.getInstance().onPageStart();
        } else {
            NiuBuriedManager.getInstance().onPageEnd("search_result_user_list_page", "search_result_user_list_page_view_page", "\u641c\u7d22\u7ed3\u679c\u9875\u6d4f\u89c8");
        }
    }

}
