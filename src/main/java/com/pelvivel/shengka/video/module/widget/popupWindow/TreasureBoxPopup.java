/*
 * Shows a centred reward dialog with a count and a close button. The back key is disabled, so the
 * close button is the dismiss path wired here. Tapping close dismisses the dialog and then posts a
 * "close_treasure_goin" event through the event bus so other screens can react.
 */
package com.pelvivel.shengka.video.module.widget.popupWindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.agile.frame.integration.EventBusManager;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.home.events.MainEventBus;

import razerdp.basepopup.BasePopupWindow;

public class TreasureBoxPopup extends BasePopupWindow implements View.OnClickListener {
    TextView goinNum;
    private final ImageView treasureClose;

    public TreasureBoxPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        setClipChildren(false);
        goinNum = findViewById(R.id.goin_num);
        treasureClose = findViewById(R.id.treasure_close);

        // With this off, pressing back leaves the dialog open.
        setBackPressEnable(false);

        treasureClose.setOnClickListener(this);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_open_treasure_box);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getDefaultScaleAnimation(false);
    }
    /**
     * Always adds a plus sign, so 30 shows "+30" and -5 shows "+-5".
     */
    public void setGoinNum(int num){
        goinNum.setText("+"+num);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.treasure_close:
                // Dismisses first, so subscribers to the event see the dialog already closing.
                dismiss();
                MainEventBus mainEventBus = new MainEventBus();
                mainEventBus.action = "close_treasure_goin";
                EventBusManager.getInstance().post(mainEventBus);
                break;
        }

    }
}
