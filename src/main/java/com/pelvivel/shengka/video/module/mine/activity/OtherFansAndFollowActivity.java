/*
 * Activity whose initView returns layout id 0 and whose initData does nothing, so it adds nothing
 * to AppBaseActivity.
 */
package com.pelvivel.shengka.video.module.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.pelvivel.shengka.video.base.AppBaseActivity;

public class OtherFansAndFollowActivity extends AppBaseActivity {

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
}
