package com.agile.frame.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.agile.frame.holder.BaseHolder;

import java.util.List;

/**
 * Base RecyclerView adapter over a list of data items. Each row is inflated from initView(viewType)
 * and wrapped by getHolder; clicks on a holder reach the OnRecyclerViewItemClickListener with the
 * clicked view, the view type, the row's item and its position.
 * The view holder type stays RecyclerView.ViewHolder so that raw subclasses may override either
 * onBindViewHolder(RecyclerView.ViewHolder, int) or onBindViewHolder(BaseHolder, int) with both
 * javac and ecj.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<T> mInfos;
    protected OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public BaseAdapter(List<T> infos) {
        super();
        this.mInfos = infos;
    }

    @NonNull
    @Override
    public BaseHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(initView(viewType), parent, false);
        @SuppressWarnings("unchecked")
        BaseHolder<T> holder = getHolder(view, viewType);
        holder.setOnItemClickListener(new BaseHolder.OnViewClickListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onViewClick(View view, int position) {
                // A holder that is being removed reports NO_POSITION; its click is dropped.
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(view, viewType, mInfos.get(position), position);
                }
            }
        });
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((BaseHolder<T>) holder, position);
    }

    public void onBindViewHolder(@NonNull BaseHolder<T> holder, int position) {
        holder.setData(mInfos.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mInfos == null ? 0 : mInfos.size();
    }

    public List<T> getInfos() {
        return mInfos;
    }

    /**
     * Raw return type: a subclass may declare a narrower holder type.
     */
    @NonNull
    public abstract BaseHolder getHolder(@NonNull View v, int viewType);

    /**
     * @return the layout of a row of this view type
     */
    public abstract int initView(int viewType);

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener<T> {
        void onItemClick(@NonNull View view, int viewType, @NonNull T data, int position);
    }
}
