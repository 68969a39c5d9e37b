/*
 * Shows SourceListBean items as rows inflated from item_search_today_hot_video, each bound by a
 * TodyHotHolder, through the initView and getHolder hooks of AppBaseAdapter.
 */
package com.pelvivel.shengka.video.module.search.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.agile.frame.holder.BaseHolder;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.search.base.AppBaseAdapter;
import com.pelvivel.shengka.video.module.search.model.entity.SourceListBean;
import com.pelvivel.shengka.video.module.search.ui.holder.TodyHotHolder;

import java.util.List;

import javax.inject.Inject;

public class TodyHotVideoAdapter extends AppBaseAdapter<SourceListBean>{


    @Inject
    public TodyHotVideoAdapter(List<SourceListBean> infos) {
        super(infos);
    }

    /**
     * Returns one layout whatever viewType is passed.
     */
    @Override
    public int initView(int viewType) {
        return R.layout.item_search_today_hot_video;
    }

    @NonNull
    @Override
    public BaseHolder<SourceListBean> getHolder(@NonNull View v, int viewType) {
        return new TodyHotHolder(v);
    }
}
