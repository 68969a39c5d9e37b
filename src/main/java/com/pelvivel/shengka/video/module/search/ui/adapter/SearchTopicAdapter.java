/*
 * Binds SearchResponseEntity items to rows inflated from item_search_topic and gives each row a
 * SearchTopicHolder, by filling in the two hooks of BaseAdapter.
 */
package com.pelvivel.shengka.video.module.search.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.agile.frame.holder.BaseHolder;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.search.model.entity.SearchResponseEntity;
import com.pelvivel.shengka.video.module.search.ui.holder.SearchTopicHolder;

import java.util.List;

public class SearchTopicAdapter extends BaseAdapter<SearchResponseEntity,SearchTopicHolder> {
    public SearchTopicAdapter(List<SearchResponseEntity> infos) {
        super(infos);
    }

    @NonNull
    @Override
    public BaseHolder<SearchResponseEntity> getHolder(@NonNull View v) {
        return new SearchTopicHolder(v);
    }

    /**
     * Ignores viewType, so every row in this list uses the same topic layout.
     */
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_search_topic;
    }
}
