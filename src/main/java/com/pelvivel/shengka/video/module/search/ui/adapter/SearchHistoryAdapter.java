/*
 * Adapter for search history entries. Every row, whatever its view type, inflates
 * item_search_history and is bound by a SearchHistoryHolder.
 */
package com.pelvivel.shengka.video.module.search.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.agile.frame.holder.BaseHolder;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.search.base.AppBaseAdapter;
import com.pelvivel.shengka.video.module.search.model.entity.SearchHistoryEntity;
import com.pelvivel.shengka.video.module.search.ui.holder.SearchHistoryHolder;

import java.util.List;

public class SearchHistoryAdapter extends AppBaseAdapter<SearchHistoryEntity> {

    /**
     * Not marked for injection, so callers build it directly and pass in the history list
     * themselves.
     */
    public SearchHistoryAdapter(List<SearchHistoryEntity> infos) {
        super(infos);
    }

    @NonNull
    @Override
    public BaseHolder<SearchHistoryEntity> getHolder(@NonNull View v, int viewType) {
        return new SearchHistoryHolder(v);
    }

    @Override
    public int initView(int viewType) {
        return R.layout.item_search_history;

    }
}
