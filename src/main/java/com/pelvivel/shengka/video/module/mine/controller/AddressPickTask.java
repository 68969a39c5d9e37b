/*
 * Loads the province, city and county tree from the city.json asset with Gson on a background
 * thread, then on the main thread opens an AddressPicker preset to the names passed to execute.
 * doInBackground stores those names in fields that onPostExecute reads afterwards. setHideCounty
 * and setCallback must be called before execute to take effect. The callback receives both the
 * picker's linkage result and the load failure.
 */
package com.pelvivel.shengka.video.module.mine.controller;

import android.app.Activity;
import android.os.AsyncTask;

import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.listeners.OnLinkageListener;
import cn.addapp.pickers.picker.AddressPicker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * 地址选择：在后台读取 assets/city.json 的省市区数据，读完后弹出省市(区)选择器。
 * execute 的参数依次是初始选中的省、市、区名称。
 */
public class AddressPickTask extends AsyncTask<String, Void, ArrayList<Province>> {

    private final Activity activity;
    private Callback callback;
    /**
     * These stay empty until doInBackground fills them, and a name left out of execute stays "":
     * execute(province, city) leaves the county empty.
     */
    private String selectedProvince = "", selectedCity = "", selectedCounty = "";
    private boolean hideCounty;

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected ArrayList<Province> doInBackground(String... params) {
        if (params != null) {
            if (params.length > 0) {
                selectedProvince = params[0];
            }
            if (params.length > 1) {
                selectedCity = params[1];
            }
            if (params.length > 2) {
                selectedCounty = params[2];
            }
        }
        // Try-with-resources closes the asset stream also when parsing throws.
        try (InputStream in = activity.getAssets().open("city.json")) {
            ArrayList<Province> data = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<ArrayList<Province>>() {
                    }.getType());
            // A null parse becomes an empty list, so onPostExecute never gets null and treats
            // empty as the one failure case.
            return data == null ? new ArrayList<Province>() : data;
        } catch (Exception e) {
            // Any read or parse error also ends as an empty list, which onPostExecute reports
            // through onAddressInitFailed.
            return new ArrayList<>();
        }
    }

    @Override
    protected void onPostExecute(ArrayList<Province> result) {
        // With no callback nothing is shown, and no picker is opened on an activity that is
        // already closing.
        if (callback == null || activity.isFinishing()) {
            return;
        }
        if (result.isEmpty()) {
            callback.onAddressInitFailed();
            return;
        }
        AddressPicker picker = new AddressPicker(activity, result);
        picker.setHideCounty(hideCounty);
        picker.setSelectedItem(selectedProvince, selectedCity, selectedCounty);
        // The callback doubles as the picker's OnLinkageListener, so the chosen names go to it
        // directly.
        picker.setOnLinkageListener(callback);
        picker.show();
    }

    public interface Callback extends OnLinkageListener {
        void onAddressInitFailed();
    }
}
