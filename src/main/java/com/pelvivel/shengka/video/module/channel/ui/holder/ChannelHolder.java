/*
 * Binds one UpListBean to a list row: a round avatar loaded with Glide, the user name, a red ring
 * and label when the attention flag is 1, and an unread badge that depends on the count. The view
 * fields are filled by ChannelHolder_ViewBinding. setData resets every view on each call, so a
 * recycled row never keeps the look of earlier data.
 */
package com.pelvivel.shengka.video.module.channel.ui.holder;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.agile.frame.holder.BaseHolder;
import com.agile.frame.utils.DeviceUtils;
import com.bumptech.glide.Glide;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.channel.model.bean.UpListBean;
import com.pelvivel.shengka.video.module.widget.CircleImageView;

public class ChannelHolder extends BaseHolder<UpListBean> {

    @BindView(R.id.civ)
    CircleImageView civ;
    @BindView(R.id.tv_is_subscription)
    TextView tvIsSubscription;
    @BindView(R.id.tv_unread_message_one)
    TextView tvUnreadMessageOne;
    @BindView(R.id.tv_unread_message_two)
    TextView tvUnreadMessageTwo;
    @BindView(R.id.tv_name)
    TextView tvName;

    public ChannelHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(@NonNull UpListBean data, int position) {

        // Both branches set border colour, border width and label visibility, because a reused row
        // may still carry the other state. Flag 1 gives a 1dp red ring, and any other value gives
        // no ring.
        if (data.getAttenttionFlag() == 1) {
            civ.setBorderColor(Color.RED);
            civ.setBorderWidth((int) DeviceUtils.dpToPixel(itemView.getContext(), 1));
            tvIsSubscription.setVisibility(View.VISIBLE);
        } else {
            civ.setBorderColor(Color.TRANSPARENT);
            civ.setBorderWidth((int) DeviceUtils.dpToPixel(itemView.getContext(), 0));
            tvIsSubscription.setVisibility(View.GONE);
        }
        // Counts 1 to 9 use the first badge, and 10 to 99 use the second. Above 99 the second
        // badge shows "99+" (150 shows "99+"), and zero or a negative count hides both.
        if (data.getShowNum()>0 && data.getShowNum()<10) {
            tvUnreadMessageOne.setText(String.valueOf(data.getShowNum()));
            tvUnreadMessageOne.setVisibility(View.VISIBLE);
            tvUnreadMessageTwo.setVisibility(View.GONE);
        }else if (data.getShowNum()>=10 && data.getShowNum()<=99) {
            tvUnreadMessageTwo.setText(String.valueOf(data.getShowNum()));
            tvUnreadMessageOne.setVisibility(View.GONE);
            tvUnreadMessageTwo.setVisibility(View.VISIBLE);
        }else if (data.getShowNum()>99) {
            tvUnreadMessageTwo.setText("99+");
            tvUnreadMessageOne.setVisibility(View.GONE);
            tvUnreadMessageTwo.setVisibility(View.VISIBLE);
        }else{
            tvUnreadMessageOne.setVisibility(View.GONE);
            tvUnreadMessageTwo.setVisibility(View.GONE);
        }
        Glide.with(itemView).load(data.getUserIcon()).into(civ);
        tvName.setText(data.getUserName());
    }


}
