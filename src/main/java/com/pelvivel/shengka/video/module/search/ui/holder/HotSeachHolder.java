/*
 * Binds a HotSearchEntry as a ranked row: a 1-based rank with its own color for the first three
 * positions, the source name, a tag icon chosen from the topic tag, and the watch count.
 */
package com.pelvivel.shengka.video.module.search.ui.holder;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.agile.frame.holder.BaseHolder;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.search.model.entity.HotSearchEntry;

public class HotSeachHolder extends BaseHolder<HotSearchEntry> {


    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_num)
    TextView tvNum;


    public HotSeachHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(@NonNull HotSearchEntry data, int position) {

        // The parentheses force integer addition before concatenation, so position 0 shows 1.
        tvSort.setText((position+1)+".");

        // Positions 0 to 2 get the first color and all others the second; both branches set a
        // color, so a repeated setData call always overwrites the earlier one.
        if (position<3){
            tvSort.setTextColor(Color.parseColor("#FACD17"));
        }else {
            tvSort.setTextColor(Color.parseColor("#80ffffff"));
        }

        tvTitle.setText(data.getSourceName());

        // Tags other than 1, 2 or 3 leave id at 0, and setBackgroundResource(0) removes the
        // background, so no icon shows.
        int id = 0;
        switch (data.getTopicTag()) {
            case 1:
                id = R.mipmap.hot_icon;
                break;
            case 2:
                id = R.mipmap.recommend_icon;
                break;
            case 3:
                id = R.mipmap.new_icon;
                break;
        }

        ivImg.setBackgroundResource(id);
        tvNum.setText(data.getWatchTimes());

    }
}
