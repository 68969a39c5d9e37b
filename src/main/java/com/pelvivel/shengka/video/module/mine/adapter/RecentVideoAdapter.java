/*
 * Shows video entries with a cover image and a like count. Outside edit mode, tapping a row opens
 * the video detail screen for that video's id. In edit mode, tapping ticks or unticks the row.
 * removeItems drops the ticked entries from the caller's list, redraws the list and hands the
 * selection to the listener. Unlike a file deletion, nothing here touches storage, so any further
 * removal is left to the listener.
 */
package com.pelvivel.shengka.video.module.mine.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.home.activity.VideoDetailActivity;
import com.pelvivel.shengka.video.module.mine.model.RecentVideoData;
import com.pelvivel.shengka.video.utils.CollectionUtils;
import com.pelvivel.shengka.video.utils.GlideUtils;
import com.pelvivel.shengka.video.utils.RouteUtils;

import java.util.ArrayList;

public class RecentVideoAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<RecentVideoData> recentVideoList;
    private boolean isEdit;
    /**
     * Holds the selected data objects, not indexes, matched through RecentVideoData's equals;
     * getDelList and the listener both receive this same list.
     */
    private ArrayList<RecentVideoData> mSelectedPositions = new ArrayList<>();

    public RecentVideoAdapter(Context context, ArrayList<RecentVideoData> recentVideoData) {
        this.context = context;
        this.recentVideoList = recentVideoData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recent_video, viewGroup, false);
        return new RecentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        RecentHolder likeHolder = (RecentHolder) viewHolder;
        // A null entry skips all binding, so a recycled holder keeps showing its previous row.
        final RecentVideoData videoCoverInfo = recentVideoList.get(position);
        if (videoCoverInfo != null) {
            GlideUtils.loadVideoImage(context, videoCoverInfo.getCoverImage(), likeHolder.coverImage);
            // The like count is shown as plain decimal text, so a count of 1200 appears as "1200".
            likeHolder.praiseCount.setText(String.valueOf(videoCoverInfo.getLikeNum()));
            likeHolder.checkBox.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            if (isEdit) {
                // Only set in edit mode; otherwise the box is GONE and its old state is not
                // visible.
                likeHolder.checkBox.setChecked(mSelectedPositions.contains(videoCoverInfo));
            }
            // isEdit is checked at click time, so the tap follows the current mode, not the mode
            // at bind time.
            likeHolder.itemView.setOnClickListener((v) -> {
                if (isEdit) {
                    if (mSelectedPositions.contains(videoCoverInfo)) {
                        mSelectedPositions.remove(videoCoverInfo);
                        likeHolder.checkBox.setChecked(false);
                    } else {
                        mSelectedPositions.add(videoCoverInfo);
                        likeHolder.checkBox.setChecked(true);
                    }
                } else {
                    // The detail screen receives the video id under the key "videoId".
                    Bundle data = new Bundle();
                    data.putString("videoId", videoCoverInfo.getVedioId());
                    RouteUtils.goToActivity(context, VideoDetailActivity.class, data);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return recentVideoList == null ? 0 : recentVideoList.size();
    }

    /**
     * Leaving edit mode empties the selection, and the full redraw shows or hides every checkbox.
     */
    public void setEdit(boolean edit) {
        this.isEdit = edit;
        if (!edit) {
            mSelectedPositions.clear();
        }
        notifyDataSetChanged();
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Clearing first keeps each entry in the selection only once; false just empties it.
     */
    public void selectedAll(boolean isSelectAll) {
        if (isSelectAll) {
            mSelectedPositions.clear();
            mSelectedPositions.addAll(recentVideoList);
        } else {
            mSelectedPositions.clear();
        }
        notifyDataSetChanged();
    }

    public void removeItems() {
        // Returns without a redraw or callback when nothing is selected or the list is empty.
        if (CollectionUtils.isEmpty(mSelectedPositions) || CollectionUtils.isEmpty(recentVideoList)) return;
        // Only the in-memory list is changed, and items no longer in the list are skipped.
        for (RecentVideoData recentVideoData : mSelectedPositions) {
            if (recentVideoList.contains(recentVideoData)) {
                recentVideoList.remove(recentVideoData);
            }
        }
        notifyDataSetChanged();
        if (null != onRemoveDoneListener) {
            // The listener gets the adapter's own selection list rather than a copy, and it still
            // holds the removed items because it is not cleared here.
            onRemoveDoneListener.onRemoved(mSelectedPositions);
        }
    }

    /**
     * Returns the live selection list, so any change the caller makes to it also changes what the
     * adapter treats as selected.
     */
    public ArrayList<RecentVideoData> getDelList() {
        return mSelectedPositions;
    }

    /**
     * ButterKnife.bind in the constructor fills the fields before any bind call reads them.
     */
    public class RecentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.video_like_cover_image)
        ImageView coverImage;
        @BindView(R.id.video_like_praise_count)
        TextView praiseCount;
        @BindView(R.id.recent_checkbox)
        CheckBox checkBox;

        public RecentHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private onRemoveDoneListener onRemoveDoneListener;

    public void setOnRemoveDoneListener(onRemoveDoneListener listener) {
        this.onRemoveDoneListener = listener;
    }

    public interface onRemoveDoneListener {
        /**
         * selectedList is the adapter's live selection at the time of removal.
         */
        void onRemoved(ArrayList<RecentVideoData> selectedList);
    }
}
