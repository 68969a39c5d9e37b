/*
 * Adapter for hot search entries. Every item, whatever its view type, uses the item_hot_search
 * layout and is shown by a HotSeachHolder, while AppBaseAdapter handles the list and the binding.
 */
package com.pelvivel.shengka.video.module.search.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.agile.frame.holder.BaseHolder;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.search.base.AppBaseAdapter;
import com.pelvivel.shengka.video.module.search.model.entity.HotSearchEntry;
import com.pelvivel.shengka.video.module.search.ui.holder.HotSeachHolder;

import java.util.List;

import javax.inject.Inject;

/**
 * 热门搜索
 */
public class HotSearchAdapter extends AppBaseAdapter<HotSearchEntry> {

    /**
     * Marked for Dagger injection, which supplies the item list through HotSearchAdapter_Factory.
     */
    @Inject
    public HotSearchAdapter(List<HotSearchEntry> infos) {
        super(infos);
    }

    @NonNull
    @Override
    public BaseHolder<HotSearchEntry> getHolder(@NonNull View v, int viewType) {
        return new HotSeachHolder(v);
    }

    @Override
    public int initView(int viewType) {
        return R.layout.item_hot_search;
    }
}
