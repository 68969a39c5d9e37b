/*
 * Shows a list of UpListBean items, using one layout and binding each row with ChannelHolder.
 */
package com.pelvivel.shengka.video.module.channel.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.agile.frame.holder.BaseHolder;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.channel.model.bean.UpListBean;
import com.pelvivel.shengka.video.module.channel.ui.holder.ChannelHolder;
import com.pelvivel.shengka.video.module.search.base.AppBaseAdapter;

import java.util.List;

public class ChannelHeartAdapter extends AppBaseAdapter<UpListBean> {
    public ChannelHeartAdapter(List<UpListBean> data) {
        super(data);
    }

    @NonNull
    @Override
    public BaseHolder<UpListBean> getHolder(@NonNull View convertView, int viewType) {
        // All view types use ChannelHolder, so the holder must handle every row in the list.
        return new ChannelHolder(convertView);
    }

    @Override
    public int initView(int viewType) {
        // viewType is ignored, so every row inflates the same layout.
        return R.layout.channel_top_video_user;
    }
}
