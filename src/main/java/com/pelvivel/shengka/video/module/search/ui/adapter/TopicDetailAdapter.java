/*
 * Binds TopicVideoListEntity items to rows inflated from topic_detail_item and gives each row a
 * TopicInfoHolder, by filling in the two hooks of BaseAdapter.
 */
package com.pelvivel.shengka.video.module.search.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.agile.frame.holder.BaseHolder;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.search.model.entity.TopicVideoListEntity;
import com.pelvivel.shengka.video.module.search.ui.holder.TopicInfoHolder;

import java.util.List;

public class TopicDetailAdapter extends BaseAdapter<TopicVideoListEntity, TopicInfoHolder> {
    public TopicDetailAdapter(List<TopicVideoListEntity> infos) {
        super(infos);
    }

    @NonNull
    @Override
    public BaseHolder<TopicVideoListEntity> getHolder(@NonNull View v) {
        return new TopicInfoHolder(v);
    }

    /**
     * Ignores viewType, so every row in this list uses the same layout.
     */
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.topic_detail_item;
    }

}
