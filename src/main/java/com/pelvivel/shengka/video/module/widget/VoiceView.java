/*
 * Shows one voice-clip row (the poster's avatar, the clip length and location) with buttons for
 * chat or @friend, praise, and follow or delete, and plays the clip through its own MediaPlayer.
 * Once the player reports it is prepared, playback starts and a one-second CountDownTimer counts
 * the remaining time down in the length label. When the timer runs out, the owner's
 * OnVoicePlayListener is given the next row position. The fields totalTime and currentTime are
 * shared by the timer, formatTime and onCompletion, and formatTime writes totalTime as a side
 * effect. Button taps flip flags on the bound VoiceBean, update icons at once, send a request
 * through LwRequest and log an analytics event; without a login, the tapped action is stored in
 * type and replayed from onLoginDone.
 */
package com.pelvivel.shengka.video.module.widget;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.agile.frame.integration.EventBusManager;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.base.http.callback.LwCallback;
import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.module.business.LwRequest;
import com.pelvivel.shengka.video.module.home.bean.VoiceBean;
import com.pelvivel.shengka.video.module.home.events.MainEventBus;
import com.pelvivel.shengka.video.module.message.activity.UserChatActivity;
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;
import com.pelvivel.shengka.video.module.mine.activity.MineAuthorActivity;
import com.pelvivel.shengka.video.module.mine.dialog.FastLoginDialog;
import com.pelvivel.shengka.video.utils.GlideUtils;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.pelvivel.shengka.video.utils.RouteUtils;
import com.sk.niustatistic.NiuBuriedManager;
import com.sk.niustatistic.bean.HomeVoiceCommentEvent;
import com.sk.niustatistic.bean.VoiceDuration;

/**
 * Serves as its own player listener, as the click listener for the four tappable images and as the
 * login callback for the dialog, so all these events land on this one instance.
 */
public class VoiceView extends LinearLayout implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, View.OnClickListener, FastLoginDialog.onLoginDoneListener {
    private final String TAG = VoiceView.class.getSimpleName();
    /**
     * Created once per view in init on the music stream; the delete button stops and releases it.
     */
    MediaPlayer mPlayer;
    ImageView userIcon;
    ImageView playVoice;
    VoicePlayingView playing;
    TextView voiceTime;
    TextView voiceAddress;
    private RelativeLayout voiceConent;
    private LinearLayout operationContent;
    private ImageView voiceChat;
    private ImageView voicePraise;
    private ImageView voiceFollowOrDel;
    private VoiceBean voice;
    private String voicePath;
    private int position;
    /**
     * Clip length in milliseconds; it is written only by formatTime, which onPrepared reaches
     * through setVoiceLengthText before the timer is built.
     */
    private long totalTime;
    /**
     * Milliseconds still left on the countdown; a nonzero value makes the next initTimer resume
     * from here, and zero, written by onFinish, means the countdown ran to its end.
     */
    private long currentTime;
    /**
     * The only assignment here is STATE_PLAY, in onPrepared; onCompletion reads it.
     */
    private int state;
    private final int STATE_PLAY = 1;
    private final int STATE_PAUSE = 2;
    private final int STATE_STOP = 3;
    private final int STATE_COMPELTE = 4;
    private CountDownTimer timer = null;//声音播放计时
    public void setOnVoicePlayListener(OnVoicePlayListener onVoicePlayListener) {
        this.onVoicePlayListener = onVoicePlayListener;
    }

    private OnVoicePlayListener onVoicePlayListener;
    private boolean isCanDel;
    private FastLoginDialog fastLoginDialog;
    private final int TYPE_LOGIN_CHAT = 10;
    private final int TYPE_LOGIN_FOLLOW = 11;
    /**
     * Remembers which action, TYPE_LOGIN_CHAT or TYPE_LOGIN_FOLLOW, opened the login dialog, so
     * onLoginDone can carry it out.
     */
    private int type;

    public void setPosition(int position) {
        this.position = position;
    }

    public VoiceView(Context context) {
        this(context, null);
    }

    /**
     * init inflates the layout and finds the views first; the login dialog is created afterwards
     * and reports back to this view.
     */
    public VoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        fastLoginDialog = new FastLoginDialog(context);
        fastLoginDialog.setOnLoginDoneListener(this);
    }

    private void init(Context context) {
        mPlayer = new MediaPlayer();
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        LayoutInflater.from(context).inflate(R.layout.home_volume_item, this);
        voiceConent = (RelativeLayout) findViewById(R.id.voice_content);
        operationContent = (LinearLayout) findViewById(R.id.voice_operation_content);
        userIcon = (ImageView) findViewById(R.id.chat_item_header);
        playVoice = (ImageView) findViewById(R.id.home_voice_play);
        playing = (VoicePlayingView) findViewById(R.id.home_playing);
        voiceTime = (TextView) findViewById(R.id.voice_time);
        voiceAddress = (TextView) findViewById(R.id.home_voice_address);
        voiceChat = (ImageView) findViewById(R.id.voice_chat_img);
        voicePraise = (ImageView) findViewById(R.id.voice_priase);
        voiceFollowOrDel = (ImageView) findViewById(R.id.voice_follow_delete);
        userIcon.setOnClickListener(this);
        voiceChat.setOnClickListener(this);
        voicePraise.setOnClickListener(this);
        voiceFollowOrDel.setOnClickListener(this);
    }

    /**
     * Must run before any click is handled, since every click branch reads voice; the bean is kept
     * and later changed in place by the click handlers.
     */
    public void setVoice(VoiceBean voice) {
        this.voice = voice;
        voiceTime.setText(voice.getDuration() + "''");
        voiceAddress.setText(voice.getGeographic());
        if (!TextUtils.isEmpty(voice.getAvatar())) {
            GlideUtils.loadCircleImageView(getContext(), voice.getAvatar(), userIcon);
        } else {
            GlideUtils.loadCircleImageView(getContext(), R.mipmap.user_default_img, userIcon);
        }
        // A clip counts as the user's own only if ownFlag is 0, someone is logged in and the ids
        // match as strings, e.g. a poster id 42 and a current id 42 both become "42".
        if (voice.getOwnFlag() == 0 && UserInfoUtils.isLogin() && TextUtils.equals(voice.getUserId() + "", UserInfoUtils.getUserId() + "")) {
            voiceChat.setImageResource(R.mipmap.voice_item_at);
            voiceFollowOrDel.setImageResource(R.mipmap.voice_item_delete);
            isCanDel = true;
        } else {
            isCanDel = false;
            voiceChat.setImageResource(R.mipmap.voice_item_chat);
            // attendFlag 1 shows follow_n and any other value shows follow_p; the click handlers
            // keep this mapping when they flip the flag.
            if (voice.getAttendFlag() == 1) {
                voiceFollowOrDel.setImageResource(R.mipmap.voice_item_follow_n);
            } else {
                voiceFollowOrDel.setImageResource(R.mipmap.voice_item_follow_p);
            }
        }

        // thumbsUpFlag 0 shows praise_p and any other value shows praise_n, matching the icon
        // onClick sets just before flipping the flag.
        if (voice.getThumbsUpFlag() == 0) {
            voicePraise.setImageResource(R.mipmap.voice_item_praise_p);
        } else {
            voicePraise.setImageResource(R.mipmap.voice_item_praise_n);
        }
    }

    public void setPlayPath(String path) {
    }

    /**
     * @Description: 音频准备
     */
    @Override
    public void onPrepared(MediaPlayer player) {
        // This call must come first, because it sets totalTime through formatTime and initTimer
        // reads totalTime when no earlier countdown is left.
        setVoiceLengthText(player);
        initTimer();
        mPlayer.start();
        mPlayer.setVolume(1f, 1f);
        playing.start();
        state = STATE_PLAY;
        // The timer starts right after the player, so the label counts down in step with playback.
        timer.start();

        playVoice.setSelected(true);
    }

    private void initTimer() {
        // Resumes from the remaining time if an earlier countdown stopped partway, and otherwise
        // counts the full clip; ticks arrive every 1000 ms.
        timer = new CountDownTimer(currentTime > 0 ? currentTime : totalTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                currentTime = millisUntilFinished;
                // Shows whole seconds left, truncated, e.g. 4600 ms left shows 4''.
                voiceTime.setText(millisUntilFinished / 1000 + "''");
            }

            @Override
            public void onFinish() {
                // Reset to zero so that the next initTimer counts the whole clip again and
                // onCompletion sees the countdown as finished.
                currentTime = 0;
                playing.stop();
                voiceTime.setText(formatTime(totalTime));
                if (onVoicePlayListener != null) {
                    // The listener gets the next row's index, e.g. row 3 finishing passes 4, so
                    // the owner can move on.
                    onVoicePlayListener.compelte(position + 1);
                }

            }
        };
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        LogUtils.d("voice", "curentTime--->" + currentTime);
        // Reports the full length only when playback was started in onPrepared and the countdown
        // has already reached zero; if the player completes while the timer still has time left,
        // nothing is reported here.
        if (state == STATE_PLAY && currentTime == 0) {
            playing.stop();
            voiceTime.setText(formatTime(totalTime));
            playVoiceDuration(totalTime + "");

        }
    }

    /**
     * @Description: 改变声音条目状态
     */
    public void changeVoiceView(boolean isChoosed) {
        if (isChoosed) {
            voiceConent.setBackgroundResource(R.drawable.shape_voice_item);
            operationContent.setVisibility(View.VISIBLE);
        } else {
            voiceConent.setBackgroundColor(getResources().getColor(R.color.transparent));
            operationContent.setVisibility(View.GONE);
        }
    }

    /**
     * @Description: 显示播放状态
     */
    public void start() {
        // Only marks the play button as selected; the player itself is not touched.
        playVoice.setSelected(true);
    }

    /**
     * @Description: 显示暂停状态
     */
    public void pause() {
        playVoice.setSelected(false);
    }


    /**
     * Like pause, this only clears the button's selected state.
     */
    public void stop() {
        playVoice.setSelected(false);
    }

    public boolean isPlaying() {
        LogUtils.d(TAG, "isPlaying---->" + mPlayer.isPlaying());
        return mPlayer.isPlaying();
    }

    /**
     * True whenever the player is not playing, so a stopped or never-started player also counts as
     * paused.
     */
    public boolean isPause() {
        return !mPlayer.isPlaying();
    }

    /**
     * @Description: 显示播放声音的长度
     */
    public void setVoiceLengthText(MediaPlayer player) {
        long dur = player.getDuration();
        voiceTime.setText(formatTime(dur));
    }

    /**
     * 格式化声音播放的时间
     *
     * @param ms 毫秒
     * @return 分秒
     */
    public String formatTime(Long ms) {
        // Every call overwrites totalTime with ms, so this also acts as the setter that
        // setVoiceLengthText relies on.
        totalTime = ms;
        // Above 59000 ms the text shows minutes and seconds, e.g. 75000 gives 75 s, that is 1
        // minute 15 seconds, shown as 1'15"; at or below it only seconds are shown, e.g. 42000
        // gives 42". Values from 59001 to 59999 give 0'59".
        if (ms > 59000) {
            int miao = (int) (ms / 1000);
            int minutes = miao / 60;
            int second = miao - minutes * 60;
            return minutes + "'" + second + "\"";
        } else {
            return ms / 1000 + "\"";
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.voice_chat_img:
                //    私聊 / @好友
                if (UserInfoUtils.isLogin()) {
                    if ((voice.getUserId() + "").equals((UserInfoUtils.getUserId() + ""))) {
                        clickVoiceEvent("self_friends_click", "@好友");
                        MainEventBus mainEventBus = new MainEventBus();
                        mainEventBus.action = "attention_friend";
                        mainEventBus.data = voice;
                        EventBusManager.getInstance().post(mainEventBus);
                    } else {
                        //                        他人声音聊天
                        clickVoiceEvent("other_personal_chat_click", "私聊");
                        UserChatActivity.skipUserChat(getContext(), "" + voice.getUserId(), voice.getNickname(), voice.getAvatar());
                    }

                } else {
                    // Without a login, the chat action is remembered and replayed by onLoginDone.
                    type = TYPE_LOGIN_CHAT;
                    fastLoginDialog.show();
                }

                break;
            case R.id.voice_priase:
                //    点赞
                clickVoiceEvent("thumbs_up_click", "语音点赞");
                // The icon is set for the new state first, then the flag is flipped, and the
                // request carries the new flag; the callbacks do nothing, so the response never
                // changes the local state.
                if (voice.getThumbsUpFlag() == 1) {
                    voicePraise.setImageResource(R.mipmap.voice_item_praise_p);
                } else {
                    voicePraise.setImageResource(R.mipmap.voice_item_praise_n);
                }
                voice.setThumbsUpFlag(voice.getThumbsUpFlag() == 1 ? 0 : 1);
                thumbUpVoice(voice.getAudioId(), voice.getThumbsUpFlag());
                break;
            case R.id.voice_follow_delete:
                // For the user's own clip, the row posts a del_voice event and sends the delete
                // request, then frees the player and tells the listener which position went away;
                // after release the player cannot be used again.
                if (isCanDel) {
                    clickVoiceEvent("self_delete_my_voice_chat_click", "删除");
                    delVoice(voice.getAudioId());
                    mPlayer.stop();
                    mPlayer.release();
                    onVoicePlayListener.delete(position);
                } else {
                    if (UserInfoUtils.isLogin()) {
                        clickVoiceEvent("other_follow_click", "语音关注");
                        // Works the same way as praise: the icon first, then the flag, then the
                        // request with the new value.
                        if (voice.getAttendFlag() == 1) {
                            voiceFollowOrDel.setImageResource(R.mipmap.voice_item_follow_p);
                        } else {
                            voiceFollowOrDel.setImageResource(R.mipmap.voice_item_follow_n);
                        }
                        voice.setAttendFlag(voice.getAttendFlag() == 1 ? 0 : 1);
                        attentionOrNotByVoice(voice.getUserId(), voice.getAttendFlag());
                    } else {
                        type = TYPE_LOGIN_FOLLOW;
                        fastLoginDialog.show();
                    }
                }

                break;
            case R.id.chat_item_header:
                NiuBuriedManager.getInstance().trackClickEvent("voice_chat_head_portrait_click", "语音头像");
                Bundle bundle = new Bundle();
                // The user's own avatar opens the author page with isMine true and no userId;
                // anyone else's passes isMine false and their id as a string.
                if (voice.getUserId() == UserInfoUtils.getUserId()) {
                    bundle.putBoolean("isMine", true);
                } else {
                    bundle.putBoolean("isMine", false);
                    bundle.putString("userId", voice.getUserId() + "");
                }
                RouteUtils.goToActivity(getContext(), MineAuthorActivity.class, bundle);
                break;
        }
    }

    /**
     * @Description: 点赞语音
     */
    private void thumbUpVoice(String voiceId, int type) {
        // Both callbacks are empty, so the server's answer has no effect on this view.
        LwRequest.thumbsUpVoice(voiceId, type, new LwCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse basicResultResponse) {

            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    /**
     * @Description: 关注他人/取消关注
     */
    private void attentionOrNotByVoice(long followedId, int type) {
        LwRequest.attentionOrNotByVideo(followedId, type, new LwCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse basicResultResponse) {

            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    /**
     * @Description: 删除声音
     */
    private void delVoice(String audioId) {
        // The del_voice event with this row's position is posted before the request is sent, so
        // listeners can drop the row without waiting for the server.
        MainEventBus eventBus = new MainEventBus();
        eventBus.action = "del_voice";
        eventBus.data = position;
        EventBusManager.getInstance().post(eventBus);
        LwRequest.delVoice(audioId, new LwCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse basicResultResponse) {

            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    @Override
    public void onLoginDone() {
        // Replays the action that opened the dialog: follow flips the flag and icon as onClick
        // does, and chat opens a private chat or, for the user's own clip, posts attention_friend.
        if (type == TYPE_LOGIN_FOLLOW) {
            if (voice.getAttendFlag() == 1) {
                voiceFollowOrDel.setImageResource(R.mipmap.voice_item_follow_p);
            } else {
                voiceFollowOrDel.setImageResource(R.mipmap.voice_item_follow_n);
            }
            voice.setAttendFlag(voice.getAttendFlag() == 1 ? 0 : 1);
            attentionOrNotByVoice(voice.getUserId(), voice.getAttendFlag());
        } else if (type == TYPE_LOGIN_CHAT) {
            if (!TextUtils.equals(voice.getUserId() + "", UserInfoUtils.getUserId() + "")) {
                UserChatActivity.skipUserChat(getContext(), voice.getUserId() + "", voice.getNickname(), voice.getAvatar());
            } else {
                MainEventBus mainEventBus = new MainEventBus();
                mainEventBus.action = "attention_friend";
                mainEventBus.data = voice;
                EventBusManager.getInstance().post(mainEventBus);
            }

        }
    }

    /**
     * 上报每条语音的收听时长
     */
    private void playVoiceDuration(String duration) {
        // Sends the clip's video id, audio id and poster id with the listened length; onCompletion
        // passes totalTime in milliseconds as text.
        VoiceDuration voiceDuration = new VoiceDuration();
        voiceDuration.content_id = voice.getVideoId();
        voiceDuration.content_voice_chat_id = voice.getAudioId();
        voiceDuration.voice_chat_user_id = voice.getUserId() + "";
        voiceDuration.duration = duration;
        NiuBuriedManager.getInstance().trackClickEvent("voice_chat_listen_duration", "每条语音听的时长上报", voiceDuration);
    }

    /**
     * Shared by the click handlers, it tags each analytics event with the clip's video id, audio
     * id and poster id.
     */
    private void clickVoiceEvent(String code, String name) {
        HomeVoiceCommentEvent voiceCommentEvent = new HomeVoiceCommentEvent();
        voiceCommentEvent.content_id = voice.getVideoId();
        voiceCommentEvent.content_voice_chat_id = voice.getAudioId();
        voiceCommentEvent.voice_chat_user_id = voice.getUserId() + "";
        NiuBuriedManager.getInstance().trackClickEvent(code, name, voiceCommentEvent);
    }

    /**
     * Implemented by the row's owner; compelte receives the next position and delete receives the
     * position of the removed row.
     */
    public interface OnVoicePlayListener {
        void start(int position);

        void pause();

        void compelte(int curentPosition);

        void delete(int position);
    }
}
