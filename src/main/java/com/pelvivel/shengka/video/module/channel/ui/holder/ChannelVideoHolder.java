/*
 * Shows one ChannelVideo in the channel feed: a 16:9 player sized to the screen, a fresh
 * controller with cover, label, play count and duration, and a caption whose @mentions and #topics
 * open other screens. A state listener on the player turns play state changes into
 * NiuBuriedManager tracking events and an EventBus post. To name why playback stopped, it reads
 * the adapter's isScroll and isShow flags. Sizing and click wiring run once in the constructor,
 * while setData rebuilds the controller, listener and caption on every bind.
 */
package com.pelvivel.shengka.video.module.channel.ui.holder;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.agile.frame.holder.BaseHolder;
import com.agile.frame.integration.EventBusManager;
import com.agile.frame.utils.DeviceUtils;
import com.bumptech.glide.Glide;
import com.dueeeke.videocontroller.ChannelVideoController;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.channel.model.bean.ChannelVideo;
import com.pelvivel.shengka.video.module.channel.model.bean.NoticeUserinfoBean;
import com.pelvivel.shengka.video.module.channel.model.bean.TopicInfoBean;
import com.pelvivel.shengka.video.module.channel.ui.adapter.ChannelVideoAdapter;
import com.pelvivel.shengka.video.module.mine.activity.MineAuthorActivity;
import com.pelvivel.shengka.video.module.search.ui.activity.TopicDetailActivity;
import com.pelvivel.shengka.video.module.widget.CircleImageView;
import com.pelvivel.shengka.video.utils.EventBusTag;
import com.pelvivel.shengka.video.utils.RouteUtils;
import com.sk.niustatistic.NiuBuriedManager;
import com.sk.niustatistic.bean.ChannelTopVideoPlay;

public class ChannelVideoHolder extends BaseHolder<ChannelVideo> {

    @BindView(R.id.channel_civ_heart)
    CircleImageView channelCivHeart;
    @BindView(R.id.channel_tv_title)
    TextView channelTvTitle;
    @BindView(R.id.channel_tv_content)
    TextView channelTvContent;
    @BindView(R.id.channel_video_view)
    IjkVideoView channelVideoView;
    @BindView(R.id.channel_tv_look_num)
    TextView channelTvLookNum;
    @BindView(R.id.channel_iv_like)
    ImageView channelIvLike;
    @BindView(R.id.channel_tv_like_num)
    TextView channelTvLikeNum;
    @BindView(R.id.channel_iv_menu)
    ImageView channelIvMenu;
    /**
     * Replaced on every setData. The state listener reads this field when it fires, so it updates
     * whichever controller was bound last.
     */
    ChannelVideoController controller;
    /**
     * Shared with the adapter: the stop event reads and resets its isScroll flag and reads isShow.
     */
    private ChannelVideoAdapter channelVideoAdapter;

    public ChannelVideoHolder(View itemView, ChannelVideoAdapter channelVideoAdapter) {
        super(itemView);
        //视频宽度为屏幕宽度减去30dp，高度按16:9计算
        int width = (int) (itemView.getContext().getResources().getDisplayMetrics().widthPixels - DeviceUtils.dpToPixel(itemView.getContext(), 30));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, width * 9 / 16 + 1);
        channelVideoView.setLayoutParams(params);
        // The holder itself receives clicks on the menu, like icon, like count, look count and
        // avatar. These listeners are set once here because the views stay with the holder.
        channelIvMenu.setOnClickListener(this);
        channelIvLike.setOnClickListener(this);
        channelTvLookNum.setOnClickListener(this);
        channelTvLikeNum.setOnClickListener(this);
        channelCivHeart.setOnClickListener(this);
        channelVideoView.addToVideoViewManager();
        this.channelVideoAdapter = channelVideoAdapter;
    }

    @Override
    public void setData(@NonNull ChannelVideo data, int position) {
        // A new controller per bind, so cover, label, play count and duration never carry over
        // from a recycled row.
        controller = new ChannelVideoController(itemView.getContext());
        ImageView thumb = controller.getThumb();
        // The cover image goes into the new controller's thumb view, loaded through that view's
        // context.
        Glide.with(thumb.getContext()).load(data.getCoverImage()).into(thumb);
        channelVideoView.setUrl(data.getUrl());
        controller.setTvLabel(data.getContentCategoryName());
        controller.setTvPlayNumIco(data.getWatchedTimes());
        controller.setTvTime(data.getDuration());
        channelVideoView.setVideoController(controller);

        // Cleared first because the player keeps listeners across binds. Without it, a reused row
        // would report events for every earlier item, since each listener holds its own data.
        channelVideoView.clearOnVideoViewStateChangeListeners();
        channelVideoView.addOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {

            @Override
            public void onPlayerStateChanged(int playerState) {

            }

            @Override
            public void onPlayStateChanged(int playState) {

                // Play states map to event types: 3 is "video_play", 5 is end of play with the
                // current position, 13 is continue, 4 is stop and 14 is replay. Each event carries
                // the item id, title and category name, and states not listed here are ignored.
                switch (playState) {
                    case 3:
                        ChannelTopVideoPlay channelTopVideoPlay1 = new ChannelTopVideoPlay();
                        channelTopVideoPlay1.setPlay_type("video_play");
                        channelTopVideoPlay1.setContent_id(data.getId());
                        channelTopVideoPlay1.setContent_title(data.getTitle());
                        channelTopVideoPlay1.setContent_cate_id(data.getId());
                        channelTopVideoPlay1.setContent_cate_name(data.getContentCategoryName());
                        /**
                         * 频道页--视频播放
                         */
                        NiuBuriedManager.getInstance().trackClickEvent("play", "click", channelTopVideoPlay1);
                        break;
                    case 2:
                        // Posts the item id under the tag "VIDEOPAUSE_PAGE_END" for EventBus
                        // subscribers, then raises the shown play count by one.
                        EventBusTag eventBusTag = new EventBusTag("VIDEOPAUSE_PAGE_END");
                        eventBusTag.setObject(data.getId());
                        EventBusManager.getInstance().post(eventBusTag);

                        // Only a plain number is incremented: "12" becomes "13" in both the data
                        // and the controller. A value ending in "w" is left as is, and a value
                        // that fails to parse is caught and printed, keeping the old text.
                        if (!data.getWatchedTimes().endsWith("w")) {
                            try {
                                data.setWatchedTimes(String.valueOf(Integer.valueOf(data.getWatchedTimes()) + 1));
                                controller.setTvPlayNumIco(data.getWatchedTimes());

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 5:
                        //播放结束
                        ChannelTopVideoPlay channelTopVideoPlay = new ChannelTopVideoPlay();
                        channelTopVideoPlay.setPlay_type("VIDEO_END_OF_PLAY");
                        // play_time is the player position at the moment the event fires, as a
                        // string.
                        channelTopVideoPlay.setPlay_time(String.valueOf(channelVideoView.getCurrentPosition()));
                        channelTopVideoPlay.setContent_id(data.getId());
                        channelTopVideoPlay.setContent_title(data.getTitle());
                        channelTopVideoPlay.setContent_cate_id(data.getId());
                        channelTopVideoPlay.setContent_cate_name(data.getContentCategoryName());
                        /**
                         * 播放结束
                         */
                        NiuBuriedManager.getInstance().trackClickEvent("play", "click", channelTopVideoPlay);
                        break;

                    case 13:
                        /**
                         * 继续播放
                         */
                        ChannelTopVideoPlay channelTopVideoPlay2 = new ChannelTopVideoPlay();
                        channelTopVideoPlay2.setPlay_type("video_continue_playing");
                        channelTopVideoPlay2.setContent_id(data.getId());
                        channelTopVideoPlay2.setContent_title(data.getTitle());
                        channelTopVideoPlay2.setContent_cate_id(data.getId());
                        channelTopVideoPlay2.setContent_cate_name(data.getContentCategoryName());
                        NiuBuriedManager.getInstance().trackClickEvent("play", "click", channelTopVideoPlay2);
                        break;
                    case 4:
                        /**
                         *播放停止
                         */
                        ChannelTopVideoPlay channelTopVideoPlay3 = new ChannelTopVideoPlay();
                        // An adapter-flagged scroll gives "video_stop_auto" and clears the flag,
                        // so the next stop is judged afresh. Otherwise isShow false gives
                        // "video_unfinished_closed" and isShow true gives "video_stop_click".
                        if (channelVideoAdapter.isScroll) {
                            channelTopVideoPlay3.setPlay_type("video_stop_auto");
                            channelVideoAdapter.isScroll = false;
                        } else {
                            if (!channelVideoAdapter.isShow) {
                                channelTopVideoPlay3.setPlay_type("video_unfinished_closed");
                            } else {
                                channelTopVideoPlay3.setPlay_type("video_stop_click");
                            }
                        }
                        channelTopVideoPlay3.setPlay_time(String.valueOf(channelVideoView.getCurrentPosition()));
                        channelTopVideoPlay3.setContent_id(data.getId());
                        channelTopVideoPlay3.setContent_title(data.getTitle());
                        channelTopVideoPlay3.setContent_cate_id(data.getId());
                        channelTopVideoPlay3.setContent_cate_name(data.getContentCategoryName());
                        /**
                         * 播放停止
                         */
                        NiuBuriedManager.getInstance().trackClickEvent("play", "click", channelTopVideoPlay3);
                        break;
                    case 14:
                        /**
                         * 重新播放
                         */
                        ChannelTopVideoPlay channelTopVideoPlay4 = new ChannelTopVideoPlay();
                        channelTopVideoPlay4.setPlay_type("VIDEO_REPLAY");
                        channelTopVideoPlay4.setContent_id(data.getId());
                        channelTopVideoPlay4.setContent_title(data.getTitle());
                        channelTopVideoPlay4.setContent_cate_id(data.getId());
                        channelTopVideoPlay4.setContent_cate_name(data.getContentCategoryName());
                        NiuBuriedManager.getInstance().trackClickEvent("play", "click", channelTopVideoPlay4);
                        break;

                }
            }
        });


        Glide.with(itemView).load(data.getAvatar()).into(channelCivHeart);
        SpannableStringBuilder style = new SpannableStringBuilder();
        //设置文字
        style.append(data.getTitle() + " ");
        // With no mentions and no topics, the plain title is shown without the trailing space and
        // without spans.
        if (data.getNoticeUserinfo() == null && data.getTopicInfo() == null) {
            channelTvContent.setText(data.getTitle());
        } else {
            if (data.getNoticeUserinfo() != null) {
                for (NoticeUserinfoBean noticeUserinfoBean : data.getNoticeUserinfo()) {
                    style.append("@" + noticeUserinfoBean.getNickName() + " ");
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            //执行跳转至用户主页
                            Bundle bundle = new Bundle();
                            // Opens MineAuthorActivity with isMine false and the mentioned user's
                            // id as a string, read from noticeUserinfoBean when the span is
                            // tapped.
                            bundle.putBoolean("isMine", false);
                            bundle.putString("userId", String.valueOf(noticeUserinfoBean.getUserId()));
                            RouteUtils.goToActivity(itemView.getContext(), MineAuthorActivity.class, bundle);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            // Underline is turned off, so the links stand out only through the
                            // colour span.
                            ds.setUnderlineText(false);
                        }
                    };

                    // The span covers "@name" and leaves out the trailing space. With title "Hi",
                    // style is "Hi " (length 3), and appending "@Bob " gives length 8. Start is
                    // 8-3-2 = 3 and end is 8-1 = 7, selecting "@Bob"; the click and colour spans
                    // share this range.
                    style.setSpan(clickableSpan, style.length() - noticeUserinfoBean.getNickName().length() - 2, style.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FACD17"));
                    style.setSpan(foregroundColorSpan, style.length() - noticeUserinfoBean.getNickName().length() - 2, style.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            if (data.getTopicInfo() != null) {
                for (TopicInfoBean topicInfoBean : data.getTopicInfo()) {
                    style.append("#" + topicInfoBean.getTopicName() + " ");
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            //执行跳转至话题详情页面
                            Bundle bundle = new Bundle();
                            // A topic tap passes the topic id as "sourceID" to
                            // TopicDetailActivity.
                            bundle.putString("sourceID", String.valueOf(topicInfoBean.getId()));
                            RouteUtils.goToActivity(itemView.getContext(), TopicDetailActivity.class, bundle);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);
                        }
                    };

                    // Same range rule as mentions: "#name" is covered and the trailing space is
                    // not.
                    style.setSpan(clickableSpan, style.length() - topicInfoBean.getTopicName().length() - 2, style.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FACD17"));
                    style.setSpan(foregroundColorSpan, style.length() - topicInfoBean.getTopicName().length() - 2, style.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            // LinkMovementMethod lets the TextView deliver taps to the ClickableSpans. Without it,
            // mentions and topics would only show their colour.
            channelTvContent.setMovementMethod(LinkMovementMethod.getInstance());
            channelTvContent.setText(style);
        }
        channelTvTitle.setText(data.getNickname());
        channelTvLikeNum.setText(data.getGiveThumbsNums());
        // The comment count is shown on the look-count view with a fixed Chinese suffix.
        channelTvLookNum.setText(data.getCommentNums() + "人正在语聊");
        // Like flag 0 shows the channel_video_heart image and any other value shows the heart
        // image. Both branches set an image, so recycled rows always update.
        if (data.getLikeFlag() == 0) {
            channelIvLike.setBackgroundResource(R.mipmap.channel_video_heart);
        } else {
            channelIvLike.setBackgroundResource(R.mipmap.heart);
        }
    }

}
