/*
 * Base RecyclerView adapter for the refresh library's BaseRecyclerAdapter. It inflates a layout
 * for each view type, wraps that layout in the BaseHolder the subclass supplies, and binds items
 * from the shared list mInfos. Item clicks pass through the holder to an optional listener, and
 * the position is shifted by one when a header view is set. There are two ways to update: setData
 * refills the list and redraws every row, while the setList methods compute a DiffUtil diff
 * between the current list and a new one. They refill the same list object and dispatch the
 * changes, shifted by getStart().
 */
package com.pelvivel.shengka.video.module.search.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
import android.support.v7.util.ListUpdateCallback;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.agile.frame.holder.BaseHolder;
import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.pelvivel.shengka.video.module.search.base.BaseDiffCallback;
import com.pelvivel.shengka.video.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T, F extends BaseHolder> extends BaseRecyclerAdapter<F> {
    /**
     * Null until setOnItemClickListener is called; while it is null, clicks are ignored.
     */
    protected com.agile.frame.adapter.BaseAdapter.OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * Holds only the most recently created holder, because each onCreateViewHolder call overwrites
     * it.
     */
    private BaseHolder<T> mHolder;
    /**
     * The list passed to the constructor is kept and changed in place by setData and setList, so
     * the caller's list changes along with it.
     */
    protected List<T> mInfos;

    public abstract int getLayoutId(int viewType);

    @NonNull
    public abstract BaseHolder<T> getHolder(@NonNull View v);

    @Override
    public F getViewHolder(View view) {
        // This is an unchecked cast: the holder built by getHolder must really be an F, or a
        // ClassCastException follows where it is used.
        return (F) getHolder(view);
    }

    @Override
    public F onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        mHolder = getViewHolder(view);
        mHolder.setOnItemClickListener(new BaseHolder.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                if (mOnItemClickListener != null && mInfos.size() > 0) {
                    // When a header is present, adapter positions count the header row, so a tap
                    // at position 3 reads mInfos.get(2).
                    if (customHeaderView != null) {
                        mOnItemClickListener.onItemClick(view, viewType, mInfos.get(position - 1), position);
                    } else {
                        mOnItemClickListener.onItemClick(view, viewType, mInfos.get(position), position);
                    }
                }
            }
        });
        return (F) mHolder;
    }

    @Override
    public void onBindViewHolder(F holder, int position, boolean isItem) {
        holder.setData(mInfos.get(position), position);
    }

    @Override
    public int getAdapterItemCount() {
        // A null list and an empty list both count as zero items.
        return CollectionUtils.isEmpty(mInfos) ? 0 : mInfos.size();
    }


    public BaseAdapter(List<T> infos) {
        this.mInfos = infos;
    }

    public List<T> getInfos() {
        return mInfos;
    }

    public T getItem(int position) {
        // Only a null list yields null; a position outside the list still throws.
        return mInfos == null ? null : mInfos.get(position);
    }

    /**
     * 释放所有的Holder
     */
    public static void releaseAllHolder(RecyclerView recyclerView) {
        if (recyclerView == null) return;
        // Releases only holders whose views are currently attached as children of the
        // RecyclerView.
        for (int i = recyclerView.getChildCount() - 1; i >= 0; i--) {
            final View view = recyclerView.getChildAt(i);
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
            if (viewHolder != null && viewHolder instanceof BaseHolder) {
                ((BaseHolder) viewHolder).onRelease();
            }
        }
    }

    public void setOnItemClickListener(com.agile.frame.adapter.BaseAdapter.OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener<T> {
        void onItemClick(@NonNull View view, int viewType, @NonNull T data, int position);
    }




    public void setData(List<T> datas) {
        // Every row is redrawn with no per-item animation; datas must not be null, or addAll
        // throws.
        this.mInfos.clear();
        this.mInfos.addAll(datas);
        notifyDataSetChanged();
    }
 
    public void addList(List<T> datas) {
        // A fresh copy is needed because the diff compares it with the current list, which setList
        // then clears and refills.
        ArrayList<T> objects = new ArrayList<>();
        objects.addAll(mInfos);
        objects.addAll(datas);
        setList(objects);
    }
 
    public void setList(List<T> datas) {
        setList(new BaseDiffCallback<T>(datas) {
            @Override
            public boolean areItemsTheSame(T oldItem, T newItem) {
                // Items match only when they are the same object, so after addList the old objects
                // still match and only the appended ones are dispatched as insertions.
                return oldItem == newItem;
 
            }
 
            @Override
            public boolean areContentsTheSame(T oldItem, T newItem) {
                return oldItem == newItem;
 
            }
        });
    }
 
    public void setList(BaseDiffCallback<T> cb) {
        List<T> orgList = getInfos();
        cb.setOldLost(orgList);
        // The diff must run before the private setList clears the old list, because it reads both
        // lists; passing true also detects moved items.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(cb, true);
        List<T> curList = cb.getNewList();
        setList(orgList, curList, result);
    }
 
    public void setList(List<T> list, DiffUtil.DiffResult result) {
        // result must have been computed against what getInfos() holds right now, or the
        // dispatched positions will not match the list.
        setList(getInfos(), list, result);
    }
 
    private void setList(List<T> orgList, List<T> newList, DiffUtil.DiffResult result) {
        // The data is refilled before the updates are dispatched, so the adapter already reports
        // the new contents when RecyclerView applies them. The diff counts data indexes, which
        // start after the header row when there is one.
        orgList.clear();
        if (!CollectionUtils.isEmpty(newList)) {
            orgList.addAll(newList);
        }
        final int start = getStart();
        result.dispatchUpdatesTo(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                notifyItemRangeInserted(position + start, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                notifyItemRangeRemoved(position + start, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                notifyItemMoved(fromPosition + start, toPosition + start);
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
                notifyItemRangeChanged(position + start, count, payload);
            }
        });
    }
}
