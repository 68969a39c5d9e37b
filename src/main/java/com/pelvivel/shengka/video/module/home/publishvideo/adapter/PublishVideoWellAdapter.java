/*
 * Shows topic entries as RecyclerView rows built from the publish-video item layout. Every holder
 * it creates gets the same click listener, so a tapped row hands its PublishVideoWellEntity back
 * to the activity. Binding looks up the entity at the row position and passes it to the holder.
 */
package com.pelvivel.shengka.video.module.home.publishvideo.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.agile.frame.holder.BaseHolder;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.home.publishvideo.entity.PublishVideoWellEntity;
import com.pelvivel.shengka.video.module.home.publishvideo.holder.PublishVideoWellHolder;
import com.pelvivel.shengka.video.module.home.publishvideo.mvp.ui.activity.PublishVideoActivity;
import com.pelvivel.shengka.video.module.search.base.AppBaseAdapter;
import com.pelvivel.shengka.video.utils.CollectionUtils;

import java.util.List;

public class PublishVideoWellAdapter extends AppBaseAdapter {
    /**
     * Passed unchanged to every holder. It may be null, because the holder checks for null before
     * calling it.
     */
    private PublishVideoActivity.ClickItemListener clickItemListener;

    public PublishVideoWellAdapter(List infos, PublishVideoActivity.ClickItemListener clickItemListener) {
        super(infos);
        this.clickItemListener = clickItemListener;
    }

    @NonNull
    @Override
    public BaseHolder getHolder(@NonNull View v, int viewType) {
        return new PublishVideoWellHolder(v, clickItemListener);
    }

    @Override
    public int initView(int viewType) {
        return R.layout.activity_publish_video_well_item;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Nothing is bound when the holder is null or CollectionUtils reports the list as empty.
        if (viewHolder == null || CollectionUtils.isEmpty(getInfos())) {
            return;
        } else if (viewHolder instanceof PublishVideoWellHolder) {
            PublishVideoWellHolder publishVideoWellHolder = (PublishVideoWellHolder) viewHolder;
            // Every element must be a PublishVideoWellEntity. Any other type throws
            // ClassCastException here.
            PublishVideoWellEntity publishVideoWellEntity = (PublishVideoWellEntity) getInfos().get(i);
            publishVideoWellHolder.setData(publishVideoWellEntity, i);
        }
    }
}
