/*
 * Binds a PopularRankEntity as a topic ranking row: a 1-based rank colored separately for the
 * first three rows, the source name, and the watch count followed by a play suffix.
 */
package com.pelvivel.shengka.video.module.search.ui.holder;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.agile.frame.holder.BaseHolder;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.search.model.entity.PopularRankEntity;

public class PopularRankTopicHolder extends BaseHolder<PopularRankEntity> {


    @BindView(R.id.tv_srot)
    TextView tvSrot;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num)
    TextView tvNum;

    public PopularRankTopicHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(@NonNull PopularRankEntity data, int position) {

        // Evaluation runs left to right, so position+1 is added as ints before the dot is
        // appended: position 4 gives 5, not 41.
        tvSrot.setText(position+1+".");
        if (position<3){
            tvSrot.setTextColor(Color.parseColor("#FACD17"));
        }else {
            tvSrot.setTextColor(Color.parseColor("#80ffffff"));
        }
        tvName.setText(data.getSourceName());
        // String concatenation turns the count into text before the suffix is added.
        tvNum.setText(data.getWatchTimes()+"播放");

    }
}
