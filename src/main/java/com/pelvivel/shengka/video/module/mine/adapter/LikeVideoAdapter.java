/*
 * Shows liked videos as rows of cover image and praise count, and reports row taps to an optional
 * OnItemClick listener with the holder, position and item. The adapter keeps the caller's list
 * without copying it. Any navigation on tap is left to whoever sets the listener.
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
import com.pelvivel.shengka.video.module.mine.model.LikeVideoData;
import com.pelvivel.shengka.video.utils.GlideUtils;

import java.util.ArrayList;

public class LikeVideoAdapter extends RecyclerView.Adapter {

    private ArrayList<LikeVideoData> likeList;
    private Context context;
    private OnItemClick onItemClick;

    public LikeVideoAdapter(Context mContext, ArrayList<LikeVideoData> dataArrayList) {
        this.context = mContext;
        this.likeList = dataArrayList;
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return likeList == null ? 0 : likeList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_author_like_video, viewGroup, false);
        return new LikeHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        LikeHolder likeHolder = (LikeHolder) viewHolder;
        LikeVideoData videoData = likeList.get(position);
        if (videoData != null) {
            GlideUtils.loadVideoImage(context, videoData.getCoverImage(), likeHolder.coverImage);
            // String.valueOf turns the count into text; passing an int to setText directly would
            // be read as a string resource id.
            likeHolder.praiseCount.setText(String.valueOf(videoData.getGiveThumbsNums()));

            // The listener field is read at click time, so a listener set after binding still
            // takes effect. With none set, a tap does nothing.
            likeHolder.itemView.setOnClickListener(v -> {
                if (onItemClick != null) {
                    onItemClick.onItemClick(likeHolder, position, videoData);
                }
            });
        }
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Receives row taps; the position passed is the one captured when the row was bound.
     */
    public interface OnItemClick {
        void onItemClick(RecyclerView.ViewHolder itemHolder, int position, LikeVideoData likeVideoData);
    }

    public class LikeHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.video_like_cover_image)
        ImageView coverImage;
        @BindView(R.id.video_like_praise_count)
        TextView praiseCount;

        public LikeHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
