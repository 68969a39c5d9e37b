/*
 * Shows blocked users in a RecyclerView. Each row is inflated from item_black_list, its avatar is
 * loaded with Glide, and its nickname and remark are set from the BlackListData at that position.
 * A tap on the row's button goes to the registered OnItemClickListener together with the holder
 * and that row's data. The caller can then pass that data to removeItems, which deletes the entry
 * from the list it shares with the caller and redraws all rows.
 */
package com.pelvivel.shengka.video.module.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.mine.model.BlackListData;
import com.pelvivel.shengka.video.module.widget.CircleImageView;
import com.pelvivel.shengka.video.utils.GlideUtils;

import java.util.ArrayList;

public class BlackListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * This is the caller's own list, not a copy, so removeItems changes it for the caller too.
     */
    private ArrayList<BlackListData> blackList;
    /**
     * May stay null; button taps are then ignored.
     */
    private OnItemClickListener onItemClickListener;

    public BlackListAdapter(Context context, ArrayList<BlackListData> blackList) {
        this.context = context;
        this.blackList = blackList;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_black_list, viewGroup, false);
        BlackListAdapter.BlackHolder storeHolder = new BlackHolder(itemView);
        return storeHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        BlackHolder blackHolder = (BlackHolder) holder;
        final BlackListData blackListData = blackList.get(i);

        if (blackListData != null) {
            Glide.with(context).load(blackListData.getUserAvatar()).apply(GlideUtils.createAvatarRequestOptions()).into(blackHolder.avatarImage);
            blackHolder.nickname.setText(blackListData.getNickname());
            blackHolder.followDes.setText(blackListData.getRemark());
            // The lambda captures this row's data, so a tap reports the item bound here rather
            // than reading the position again. The listener field is checked at tap time, so a
            // listener registered after binding still receives taps.
            blackHolder.followBtn.setOnClickListener((v) -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder, blackListData);
                }
            });
        }
    }

    public void removeItems(BlackListData data) {
        if (data == null ) {
            return;
        }
        // contains and remove both match with equals, and remove deletes only the first equal
        // entry. notifyDataSetChanged runs even when nothing matched, which redraws every row.
        if (blackList.contains(data)) {
            blackList.remove(data);
        }

        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never asks to bind a row.
        return blackList == null ? 0 : blackList.size();
    }

    public class BlackHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.black_friend_nickname_txt)
        TextView nickname;
        @BindView(R.id.black_friend_avatar)
        CircleImageView avatarImage;
        @BindView(R.id.block_btn)
        TextView followBtn;
        @BindView(R.id.black_friend_des_txt)
        TextView followDes;

        public BlackHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind applies the generated holder binding, which fills the four fields
            // from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder viewHolder, BlackListData data);
    }
}
