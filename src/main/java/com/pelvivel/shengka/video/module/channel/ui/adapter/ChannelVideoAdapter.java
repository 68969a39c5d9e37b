/*
 * Lists ChannelVideo items, using one layout and binding each row with ChannelVideoHolder. The
 * isShow and isScroll flags are public and are set from outside.
 */
package com.pelvivel.shengka.video.module.channel.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.agile.frame.holder.BaseHolder;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.channel.model.bean.ChannelVideo;
import com.pelvivel.shengka.video.module.channel.ui.holder.ChannelVideoHolder;
import com.pelvivel.shengka.video.module.search.ui.adapter.BaseAdapter;

import java.util.List;

public class ChannelVideoAdapter extends BaseAdapter<ChannelVideo, ChannelVideoHolder> {
    /**
     * Stored here rather than in each holder, so every holder that has this adapter sees the same
     * value.
     */
    public boolean isShow;
    public boolean isScroll;
    public ChannelVideoAdapter(List<ChannelVideo> infos) {
        super(infos);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_channel_video;
    }

    @NonNull
    @Override
    public BaseHolder<ChannelVideo> getHolder(@NonNull View convertView) {
        // Passes the adapter itself, so each holder has a reference to the adapter that holds the
        // shared flags.
        return new ChannelVideoHolder(convertView,this);
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public void setIsScroll(boolean isScroll) {
        this.isScroll = isScroll;
    }
}
