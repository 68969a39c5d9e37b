/*
 * Shows the channel tab: a pinned top video with its details, a horizontal row of uploaders, and a
 * tab strip over a pager of per-channel video lists. initData asks the presenter for the top
 * media, uploader and category data. The contract callbacks setTopMedia, setUpList and setChannel
 * then fill the player, the uploader row and the pager. Playback, paging and visibility changes
 * report events through the tracking manager, and the flags isScroll and isNiuBuried, set by the
 * scroll, visibility and pause handlers, decide which events the player listener sends. Event-bus
 * subscribers reload the category list after channel edits or login changes, and record watch
 * history.
 */
package com.pelvivel.shengka.video.module.channel.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.agile.frame.adapter.BaseAdapter;
import com.agile.frame.di.component.AppComponent;
import com.agile.frame.utils.DeviceUtils;
import com.bumptech.glide.Glide;
import com.dueeeke.videocontroller.ChannelVideoController;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.base.AppBaseFragment;
import com.pelvivel.shengka.video.module.channel.contract.ChannelFragmentContract;
import com.pelvivel.shengka.video.module.channel.di.component.DaggerChannelFragmentComponent;
import com.pelvivel.shengka.video.module.channel.model.bean.ChannelBean;
import com.pelvivel.shengka.video.module.channel.model.bean.TopMediaBean;
import com.pelvivel.shengka.video.module.channel.model.bean.UpListBean;
import com.pelvivel.shengka.video.module.channel.presenter.ChannelFragmentPersenter;
import com.pelvivel.shengka.video.module.channel.ui.activity.ChannelManagerActivity;
import com.pelvivel.shengka.video.module.channel.ui.adapter.ChannelHeartAdapter;
import com.pelvivel.shengka.video.module.channel.ui.adapter.ComFragmentAdapter;
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;
import com.pelvivel.shengka.video.module.mine.activity.MineAuthorActivity;
import com.pelvivel.shengka.video.module.mine.model.RefreshUserInfoEvent;
import com.pelvivel.shengka.video.module.search.ui.activity.SearchActivity;
import com.pelvivel.shengka.video.module.search.widget.SpacesItemDecoration;
import com.pelvivel.shengka.video.utils.CollectionUtils;
import com.pelvivel.shengka.video.utils.EventBusTag;
import com.pelvivel.shengka.video.utils.RouteUtils;
import com.pelvivel.webpage.utils.StatusBarUtils;
import com.sk.niustatistic.NiuBuriedManager;
import com.sk.niustatistic.bean.ChannelClick;
import com.sk.niustatistic.bean.ChannelTopHead;
import com.sk.niustatistic.bean.ChannelTopVideoPlay;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Acts both as the contract's view and as the item-click listener for the uploader row, so that
 * row's clicks come back to onItemClick.
 */
public class ChannelFragment extends AppBaseFragment<ChannelFragmentPersenter> implements ChannelFragmentContract.View, BaseAdapter.OnRecyclerViewItemClickListener {
    Unbinder unbinder;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.iv_channel_manager)
    ImageView ivChannelManager;
    @BindView(R.id.vp_channel)
    ViewPager viewPager;
    @BindView(R.id.rl_channel)
    FrameLayout rlChannel;
    @BindView(R.id.video_player)
    IjkVideoView videoPlayer;
    @BindView(R.id.rc_channel)
    RecyclerView channelRc;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;

    /**
     * Created on the first setChannel and kept afterwards; whether it is null tells setChannel to
     * build the pager or only swap the page list.
     */
    private ComFragmentAdapter comFragmentAdapter;
    /**
     * The page list as first built by getFragments; later calls match channel ids against these
     * pages to reuse them.
     */
    private List<LazyFragment> fragments;
    private ChannelHeartAdapter channelHeartAdapter;
    /**
     * Created once by initMagicIndicator; later channel updates only notify it.
     */
    MyCommonNavigatorAdapter myCommonNavigatorAdapter;
    /**
     * Kept so the pause and visibility handlers can fill tracking events for the top video.
     */
    private TopMediaBean topMediaBean;

    private final String bg = "https://cms-bucket.nosdn.127.net/eb411c2810f04ffa8aaafc42052b233820180418095416.jpeg";
    private final String video = "http://vfx.mtime.cn/Video/2019/02/04/mp4/190204084208765161.mp4";
    private ChannelVideoController controller;
    /**
     * Channel names in the same order as data. It sets the tab count and titles, and getFragments
     * loops over its size while reading ids from data, so both must be filled together, as
     * setChannel does.
     */
    private List<String> mDataList = new ArrayList<>();
    /**
     * The latest channel list from setChannel; index j here matches tab j and page j.
     */
    List<ChannelBean> data;
    /**
     * Set when the app bar scrolls the player away while it is playing, so the next stop event is
     * reported as automatic; the stop handler clears it again.
     */
    private boolean isScroll = false;
    /**
     * True while the page is paused or hidden; the player listener then ignores every play state
     * except 2.
     */
    public boolean isNiuBuried;

    /**
     * Sizes the player to the screen width less 30dp at a 16:9 ratio plus one pixel. On a 1080px
     * screen at density 3, the width is 1080 - 90 = 990 and the height is 990*9/16 = 556 (integer
     * division) + 1 = 557. Registering the player with the VideoViewManager lets the manager-level
     * pause and resume calls below reach it.
     */
    @Override
    protected void setupView(View rootView, @Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarState(getActivity(), rootView.findViewById(R.id.statusbar_view), true, R.color.transparent);
        int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels - DeviceUtils.dpToPixel(getContext(), 30));
        videoPlayer.setLayoutParams(new FrameLayout.LayoutParams(width, (width * 9 / 16) + 1));
        videoPlayer.addToVideoViewManager();
        // The uploader row scrolls sideways with 11dp spacing and starts with an empty adapter
        // that setUpList fills later.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        channelRc.setLayoutManager(linearLayoutManager);
        channelHeartAdapter = new ChannelHeartAdapter(new ArrayList<>());
        channelRc.setAdapter(channelHeartAdapter);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration((int) DeviceUtils.dpToPixel(getContext(), 11));
        channelRc.addItemDecoration(spacesItemDecoration);
    }

    /**
     * Builds one page per channel, keyed by the channel id as a string. The first call creates
     * every page and stores them. Later calls walk the new channel order, reuse a stored page
     * whose getType equals the id, and create pages only for unseen ids. For example, stored pages
     * for ids 1, 2 and 3 with a new order of 3 and 5 give [stored 3, new 5]. data must hold at
     * least as many entries as mDataList.
     */
    private List<LazyFragment> getFragments() {
        if (CollectionUtils.isEmpty(fragments)) {
            fragments = new ArrayList<>();
            for (int j = 0; j < mDataList.size(); j++) {
                fragments.add(ChannelVideoFragment.getInstance(String.valueOf(data.get(j).getId())));
            }
            return fragments;
        } else {
            List<LazyFragment> list = new ArrayList<>();
            for (int j = 0; j < mDataList.size(); j++) {
                // reuse the existing fragment of this channel, otherwise create a new one
                LazyFragment matched = null;
                for (LazyFragment fragment : fragments) {
                    if (fragment.getType().equals(String.valueOf(data.get(j).getId()))) {
                        matched = fragment;
                        break;
                    }
                }
                if (matched != null) {
                    list.add(matched);
                } else {
                    list.add(ChannelVideoFragment.getInstance(String.valueOf(data.get(j).getId())));
                }
            }
            return list;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_channel;
    }

    /**
     * Runs the base setup first, then builds the Dagger component with this fragment as the view
     * and injects the presenter.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        super.setupFragmentComponent(appComponent);
        DaggerChannelFragmentComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(ChannelFragment.this);
    }

    /**
     * Binds the ButterKnife fields to the view the base class inflates; onDestroyView releases
     * that binding.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(ChannelFragment.this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The first call builds a navigator on the transparent indicator and binds it to the pager, so
     * tab taps and swipes stay in step. Later calls only make the adapter re-read mDataList.
     * setChannel calls this after the pager's adapter is set or updated.
     */
    private void initMagicIndicator() {
        if (myCommonNavigatorAdapter == null) {
            myCommonNavigatorAdapter = new MyCommonNavigatorAdapter();
            magicIndicator.setBackgroundColor(Color.TRANSPARENT);
            CommonNavigator commonNavigator = new CommonNavigator(getContext());
            commonNavigator.setAdapter(myCommonNavigatorAdapter);
            magicIndicator.setNavigator(commonNavigator);
            ViewPagerHelper.bind(magicIndicator, viewPager);
        } else {
            myCommonNavigatorAdapter.notifyDataSetChanged();
        }

    }

    /**
     * The channel manager opens only for a logged-in user; anyone else is sent to login instead.
     * The search box opens search and records a click event. Both launches use request code 200.
     */
    @OnClick({R.id.iv_channel_manager, R.id.edit_bg})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_channel_manager:
                if (UserInfoUtils.isLogin()) {
                    intent = new Intent(getContext(), ChannelManagerActivity.class);
                    startActivityForResult(intent, 200);
                } else {
                    UserInfoUtils.goToLoginActivity(getContext(), false);
                }
                break;
            case R.id.edit_bg:
                intent = new Intent(getContext(), SearchActivity.class);
                startActivityForResult(intent, 200);
                NiuBuriedManager.getInstance().trackClickEvent("search_input_click", "搜索输入框点击");
                break;
        }
    }

    /**
     * Starts two loads: the top media request with argument 1L, and the user's category list.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mPresenter.requestTopMediaUpList(1L);
        mPresenter.requestMyCategoryList();
    }

    /**
     * Builds a new controller for the top video and loads the cover into its thumbnail with Glide.
     * It then fills the title, play count, duration and category, and attaches the player state
     * listener and the app-bar listener. The topMediaBean passed here is the one the listeners
     * read later.
     */
    @Override
    public void setTopMedia(final TopMediaBean topMediaBean) {
        this.topMediaBean = topMediaBean;
        controller = new ChannelVideoController(getContext());
        ImageView thumb = controller.getThumb();
        Glide.with(thumb.getContext())
                .load(topMediaBean.getCoverImage())
                .into(thumb);
        videoPlayer.setUrl(topMediaBean.getUrl());
        controller.setTvTitle(topMediaBean.getTitle());
        controller.setTvPlayNumIco(topMediaBean.getWatchedTimes());
        controller.setTvTime(topMediaBean.getDuration());
        controller.setTvLabel(topMediaBean.getContentCategoryName());
        videoPlayer.addOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {

            }

            // Turns player states into watch history and tracking events. While isNiuBuried is
            // set, every state except 2 returns early. onPause and setUserVisibleHint set that
            // flag before they pause the player, so the state changes caused by those pauses are
            // dropped.
            @Override
            public void onPlayStateChanged(int playState) {
                //监听VideoView播放状态
                //页面不可见
                if (playState != 2 && isNiuBuried) {
                    return;
                }
                Log.e(TAG, "onPlayStateChanged: " + playState);
                switch (playState) {
                    // State 2 records watch history, then raises the shown play count by one when
                    // it is a plain integer: "123" becomes "124". A count ending in "w" is left as
                    // it is, and any other text that fails to parse is only logged.
                    case 2:
                        mPresenter.addWatchHistory(topMediaBean.getId());
                        //播放次数
                        if (topMediaBean.getWatchedTimes().endsWith("w")) {
                            break;
                        }
                        try {
                            int time = Integer.valueOf(topMediaBean.getWatchedTimes()) + 1;
                            topMediaBean.setWatchedTimes(String.valueOf(time));
                            controller.setTvPlayNumIco(topMediaBean.getWatchedTimes());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // Reports a play event built from the top media's id, title and category name.
                    case 3:
                        //点击观看
                        ChannelTopVideoPlay channelTopVideoPlay = new ChannelTopVideoPlay();
                        channelTopVideoPlay.setPlay_type("video_play");
                        channelTopVideoPlay.setContent_id(topMediaBean.getId());
                        channelTopVideoPlay.setContent_title(topMediaBean.getTitle());
                        channelTopVideoPlay.setContent_cate_id(topMediaBean.getId());
                        channelTopVideoPlay.setContent_cate_name(topMediaBean.getContentCategoryName());
                        NiuBuriedManager.getInstance().trackClickEvent("play", "click", channelTopVideoPlay);
                        break;
                    // Reports a stop with the current position. It counts as automatic when the
                    // app-bar listener set isScroll, and the flag is cleared here so that a later
                    // stop counts as a click.
                    case 4:
                        ChannelTopVideoPlay channelTopVideoPlay2 = new ChannelTopVideoPlay();
                        if (isScroll) {
                            channelTopVideoPlay2.setPlay_type("video_stop_auto");
                            isScroll = false;
                        } else {
                            channelTopVideoPlay2.setPlay_type("video_stop_click");
                        }
                        channelTopVideoPlay2.setPlay_time(String.valueOf(videoPlayer.getCurrentPosition()));
                        channelTopVideoPlay2.setContent_id(topMediaBean.getId());
                        channelTopVideoPlay2.setContent_title(topMediaBean.getTitle());
                        channelTopVideoPlay2.setContent_cate_id(topMediaBean.getId());
                        channelTopVideoPlay2.setContent_cate_name(topMediaBean.getContentCategoryName());
                        NiuBuriedManager.getInstance().trackClickEvent("play", "click", channelTopVideoPlay2);
                        break;
                    // Reports the end of playback along with the position reached.
                    case 5:
                        ChannelTopVideoPlay channelTopVideoPlay1 = new ChannelTopVideoPlay();
                        channelTopVideoPlay1.setPlay_type("VIDEO_END_OF_PLAY");
                        channelTopVideoPlay1.setPlay_time(String.valueOf(videoPlayer.getCurrentPosition()));
                        channelTopVideoPlay1.setContent_id(topMediaBean.getId());
                        channelTopVideoPlay1.setContent_title(topMediaBean.getTitle());
                        channelTopVideoPlay1.setContent_cate_id(topMediaBean.getId());
                        channelTopVideoPlay1.setContent_cate_name(topMediaBean.getContentCategoryName());
                        NiuBuriedManager.getInstance().trackClickEvent("play", "click", channelTopVideoPlay1);
                        break;
                    case 14://重放
                        ChannelTopVideoPlay channelTopVideoPlay3 = new ChannelTopVideoPlay();
                        channelTopVideoPlay3.setPlay_type("VIDEO_REPLAY");
                        channelTopVideoPlay3.setContent_id(topMediaBean.getId());
                        channelTopVideoPlay3.setContent_title(topMediaBean.getTitle());
                        channelTopVideoPlay3.setContent_cate_id(topMediaBean.getId());
                        channelTopVideoPlay3.setContent_cate_name(topMediaBean.getContentCategoryName());
                        NiuBuriedManager.getInstance().trackClickEvent("play", "click", channelTopVideoPlay3);
                        break;
                    case 13://断点续播
                        ChannelTopVideoPlay channelTopVideoPlay4 = new ChannelTopVideoPlay();
                        channelTopVideoPlay4.setPlay_type("video_continue_playing");
                        channelTopVideoPlay4.setContent_id(topMediaBean.getId());
                        channelTopVideoPlay4.setContent_title(topMediaBean.getTitle());
                        channelTopVideoPlay4.setContent_cate_id(topMediaBean.getId());
                        channelTopVideoPlay4.setContent_cate_name(topMediaBean.getContentCategoryName());
                        NiuBuriedManager.getInstance().trackClickEvent("play", "click", channelTopVideoPlay4);
                        break;
                }
            }
        });
        videoPlayer.setVideoController(controller);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                Log.e(TAG, "onOffsetChanged: " + Math.abs(verticalOffset) + "/" + (appBarLayout.getHeight() - channelRc.getHeight() - rlChannel.getHeight()));
                if (Math.abs(verticalOffset) >= (appBarLayout.getHeight() - channelRc.getHeight() - rlChannel.getHeight())) {
                    if (videoPlayer.isPlaying()) {
                        isScroll = true;
                    }
                    videoPlayer.pause();
                }
            }
        });
    }

    /**
     * Fills the uploader row and routes its item clicks to onItemClick.
     */
    @Override
    public void setUpList(List<UpListBean> upList) {
        channelHeartAdapter.setData(upList);
        channelHeartAdapter.setOnItemClickListener(ChannelFragment.this);
    }

    /**
     * Index of the page last shown; it is used to end that page's tracking when another page is
     * selected or the fragment is hidden or paused.
     */
    private int oldShowIndex = 0;

    /**
     * Rebuilds the tab names from the channel list. The first call creates the pager adapter and
     * its page listener; later calls swap in the page list from getFragments. The tabs are
     * refreshed last so they read the new mDataList. An empty list gives no tabs and no pages.
     */
    @Override
    public void setChannel(List<ChannelBean> data) {
        mDataList.clear();
        this.data = data;
        for (ChannelBean channelBean : data) {
            mDataList.add(channelBean.getCategoryName());
        }
        if (comFragmentAdapter == null) {
            comFragmentAdapter = new ComFragmentAdapter(getChildFragmentManager(), getFragments());
            viewPager.setAdapter(comFragmentAdapter);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                // Ends tracking for the previous page, passing its 1-based position (index 0
                // reports 1), and starts tracking for the new page. It then marks only the new
                // page as shown and asks the VideoViewManager to pause. The bound check on
                // oldShowIndex covers a page list that has shrunk since that page was shown.
                @Override
                public void onPageSelected(int position) {
                    if (comFragmentAdapter != null && oldShowIndex < comFragmentAdapter.getCount()) {
                        ChannelVideoFragment fragment = (ChannelVideoFragment) comFragmentAdapter.getItem(oldShowIndex);
                        fragment.pageEnd(oldShowIndex + 1);
                    }
                    ChannelVideoFragment fragment = (ChannelVideoFragment) comFragmentAdapter.getItem(position);
                    fragment.pageStart();
                    oldShowIndex = position;
                    int count = comFragmentAdapter.getCount();
                    for (int i = 0; i < count; i++) {
                        fragment = (ChannelVideoFragment) comFragmentAdapter.getItem(i);
                        if (i == position) {
                            fragment.setIsShow(true);
                        } else {
                            fragment.setIsShow(false);
                        }
                    }
                    VideoViewManager.instance().pause();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            comFragmentAdapter.setDate(getFragments());
            comFragmentAdapter.notifyDataSetChanged();
        }
        initMagicIndicator();
    }

    /**
     * Feeds the tab strip from mDataList: one title per channel, plus a yellow line under the
     * selected tab.
     */
    class MyCommonNavigatorAdapter extends CommonNavigatorAdapter {

        @Override
        public int getCount() {
            return mDataList.size();
        }

        /**
         * Titles fade from gray to white as they become selected. A tap moves the pager to that
         * index and reports the 1-based position with the channel id and name; for example, index
         * 2 is sent as position "3".
         */
        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
            simplePagerTitleView.setNormalColor(Color.GRAY);
            simplePagerTitleView.setSelectedColor(Color.WHITE);
            simplePagerTitleView.setText(mDataList.get(index));
            simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index);
                    ChannelClick channelClick = new ChannelClick();
                    channelClick.setContent_position_id(String.valueOf(index + 1));
                    channelClick.setContent_cate_id(String.valueOf(data.get(index).getId()));
                    channelClick.setContent_cate_name(mDataList.get(index));
                    NiuBuriedManager.getInstance().trackClickEvent("cate_click", "分类标签点击", channelClick);
                }
            });
            return simplePagerTitleView;
        }

        /**
         * The indicator is as wide as the title text and 2dp thick.
         */
        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
            indicator.setLineHeight(DeviceUtils.dpToPixel(getContext(),2));
            indicator.setColors(Color.parseColor("#FACD17"));
            return indicator;
        }
    }

    /**
     * Only uploader items are handled. A tap opens the author page for that user as someone else's
     * profile (isMine false) and reports the avatar click with the user id.
     */
    @Override
    public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
        if (data instanceof UpListBean) {
            UpListBean upListBean = (UpListBean) data;
            Bundle bundle = new Bundle();
            bundle.putBoolean("isMine", false);
            bundle.putString("userId", String.valueOf(upListBean.getUserId()));
            RouteUtils.goToActivity(getContext(), MineAuthorActivity.class, bundle);
            ChannelTopHead channelTopHead=new ChannelTopHead(String.valueOf(upListBean.getUserId()));
            NiuBuriedManager.getInstance().trackClickEvent("user_head_portrait_click", "“用户头像”点击", channelTopHead);
        }
    }

    /**
     * Reloads the category list when the channel manager posts its update tag; delivery is on the
     * main thread.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void eventBus(EventBusTag eventBusTag) {
        String tag = eventBusTag.getTag();
        if (tag.equals("CHANNELMANAGERUPDATE")) {
            mPresenter.requestMyCategoryList();
        }
    }

    /**
     * A pager can change visibility before the views are bound, hence the null checks. Becoming
     * visible clears isNiuBuried and starts the top video. Becoming hidden sets the flag first; if
     * the video was playing, it pauses and reports an unfinished close with the position. In both
     * cases the VideoViewManager and page tracking are resumed or paused to match, and hiding also
     * ends tracking for the current channel page.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && videoPlayer != null) {
            isNiuBuried = false;
            videoPlayer.start();
        } else if (!isVisibleToUser) {
            if (videoPlayer != null) {
                isNiuBuried = true;
                if (videoPlayer.isPlaying()) {//未完成关闭
                    videoPlayer.pause();
                    ChannelTopVideoPlay channelTopVideoPlay = new ChannelTopVideoPlay();
                    channelTopVideoPlay.setPlay_type("video_unfinished_closed");
                    channelTopVideoPlay.setPlay_time(String.valueOf(videoPlayer.getCurrentPosition()));
                    channelTopVideoPlay.setContent_id(topMediaBean.getId());
                    channelTopVideoPlay.setContent_title(topMediaBean.getTitle());
                    channelTopVideoPlay.setContent_cate_id(topMediaBean.getId());
                    channelTopVideoPlay.setContent_cate_name(topMediaBean.getContentCategoryName());
                    NiuBuriedManager.getInstance().trackClickEvent("play", "click", channelTopVideoPlay);
                }
            }
        }
        //页面可见
        if (isVisibleToUser) {
            VideoViewManager.instance().resume();
            NiuBuriedManager.getInstance().onPageStart();
        } else {
            VideoViewManager.instance().pause();
            NiuBuriedManager.getInstance().onPageEnd("channel_page", "channel_page_view_page", "频道页浏览");
            if (comFragmentAdapter != null && oldShowIndex < comFragmentAdapter.getCount()) {
                ChannelVideoFragment fragment = (ChannelVideoFragment) comFragmentAdapter.getItem(oldShowIndex);
                fragment.pageEnd(oldShowIndex + 1);
            }
        }

    }

    /**
     * Clears isNiuBuried so player states are reported again, and resumes the VideoViewManager.
     */
    @Override
    public void onResume() {
        super.onResume();
        isNiuBuried = false;
        VideoViewManager.instance().resume();
    }

    /**
     * Mirrors the hidden branch of setUserVisibleHint. It ends page tracking and the current
     * channel page's tracking, and sets isNiuBuried before pausing so the player listener drops
     * the resulting change. If the video was playing, it also reports an unfinished close.
     */
    @Override
    public void onPause() {
        super.onPause();
        NiuBuriedManager.getInstance().onPageEnd("channel_page", "channel_page_view_page", "频道页浏览");
        if (comFragmentAdapter != null && oldShowIndex < comFragmentAdapter.getCount()) {
            ChannelVideoFragment fragment = (ChannelVideoFragment) comFragmentAdapter.getItem(oldShowIndex);
            fragment.pageEnd(oldShowIndex + 1);
        }
        isNiuBuried = true;
        if (videoPlayer != null) {
            if (videoPlayer.isPlaying()) {
                videoPlayer.pause();
                ChannelTopVideoPlay channelTopVideoPlay = new ChannelTopVideoPlay();
                channelTopVideoPlay.setPlay_type("video_unfinished_closed");
                channelTopVideoPlay.setPlay_time(String.valueOf(videoPlayer.getCurrentPosition()));
                channelTopVideoPlay.setContent_id(topMediaBean.getId());
                channelTopVideoPlay.setContent_title(topMediaBean.getTitle());
                channelTopVideoPlay.setContent_cate_id(topMediaBean.getId());
                channelTopVideoPlay.setContent_cate_name(topMediaBean.getContentCategoryName());
                NiuBuriedManager.getInstance().trackClickEvent("play", "click", channelTopVideoPlay);
            }
        }
        VideoViewManager.instance().pause();
    }

    /**
     * Reloads the category list after any of the three login actions or a logout; other actions, a
     * null event and an empty action are ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void userLogin(RefreshUserInfoEvent event) {
        if (null == event || TextUtils.isEmpty(event.action)) {
            return;
        }
        switch (event.action) {
            case "wechatLogin":
            case "pwdLogin":
            case "smsLogin":
            case "loginOut":
                mPresenter.requestMyCategoryList();
                break;
        }
    }

    /**
     * Records watch history for the value carried in the object of a page-end pause event, which
     * must be a String. This subscriber and eventBus both take EventBusTag, and each acts only on
     * its own tag.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void eventMsg(EventBusTag event) {
        switch (event.getTag()) {
            case "VIDEOPAUSE_PAGE_END":
                String time = (String) event.getObject();
                mPresenter.addWatchHistory(time);
                break;
        }
    }
}
