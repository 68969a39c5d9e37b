package com.pelvivel.shengka.video.module.channel.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.channel.model.bean.ChannelBean;

import java.util.Collections;
import java.util.List;

/**
 * The channel manager grid. mList holds, in order: the title row, my channels (the fixed ones
 * first), the "recommended" header row, then the channels not added yet; each row is inflated from
 * its ChannelBean's layout. In edit mode a tap on one of my channels moves it to the recommended
 * ones and a tap on a recommended channel moves it to the end of mine; fixed channels stay put.
 */
public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ChannelViewHolder> {
    private Context mContext;
    private List<ChannelBean> mList;
    /**
     * The channels of mList that are not in my channels, kept in step with every move.
     */
    private List<ChannelBean> mRecommendList;
    /**
     * Number of fixed channels at the head of my channels.
     */
    private int fixSize;
    /**
     * Number of my channels (fixed ones included); they sit at positions 1..selectedSize.
     */
    private int selectedSize;
    /**
     * Whether recommended channels can be added.
     */
    private boolean recommend;
    private boolean isEdit;
    private onItemRangeChangeListener mListener;

    public ChannelAdapter(Context context, List<ChannelBean> list, List<ChannelBean> recommendList) {
        this.mContext = context;
        this.mList = list;
        this.mRecommendList = recommendList;
    }

    @Override
    public int getItemViewType(int position) {
        return mList.get(position).getLayoutId();
    }

    @NonNull
    @Override
    public ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(viewType, parent, false);
        final ChannelViewHolder holder = new ChannelViewHolder(view);
        if (viewType == R.layout.adapter_title) {
            holder.tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setEdit(!isEdit);
                    notifyDataSetChanged();
                    if (mListener != null) {
                        mListener.setEdit();
                    }
                }
            });
        } else if (viewType == R.layout.adapter_channel) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (isMine(position)) {
                        if (isEdit && isMovable(position)) {
                            removeFromMine(position);
                        }
                    } else if (recommend) {
                        addToMine(position);
                    }
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelViewHolder holder, int position) {
        ChannelBean bean = mList.get(position);
        if (bean.getLayoutId() == R.layout.adapter_title) {
            holder.tvEdit.setText(isEdit ? R.string.channel_manager_done : R.string.channel_manager_edit);
        } else if (bean.getLayoutId() == R.layout.adapter_channel) {
            holder.tvName.setText(isMine(position) ? bean.getName() : "+ " + bean.getName());
            holder.ivDelete.setVisibility(isEdit && isMovable(position) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Whether the row is one of my channels.
     */
    public boolean isMine(int position) {
        return position >= 1 && position <= selectedSize;
    }

    /**
     * Whether the row is one of my channels that may be moved or removed (not a fixed one).
     */
    public boolean isMovable(int position) {
        return isMine(position) && position > fixSize && mList.get(position).getCategoryType() != 1;
    }

    /**
     * Moves one of my channels within my channels (drag).
     */
    public void onItemMove(int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mList, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mList, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * One of my channels becomes the first recommended channel, right after the header row.
     */
    private void removeFromMine(int position) {
        ChannelBean bean = mList.remove(position);
        // the header row is now at selectedSize; the channel goes right after it
        mList.add(selectedSize + 1, bean);
        selectedSize--;
        mRecommendList.add(0, bean);
        notifyItemMoved(position, selectedSize + 2);
        notifyItemChanged(selectedSize + 2);
        rangeChanged();
    }

    /**
     * A recommended channel becomes the last of my channels, right before the header row.
     */
    private void addToMine(int position) {
        ChannelBean bean = mList.remove(position);
        mList.add(selectedSize + 1, bean);
        selectedSize++;
        mRecommendList.remove(bean);
        notifyItemMoved(position, selectedSize);
        notifyItemChanged(selectedSize);
        rangeChanged();
    }

    private void rangeChanged() {
        if (mListener != null) {
            mListener.refreshItemDecoration();
        }
    }

    /**
     * Writes each channel's group from where it stands now: "0" for my channels, "1" for the
     * others.
     */
    public void updateStreamTypes() {
        for (ChannelBean bean : mList) {
            if (bean.getLayoutId() == R.layout.adapter_channel) {
                bean.setStreamGroup(mRecommendList.contains(bean) ? "1" : "0");
            }
        }
    }

    public List<ChannelBean> getmList() {
        return mList;
    }

    public void setFixSize(int fixSize) {
        this.fixSize = fixSize;
    }

    public void setSelectedSize(int selectedSize) {
        this.selectedSize = selectedSize;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public void setEdit(boolean edit) {
        this.isEdit = edit;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setOnItemRangeChangeListener(onItemRangeChangeListener listener) {
        this.mListener = listener;
    }

    /**
     * Told when channels change places (the grid's spacing must be recomputed) and when edit mode
     * is switched (dragging must be switched with it).
     */
    public interface onItemRangeChangeListener {
        void refreshItemDecoration();

        void setEdit();
    }

    static class ChannelViewHolder extends RecyclerView.ViewHolder {
        TextView tvEdit;
        TextView tvName;
        ImageView ivDelete;

        ChannelViewHolder(View itemView) {
            super(itemView);
            tvEdit = itemView.findViewById(R.id.tv_edit);
            tvName = itemView.findViewById(R.id.tv_channel_name);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }
    }
}
