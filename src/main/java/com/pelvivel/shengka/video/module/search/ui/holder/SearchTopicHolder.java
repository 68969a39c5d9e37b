/*
 * Binds a SearchResponseEntity as a topic result row: the source name, and the watch count
 * followed by a play suffix.
 */
package com.pelvivel.shengka.video.module.search.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.agile.frame.holder.BaseHolder;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.search.model.entity.SearchResponseEntity;

public class SearchTopicHolder extends BaseHolder<SearchResponseEntity> {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_look_num)
    TextView tvLookNum;

    public SearchTopicHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(@NonNull SearchResponseEntity data, int position) {

        tvName.setText(data.getSourceName());
        // The count is converted to text by concatenation, so a count of 120 is shown as 120
        // followed by the suffix.
        tvLookNum.setText(data.getWatchTimes()+"播放");

    }
}
