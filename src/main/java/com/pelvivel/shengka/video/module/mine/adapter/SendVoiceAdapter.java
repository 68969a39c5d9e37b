/*
 * Lists voice clips, each row showing the signed-in user's avatar and nickname, a video cover and
 * the clip's duration. Tapping the cover opens the video detail screen and sends an analytics
 * event. Tapping the play area plays or pauses the clip through one MusicPlayer shared by all
 * rows. Play state is kept in two places, the selected flag of the row's icon and the data item's
 * isPlaying flag, and the code sets them together. The player remembers the index of the row it
 * last prepared, so starting another row first marks the old row stopped and redraws it.
 */
package com.pelvivel.shengka.video.module.mine.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.home.activity.VideoDetailActivity;
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;
import com.pelvivel.shengka.video.module.mine.model.MineVoiceData;
import com.pelvivel.shengka.video.module.widget.CircleImageView;
import com.pelvivel.shengka.video.module.widget.MusicPlayer;
import com.pelvivel.shengka.video.utils.CollectionUtils;
import com.pelvivel.shengka.video.utils.GlideUtils;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.pelvivel.shengka.video.utils.RouteUtils;
import com.pelvivel.shengka.video.utils.ToastUtils;
import com.sk.niustatistic.NiuBuriedManager;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SendVoiceAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<MineVoiceData> myVoiceList;
    /**
     * One player serves every row. It is created in the constructor, and releasePlayer sets it to
     * null.
     */
    private MusicPlayer musicPlayer;

    public SendVoiceAdapter(Context context, ArrayList<MineVoiceData> myVoiceList) {
        this.context = context;
        this.myVoiceList = myVoiceList;
        this.musicPlayer = new MusicPlayer();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_send_voice, viewGroup, false);
        return new VoiceHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        final VoiceHolder voiceHolder = (VoiceHolder) viewHolder;
        final MineVoiceData mineVoiceData = myVoiceList.get(position);
        if (mineVoiceData != null) {
            GlideUtils.loadVideoImage(context, mineVoiceData.getCoverImage(), voiceHolder.coverImage);
            // The avatar and nickname come from the signed-in user rather than from the item, so
            // every row shows the same ones.
            Glide.with(context).load(UserInfoUtils.getUserAvatar()).into(voiceHolder.avatarImage);
            voiceHolder.nickname.setText(UserInfoUtils.getNickName());
            // The duration is followed by two apostrophes, so a duration of 12 is shown as "12''".
            voiceHolder.voiceDuration.setText(mineVoiceData.getDuration() + "''");
            voiceHolder.coverImage.setOnClickListener(v -> {
                Bundle data = new Bundle();
                data.putString("videoId", mineVoiceData.getVideoId());
                RouteUtils.goToActivity(context, VideoDetailActivity.class, data);
                NiuBuriedManager.getInstance().trackClickEvent("video_enter_click", "视频入口点击", createVideoClickEvent(mineVoiceData));

            });
            // Restores the icon from the data item's flag, so a recycled holder shows the correct
            // state for its new row.
            voiceHolder.playStateImage.setSelected(mineVoiceData.isPlaying());
            voiceHolder.playLayout.setOnClickListener(v -> {
                // The icon's selected flag, not the data flag, decides whether the tap pauses or
                // plays.
                if (voiceHolder.playStateImage.isSelected()) {
                    voiceHolder.playStateImage.setSelected(false);
                    mineVoiceData.setPlaying(false);
                    musicPlayer.pause();
                } else {
                    voiceHolder.playStateImage.setSelected(true);
                    // Playback resumes without preparing again only when the player already holds
                    // this same URL and has finished preparing; any other case goes through
                    // playMusic.
                    if (musicPlayer.isSameCurrent(mineVoiceData.getVoiceUrl()) && musicPlayer.isPrepared()) {
                        mineVoiceData.setPlaying(true);
                        musicPlayer.play();
                    } else {
                        playMusic(voiceHolder, mineVoiceData, position);
                    }
                }
            });
        }
    }

    /**
     * Prepares the clip's URL, marks the item playing, stores the row index in the player and
     * installs callbacks that turn the row off on completion or error. Two analytics events are
     * sent on every call. Example: row 3 is playing and row 5 is tapped; getIndex returns 3, which
     * is not 5, so row 3 is flagged off and redrawn, and then the index becomes 5.
     */
    private void playMusic(final VoiceHolder voiceHolder, final MineVoiceData mineVoiceData, int position) {
        // Preparing the same row again skips the refresh, because its flags are set again just
        // below.
        if (position != musicPlayer.getIndex()) {
            refreshOldPlayState();
        }
        musicPlayer.prepare(mineVoiceData.getVoiceUrl());
        mineVoiceData.setPlaying(true);
        musicPlayer.setIndex(position);
        // The new listener replaces the previous one, so only the latest tapped row's holder and
        // item receive callbacks.
        musicPlayer.setMusicPlayerListener(new MusicPlayer.MusicPlayerListener() {
            @Override
            public void onPrepared(int duration) {
                // Finishing preparation only logs, because the icon was already selected when the
                // row was tapped.
                LogUtils.d("SendVoiceAdapter", "play onPrepared:" + duration);
            }

            @Override
            public void onCompletion() {
                LogUtils.d("SendVoiceAdapter", "play completion");
                voiceHolder.playStateImage.setSelected(false);
                mineVoiceData.setPlaying(false);
            }

            @Override
            public void onError(int what) {
                LogUtils.d("SendVoiceAdapter", "error:" + what);
                voiceHolder.playStateImage.setSelected(false);
                mineVoiceData.setPlaying(false);
                // An error resets both flags just as completion does, and also shows a short
                // toast.
                ToastUtils.showSmallToast("播放失败");
            }
        });
        //点击语音气泡
        NiuBuriedManager.getInstance().trackClickEvent("voice_play_click", "点击语音气泡", createVoiceClickEvent(mineVoiceData));
        //每条语聊听的时长上报
        NiuBuriedManager.getInstance().trackCustormEvent("voice_chat_listen_duration", "每条语聊听的时长上报", createVoiceDurationEvent(mineVoiceData));
    }

    //点击语音气泡事件
    private JSONObject createVoiceClickEvent(MineVoiceData mineVoiceData) {
        // A null item produces a null payload instead of an empty object.
        if (null == mineVoiceData) return null;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content_id", mineVoiceData.getVideoId());
            jsonObject.put("content_title", mineVoiceData.getTitle());
            jsonObject.put("content_cate_id", mineVoiceData.getCategoryId());
            jsonObject.put("content_cate_name", "");
            jsonObject.put("content_voice_chat_id", mineVoiceData.getVoiceId());
        } catch (JSONException e) {
            // If a put fails, the partly filled object is still returned.
            e.printStackTrace();
        }
        return jsonObject;
    }

    //每条语聊听的时长上报
    private JSONObject createVoiceDurationEvent(MineVoiceData mineVoiceData) {
        if (null == mineVoiceData) return null;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content_id", mineVoiceData.getVideoId());
            jsonObject.put("content_title", mineVoiceData.getTitle());
            jsonObject.put("content_cate_id", mineVoiceData.getCategoryId());
            jsonObject.put("content_cate_name", "");
            jsonObject.put("content_voice_chat_id", mineVoiceData.getVoiceId());
            // The user id is sent as a string.
            jsonObject.put("voice_chat_user_id", String.valueOf(UserInfoUtils.getUserId()));
            jsonObject.put("duration", mineVoiceData.getDuration());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    //点击视频入口事件
    private JSONObject createVideoClickEvent(MineVoiceData mineVoiceData) {
        if (null == mineVoiceData) return null;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content_id", mineVoiceData.getVideoId());
            jsonObject.put("content_title", mineVoiceData.getTitle());
            jsonObject.put("content_cate_id", mineVoiceData.getCategoryId());
            jsonObject.put("content_cate_name", "");
            jsonObject.put("content_voice_chat_id", mineVoiceData.getVoiceId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Returns early when the list is empty or the player has been released. The bounds check keeps
     * get from throwing for an index outside the list.
     */
    private void refreshOldPlayState() {
        if (CollectionUtils.isEmpty(myVoiceList) || null == musicPlayer) return;
        int oldPosition = musicPlayer.getIndex();
        if (oldPosition >= 0 && oldPosition < myVoiceList.size()) {
            MineVoiceData oldMineVoicelData = myVoiceList.get(oldPosition);
            oldMineVoicelData.setPlaying(false);
        }
        // Redrawing the old row reads its isPlaying flag, which is now false, and so clears its
        // icon.
        notifyItemChanged(oldPosition);
    }

    @Override
    public int getItemCount() {
        return myVoiceList == null ? 0 : myVoiceList.size();
    }

    /**
     * Once released, the player field is null, so resetPlayer and refreshOldPlayState do nothing
     * afterwards.
     */
    public void releasePlayer() {
        if (null != musicPlayer) {
            musicPlayer.release();
            musicPlayer = null;
        }
    }

    /**
     * Clears the last prepared row's flag and redraws it before resetting the player, so no row is
     * left showing a playing icon.
     */
    public void resetPlayer() {
        if (null != musicPlayer) {
            refreshOldPlayState();
            musicPlayer.reset();
        }
    }

    /**
     * ButterKnife.bind in the constructor fills all six fields before onBindViewHolder reads them.
     */
    public class VoiceHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.voice_nickname_txt)
        TextView nickname;
        @BindView(R.id.mine_voice_avatar)
        CircleImageView avatarImage;
        @BindView(R.id.voice_video_cover)
        ImageView coverImage;
        @BindView(R.id.voice_duration_txt)
        TextView voiceDuration;
        @BindView(R.id.voice_play_state)
        ImageView playStateImage;
        @BindView(R.id.voice_play_layout)
        LinearLayout playLayout;

        public VoiceHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
