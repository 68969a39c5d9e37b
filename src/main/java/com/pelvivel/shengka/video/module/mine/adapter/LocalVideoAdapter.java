/*
 * Shows local video files in a RecyclerView with a cover, a name and a checkbox. Outside edit
 * mode, tapping a row opens the publishing screen for that file. In edit mode, a tap ticks or
 * unticks the row instead. removeItems deletes every ticked file from the list and from disk,
 * redraws the list and then notifies the listener. The adapter works directly on the list object
 * passed to its constructor, so removals are visible to the caller through that same list.
 */
package com.pelvivel.shengka.video.module.mine.adapter;

import android.content.Context;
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
import com.pelvivel.shengka.video.module.home.publishvideo.mvp.ui.activity.PublishVideoActivity;
import com.pelvivel.shengka.video.module.mine.model.LocalVideoData;
import com.pelvivel.shengka.video.utils.CollectionUtils;
import com.pelvivel.shengka.video.utils.FileUtils;
import com.pelvivel.shengka.video.utils.GlideUtils;

import java.io.File;
import java.util.ArrayList;

public class LocalVideoAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<LocalVideoData> localVideoList;
    private boolean isEdit;
    /**
     * Despite its name, this holds the selected data objects themselves, not indexes, and
     * contains/remove match them through LocalVideoData's equals.
     */
    private ArrayList<LocalVideoData> mSelectedPositions = new ArrayList<>();

    public LocalVideoAdapter(Context context, ArrayList<LocalVideoData> localVideoData) {
        this.context = context;
        this.localVideoList = localVideoData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_local_video, viewGroup, false);
        return new LocalHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        LocalHolder likeHolder = (LocalHolder) viewHolder;
        // If the entry is null, nothing below runs, so a recycled holder keeps the content from
        // its previous row.
        final LocalVideoData videoCoverInfo = localVideoList.get(position);
        if (videoCoverInfo != null) {
            GlideUtils.loadVideoImage(context, videoCoverInfo.getThumbPath(), likeHolder.coverImage);
            likeHolder.name.setText(videoCoverInfo.getName());
            likeHolder.checkBox.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            if (isEdit) {
                // The checked state is only set in edit mode; outside it the box is GONE, so a
                // stale state cannot show.
                likeHolder.checkBox.setChecked(mSelectedPositions.contains(videoCoverInfo));
            }
            // isEdit is read when the row is clicked, not when it is bound, so the click follows
            // the mode at that moment.
            likeHolder.itemView.setOnClickListener((v) -> {
                if (isEdit) {
                    // Each tap toggles the item: the first tap adds it and ticks the box, a second
                    // tap removes it and unticks the box.
                    if (mSelectedPositions.contains(videoCoverInfo)) {
                        mSelectedPositions.remove(videoCoverInfo);
                        likeHolder.checkBox.setChecked(false);
                    } else {
                        mSelectedPositions.add(videoCoverInfo);
                        likeHolder.checkBox.setChecked(true);
                    }
                } else {
                    PublishVideoActivity.startPublishVideoActivity(context, videoCoverInfo.getFilePath());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return localVideoList == null ? 0 : localVideoList.size();
    }

    /**
     * Leaving edit mode drops every selection, so the next edit session starts empty; the full
     * redraw then hides or shows every checkbox.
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
     * Clearing before addAll keeps each entry in the selection only once; passing false simply
     * empties the selection.
     */
    public void selectedAll(boolean isSelectAll) {
        if (isSelectAll) {
            mSelectedPositions.clear();
            mSelectedPositions.addAll(localVideoList);
        } else {
            mSelectedPositions.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * 批量删除item
     */
    public void removeItems() {
        // If nothing is selected or the list is empty, the method returns without redrawing and
        // without calling the listener.
        if (CollectionUtils.isEmpty(mSelectedPositions) || CollectionUtils.isEmpty(localVideoList)) return;
        //本地和内存均删除
        for (LocalVideoData file : mSelectedPositions) {
            // The contains check skips items already gone from the list. Each remaining item's
            // file is deleted by path, and the same path is then handed to updateMediaFile as a
            // File. The selection itself is not emptied here.
            if (localVideoList.contains(file)) {
                localVideoList.remove(file);
                FileUtils.deleteFile(file.getFilePath());
                FileUtils.updateMediaFile(context, new File(file.getFilePath()));
            }
        }
        notifyDataSetChanged();
        if (null != onRemoveDoneListener) {
            onRemoveDoneListener.onRemoved();
        }
    }

    /**
     * Its fields are filled when ButterKnife.bind runs in the constructor, so they are ready
     * before onBindViewHolder uses them.
     */
    public class LocalHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.local_video_name)
        TextView name;
        @BindView(R.id.local_video_cover)
        ImageView coverImage;
        @BindView(R.id.local_video_checkbox)
        CheckBox checkBox;

        public LocalHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Optional; removeItems checks it for null before calling it.
     */
    private onRemoveDoneListener onRemoveDoneListener;

    public void setOnRemoveDoneListener(onRemoveDoneListener listener) {
        this.onRemoveDoneListener = listener;
    }

    public interface onRemoveDoneListener {
        void onRemoved();
    }
}
