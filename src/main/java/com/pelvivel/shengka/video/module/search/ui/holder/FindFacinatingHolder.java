/*
 * Binds one SourceListBean into a list item. It loads the cover into ivBg with 3 dp rounded
 * corners, using Glide's animated-GIF decoding when the URL ends in gif. It shows the source name
 * in tvTile and registers a logging attach-state listener on tvTile, keeping that listener in a
 * field so the next setData call can unregister it first.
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
import com.agile.frame.utils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.search.model.entity.SourceListBean;

public class FindFacinatingHolder  extends BaseHolder<SourceListBean> {

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_title)
    TextView tvTile;
    /**
     * Listener most recently registered on tvTile by setData, held so the following call can
     * remove it before adding a new one.
     */
    private View.OnAttachStateChangeListener attachListener;

    public FindFacinatingHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void setData(@NonNull SourceListBean data, int position) {

        // The corner radius is 3 dp as returned by DeviceUtils.dpToPixel, and the int cast drops
        // any fraction, so 7.875 becomes 7 pixels.
        RoundedCorners roundedCorners= new RoundedCorners((int) DeviceUtils.dpToPixel(ivBg.getContext(),3));
        RequestOptions options= RequestOptions.bitmapTransform(roundedCorners);

        // A null or empty URL fails the isEmpty test and never reaches endsWith; only URLs whose
        // last letters are lowercase gif take the asGif path.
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

        tvTile.setText(data.getSourceName());

        // Removing the old listener before adding a new one keeps a single listener on tvTile
        // however often setData runs. The field is assigned inside the add call, so afterwards it
        // already holds the new listener.
        tvTile.removeOnAttachStateChangeListener(attachListener);
        tvTile.addOnAttachStateChangeListener(attachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                LogUtils.e("onViewAttachedToWindow");
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                LogUtils.e("onViewDetachedFromWindow");
            }
        });

    }
}
