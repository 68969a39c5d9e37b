/*
 * Feeds the privacy option list into a RecyclerView. Every row inflates
 * activity_publish_video_privacy_item and gets a PublishVideoPrivacyHolder, and all holders share
 * one click listener. Each row is filled from the entity at its position. The activity builds the
 * list and supplies the listener, and row taps travel from the holder back to that listener.
 */
package com.pelvivel.shengka.video.module.home.publishvideo.privacy.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.agile.frame.holder.BaseHolder;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.home.publishvideo.privacy.entity.PublishVideoPrivacyEntity;
import com.pelvivel.shengka.video.module.home.publishvideo.privacy.holder.PublishVideoPrivacyHolder;
import com.pelvivel.shengka.video.module.home.publishvideo.privacy.mvp.ui.activity.PublishVideoPrivacyActivity;
import com.pelvivel.shengka.video.module.search.base.AppBaseAdapter;
import com.pelvivel.shengka.video.utils.CollectionUtils;

import java.util.List;

public class PublishVideoPrivacyAdapter extends AppBaseAdapter {

    /**
     * One listener shared by every holder this adapter creates; it may be null, which the holder
     * checks before calling it.
     */
    private PublishVideoPrivacyActivity.ClickItemListener clickItemListener;

    public PublishVideoPrivacyAdapter(List infos, PublishVideoPrivacyActivity.ClickItemListener clickItemListener) {
        super(infos);
        this.clickItemListener = clickItemListener;
    }

    @NonNull
    @Override
    public BaseHolder getHolder(@NonNull View v, int viewType) {
        return new PublishVideoPrivacyHolder(v, clickItemListener);
    }

    @Override
    public int initView(int viewType) {
        return R.layout.activity_publish_video_privacy_item;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder != null && !CollectionUtils.isEmpty(getInfos())) {
            if (viewHolder instanceof PublishVideoPrivacyHolder) {
                PublishVideoPrivacyHolder publishVideoPrivacyHolder = (PublishVideoPrivacyHolder) viewHolder;
                // The cast requires every list item to be a PublishVideoPrivacyEntity; the
                // empty-list check above keeps get(i) from running on an empty list.
                PublishVideoPrivacyEntity publishVideoPrivacyEntity = (PublishVideoPrivacyEntity) getInfos().get(i);
                publishVideoPrivacyHolder.setData(publishVideoPrivacyEntity, i);
            }
        }
    }


}
