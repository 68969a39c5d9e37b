/*
 * Adapter for SourceListBean items. Whatever the view type, it inflates the
 * item_find_fascinating_list layout and binds each item through a FindFacinatingHolder.
 */
package com.pelvivel.shengka.video.module.search.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.agile.frame.holder.BaseHolder;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.search.base.AppBaseAdapter;
import com.pelvivel.shengka.video.module.search.model.entity.SourceListBean;
import com.pelvivel.shengka.video.module.search.ui.holder.FindFacinatingHolder;

import java.util.List;

import javax.inject.Inject;

public class RcFindFascinatingAdapter extends AppBaseAdapter<SourceListBean> {

    /**
     * Marked for injection, so RcFindFascinatingAdapter_Factory supplies the list of
     * SourceListBean items.
     */
    @Inject
    public RcFindFascinatingAdapter(List<SourceListBean> infos) {
        super(infos);
    }

    @NonNull
    @Override
    public BaseHolder<SourceListBean> getHolder(@NonNull View v, int viewType) {
        return new FindFacinatingHolder(v);
    }

    @Override
    public int initView(int viewType) {
        return R.layout.item_find_fascinating_list;
    }
}
