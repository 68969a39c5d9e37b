/*
 * Shows a menu that slides up from the bottom with three tappable rows: follow, not interested and
 * report. Each tap is passed to an optional OnMoreClickListener, and the popup then closes itself.
 * The follow row's top icon is chosen once, during construction, from the video's attention flag,
 * so the video data must be known before bindEvent runs.
 */
package com.pelvivel.shengka.video.module.widget.popupWindow;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.channel.model.bean.ChannelVideo;

import razerdp.basepopup.BasePopupWindow;

public class CommentMenuBottomPopup extends BasePopupWindow implements View.OnClickListener {
    private OnMoreClickListener onMoreClickListener;
    private TextView textView;
    /**
     * Read only by bindEvent during construction, so assigning it later does not change the icon.
     */
    ChannelVideo channelVideo;

    /**
     * No video data here, so channelVideo stays null and bindEvent takes the first icon branch.
     */
    public CommentMenuBottomPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        bindEvent();
    }

    public CommentMenuBottomPopup(Context context,ChannelVideo data) {
        super(context);
        // Must be assigned before bindEvent, because bindEvent reads it to pick the icon.
        channelVideo = data;
        setPopupGravity(Gravity.BOTTOM);
        bindEvent();
    }



    public void setOnMoreClickListener(OnMoreClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }




    @Override
    protected Animation onCreateShowAnimation() {
        // Animates vertically from offset 1 to 0 over 500 ms; the dismiss animation below runs the
        // same move in reverse.
        return getTranslateVerticalAnimation(1, 0, 500);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0, 1, 500);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.comment_menu);
    }

    private void bindEvent() {
        textView = findViewById(R.id.tv_comment_menu_attention_icon);
        // without video data the popup shows the "not followed" icon
        if (channelVideo == null || channelVideo.getAttentionFlag() ==0){
            Drawable img = getContext().getResources().getDrawable(R.mipmap.comment_menu_attention_icon);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to the image's minimum size first.
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            // The only non-null slot is the second one, so the icon sits above the text.
            textView.setCompoundDrawables(null, img, null, null);
        }else{
            Drawable img = getContext().getResources().getDrawable(R.mipmap.comment_menu_attention);
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            textView.setCompoundDrawables(null, img, null, null);
        }
        textView.setOnClickListener(this);
        findViewById(R.id.tv_comment_menu_dare_not_interested).setOnClickListener(this);
        findViewById(R.id.report).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_comment_menu_attention_icon:
                if (onMoreClickListener != null) onMoreClickListener.clickAttention();
                break;
            case R.id.tv_comment_menu_dare_not_interested:
                if (onMoreClickListener != null) onMoreClickListener.clickDareNotInterested();
                break;
            case R.id.report:
                if (onMoreClickListener != null) onMoreClickListener.clickReport();
                break;
        }
        // Runs after every tap, whether or not a listener is set.
        dismiss();
    }

    public interface OnMoreClickListener {
        void clickAttention();

        void clickDareNotInterested();

        void clickReport();

        void clickCollect();
    }
}
