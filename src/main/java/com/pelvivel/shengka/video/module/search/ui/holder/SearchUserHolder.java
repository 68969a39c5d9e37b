/*
 * Binds a SearchResponseEntity as a user search result. It loads the avatar into a circular image
 * with Glide and shows the name, plus the fan count and user number after label prefixes. A follow
 * button is styled from attentionFlag, and its taps go to the holder's inherited click handling.
 */
package com.pelvivel.shengka.video.module.search.ui.holder;

import android.support.annotation.NonNull;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.agile.frame.holder.BaseHolder;
import com.bumptech.glide.Glide;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.search.model.entity.SearchResponseEntity;
import com.pelvivel.shengka.video.module.widget.CircleImageView;

public class SearchUserHolder extends BaseHolder<SearchResponseEntity> {

    @BindView(R.id.iv_uer)
    CircleImageView ivUer;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.bt_attention)
    Button btAttention;
    @BindView(R.id.guideline2)
    Guideline guideline2;

    public SearchUserHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(@NonNull SearchResponseEntity data, int position) {

        Glide.with(itemView)
                .load(data.getSourceIconUrl())
                .into(ivUer);

        tvName.setText(data.getSourceName());
        tvFansNum.setText("粉丝:"+data.getFansNums());
        tvId.setText("用户号:"+data.getSourceNo());

        // A flag of 0 gets the select background and the follow label; any nonzero value is shown
        // as already followed.
        if (data.getAttentionFlag()==0){
            btAttention .setBackgroundResource(R.drawable.shape_attention_select_bg);
            btAttention.setText("关注");
        }else {
            btAttention.setBackgroundResource(R.drawable.shape_attention_unselect_bg);
            btAttention.setText("已关注");
        }

        // The listener is set on every bind so the button always points at this holder.
        btAttention.setOnClickListener(this);

    }
}
