/*
 * Binds a PopularRankEntity as a video ranking row. The first three positions swap the numeric
 * rank for a crown image, one per position. Later rows show the number and hide the crown, and
 * every row gets its cover, title, creator and watch count.
 */
package com.pelvivel.shengka.video.module.search.ui.holder;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.agile.frame.holder.BaseHolder;
import com.bumptech.glide.Glide;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.search.model.entity.PopularRankEntity;

public class PopularRankVideoHolder extends BaseHolder<PopularRankEntity> {

    @BindView(R.id.tv_srot)
    TextView tvSrot;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_play_num)
    TextView tvPlayNum;
    @BindView(R.id.tv_srot_img)
    ImageView tvSrotImg;

    public PopularRankVideoHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(@NonNull PopularRankEntity data, int position) {
        tvSrot.setText(position+1+".");
        if (position<3){
            tvSrot.setTextColor(Color.parseColor("#FACD17"));

            // Inside this branch a non-negative position can only be 0, 1 or 2, and each case
            // hides the number and shows the matching crown.
            switch (position){
                case 0:
                    // INVISIBLE rather than GONE keeps the number's space, so the row layout does
                    // not shift when the crown replaces it.
                    tvSrot.setVisibility(View.INVISIBLE);
                    tvSrotImg.setVisibility(View.VISIBLE);
                    tvSrotImg.setBackgroundResource(R.mipmap.crown_1);
                    break;
                case 1:
                    tvSrot.setVisibility(View.INVISIBLE);
                    tvSrotImg.setVisibility(View.VISIBLE);
                    tvSrotImg.setBackgroundResource(R.mipmap.crown_2);
                    break;
                case 2:
                    tvSrot.setVisibility(View.INVISIBLE);
                    tvSrotImg.setVisibility(View.VISIBLE);
                    tvSrotImg.setBackgroundResource(R.mipmap.crown_3);
                    break;
            }

        }else {
            // Both visibilities are restored here because a top-three bind on these same views
            // leaves the number hidden and the crown shown.
            tvSrot.setTextColor(Color.parseColor("#80ffffff"));
            tvSrot.setVisibility(View.VISIBLE);
            tvSrotImg.setVisibility(View.INVISIBLE);
        }



        // Glide.with(itemView) ties the cover request to the item view's lifecycle, and into()
        // replaces any earlier request on ivImg.
        Glide.with(itemView)
                .load(data.getSourceCoverUrl())
                .into(ivImg);
        tvContent.setText(data.getSourceName());
        tvName.setText(data.getCreateBy());
        tvPlayNum.setText(data.getWatchTimes());
    }
}
