/*
 * Lists video works as RecyclerView rows, each showing a cover image and a praise count from one
 * VideoWorkData. Row clicks do no navigation here. Each click is forwarded, with the holder,
 * position and item, to the OnItemClick set through setOnItemClick, and is dropped while none is
 * set.
 */
package com.pelvivel.shengka.video.module.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.mine.model.VideoWorkData;
import com.pelvivel.shengka.video.utils.GlideUtils;

import java.util.ArrayList;

public class WorkVideoAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<VideoWorkData> workList;
    private WorkVideoAdapter.OnItemClick onItemClick;

    public WorkVideoAdapter(Context context, ArrayList<VideoWorkData> dataList) {
        this.context = context;
        this.workList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_author_video_works,
                viewGroup, false);
        return new WorkVideoAdapter.WorkHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WorkVideoAdapter.WorkHolder workHolder = (WorkVideoAdapter.WorkHolder) holder;
        final VideoWorkData videoWorkData = workList.get(position);
        // A null entry skips binding, leaving a recycled holder with its previous cover, count and
        // listener.
        if (null != videoWorkData) {
            GlideUtils.loadVideoImage(context, videoWorkData.getCoverImage(),
                    workHolder.coverImage);
            workHolder.praiseCount.setText(String.valueOf(videoWorkData.getGiveThumbsNums()));
            workHolder.itemView.setOnClickListener(view -> {
                // The listener is read at click time, not at bind time, so a listener set after
                // rows are bound still receives their clicks.
                if (null != onItemClick) {
                    // The position passed is the value captured when this row was bound.
                    onItemClick.onItemClick(holder, position, videoWorkData);
                }
            });
        }
    }

    /**
     * Passing null stops clicks from being forwarded, and a replacement listener takes effect on
     * the next click.
     */
    public void setOnItemClick(WorkVideoAdapter.OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return null == workList ? 0 : workList.size();
    }


    public class WorkHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.video_work_cover_image)
        ImageView coverImage;
        @BindView(R.id.video_work_praise_count)
        TextView praiseCount;

        public WorkHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClick {
        void onItemClick(RecyclerView.ViewHolder holder, int position, VideoWorkData videoWorkData);
    }
}
