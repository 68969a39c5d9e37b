/*
 * Binds a SourceListBean as a today-hot tile. It loads the cover with 3 dp rounded corners,
 * switching to GIF decoding for URLs ending in gif, and shows the source name. Indexes 0, 1 and 2
 * each get their own crown image, while later indexes hide the crown. The whole bind sits in one
 * try block, and any failure is only printed.
 */
package com.pelvivel.shengka.video.module.search.ui.holder;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.agile.frame.holder.BaseHolder;
import com.agile.frame.utils.DeviceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.search.model.entity.SourceListBean;

public class TodyHotHolder extends BaseHolder<SourceListBean> {

    @BindView(R.id.crown_icon)
    ImageView crownIcon;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_title)
    TextView tvTile;

    public TodyHotHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void setData(@NonNull SourceListBean data, int position) {
        try {

            // The int cast truncates the pixel radius from DeviceUtils.dpToPixel, so 7.875 becomes
            // 7.
            RoundedCorners roundedCorners = new RoundedCorners((int) DeviceUtils.dpToPixel(ivBg.getContext(), 3));
            RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);

            // isEmpty runs first so endsWith never sees a null URL; URLs ending in uppercase GIF
            // take the plain load path.
            if (!TextUtils.isEmpty(data.getSourceCoverUrl()) && data.getSourceCoverUrl().endsWith("gif")) {
                Glide.with(ivBg)
                        .asGif()
                        .load(data.getSourceCoverUrl())
                        .apply(options)
                        .into(ivBg);
            } else {
                Glide.with(ivBg)
                        .load(data.getSourceCoverUrl())
                        .apply(options)
                        .into(ivBg);
            }

            tvTile.setText(data.getSourceName());
            // Each branch sets visibility explicitly, and GONE for index 3 and up removes both the
            // crown and its space, undoing an earlier top-three bind on these views.
            if (position == 0) {
                crownIcon.setVisibility(View.VISIBLE);
                crownIcon.setBackgroundResource(R.mipmap.crown_1);
            } else if (position == 1) {
                crownIcon.setVisibility(View.VISIBLE);
                crownIcon.setBackgroundResource(R.mipmap.crown_2);
            } else if (position == 2) {
                crownIcon.setVisibility(View.VISIBLE);
                crownIcon.setBackgroundResource(R.mipmap.crown_3);
            } else {
                crownIcon.setVisibility(View.GONE);
            }
        }catch (Exception e){
            // An exception is printed and skips every later step, so the title or crown may keep
            // whatever they showed before.
            e.printStackTrace();
        }

    }
}
