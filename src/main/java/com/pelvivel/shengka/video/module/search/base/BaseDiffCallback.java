/*
 * A DiffUtil callback that holds an old and a new list and turns DiffUtil's position-based checks
 * into typed item comparisons left to subclasses. The new list is fixed at construction. The old
 * list must be set through setOldLost before DiffUtil runs, as AppBaseAdapter does.
 */
package com.pelvivel.shengka.video.module.search.base;

import android.support.v7.util.DiffUtil;

import com.pelvivel.shengka.video.utils.CollectionUtils;

import java.util.List;

public abstract class BaseDiffCallback<Entity> extends DiffUtil.Callback {

    private List<Entity> mNewList;
    private List<Entity> mOldLost;

    public BaseDiffCallback(List<Entity> newLost) {

        mNewList = newLost;
    }

    @Override
    public int getOldListSize() {
        return CollectionUtils.size(mOldLost);
    }

    @Override
    public int getNewListSize() {
        return CollectionUtils.size(mNewList);
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return areItemsTheSame(getOldItem(oldItemPosition), getNewItem(newItemPosition));
    }

    public abstract boolean areItemsTheSame(Entity oldT, Entity newT);

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return areContentsTheSame(getOldItem(oldItemPosition), getNewItem(newItemPosition));
    }

    public abstract boolean areContentsTheSame(Entity oldT, Entity newT);

    /**
     * Reads the old list directly, so setOldLost must have been called first.
     */
    public Entity getOldItem(int pos) {
        return mOldLost.get(pos);
    }

    public Entity getNewItem(int pos) {
        return mNewList.get(pos);
    }

    /**
     * Only the reference is stored, so later changes to that list change what this callback
     * reports.
     */
    public void setOldLost(List<Entity> oldLost) {

        mOldLost = oldLost;
    }

    public List<Entity> getOldLost() {

        return mOldLost;
    }

    public List<Entity> getNewList() {

        return mNewList;
    }
}
