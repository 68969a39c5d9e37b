package com.pelvivel.shengka.video.module.widget.popupWindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import com.agile.frame.integration.EventBusManager;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.message.events.JoinBlackEvent;

import razerdp.basepopup.BasePopupWindow;

/**
 * Bottom sheet asking to put a chat partner on the black list. Confirming posts a JoinBlackEvent,
 * which the chat user screen answers by blocking that user; either button closes the sheet.
 */
public class JoinBlackListPopup extends BasePopupWindow implements View.OnClickListener {

    public JoinBlackListPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        findViewById(R.id.join_black_confirm).setOnClickListener(this);
        findViewById(R.id.join_black_cancel).setOnClickListener(this);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_join_black_list);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(1, 0, 300);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0, 1, 300);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.join_black_confirm:
                dismiss();
                EventBusManager.getInstance().post(new JoinBlackEvent());
                break;
            case R.id.join_black_cancel:
                dismiss();
                break;
        }
    }
}
