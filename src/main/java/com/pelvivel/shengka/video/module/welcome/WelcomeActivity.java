/*
 * Opens MainActivity, loads stream types from a bundled JSON asset into GreenDaoManager, then
 * closes itself.
 */
package com.pelvivel.shengka.video.module.welcome;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.base.AppBaseActivity;
import com.pelvivel.shengka.video.module.db.GreenDaoManager;
import com.pelvivel.shengka.video.module.db.entry.SteamTypes;
import com.pelvivel.shengka.video.utils.AssetsJsonUtils;
import com.pelvivel.shengka.video.utils.RouteUtils;
import com.google.gson.Gson;

public class WelcomeActivity extends AppBaseActivity{
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Supplies the welcome layout resource id.
        return R.layout.activity_welcome;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The main screen is launched before seeding starts, and this activity finishes
        // afterwards.
        RouteUtils.goToActivity(this, MainActivity.class);
        initGreenDaoManager();
        finish();
    }

    /**
     * Any exception, such as a missing asset or unparsable JSON, is caught and printed, so startup
     * continues.
     */
    public void initGreenDaoManager(){
        try {
            GreenDaoManager greenDaoManager = GreenDaoManager.getInstance();
            String jsonStr = AssetsJsonUtils.getJsonByName("streamTypes.json");
            Gson gson = new Gson();
            SteamTypes steamTypes = gson.fromJson(jsonStr, SteamTypes.class);
            greenDaoManager.setStreamTpye(steamTypes.getData());
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
