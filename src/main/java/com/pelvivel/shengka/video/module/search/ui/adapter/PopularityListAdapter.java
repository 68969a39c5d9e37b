/*
 * Adapter for RankList rows. Every position inflates item_popularity_list, whatever the view type,
 * and binds its RankList through a PopularityListHolder.
 */
package com.pelvivel.shengka.video.module.search.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.agile.frame.holder.BaseHolder;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.search.base.AppBaseAdapter;
import com.pelvivel.shengka.video.module.search.model.entity.RankList;
import com.pelvivel.shengka.video.module.search.ui.holder.PopularityListHolder;

import java.util.List;

import javax.inject.Inject;

public class PopularityListAdapter extends AppBaseAdapter<RankList> {

    /**
     * Marked for injection, so PopularityListAdapter_Factory supplies the list of RankList items.
     */
    @Inject
    public PopularityListAdapter(List<RankList> infos) {
        super(infos);
    }

    @NonNull
    @Override
    public BaseHolder<RankList> getHolder(@NonNull View v, int viewType) {
        return new PopularityListHolder(v);
    }

    @Override
    public int initView(int viewType) {
        return R.layout.item_popularity_list;
    }
}
