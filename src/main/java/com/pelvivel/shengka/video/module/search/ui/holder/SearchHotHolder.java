/*
 * Binds a SourceListBean as a hot-search tile. The cover loads into ivBg with 3 dp rounded
 * corners, using GIF decoding when the URL ends in gif. The trimmed source name goes into an
 * EllipsizeThreeTextView together with an icon id chosen from the topic tag.
 */
package com.pelvivel.shengka.video.module.search.ui.holder;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.agile.frame.holder.BaseHolder;
import com.agile.frame.utils.DeviceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.search.model.entity.SourceListBean;
import com.pelvivel.shengka.video.module.widget.EllipsizeThreeTextView;

public class SearchHotHolder extends BaseHolder<SourceListBean> {

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_content)
    EllipsizeThreeTextView ivContent;

    public SearchHotHolder(View itemView) {
        super(itemView);
    }

    /**
     * RequiresApi marks setData as needing API 19 or higher, so lint flags calls from code that
     * may run on older versions.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void setData(@NonNull SourceListBean data, int position) {

        // The radius comes from DeviceUtils.dpToPixel and is truncated by the int cast, so 4.5
        // becomes 4.
        RoundedCorners roundedCorners= new RoundedCorners((int) DeviceUtils.dpToPixel(ivBg.getContext(),3));
        RequestOptions options= RequestOptions.bitmapTransform(roundedCorners);

        // isEmpty guards endsWith against a null URL; only URLs whose last letters are lowercase
        // gif go through asGif, and all others take the plain load.
        if (!TextUtils.isEmpty(data.getSourceCoverUrl()) && data.getSourceCoverUrl().endsWith("gif")){
            Glide.with(ivBg)
                    .asGif()
                    .load(data.getSourceCoverUrl())
                    .apply(options)
                    .into(ivBg);
        }else {
            Glide.with(ivBg)
                    .load(data.getSourceCoverUrl())
                    .apply(options)
                    .into(ivBg);
        }

        // Tags 1 to 3 pick an icon; any other tag leaves id at 0, which is passed to
        // setTextContent unchanged.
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

        // trim strips leading and trailing whitespace so that it takes no room in the ellipsized
        // text.
        ivContent.setTextContent(data.getSourceName().trim(), id);

    }
}
