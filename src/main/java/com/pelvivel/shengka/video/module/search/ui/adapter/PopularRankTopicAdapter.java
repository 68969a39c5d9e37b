/*
 * Adapter for popular-rank topic entries. It always inflates the popular_rank_topic layout,
 * whatever the view type, and shows each PopularRankEntity in a PopularRankTopicHolder.
 */
package com.pelvivel.shengka.video.module.search.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.agile.frame.holder.BaseHolder;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.search.base.AppBaseAdapter;
import com.pelvivel.shengka.video.module.search.model.entity.PopularRankEntity;
import com.pelvivel.shengka.video.module.search.ui.holder.PopularRankTopicHolder;

import java.util.List;

import javax.inject.Inject;

public class PopularRankTopicAdapter extends AppBaseAdapter<PopularRankEntity> {

    /**
     * Marked for Dagger injection, so PopularRankTopicAdapter_Factory supplies the list of
     * entries.
     */
    @Inject
    public PopularRankTopicAdapter(List<PopularRankEntity> infos) {
        super(infos);
    }

    @NonNull
    @Override
    public BaseHolder<PopularRankEntity> getHolder(@NonNull View v, int viewType) {
        return new PopularRankTopicHolder(v);
    }

    @Override
    public int initView(int viewType) {
        return R.layout.popular_rank_topic;
    }
}
