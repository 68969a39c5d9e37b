/*
 * A base list adapter that replaces its items either wholesale with notifyDataSetChanged or
 * through DiffUtil. The DiffUtil path compares the current items with a new list and sends
 * fine-grained change notifications. addList appends by diffing a combined copy, and every item
 * reports one view type.
 */
package com.pelvivel.shengka.video.module.search.base;

import android.support.v7.util.DiffUtil;

import com.agile.frame.adapter.BaseAdapter;
import com.pelvivel.shengka.video.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class AppBaseAdapter<T> extends BaseAdapter<T> {

    private final int DEFAULTTYPE = 1;

    public AppBaseAdapter(List<T> infos) {
        super(infos);
    }

    /**
     * Replaces everything and redraws all rows without diffing.
     */
    public void setData(List<T> datas) {
        mInfos.clear();
        mInfos.addAll(datas);
        notifyDataSetChanged();
    }

    public void addList(List<T> datas) {
        // A new list is built so the current items stay intact as the old side of the diff;
        // appending 3 items to 10 yields one insert of 3 at position 10.
        List<T> adds = new ArrayList<>();
        adds.addAll(mInfos);
        adds.addAll(datas);
        setList(adds);
    }

    public void setList(List<T> newLists) {

        // Both checks compare references, so an item changed in place counts as unchanged and its
        // row is not rebound.
        setList(new BaseDiffCallback<T>(newLists) {

            @Override
            public boolean areItemsTheSame(T oldT, T newT) {
                return oldT == newT;
            }

            @Override
            public boolean areContentsTheSame(T oldT, T newT) {
                return oldT == newT;
            }
        });

    }

    public void setList(BaseDiffCallback<T> diffCallback) {
        List<T> mInfos = getInfos();

        // The callback keeps this same list instance as its old list, so the diff must be computed
        // before the list is cleared below; clearing first would make the old size 0.
        diffCallback.setOldLost(mInfos);
        // Move detection is on, so reordered items are reported as moves instead of removals and
        // inserts.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(diffCallback, true);
        List<T> newLost = diffCallback.getNewList();
        setList(mInfos, newLost, result);
    }

    /**
     * The result passed in must have been computed against the current items, or the dispatched
     * positions will not match.
     */
    public void setList(List<T> newLists, DiffUtil.DiffResult result) {
        setList(getInfos(), newLists, result);
    }

    /**
     * The adapter's own list is refilled in place; an empty or null new list leaves it empty.
     * Updates are dispatched only after the data matches the new state.
     */
    private void setList(List<T> oldList, List<T> newLists, DiffUtil.DiffResult result) {
        oldList.clear();
        if (!CollectionUtils.isEmpty(newLists)) {
            oldList.addAll(newLists);
        }
        result.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemViewType(int position) {
        return DEFAULTTYPE;
    }
}
