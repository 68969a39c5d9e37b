/*
 * Shows HotSearchEntry items as rows inflated from item_today_hot_video, each bound by a
 * TodayHotVideoHolder, through the initView and getHolder hooks of AppBaseAdapter.
 */
package com.pelvivel.shengka.video.module.search.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.agile.frame.holder.BaseHolder;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.search.base.AppBaseAdapter;
import com.pelvivel.shengka.video.module.search.model.entity.HotSearchEntry;
import com.pelvivel.shengka.video.module.search.ui.holder.TodayHotVideoHolder;

import java.util.List;

import javax.inject.Inject;

public class TodayHotVideoAdapter extends AppBaseAdapter<HotSearchEntry> {

    @Inject
    public TodayHotVideoAdapter(List<HotSearchEntry> infos) {
        super(infos);
    }

    /**
     * Returns one layout whatever viewType is passed.
     */
    @Override
    public int initView(int viewType) {
        return R.layout.item_today_hot_video;
    }

    @NonNull
    @Override
    public BaseHolder<HotSearchEntry> getHolder(@NonNull View v, int viewType) {
        return new TodayHotVideoHolder(v);
    }
}
