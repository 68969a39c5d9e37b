/*
 * Shows voice clips in a RecyclerView and plays one at a time through the static MediaManager
 * player. A tap on the item at lastPosition toggles the active clip, and a tap on any other item
 * starts that one. playVoice stops the previous VoiceView, starts the tapped one and, on
 * completion, moves on to the next index until it reaches the last. The voiceView field marks the
 * active item, while lastPosition is written only by the constructor and setLastPosition.
 * onItemClickListener must be set before playback: start, compelte, delete and playVoice call it
 * unchecked.
 */
package com.pelvivel.shengka.video.module.home.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.home.bean.VoiceBean;
import com.pelvivel.shengka.video.module.home.listener.OnVoiceItemStatusListener;
import com.pelvivel.shengka.video.module.widget.VoiceView;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.pelvivel.shengka.video.utils.MediaManager;
import com.sk.niustatistic.NiuBuriedManager;
import com.sk.niustatistic.bean.HomeVoicePlay;

import java.util.List;

public class VolumeAdapter extends RecyclerView.Adapter<VolumeAdapter.VolumeHolder> implements VoiceView.OnVoicePlayListener {
    private Context context;
    private final int TYPE_COMMON = 1;
    private final int TYPE_BIG = 2;
    private final int TYPE_END = 3;
    private List<VoiceBean> data;
    /**
     * Compared with the tapped position in the click handler to choose between toggling and
     * starting fresh; it starts at 1.
     */
    private int lastPosition = 1;

    private OnVoiceItemStatusListener onItemClickListener;
    private RecyclerView recyclerView;
    /**
     * VoiceView of the item currently playing or paused, or null when no item is active.
     */
    private VoiceView voiceView;
    private Handler handler = new Handler();

    public VolumeAdapter(Context context, RecyclerView recyclerView, List<VoiceBean> datas) {
        this.context = context;
        this.data = datas;
        this.recyclerView = recyclerView;
        lastPosition = 1;
    }


    public void setOnItemClickListener(OnVoiceItemStatusListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @NonNull
    @Override
    public VolumeHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;
        LogUtils.d("VolumeAdapter", "i---->" + i);

        // Only two view types are ever returned by getItemViewType, and each maps to a layout
        // here.
        int layoutId = 0;
        if (i == TYPE_COMMON) {
            layoutId = R.layout.home_voice_item;
        } else if (i == TYPE_END) {
            LogUtils.d("VolumeAdapter", "i----aaaa>");
            layoutId = R.layout.home_voice_end;
        }

        view = LayoutInflater.from(context).inflate(layoutId, viewGroup, false);
        return new VolumeHolder(view);
    }

    /**
     * The adapter never updates this itself, so the caller must keep it in step with the playing
     * item.
     */
    public void setLastPosition(int currentPosition) {
        LogUtils.d("currentPosition", "position-->" + currentPosition);
        lastPosition = currentPosition;
    }

    public int getLastPosition() {
        return lastPosition;
    }

    @Override
    public void onBindViewHolder(@NonNull VolumeHolder viewHolder, int i) {

        // The first two items are placeholders and stay hidden
        if (i == 0 || i == 1) {
            viewHolder.itemView.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.itemView.setVisibility(View.VISIBLE);
        }

        // Registering the adapter as play listener routes VoiceView callbacks (start, compelte,
        // delete) on to onItemClickListener.
        if (data != null && viewHolder.voiceView != null) {
            viewHolder.voiceView.setVoice(data.get(i));
            viewHolder.voiceView.setPosition(i);
            viewHolder.voiceView.setOnVoicePlayListener(this);
        }


        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null && viewHolder.voiceView != null) {
                    // For the same item with an active view there are three cases: paused resumes,
                    // playing pauses, and anything else stops, resets and clears voiceView. For
                    // example, with lastPosition 3, tapping item 3 while it plays pauses it, and a
                    // second tap resumes it.
                    if (voiceView != null && lastPosition == i) {
                        if (MediaManager.isPause) {
                            start(i);
                            MediaManager.resume();
                            voiceView.start();
                        } else {
                            if (MediaManager.isStart()) {
                                MediaManager.pause();
                                voiceView.pause();
                            } else {
                                voiceView.stop();
                                MediaManager.reset();
                                voiceView = null;
                            }
                        }
                    } else {
                        // Any other item, or no active view: notify start, play it and log a
                        // "voice_click_play" event.
                        start(i);
                        playVoice(i);
                        onPlayVoice("voice_click_play", data.get(i));
                    }
                }
            }

        });
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (data != null) {
            // State 0 gives the common layout and any other state gives the end layout; null data
            // falls back to common.
            if (data.get(position).getState() == 0) {
                return TYPE_COMMON;
            } else {
                return TYPE_END;
            }
        }
        return TYPE_COMMON;
    }


    @Override
    public void start(int position) {
        onItemClickListener.onVoiceStart(position);
    }

    @Override
    public void pause() {


    }

    @Override
    public void compelte(int position) {
        // For an index before the last, this notifies and plays that same position, while the last
        // index reports completion. With 5 items, position 3 plays 3, position 4 calls
        // onVoicePlayCompelte(4), and a larger position does nothing.
        if (position < data.size() - 1) {
            onItemClickListener.onVoiceItemClick(position);
            playVoice(position);
        } else if (position == data.size() - 1) {
            onItemClickListener.onVoicePlayCompelte(position);
        }
    }

    @Override
    public void delete(int position) {
        onItemClickListener.onVoiceDelete(position);
    }

    public class VolumeHolder extends RecyclerView.ViewHolder {
        public VoiceView voiceView;

        public VolumeHolder(@NonNull View itemView) {
            super(itemView);
            // Null if the inflated layout has no voice_view, which bind and click both check for.
            voiceView = itemView.findViewById(R.id.voice_view);
        }
    }

    public void playVoice(final int position) {

        if (recyclerView != null) {
            // Returns null when the item is not laid out, and then nothing plays.
            VolumeHolder viewHolder = (VolumeHolder) recyclerView.findViewHolderForAdapterPosition(position);
            if (viewHolder != null) {
                // Resetting the player and stopping the old view first keeps a single item shown
                // as playing.
                MediaManager.reset();
                if (voiceView != null)
                    voiceView.stop();
                voiceView = viewHolder.voiceView;
                if (voiceView != null) {
                    voiceView.start();
                    onItemClickListener.onVoiceItemClick(position);
                    // On completion, continue automatically with the next voice
                    MediaManager.playSound(context, data.get(position).getUrl(), new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // The player is released and voiceView cleared before deciding on the
                            // next item.
                            MediaManager.release();
                            voiceView.stop();
                            voiceView = null;
                            // With 5 items, finishing 2 auto-plays 3, while finishing 3 reaches
                            // index 4, the last, and reports completion without playing it.
                            if (position + 1 < data.size() - 1) {
                                onItemClickListener.onVoiceItemClick(position + 1);
                                playVoice(position + 1);
                                onPlayVoice("voice_auto_play", data.get(position + 1));
                            } else if (position + 1 == data.size() - 1) {
                                onItemClickListener.onVoicePlayCompelte(position + 1);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Pauses only the shared player; no VoiceView is told to pause.
     */
    public void pauseVoice() {
        if (recyclerView != null) {
            MediaManager.pause();
        }
    }

    private void onPlayVoice(String playType, VoiceBean voiceBean){
        HomeVoicePlay homeVoicePlay = new HomeVoicePlay();
        homeVoicePlay.play_type = playType;
        homeVoicePlay.content_id = voiceBean.getVideoId();
        homeVoicePlay.content_voice_chat_id = voiceBean.getAudioId();
        // The user id is turned into a string by concatenation.
        homeVoicePlay.voice_chat_user_id = voiceBean.getUserId()+"";
        NiuBuriedManager.getInstance().trackClickEvent("voice_play_click", "视频中的语聊声音播放", homeVoicePlay);
    }

}
