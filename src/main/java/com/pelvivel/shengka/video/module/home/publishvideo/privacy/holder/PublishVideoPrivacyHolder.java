/*
 * Shows one privacy option: title and message text plus a check box that is visible and checked
 * only for the selected entity. Each bind also sets a click listener on the whole row. That
 * listener hands the row's entity to the listener passed from the adapter, which lets the activity
 * finish with the choice.
 */
package com.pelvivel.shengka.video.module.home.publishvideo.privacy.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.agile.frame.holder.BaseHolder;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.home.publishvideo.privacy.entity.PublishVideoPrivacyEntity;
import com.pelvivel.shengka.video.module.home.publishvideo.privacy.mvp.ui.activity.PublishVideoPrivacyActivity;

public class PublishVideoPrivacyHolder extends BaseHolder {

    @BindView(R.id.privacy_item_layout)
    RelativeLayout privacy_item_layout;
    @BindView(R.id.privacy_title_tv)
    TextView privacy_title_tv;
    @BindView(R.id.privacy_msg_tv)
    TextView privacy_msg_tv;
    @BindView(R.id.choice_checked_iv)
    CheckBox choice_checked_iv;

    private PublishVideoPrivacyActivity.ClickItemListener clickItemListener;


    public PublishVideoPrivacyHolder(View itemView, PublishVideoPrivacyActivity.ClickItemListener clickItemListener) {
        super(itemView);
        this.clickItemListener = clickItemListener;
        ButterKnife.bind(itemView);
    }

    @Override
    public void setData(@NonNull Object data, int position) {
        // Null data or data of another type leaves the row's views as they were.
        if (data != null && data instanceof PublishVideoPrivacyEntity) {
            PublishVideoPrivacyEntity publishVideoPrivacyEntity = (PublishVideoPrivacyEntity) data;
            privacy_title_tv.setText(publishVideoPrivacyEntity.title);
            privacy_msg_tv.setText(publishVideoPrivacyEntity.msg);
            if (publishVideoPrivacyEntity.isChecked){
                // 显示选中一列
                choice_checked_iv.setVisibility(View.VISIBLE);
            }else {
                // INVISIBLE rather than GONE keeps the check box's space, so the texts line up in
                // checked and unchecked rows.
                choice_checked_iv.setVisibility(View.INVISIBLE);
            }
            choice_checked_iv.setChecked(publishVideoPrivacyEntity.isChecked);
            // Rows are recycled, so the listener is replaced on every bind and captures the entity
            // shown now, not an earlier one.
            privacy_item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickItemListener != null){
                        clickItemListener.onClickItemListener(publishVideoPrivacyEntity);
                    }
                }
            });
        }
    }

}
