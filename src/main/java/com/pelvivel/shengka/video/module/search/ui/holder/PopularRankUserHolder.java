/*
 * Binds a PopularRankEntity as a user ranking row. It fills in a rank number colored by position,
 * the avatar in a circular image, the name and the fan count. A follow button takes its background
 * and label from attentionFlag, and taps on it are routed to this holder's own click handling.
 */
package com.pelvivel.shengka.video.module.search.ui.holder;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.agile.frame.holder.BaseHolder;
import com.bumptech.glide.Glide;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.search.model.entity.PopularRankEntity;
import com.pelvivel.shengka.video.module.widget.CircleImageView;

public class PopularRankUserHolder extends BaseHolder<PopularRankEntity> {

    @BindView(R.id.tv_srot)
    TextView tvSrot;
    @BindView(R.id.iv_uer)
    CircleImageView ivUer;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_attention)
    Button tvAttention;
    @BindView(R.id.guideline2)
    Guideline guideline2;

    public PopularRankUserHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(@NonNull PopularRankEntity data, int position) {

        // Rank is shown as position plus one, computed as ints before the dot, so index 2 shows 3.
        tvSrot.setText(position+1+".");

        if (position<3){
            tvSrot.setTextColor(Color.parseColor("#FACD17"));
        }else {
            tvSrot.setTextColor(Color.parseColor("#80ffffff"));
        }

        Glide.with(itemView)
                .load(data.getSourceIconUrl())
                .into(ivUer);

        tvName.setText(data.getSourceName());

        // Only a flag of exactly 0 gets the select background and follow label; any other value,
        // such as 2 or -1, is shown as already followed.
        if (data.getAttentionFlag()==0){
            tvAttention.setBackgroundResource(R.drawable.shape_attention_select_bg);
            tvAttention.setText("关注");
        }else {
            tvAttention.setBackgroundResource(R.drawable.shape_attention_unselect_bg);
            tvAttention.setText("已关注");
        }

        // The holder itself is the listener, so taps on the button reach the onClick it inherits
        // from BaseHolder.
        tvAttention.setOnClickListener(this);

        // The fan count is appended straight after the label prefix, with no separator.
        tvNum.setText("粉丝"+data.getFansNums());

    }
}
