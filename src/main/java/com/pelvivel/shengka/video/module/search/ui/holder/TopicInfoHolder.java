/*
 * Binds one search-result topic item by loading the entity's cover image URL into the item's image
 * view with Glide, center-cropped to fill the view.
 */
package com.pelvivel.shengka.video.module.search.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.agile.frame.holder.BaseHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.search.model.entity.TopicVideoListEntity;

/**
 * The layout view is injected by the generated TopicInfoHolder_ViewBinding before setData runs, so
 * topicItemImag is non-null here.
 */
public class TopicInfoHolder extends BaseHolder<TopicVideoListEntity> {

    @BindView(R.id.topic_item_img)
    ImageView topicItemImag;

    private String url = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_1000" +
            "0&sec=1565181755&di=d10eda6680e298a509d82f6f8b4e256c&imgtype" +
            "=jpg&er=1&src=http%3A%2F%2Fdik.img.kttpdq.com%2Fpic%2F153%2F1068" +
            "97%2Fff034c6d4181f304_1366x768.jpg";

    public TopicInfoHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(@NonNull TopicVideoListEntity data, int position) {
        // CenterCrop scales the image to cover the view and trims the overflow.
        // Glide.with(itemView) ties the request to whatever hosts the item view.
        RequestOptions myOptions = new RequestOptions()
                .transform(new CenterCrop());
        Glide.with(itemView).load(data.getSourceCoverUrl()).apply(myOptions).into(topicItemImag);
    }
}
