/*
 * Shows one category's videos in a vertical list, loading them in pages of DEFAULT_PAGE_SIZE
 * through ChannelVideoPresenter and getting the results back through the View callbacks
 * setChannelVideo, setLikeOrNotByVideo and setError. The first page is requested from lazyInitView
 * once LazyFragment sees the view created and visible. Later pages are requested from the scroll
 * listener, guarded by isLoadingMore and isEndPage. Item taps open the author page, toggle like,
 * show a more-actions popup or open the comment dialog, and most of these taps also send a click
 * event through NiuBuriedManager. Resume, pause and the user-visible hint pass visibility to the
 * adapter with setIsShow.
 */
package com.pelvivel.shengka.video.module.channel.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.agile.frame.adapter.BaseAdapter;
import com.agile.frame.di.component.AppComponent;
import com.agile.frame.integration.EventBusManager;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.pelvivel.shengka.video.LwVideoApp;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.channel.contract.ChannelVideoFragmentContract;
import com.pelvivel.shengka.video.module.channel.di.component.DaggerChannelVideoFragmentComponent;
import com.pelvivel.shengka.video.module.channel.model.bean.ChannelVideo;
import com.pelvivel.shengka.video.module.channel.presenter.ChannelVideoPresenter;
import com.pelvivel.shengka.video.module.channel.ui.adapter.ChannelVideoAdapter;
import com.pelvivel.shengka.video.module.channel.ui.dialog.CommentDialog;
import com.pelvivel.shengka.video.module.message.activity.ReportActivity;
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;
import com.pelvivel.shengka.video.module.mine.activity.MineAuthorActivity;
import com.pelvivel.shengka.video.module.widget.MyXrefreshViewFooter;
import com.pelvivel.shengka.video.module.widget.popupWindow.CommentMenuBottomPopup;
import com.pelvivel.shengka.video.utils.RouteUtils;
import com.pelvivel.shengka.video.utils.ToastUtils;
import com.sk.niustatistic.NiuBuriedManager;
import com.sk.niustatistic.bean.VideoOwnerUser;
import com.sk.niustatistic.bean.VoiceChatClick;

import java.util.ArrayList;
import java.util.List;

public class ChannelVideoFragment extends LazyFragment<ChannelVideoPresenter> implements ChannelVideoFragmentContract.View {

    /**
     * Shared by every instance and not final: it sets the request size, the scroll trigger
     * threshold (DEFAULT_PAGE_SIZE / 3) and the short-page test in setChannelVideo, so changing it
     * changes all three.
     */
    public static int DEFAULT_PAGE_SIZE = 5;
    /**
     * Becomes true when a page returns fewer than DEFAULT_PAGE_SIZE items; nothing in this class
     * sets it back, so from then on the scroll listener sends no more page requests.
     */
    private boolean isEndPage = false;
    @BindView(R.id.rcl_channel_video)
    RecyclerView recyclerView;
    private ChannelVideoAdapter channelVideoAdapter;
    private MyXrefreshViewFooter myXrefreshViewFooter;
    /**
     * Blocks duplicate page requests from repeated scroll callbacks. Only a non-first page
     * arriving in setChannelVideo or a call to setError clears it.
     */
    private boolean isLoadingMore = false;

    /**
     * The type string is stored with setType and later passed as the category id in each
     * requestMediaListByCategoryId call.
     */
    public static ChannelVideoFragment getInstance(String type) {
        ChannelVideoFragment channelVideoFragment = new ChannelVideoFragment();
        channelVideoFragment.setType(type);
        return channelVideoFragment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registers with the event bus before the base setup; onDestroy unregisters, so the two
        // calls are paired over the fragment's life.
        EventBusManager.getInstance().register(this);
        super.initData(savedInstanceState);
        myXrefreshViewFooter = new MyXrefreshViewFooter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts empty and setChannelVideo fills it; its list (getInfos) is what the
        // scroll threshold and the like and not-interested handlers index into.
        channelVideoAdapter = new ChannelVideoAdapter(new ArrayList<ChannelVideo>());
        channelVideoAdapter.setCustomLoadMoreView(myXrefreshViewFooter);
        recyclerView.setAdapter(channelVideoAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                // Counts loaded items past the last visible position. With page size 5,
                // DEFAULT_PAGE_SIZE / 3 is 1 by integer division, so the test passes only when
                // this count is 0 or less: with 10 items loaded, last visible position 9 gives 1
                // and no request, while position 10, a row after the loaded items, gives 0 and
                // sends one.
                int thresholdValue = channelVideoAdapter.getInfos().size() - lastVisibleItemPosition;
                if (thresholdValue < DEFAULT_PAGE_SIZE / 3 && !isEndPage && !isLoadingMore) {
                    isLoadingMore = true;
                    // The footer stays in its refreshing state until setChannelVideo or setError
                    // calls onStateFinish.
                    myXrefreshViewFooter.onStateRefreshing();
                    // false marks a follow-up page, against the true sent by lazyInitView;
                    // setChannelVideo's isfirst flag then decides between appending and replacing.
                    mPresenter.requestMediaListByCategoryId(ChannelVideoFragment.this.type, DEFAULT_PAGE_SIZE, false);
                }
            }
        });

        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                IjkVideoView videoView = view.findViewById(R.id.channel_video_view);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Only players not in full screen are paused when their row leaves the window, and
                // the adapter gets setIsScroll(true) before the pause.
                IjkVideoView videoView = view.findViewById(R.id.channel_video_view);
                if (videoView != null && !videoView.isFullScreen()) {
                    if (channelVideoAdapter != null) {
                        channelVideoAdapter.setIsScroll(true);
                    }
                    videoView.pause();
                }
            }
        });

        channelVideoAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                // Dispatches on the id of the tapped child view, and taps on other ids do nothing;
                // data is the row's ChannelVideo and position its adapter position.
                switch (view.getId()) {
                    case R.id.channel_civ_heart:
                        //头像埋点“头像点击”
                        Bundle bundle = new Bundle();
                        // Opens the author page as someone else's profile: isMine is false and
                        // userId is the video's author.
                        bundle.putBoolean("isMine", false);
                        bundle.putString("userId", ((ChannelVideo) data).getAuthorId());
                        RouteUtils.goToActivity(getContext(), MineAuthorActivity.class, bundle);

                        VideoOwnerUser videoOwnerUser = new VideoOwnerUser();
                        videoOwnerUser.setVideo_owner_user_id(((ChannelVideo) data).getAuthorId() + "");
                        NiuBuriedManager.getInstance().trackClickEvent("user_head_portrait_click", "“用户头像”点击", videoOwnerUser);
                        break;
                    case R.id.channel_iv_like:
                    case R.id.channel_tv_like_num:
                        //喜欢按钮点击功能
                        VoiceChatClick voiceChatClick = new VoiceChatClick();
                        voiceChatClick.setContent_id(((ChannelVideo) data).getId());
                        voiceChatClick.setContent_title(((ChannelVideo) data).getTitle());
                        voiceChatClick.setContent_cate_id(((ChannelVideo) data).getContentCategoryCode());
                        voiceChatClick.setContent_cate_name(((ChannelVideo) data).getContentCategoryName());
                        // A logged-out tap goes to login and sends no event. For a logged-in user,
                        // likeFlag 0 sends state 0 (like) and any other value sends 1 (unlike);
                        // the flag and count on screen change only when setLikeOrNotByVideo is
                        // called back with the same position.
                        if (UserInfoUtils.isLogin()) {
                            if (((ChannelVideo) data).getLikeFlag() == 0) {
                                mPresenter.requesetlikeOrNotByVideo(((ChannelVideo) data).getId(), 0, position);
                                NiuBuriedManager.getInstance().trackClickEvent("like_click", "\"喜欢\"按钮点击", voiceChatClick);
                            } else {
                                mPresenter.requesetlikeOrNotByVideo(((ChannelVideo) data).getId(), 1, position);
                                NiuBuriedManager.getInstance().trackClickEvent("dislike_click", "\"取消喜欢\"按钮点击", voiceChatClick);
                            }
                        } else {
                            UserInfoUtils.goToLoginActivity(LwVideoApp.getContext(), false);
                        }
                        break;
                    case R.id.channel_iv_menu:
                        //更多按钮功能
                        NiuBuriedManager.getInstance().trackClickEvent("more_click", "\"更多\"按钮点击");
                        // The popup gets this row's video, and every callback below acts on that
                        // same data object.
                        CommentMenuBottomPopup commentMenuBottomPopup = new CommentMenuBottomPopup(getContext(), (ChannelVideo) data);
                        commentMenuBottomPopup.setOnMoreClickListener(new CommentMenuBottomPopup.OnMoreClickListener() {
                            @Override
                            public void clickCollect() {

                            }

                            @Override
                            public void clickAttention() {
                                if (UserInfoUtils.isLogin()) {
                                    VoiceChatClick voiceChatClick = new VoiceChatClick();
                                    voiceChatClick.setContent_id(((ChannelVideo) data).getId());
                                    voiceChatClick.setContent_title(((ChannelVideo) data).getTitle());
                                    voiceChatClick.setContent_cate_id(((ChannelVideo) data).getContentCategoryCode());
                                    voiceChatClick.setContent_cate_name(((ChannelVideo) data).getContentCategoryName());

                                    // Unlike the like toggle, the follow flag flips locally right
                                    // after the request is sent, without waiting for a reply, so a
                                    // second tap sends the opposite request.
                                    if (((ChannelVideo) data).getAttentionFlag() == 0) {
                                        mPresenter.attentionOrNot(((ChannelVideo) data).getAuthorId(), 0);
                                        ((ChannelVideo) data).setAttentionFlag(1);
                                        NiuBuriedManager.getInstance().trackClickEvent("follow_click", "\"关注\"按钮点击", voiceChatClick);
                                    } else {
                                        mPresenter.attentionOrNot(((ChannelVideo) data).getAuthorId(), 1);
                                        ((ChannelVideo) data).setAttentionFlag(0);
                                        NiuBuriedManager.getInstance().trackClickEvent("unfollow_click", "\"取消关注\"按钮点击", voiceChatClick);
                                    }
                                } else {
                                    UserInfoUtils.goToLoginActivity(getContext(), false);
                                }
                            }

                            @Override
                            public void clickDareNotInterested() {
                                // The row is removed at the position captured when the popup was
                                // opened; data still points at the removed video, so the tracking
                                // fields below are still read from it.
                                mPresenter.requestDisInterest(((ChannelVideo) data).getId());
                                channelVideoAdapter.getInfos().remove(position);
                                channelVideoAdapter.notifyItemRemoved(position);
                                ToastUtils.showSmallToast("操作成功 将减少此类视频推荐");

                                VoiceChatClick voiceChatClick = new VoiceChatClick();
                                voiceChatClick.setContent_id(((ChannelVideo) data).getId());
                                voiceChatClick.setContent_title(((ChannelVideo) data).getTitle());
                                voiceChatClick.setContent_cate_id(((ChannelVideo) data).getContentCategoryCode());
                                voiceChatClick.setContent_cate_name(((ChannelVideo) data).getContentCategoryName());
                                NiuBuriedManager.getInstance().trackClickEvent("uninterested_click", "\"不感兴趣\"按钮点击", voiceChatClick);
                            }

                            @Override
                            public void clickReport() {
                                VoiceChatClick voiceChatClick = new VoiceChatClick();
                                voiceChatClick.setContent_id(((ChannelVideo) data).getId());
                                voiceChatClick.setContent_title(((ChannelVideo) data).getTitle());
                                voiceChatClick.setContent_cate_id(((ChannelVideo) data).getContentCategoryCode());
                                voiceChatClick.setContent_cate_name(((ChannelVideo) data).getContentCategoryName());
                                NiuBuriedManager.getInstance().trackClickEvent("report_click", "\"举报\"按钮点击", voiceChatClick);

                                // ReportActivity receives the video id under the extra key
                                // videoId.
                                Intent intent = new Intent(ChannelVideoFragment.this.getContext(), ReportActivity.class);
                                intent.putExtra("videoId", ((ChannelVideo) data).getId());
                                startActivity(intent);
                            }
                        });
                        commentMenuBottomPopup.showPopupWindow();
                        break;
                    case R.id.channel_tv_look_num: {
                        //展示该视频的评论列表弹窗
                        CommentDialog commentDialog = new CommentDialog();
                        commentDialog.setVideoID(((ChannelVideo) data).getId());
                        commentDialog.setVideo(((ChannelVideo) data));
                        commentDialog.setVoiceNum(((ChannelVideo) data).getCommentNums());
                        commentDialog.show(getFragmentManager(), "commentDialog");

                        //评论列表数据上报--打开评论页
                        VoiceChatClick voiceChatClick2 = new VoiceChatClick();
                        voiceChatClick2.setContent_id(((ChannelVideo) data).getId());
                        voiceChatClick2.setContent_title(((ChannelVideo) data).getTitle());
                        voiceChatClick2.setContent_cate_id(((ChannelVideo) data).getContentCategoryCode());
                        voiceChatClick2.setContent_cate_name(((ChannelVideo) data).getContentCategoryName());
                        NiuBuriedManager.getInstance().trackClickEvent("voice_chat_list_enter_click", "“用户头像”点击", voiceChatClick2);
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void lazyInitView(View view, Bundle savedInstanceState) {
        // true marks the first page, so setChannelVideo replaces the list and scrolls to the top;
        // LazyFragment calls this once per created view.
        mPresenter.requestMediaListByCategoryId(type, DEFAULT_PAGE_SIZE, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_channel_video;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        super.setupFragmentComponent(appComponent);
        // Builds the component from the app component and this view, then injects this fragment,
        // which supplies the mPresenter used by the handlers above; the base setup runs first.
        DaggerChannelVideoFragmentComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void setChannelVideo(List<ChannelVideo> data, boolean isfirst) {
        // The first page replaces the list and jumps to the top; any other page appends, ends the
        // footer's loading state and lets the next scroll send a request.
        if (isfirst) {
            channelVideoAdapter.setList(data);
            recyclerView.scrollToPosition(0);
        } else {
            channelVideoAdapter.addList(data);
            myXrefreshViewFooter.onStateFinish(true);
            isLoadingMore = false;
        }

        // A short page ends paging, whether it is the first or a later one: with page size 5, a
        // reply of 5 items keeps paging open, while a reply of 3 marks the footer complete and
        // sets isEndPage.
        if (data.size() < DEFAULT_PAGE_SIZE) {
            myXrefreshViewFooter.onStateComplete();
            isEndPage = true;
        }
    }

    @Override
    public void setLikeOrNotByVideo(int likeState, int position) {
        // position is the adapter position sent with the request, and the item there is updated in
        // place.
        ChannelVideo channelVideo = (ChannelVideo) channelVideoAdapter.getInfos().get(position);
        String giveThumbsNums = channelVideo.getGiveThumbsNums();
        // likeState 0 means a like was sent, so the flag becomes 1 and the count goes up; any
        // other state sets the flag to 0 and lowers the count.
        if (likeState == 0) {
            channelVideo.setLikeFlag(1);
            // Counts ending in w are left as they are; plain numbers change by one, so 12 becomes
            // 13, and text that does not parse as an int stays unchanged because the exception is
            // ignored.
            if (!giveThumbsNums.endsWith("w")) {
                try {
                    channelVideo.setGiveThumbsNums(String.valueOf(Integer.valueOf(giveThumbsNums) + 1));
                } catch (Exception e) {

                }
            }
        } else {
            channelVideo.setLikeFlag(0);
            if (!giveThumbsNums.endsWith("w")) {
                try {
                    channelVideo.setGiveThumbsNums(String.valueOf(Integer.valueOf(giveThumbsNums) - 1));
                } catch (Exception e) {

                }
            }
        }
        // Redraws the whole list, not just the one row.
        channelVideoAdapter.notifyDataSetChanged();
    }

    @Override
    public void setError() {
        // Only the footer shows the failure. isLoadingMore is cleared so scrolling can retry.
        myXrefreshViewFooter.onStateFinish(false);
        isLoadingMore = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers calls that come before initData has built the adapter.
        if (channelVideoAdapter != null) {
            channelVideoAdapter.setIsShow(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (channelVideoAdapter != null) {
            channelVideoAdapter.setIsShow(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // super runs LazyFragment's lazy-load check first, which may request the first page,
        // before the adapter's show flag is set.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (channelVideoAdapter != null) {
                channelVideoAdapter.setIsShow(true);
            }
        } else {
            if (channelVideoAdapter != null) {
                channelVideoAdapter.setIsShow(false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.getInstance().unregister(this);
    }


    /**
     * Lets the owner pass the show flag straight to the adapter; it does nothing before initData.
     */
    public void setIsShow(boolean b) {
        if (channelVideoAdapter != null) {
            channelVideoAdapter.setIsShow(b);
        }
    }

    public void pageStart() {
        NiuBuriedManager.getInstance().onPageStart();
    }

    public void pageEnd(int i) {
        // The page name carries the index: pageEnd(2) reports channel_page_2.
        NiuBuriedManager.getInstance().onPageEnd("channel_page_" + i, "channel_page_i_view_page", "view_page");
    }

}
