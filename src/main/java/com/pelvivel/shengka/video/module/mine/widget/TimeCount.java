/*
 * A countdown that greys out a "get code" text view and makes it unclickable while it runs,
 * showing the seconds left, then restores the orange label and clickability when it ends.
 */
package com.pelvivel.shengka.video.module.mine.widget;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

public class TimeCount extends CountDownTimer {
    private TextView btnGetcode;

    public TimeCount(long millisInFuture, long countDownInterval, TextView btnGetcode) {
        super(millisInFuture, countDownInterval);
        this.btnGetcode = btnGetcode;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        btnGetcode.setTextColor(Color.parseColor("#7C7A7A"));
        btnGetcode.setClickable(false);
        // Integer division drops the fraction, so 59999 ms left shows "(59s)".
        btnGetcode.setText("(" + millisUntilFinished / 1000 + "s)");
    }

    @Override
    public void onFinish() {
       btnGetcode.setTextColor(Color.parseColor("#FA7C17"));
       btnGetcode.setText("获取验证码");
       btnGetcode.setClickable(true);
    }
}
