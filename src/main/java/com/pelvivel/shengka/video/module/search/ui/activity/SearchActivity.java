/*
 * The search screen. It asks the presenter for the page modules and the rank list. It fills the
 * hot-search grid and tags, the rank strip, today's hottest videos and a paged "find wonderful"
 * grid, and keeps each SearchPage for later clicks and requests. Focusing the search box swaps the
 * content scroll view for a stored search-history list. The keyboard's search action opens
 * SearchResultActivity and saves the query. Scrolling near the bottom loads further pages, guarded
 * by isLoadMore and isCanLoadMore, and most clicks and the page view are reported to the analytics
 * tracker.
 */
package com.pelvivel.shengka.video.module.search.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.agile.frame.adapter.BaseAdapter;
import com.agile.frame.di.component.AppComponent;
import com.agile.frame.utils.DeviceUtils;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.base.AppBaseActivity;
import com.pelvivel.shengka.video.module.db.GreenDaoManager;
import com.pelvivel.shengka.video.module.home.activity.VideoDetailActivity;
import com.pelvivel.shengka.video.module.search.contract.SearchActivityContract;
import com.pelvivel.shengka.video.module.search.di.component.DaggerSearchActivityComponent;
import com.pelvivel.shengka.video.module.search.model.entity.RankList;
import com.pelvivel.shengka.video.module.search.model.entity.SearchHistoryEntity;
import com.pelvivel.shengka.video.module.search.model.entity.SearchPage;
import com.pelvivel.shengka.video.module.search.model.entity.SourceListBean;
import com.pelvivel.shengka.video.module.search.presenter.SearchActivityPresenter;
import com.pelvivel.shengka.video.module.search.ui.adapter.PopularityListAdapter;
import com.pelvivel.shengka.video.module.search.ui.adapter.RcFindFascinatingAdapter;
import com.pelvivel.shengka.video.module.search.ui.adapter.SearchHistoryAdapter;
import com.pelvivel.shengka.video.module.search.ui.adapter.SearchHotAdapter;
import com.pelvivel.shengka.video.module.search.ui.adapter.TodyHotVideoAdapter;
import com.pelvivel.shengka.video.module.search.widget.GridSpacingItemDecoration;
import com.pelvivel.shengka.video.module.search.widget.SearchEditText;
import com.pelvivel.shengka.video.module.search.widget.SpacesItemDecoration;
import com.pelvivel.shengka.video.utils.CollectionUtils;
import com.pelvivel.shengka.video.utils.RouteUtils;
import com.pelvivel.shengka.video.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.sk.niustatistic.NiuBuriedManager;
import com.sk.niustatistic.bean.RankingListEnterClick;
import com.sk.niustatistic.bean.SearchContent;
import com.sk.niustatistic.bean.VideoDetailEnterClick;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 搜索界面
 */
public class SearchActivity extends AppBaseActivity<SearchActivityPresenter> implements SearchActivityContract.View, BaseAdapter.OnRecyclerViewItemClickListener {


    /**
     * These adapters are injected by the Dagger component built in setupActivityComponent, so they
     * exist before initData attaches them to their RecyclerViews.
     */
    @Inject
    PopularityListAdapter popularityListAdapter;
    @Inject
    SearchHotAdapter searchHotAdapter;
    @Inject
    TodyHotVideoAdapter todyHotVideoAdapter;
    @Inject
    RcFindFascinatingAdapter rcFindFascinatingAdapter;
    @Inject
    SearchHistoryAdapter searchHistoryAdapter;
    /**
     * The views are bound by ButterKnife from the layout returned by initView.
     */
    @BindView(R.id.search_back)
    ImageButton searchBack;
    @BindView(R.id.activity_main_input_edittext)
    SearchEditText activityMainInputEdittext;
    @BindView(R.id.bt_search_cancle)
    TextView btSearchCancle;
    /**
     * Shows the hot-search topics as tags; inithot fills it, and setHotSearch clears it when the
     * topic list is empty.
     */
    @BindView(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.tv_hot_search_more)
    TextView tvHotSearchMore;
    @BindView(R.id.rc_hot_search)
    RecyclerView rcHotSearch;
    @BindView(R.id.rc_popularity_list)
    RecyclerView rcPopularityList;
    @BindView(R.id.tv_today_hot_video_more)
    TextView tvTodayHotVideoMore;
    @BindView(R.id.rc_today_hot_video)
    RecyclerView rcTodyHotVideo;
    @BindView(R.id.rc_find_fascinating)
    RecyclerView rcFindFascinating;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    /**
     * The history list and its container are shown while the search box has focus, in place of
     * nestedScrollView.
     */
    @BindView(R.id.rc_search_history)
    RecyclerView rcSearchHistory;
    @BindView(R.id.nested_search_history)
    NestedScrollView nestedSearchHistory;
    /**
     * Shows the load-more status: loading, finished, no more data, or failed.
     */
    @BindView(R.id.tv_loadmore)
    TextView tvLoadMore;
    /**
     * Either expands the history list or clears it, depending on isShrink.
     */
    @BindView(R.id.tv_show_and_dele)
    TextView tvShowAndDele;

    private String[] mVals = new String[]{"Hello", "Android", "Weclome Hi ", "Button",
            "TextView", "Hello", "Android", "Weclome",
            "Button ImageView", "TextView", "Helloworld", "Android",
            "Weclome Hello", "Button Text", "TextView",};
    /**
     * Kept so tag clicks and the "more" buttons can read its source list and module code; null
     * until setHotSearch runs.
     */
    private SearchPage hotSearch;
    /**
     * Supplies the module code and update time passed to TodayHotVideoActivity; while null, that
     * activity is started without those extras.
     */
    private SearchPage hotestVideo;
    /**
     * Its id and module code identify the module for load-more requests; the scroll listener never
     * calls loadMore while it is null.
     */
    private SearchPage findWonder;
    /**
     * True while a load-more request is in flight; setFindWonderData and setLoadMoreError clear
     * it, so repeated scroll events send only one request.
     */
    private boolean isLoadMore = false;
    /**
     * Set false when a page comes back shorter than COUNT, and set true again by pull-to-refresh.
     */
    private boolean isCanLoadMore = true;
    /**
     * The page size for load-more requests, also the threshold for deciding that no more data
     * remains.
     */
    private final int COUNT = 20;
    /**
     * When true, at most two history entries are shown; when false, the full history is shown and
     * the button clears it.
     */
    private boolean isShrink = true;

    /**
     * Makes the status bar transparent and requests dark or light status-bar text according to
     * statusDarkFont.
     */
    @Override
    public void initImmersionBar(boolean statusDarkFont) {
        ImmersionBar immersionBar = ImmersionBar.with(this).statusBarDarkFont(statusDarkFont, 0.3f)
                .statusBarColor(com.pelvivel.shengka.video.R.color.transparent);
        // On devices that do not support dark status-bar text, the dark font requested above is
        // switched off again before init.
        if (!ImmersionBar.isSupportStatusBarDarkFont()) {
            immersionBar.statusBarDarkFont(false);
        }
        immersionBar.init();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The base activity is given this layout resource as the screen's content.
        return R.layout.activity_search;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Starts loading the page modules and the rank list; the set methods below are where such
        // data is shown in the lists configured next.
        mPresenter.requestSearchPages();
        mPresenter.requestRankList();
        // The hot-search grid has three columns with a 6dp gap.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rcHotSearch.setLayoutManager(gridLayoutManager);
        rcHotSearch.addItemDecoration(new GridSpacingItemDecoration(3, (int) DeviceUtils.dpToPixel(getContext(), 6f), false));
        rcHotSearch.setAdapter(searchHotAdapter);
        // The rank list is a horizontal strip with 7dp gaps; today's hot videos use the same setup
        // below.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcPopularityList.setLayoutManager(linearLayoutManager);
        rcPopularityList.setAdapter(popularityListAdapter);
        rcPopularityList.addItemDecoration(new SpacesItemDecoration((int) DeviceUtils.dpToPixel(getContext(), 7f)));

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcTodyHotVideo.setLayoutManager(linearLayoutManager1);
        rcTodyHotVideo.setAdapter(todyHotVideoAdapter);
        rcTodyHotVideo.addItemDecoration(new SpacesItemDecoration((int) DeviceUtils.dpToPixel(getContext(), 7f)));

        // The find-wonderful grid has two columns and grows as pages are appended, so fixed size
        // is off.
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 2);
        rcFindFascinating.setLayoutManager(gridLayoutManager1);
        gridLayoutManager1.setSmoothScrollbarEnabled(true);
        gridLayoutManager1.setAutoMeasureEnabled(true);
        rcFindFascinating.addItemDecoration(new GridSpacingItemDecoration(2, (int) DeviceUtils.dpToPixel(getContext(), 5f), false));
        rcFindFascinating.setAdapter(rcFindFascinatingAdapter);
        // Nested scrolling is off, so the outer NestedScrollView does all the scrolling; its
        // scroll listener is what detects the approach to the bottom. Not focusable, so the grid
        // does not take focus when laid out.
        rcFindFascinating.setFocusable(false);
        rcFindFascinating.setNestedScrollingEnabled(false);
        rcFindFascinating.setHasFixedSize(false);
        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh makes paging possible again, because an earlier short page may have
                // turned it off.
                isCanLoadMore = true;
                mPresenter.requestSearchPages();
                mPresenter.requestRankList();

                NiuBuriedManager.getInstance().trackClickEvent("slide_down_refresh_click", "页面下拉刷新");
            }
        });
        //加载更多
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            @SuppressLint("RestrictedApi")
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires when the visible height plus the scroll offset reaches the total height
                // minus 500dp. Example: range 4000px, extent 1800px, 500dp = 1000px at density 2;
                // 1800 + offset >= 3000 holds once offset reaches 1200px. The listener runs on
                // every scroll step, hence the isLoadMore guard below.
                if (nestedScrollView.computeVerticalScrollExtent() + nestedScrollView.computeVerticalScrollOffset() >= nestedScrollView.computeVerticalScrollRange() - DeviceUtils.dpToPixel(getContext(), 500f)) {
                    if (!isLoadMore) {
                        //加载更多
                        if (isCanLoadMore && findWonder != null) {
                            loadMore();
                        }
                    }
                }

            }
        });
        //搜索框焦点变化
        activityMainInputEdittext.setMyOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus shows the cancel button, hides the content, shows the history and
                // stops any refresh spinner. The layout manager, the adapter and the item listener
                // are set again on each focus gain.
                if (hasFocus) {
                    NiuBuriedManager.getInstance().trackClickEvent("search_click", "搜索按钮点击");
                    btSearchCancle.setVisibility(View.VISIBLE);
                    nestedScrollView.setVisibility(View.GONE);
                    nestedSearchHistory.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setRefreshing(false);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    rcSearchHistory.setLayoutManager(linearLayoutManager);
                    rcSearchHistory.setAdapter(searchHistoryAdapter);
                    showSearchHistory();
                    searchHistoryAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<SearchHistoryEntity>() {
                        @Override
                        public void onItemClick(@NonNull View view, int viewType, @NonNull SearchHistoryEntity data, int position) {
                            // A click on the delete icon removes that entry and reloads the list;
                            // a click anywhere else on the row opens the results for that entry's
                            // text.
                            if (view.getId() != R.id.del_history) {
                                Intent intent = new Intent(getContext(), SearchResultActivity.class);
                                intent.putExtra("searchContent", data.getContent());
                                getContext().startActivity(intent);
                                SearchContent searchContent = new SearchContent();
                                searchContent.setSearch_content(data.getContent());
                                NiuBuriedManager.getInstance().trackClickEvent("search_record_click", "搜索记录内容点击", searchContent);
                            } else {
                                GreenDaoManager instance = GreenDaoManager.getInstance();
                                instance.delSearchHistory(data);
                                showSearchHistory();
                                SearchContent searchContent = new SearchContent();
                                searchContent.setSearch_content(data.getContent());
                                NiuBuriedManager.getInstance().trackClickEvent("search_record_deletion_click", "搜索记录内容删除点击", searchContent);
                            }
                        }
                    });
                } else {
                    // Losing focus restores the content view and hides the cancel button and the
                    // history.
                    btSearchCancle.setVisibility(View.GONE);
                    nestedScrollView.setVisibility(View.VISIBLE);
                    nestedSearchHistory.setVisibility(View.GONE);
                }
            }
        });
        //软键盘搜索
        activityMainInputEdittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; every path returns false, so the event is not
                // reported as consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 处理搜索事件
                    Editable text = activityMainInputEdittext.getText();
                    SearchHistoryEntity searchHistoryEntity = new SearchHistoryEntity();
                    searchHistoryEntity.setContent(text.toString());
                    searchHistoryEntity.setTime(System.currentTimeMillis());
                    showSearchHistory();
                    isShrink = true;
                    // Empty input only shows a toast; no result screen is opened and nothing is
                    // saved.
                    if (TextUtils.isEmpty(text.toString())) {
                        ToastUtils.showSmallToast("搜索内容不可以为空");
                        return false;
                    }
                    SearchContent searchContent = new SearchContent();
                    searchContent.setSearch_content(text.toString());
                    NiuBuriedManager.getInstance().trackClickEvent("search_click", "搜索按钮点击", searchContent);
                    Intent intent = new Intent(getContext(), SearchResultActivity.class);
                    intent.putExtra("searchContent", text.toString());
                    getContext().startActivity(intent);
                    // The query is saved after the result screen has been started; the history
                    // list picks it up the next time it is reloaded.
                    GreenDaoManager.getInstance().setSearchHistory(searchHistoryEntity);
                }
                return false;
            }
        });
    }

    /**
     * Builds the tag views and the click handling from hotSearch's source list, so hotSearch must
     * already be set; setHotSearch assigns it before calling this.
     */
    private void inithot() {
        final LayoutInflater mInflater = LayoutInflater.from(getContext());
        //热搜点击
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                //点击事件跳转
                Bundle bundle = new Bundle();
                // The tag position indexes the same source list the TagAdapter was built from, so
                // it selects the clicked item.
                bundle.putString("videoId", hotSearch.getSourceList().get(position).getSourceId());
                RouteUtils.goToActivity(getContext(), VideoDetailActivity.class, bundle);
                SearchContent searchContent = new SearchContent();
                searchContent.setSearch_content(hotSearch.getSourceList().get(position).getSourceName());
                NiuBuriedManager.getInstance().trackClickEvent("hot_search_topic_click", "热搜内容点击", searchContent);
                // Returning true marks the tag click as handled.
                return true;
            }
        });
        mFlowLayout.setAdapter(new TagAdapter<SourceListBean>(hotSearch.getSourceList()) {

            @Override
            public View getView(FlowLayout parent, int position, SourceListBean source) {
                ViewGroup viewGroup = (ViewGroup) mInflater.inflate(R.layout.search_result_hot_search,
                        mFlowLayout, false);
                TextView content = viewGroup.findViewById(R.id.tv_content);
                ImageView ivType = viewGroup.findViewById(R.id.iv_type);
                content.setText(source.getSourceName());
                ivType.setVisibility(View.VISIBLE);
                // topicTag 1, 2 and 3 pick the hot, recommend and new icons. Any other value hides
                // the icon and leaves id at 0, and setBackgroundResource(0) removes the
                // background.
                int id = 0;
                switch (source.getTopicTag()) {
                    case 1:
                        id = R.mipmap.hot_icon;
                        break;
                    case 2:
                        id = R.mipmap.recommend_icon;
                        break;
                    case 3:
                        id = R.mipmap.new_icon;
                        break;
                    default:
                        ivType.setVisibility(View.GONE);
                }
                ivType.setBackgroundResource(id);
                return viewGroup;
            }
        });

    }


    /**
     * 加载更多数据
     */
    private void loadMore() {
        // The flag is set before the request, so scroll events that arrive in the meantime do not
        // send another one. Callers ensure findWonder is non-null.
        isLoadMore = true;
        tvLoadMore.setText("正在加载");
        mPresenter.requestSeeMoreSourceList(findWonder.getId(), findWonder.getModuleCode(), COUNT);
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // The component is built from the app component with this activity as the view, and it
        // fills the @Inject adapter fields.
        DaggerSearchActivityComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @OnClick({R.id.search_back, R.id.bt_search_cancle, R.id.tv_hot_search_more, R.id.tv_today_hot_video_more, R.id.tv_show_and_dele, R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_back:
                NiuBuriedManager.getInstance().trackClickEvent("return_click", "返回按钮点击");
                finish();
                break;
            // Hides the keyboard and makes the back button focusable so it can take focus away
            // from the search box.
            case R.id.bt_search_cancle:
                DeviceUtils.hideSoftKeyboard(getContext(), searchBack);
                searchBack.setFocusable(true);
                searchBack.setFocusableInTouchMode(true);
                searchBack.requestFocus();
                break;
            // tv_more opens the hot-search list and logs the click only when hotSearch is
            // available; tv_hot_search_more below logs even when it is not.
            case R.id.tv_more: {
                Intent intent = new Intent(getContext(), HotSearchActivity.class);
                if (hotSearch != null) {
                    intent.putExtra("moduleCode", hotSearch.getModuleCode());
                    getContext().startActivity(intent);
                    NiuBuriedManager.getInstance().trackClickEvent("check_the_hot_search_list_click", "查看热搜榜点击");
                }
                break;
            }
            case R.id.tv_hot_search_more: {
                Intent intent = new Intent(getContext(), HotSearchActivity.class);
                if (hotSearch != null) {
                    intent.putExtra("moduleCode", hotSearch.getModuleCode());
                    getContext().startActivity(intent);
                }
                NiuBuriedManager.getInstance().trackClickEvent("check_the_hot_search_list_click", "查看热搜榜点击");
                break;
            }
            // Opens the today's-hot screen even when hotestVideo is null, just without its extras.
            case R.id.tv_today_hot_video_more:
                NiuBuriedManager.getInstance().trackClickEvent("today_hottest_video_see_more", "今日最热视频‘查看更多’点击");
                Intent intent1 = new Intent(getContext(), TodayHotVideoActivity.class);
                if (hotestVideo != null) {
                    intent1.putExtra("moduleCode", hotestVideo.getModuleCode());
                    intent1.putExtra("data", hotestVideo.getUpdateTime());
                }
                getContext().startActivity(intent1);
                break;
            // A two-step button: the first click expands the full history and relabels itself
            // "clear"; the next click deletes all history and collapses again.
            case R.id.tv_show_and_dele:
                if (isShrink) {
                    isShrink = false;
                    tvShowAndDele.setText("清空搜索记录");
                    showSearchHistory();
                    NiuBuriedManager.getInstance().trackClickEvent("all_search_records_click", "“全部搜索记录”点击");
                } else {
                    isShrink = true;
                    GreenDaoManager.getInstance().delSearchHistory();
                    NiuBuriedManager.getInstance().trackClickEvent("clear_all_search_records_click", "清除全部搜索记录点击");
                    showSearchHistory();
                }

                break;
        }
    }

    /**
     * Reloads the whole stored history on each call. When collapsed with more than two entries, it
     * shows only the first two as returned by the store and shows the expand button; with five
     * entries, entries 0 and 1 are shown. With two or fewer it shows all of them and hides the
     * button. In expanded mode it shows everything and leaves the button's visibility unchanged.
     */
    private void showSearchHistory() {
        List<SearchHistoryEntity> searchHistory = GreenDaoManager.getInstance().getSearchHistory();
        if (isShrink) {
            if (!CollectionUtils.isEmpty(searchHistory) && searchHistory.size() > 2) {
                List<SearchHistoryEntity> searchHistories = new ArrayList<>();
                searchHistories.add(searchHistory.get(0));
                searchHistories.add(searchHistory.get(1));
                searchHistoryAdapter.setData(searchHistories);
                tvShowAndDele.setVisibility(View.VISIBLE);
                tvShowAndDele.setText("全部搜索记录");
            } else {
                searchHistoryAdapter.setData(searchHistory);
                tvShowAndDele.setVisibility(View.GONE);
            }
        } else {
            searchHistoryAdapter.setData(searchHistory);
            tvShowAndDele.setText("清空搜索记录");
        }

    }

    /**
     * Each item is tagged with a sub-category id and name that onItemClick later sends to
     * analytics. A non-empty list fills both the grid and the flow layout; an empty list only
     * removes the tag views.
     */
    @Override
    public void setHotSearch(SearchPage data) {
        hotSearch = data;
        if (!CollectionUtils.isEmpty(data.getSourceList())){
            List<SourceListBean> sourceList = data.getSourceList();
            for (SourceListBean sourceListBean : sourceList) {
                sourceListBean.setContent_sub_cate_id("hot_search");
                sourceListBean.setContent_sub_cate_name("声咖热搜");
            }
            searchHotAdapter.setData(sourceList);
            searchHotAdapter.setOnItemClickListener(this);
            inithot();
        } else {
            mFlowLayout.removeAllViews();
        }
    }

    /**
     * Replaces the rank data. A click opens PopularRankActivity with the rank's banner, its id as
     * a string, its type and its name.
     */
    @Override
    public void setPopularRank(List<RankList> data) {
        popularityListAdapter.setData(data);
        popularityListAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                Intent intent = new Intent(getContext(), PopularRankActivity.class);
                String sourceBanner = ((RankList) data).getRankBanner();
                String sourceId = String.valueOf(((RankList) data).getId());
                int sourceType = ((RankList) data).getRankType();
                String name = ((RankList) data).getRankName();
                intent.putExtra("sourceBanner", sourceBanner);
                intent.putExtra("sourceId", sourceId);
                intent.putExtra("sourceType", sourceType);
                intent.putExtra("name", name);
                startActivity(intent);
                RankingListEnterClick rankingListEnterClick = new RankingListEnterClick();
                // Positions are reported 1-based: the first card is "1".
                rankingListEnterClick.setContent_position_id(String.valueOf((position+1)));
                switch (sourceType){
                    case 1:
                        rankingListEnterClick.setContent_id("hottest_video_list");
                        rankingListEnterClick.setContent_id("最热视频榜");
                        break;
                    case 2:
                        rankingListEnterClick.setContent_id("hottest_population_list");
                        rankingListEnterClick.setContent_id("最热人气榜");
                        break;
                    case 3:
                        rankingListEnterClick.setContent_id("hottest_topics_list");
                        rankingListEnterClick.setContent_id("最热话题榜");
                        break;
                }
                rankingListEnterClick.setContent_id(String.valueOf((position+1)));
                NiuBuriedManager.getInstance().trackClickEvent("RANKING_LIST_ENTER_CLICK", "各人气榜单入口点击", rankingListEnterClick);
            }
        });
    }

    /**
     * Stores the page so its module code and update time can be passed on; items are tagged as
     * "today_hot" for analytics.
     */
    @Override
    public void setHotestVideo(SearchPage data) {
        hotestVideo = data;
        if (!CollectionUtils.isEmpty(data.getSourceList())){
            List<SourceListBean> sourceList = data.getSourceList();
            for (SourceListBean sourceListBean : sourceList) {
                sourceListBean.setContent_sub_cate_id("today_hot");
                sourceListBean.setContent_sub_cate_name("今日最热视频");
            }
            todyHotVideoAdapter.setData(sourceList);
            todyHotVideoAdapter.setOnItemClickListener(this);
        }
    }

    /**
     * Replaces the grid's data, for example after a refresh, whereas setFindWonderData appends to
     * it; the stored page drives later load-more requests.
     */
    @Override
    public void setFindWonder(SearchPage data) {
        findWonder = data;
        if (!CollectionUtils.isEmpty(data.getSourceList())){
            List<SourceListBean> sourceList = data.getSourceList();
            for (SourceListBean sourceListBean : sourceList) {
                sourceListBean.setContent_sub_cate_id("find_wonderful");
                sourceListBean.setContent_sub_cate_name("发现精彩");
            }
            rcFindFascinatingAdapter.setData(sourceList);
            rcFindFascinatingAdapter.setOnItemClickListener(this);
        }
    }

    /**
     * Appends a loaded page and clears the in-flight flag. A page of exactly COUNT (20) items
     * keeps paging on; a page of 13 shows "no more data" and stops further requests until the next
     * refresh.
     */
    @Override
    public void setFindWonderData(List<SourceListBean> data) {
        tvLoadMore.setText("加载完成");
        isLoadMore = false;
        for (SourceListBean sourceListBean : data) {
            sourceListBean.setContent_sub_cate_id("find_wonderful");
            sourceListBean.setContent_sub_cate_name("发现精彩");
        }
        rcFindFascinatingAdapter.addList(data);
        if (data != null && data.size() < COUNT) {
            tvLoadMore.setText("没有更多数据");
            //没有更多数据
            isCanLoadMore = false;
        }
    }

    /**
     * isCanLoadMore is left as it is, so the next scroll near the bottom retries the request.
     */
    @Override
    public void setLoadMoreError() {
        tvLoadMore.setText("加载失败");
        isLoadMore = false;
    }

    /**
     * Also stops the pull-to-refresh spinner once loading ends; swipeRefreshLayout is checked for
     * null first.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Back works in steps: first it hides the keyboard, then it closes the history panel and
     * clears focus from the search box, and only then it finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (DeviceUtils.isSoftShowing(this)) {
            DeviceUtils.hideSoftKeyboard(this, activityMainInputEdittext);
        } else if (nestedSearchHistory.getVisibility() == View.VISIBLE) {
            nestedSearchHistory.setVisibility(View.GONE);
            nestedScrollView.setVisibility(View.VISIBLE);
            activityMainInputEdittext.clearFocus();
        } else {
            finish();
        }
    }

    /**
     * Shared by the hot-search grid, the today's-hot strip and the find-wonderful grid, all of
     * which hold SourceListBean items. The sub-category fields set when each list was filled tell
     * analytics which list the click came from. Every click opens the video detail for the item's
     * sourceId.
     */
    @Override
    public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
        switch (view.getId()){
            default:
                //点击事件跳转
                Bundle bundle = new Bundle();
                bundle.putString("videoId", ((SourceListBean)data).getSourceId());
                RouteUtils.goToActivity(getContext(), VideoDetailActivity.class, bundle);
                VideoDetailEnterClick videoDetailEnterClick = new VideoDetailEnterClick();
                videoDetailEnterClick.setContent_id(((SourceListBean)data).getSourceId());
                videoDetailEnterClick.setContent_title(((SourceListBean)data).getSourceName());
                videoDetailEnterClick.setVideo_owner_user_id(String.valueOf(((SourceListBean)data).getAvatarId()));
                videoDetailEnterClick.setContent_sub_cate_id(((SourceListBean)data).getContent_sub_cate_id());
                videoDetailEnterClick.setContent_sub_cate_name(((SourceListBean)data).getContent_sub_cate_name());
                NiuBuriedManager.getInstance().trackClickEvent("video_detail_enter_click", "视频入口点击", videoDetailEnterClick);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the start of the page view on resume; onPause ends it under this page's event
        // name.
        NiuBuriedManager.getInstance().onPageStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        NiuBuriedManager.getInstance().onPageEnd("front_search_page", "front_search_page_view_page", "搜索页面浏览");
    }
}
