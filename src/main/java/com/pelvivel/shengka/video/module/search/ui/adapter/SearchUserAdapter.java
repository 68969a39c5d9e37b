/*
 * Binds SearchResponseEntity items to rows inflated from item_search_user and gives each row a
 * SearchUserHolder, by filling in the two hooks of BaseAdapter.
 */
package com.pelvivel.shengka.video.module.search.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.agile.frame.holder.BaseHolder;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.search.model.entity.SearchResponseEntity;
import com.pelvivel.shengka.video.module.search.ui.holder.SearchUserHolder;

import java.util.List;

public class SearchUserAdapter extends BaseAdapter<SearchResponseEntity,SearchUserHolder> {
    public SearchUserAdapter(List<SearchResponseEntity> infos) {
        super(infos);
    }

    @NonNull
    @Override
    public BaseHolder<SearchResponseEntity> getHolder(@NonNull View v) {
        return new SearchUserHolder(v);
    }

    /**
     * Ignores viewType, so every row in this list uses the same user layout.
     */
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_search_user;
    }
}
