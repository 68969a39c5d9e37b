/*
 * Binds a SearchHistoryEntity by showing its content text. It makes this holder the click listener
 * of the delete button, so a tap on delete reaches the holder's inherited onClick rather than a
 * listener defined here.
 */
package com.pelvivel.shengka.video.module.search.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.agile.frame.holder.BaseHolder;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.search.model.entity.SearchHistoryEntity;

public class SearchHistoryHolder extends BaseHolder<SearchHistoryEntity> {

    @BindView(R.id.tv_search_content)
    TextView tvSearchContent;
    @BindView(R.id.del_history)
    ImageButton delHistory;

    public SearchHistoryHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(@NonNull SearchHistoryEntity data, int position) {

        tvSearchContent.setText(data.getContent());

        // The listener is set again on every bind, so the button always points at this holder.
        delHistory.setOnClickListener(this);

    }
}
