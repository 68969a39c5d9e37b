/*
 * Binds a HotSearchEntry as a ranked hot-video row, with the same rank logic as the popular video
 * row. Indexes 0 to 2 hide the rank number and show a crown image per position. Later rows show
 * the colored number and hide the crown, and every row gets its cover, title, creator and watch
 * count.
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
import com.pelvivel.shengka.video.module.search.model.entity.HotSearchEntry;

public class TodayHotVideoHolder extends BaseHolder<HotSearchEntry> {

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


    public TodayHotVideoHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(@NonNull HotSearchEntry data, int position) {

        // The rank is position plus one, computed as ints before the dot is appended, so index 9
        // shows 10.
        tvSrot.setText(position+1+".");
        if (position<3){
            tvSrot.setTextColor(Color.parseColor("#FACD17"));

            // For a non-negative index this switch sees only 0, 1 or 2. INVISIBLE rather than GONE
            // keeps the number's space, so the row does not shift when the crown takes its place.
            switch (position){
                case 0:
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
            // Both visibilities are reset here because an earlier top-three bind on these views
            // leaves the number hidden and the crown shown.
            tvSrot.setTextColor(Color.parseColor("#80ffffff"));
            tvSrot.setVisibility(View.VISIBLE);
            tvSrotImg.setVisibility(View.INVISIBLE);
        }



        // Glide.with(itemView) scopes the request to the row view, and into() cancels any earlier
        // load aimed at ivImg.
        Glide.with(itemView)
                .load(data.getSourceCoverUrl())
                .into(ivImg);
        tvContent.setText(data.getSourceName());
        tvName.setText(data.getCreateBy());
        tvPlayNum.setText(data.getWatchTimes());

    }
}
