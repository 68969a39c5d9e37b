package com.pelvivel.shengka.video.module.channel.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.agile.frame.holder.BaseHolder;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.channel.ui.holder.ChannelVideoHolder;
import com.pelvivel.shengka.video.module.channel.ui.holder.CommentHolder;
import com.pelvivel.shengka.video.module.home.bean.VoiceBean;
import com.pelvivel.shengka.video.module.search.ui.adapter.BaseAdapter;

import java.util.List;

/**
 * Lists VoiceBean comments with one layout and tracks a single selected position. Each
 * CommentHolder is given this adapter, so holders can reach the shared selection.
 */
public class CommentAdapter extends BaseAdapter<VoiceBean, ChannelVideoHolder> {
    /**
     * Starts at -1, which is not a valid list position, so no row is selected until
     * setSelectPosition is called.
     */
    int selectPosition = -1;

    public CommentAdapter(List<VoiceBean> infos) {
        super(infos);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_comment;
    }

    @NonNull
    @Override
    public BaseHolder<VoiceBean> getHolder(@NonNull View convertView) {
        CommentHolder commentHolder = new CommentHolder(convertView);
        // The holder gets the adapter after it is built, so it has access to the selection state
        // for this list.
        commentHolder.setAdapter(this);
        return commentHolder;
    }

    /**
     * Only stores the value and does not refresh any rows; redrawing is left to the caller.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public int getSelectPosition() {
        return selectPosition;
    }
}
