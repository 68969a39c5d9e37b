/*
 * Binds a SearchResponseEntity as a video search card. Cover and creator avatar load through
 * Glide, the title and creator name are set, the heart icon reflects attentionFlag, and the like
 * count is shown. A logging attach-state listener on the like count is swapped on each bind, and
 * the field keeps the current one so only one stays registered.
 */
package com.pelvivel.shengka.video.module.search.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.agile.frame.holder.BaseHolder;
import com.bumptech.glide.Glide;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.search.model.entity.SearchResponseEntity;
import com.pelvivel.shengka.video.module.widget.CircleImageView;
import com.pelvivel.shengka.video.utils.LogUtils;

public class SearchVideoHolder extends BaseHolder<SearchResponseEntity> {

    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_heart)
    CircleImageView ivHeart;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_like)
    ImageView tvLike;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;

    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;

    /**
     * Listener currently registered on tvLikeNum; setData removes it before adding its
     * replacement.
     */
    private View.OnAttachStateChangeListener likeNumAttachListener;

    public SearchVideoHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(@NonNull SearchResponseEntity data, int position) {

        Glide.with(itemView)
                .load(data.getSourceCoverUrl())
                .into(imageView);

        Glide.with(itemView)
                .load(data.getAvatarUrl())
                .into(ivHeart);

        tvContent.setText(data.getSourceName());
        tvName.setText(data.getCreateBy());

        // Here only a flag of exactly 1 shows the filled heart; 0 and every other value show the
        // empty one.
        if (data.getAttentionFlag()==1){
            tvLike.setBackgroundResource(R.mipmap.heart);
        }else {
            tvLike.setBackgroundResource(R.mipmap.unheart);
        }

        // Taps on the heart icon reach the holder's inherited onClick.
        tvLike.setOnClickListener(this);

        tvLikeNum.setText(data.getGiveThumbsNums());

        // Removing first keeps listeners from piling up across repeated binds. The new listener is
        // stored before it is added, so the next call can find and remove it.
        tvLikeNum.removeOnAttachStateChangeListener(likeNumAttachListener);
        likeNumAttachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                LogUtils.e("1","onViewAttachedToWindow");
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                LogUtils.e("1","onViewDetachedFromWindow");
            }
        };
        tvLikeNum.addOnAttachStateChangeListener(likeNumAttachListener);

    }
}
