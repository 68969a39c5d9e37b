/*
 * Adapter that lists SourceListBean items for hot searches. It uses the item_search_hot layout for
 * every view type and binds each item through a SearchHotHolder.
 */
package com.pelvivel.shengka.video.module.search.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.agile.frame.holder.BaseHolder;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.search.base.AppBaseAdapter;
import com.pelvivel.shengka.video.module.search.model.entity.SourceListBean;
import com.pelvivel.shengka.video.module.search.ui.holder.SearchHotHolder;

import java.util.List;

public class SearchHotAdapter extends AppBaseAdapter<SourceListBean> {

    /**
     * Not marked for injection, so the caller creates it with the item list directly.
     */
    public SearchHotAdapter(List<SourceListBean> infos) {
        super(infos);
    }

    @NonNull
    @Override
    public BaseHolder<SourceListBean> getHolder(@NonNull View v, int viewType) {
        return new SearchHotHolder(v);
    }

    @Override
    public int initView(int viewType) {
        return R.layout.item_search_hot;
    }
}
