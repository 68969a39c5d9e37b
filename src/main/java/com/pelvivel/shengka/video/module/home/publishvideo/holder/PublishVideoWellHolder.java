/*
 * Row holder for one topic. Each bind writes a fixed "#" marker and the topic name into the row's
 * text views. It then attaches a click handler that reports that topic to the listener shared
 * through the adapter.
 */
package com.pelvivel.shengka.video.module.home.publishvideo.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.agile.frame.holder.BaseHolder;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.home.publishvideo.entity.PublishVideoWellEntity;
import com.pelvivel.shengka.video.module.home.publishvideo.mvp.ui.activity.PublishVideoActivity;

public class PublishVideoWellHolder extends BaseHolder {

    @BindView(R.id.privacy_item_layout)
    RelativeLayout privacy_item_layout;
    @BindView(R.id.privacy_title_tv)
    TextView privacy_title_tv;
    @BindView(R.id.privacy_msg_tv)
    TextView privacy_msg_tv;

    /**
     * Shared with the adapter and possibly null.
     */
    private PublishVideoActivity.ClickItemListener clickItemListener;

    public PublishVideoWellHolder(View v, PublishVideoActivity.ClickItemListener clickItemListener) {
        super(v);
        this.clickItemListener = clickItemListener;
        ButterKnife.bind(v);
    }

    @Override
    public void setData(@NonNull Object data, int position) {
        // Any data that is not a PublishVideoWellEntity is ignored, and the row keeps whatever it
        // showed before.
        if (data == null || !(data instanceof PublishVideoWellEntity)) {
            return;
        } else {
            PublishVideoWellEntity publishVideoWellEntity = (PublishVideoWellEntity) data;
            privacy_title_tv.setText("#");
            privacy_msg_tv.setText(publishVideoWellEntity.topicName);
            // A new handler replaces the old one on each bind. It captures the current entity, so
            // a recycled row reports the topic it now shows.
            privacy_item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener, taps do nothing.
                    if (clickItemListener != null) {
                        clickItemListener.onClickItemListener(publishVideoWellEntity);
                    }
                }
            });
        }
    }
}
