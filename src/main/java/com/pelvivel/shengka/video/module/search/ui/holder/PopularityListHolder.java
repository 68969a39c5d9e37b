/*
 * Binds a RankList as a ranking card. It picks a background drawable for rank type 1, 2 or 3,
 * shows the rank name and the name of its top entry, and loads the rank logo into ivIcon. All of
 * these steps run inside one try block.
 */
package com.pelvivel.shengka.video.module.search.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.agile.frame.holder.BaseHolder;
import com.bumptech.glide.Glide;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.search.model.entity.RankList;

public class PopularityListHolder extends BaseHolder<RankList> {


    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;

    public PopularityListHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(@NonNull RankList data, int position) {

        try {
            // Rank types outside 1 to 3 match no case and leave ivBg's background as it was.
            switch (data.getRankType()){
                case 1:
                    ivBg.setBackgroundResource(R.drawable.shap_video_rank_bg);
                    break;
                case 2:
                    ivBg.setBackgroundResource(R.drawable.shap_user_rank_bg);
                    break;
                case 3:
                    ivBg.setBackgroundResource(R.drawable.shap_topic_rank_bg);
                    break;
            }

            tvTitle.setText(data.getRankName());
            tvContent.setText(data.getTopOneName());
            Glide.with(ivIcon)
                    .load(data.getRankLogo())
                    .into(ivIcon);
        }catch (Exception e){
            // Any exception is printed and ends binding at that point, so later steps keep their
            // earlier content. For example, a failure while setting the title skips the content
            // text and the logo.
            e.printStackTrace();
        }

    }
}
