/*
 * Keeps the API, login and H5 server addresses and lets a debug screen switch them. Each address
 * defaults to its deployment value from ServiceProvider and can be overridden by a value stored in
 * the private debug_config SharedPreferences; initFromPreference copies the stored values into
 * static fields that the static getters return. A caller sets the file path, picks a list with
 * init(type), which loads the matching server items from XML and remembers that list's preference
 * key, and then saveConfig stores the chosen address under that key.
 */
package com.pelvivel.shengka.video.module.debugtool;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.pelvivel.shengka.video.LwVideoApp;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.debugtool.item.DebugInfoItem;
import com.pelvivel.shengka.video.module.debugtool.item.DebugInfoItems;
import com.pelvivel.shengka.video.module.debugtool.item.ServerItems;
import com.pelvivel.shengka.video.module.debugtool.utils.ServiceProvider;

public class DebugManager {
    public static final String DEBUG_CONFIG_FILE_PATH = "config_file_path";
    public static final String DEBUG_CONFIG_SETTING_TYPE = "config_setting_type";

    public final static int DM_CONTENT_TYPE_API_ADDRESS = 2;
    public final static int DM_CONTENT_TYPE_LOGIN_ADDRESS = 3;
    public final static int DM_CONTENT_TYPE_H5_ADDRESS = 4;

    /**
     * Filled from string resources by initKey when the singleton is built, and null before the
     * first getDMInstance call.
     */
    public static String PREFERENCE_KEY_API;
    public static String PREFERENCE_KEY_LOGIN;
    public static String PREFERENCE_KEY_H5;

    private static DebugManager mInstance = null;

    /**
     * The server list from the last init call; it is null before init and after init with an
     * unknown type.
     */
    DebugInfoItems mItems = null;
    private Context mContext;
    private SharedPreferences mSP;

    private static String FORMAL_API_ADDRESS = ServiceProvider.getApiDeployment();
    private static String FORMAL_LOGIN_ADDRESS = ServiceProvider.getLoginDeployment();
    private static String FORMAL_H5_ADDRESS = ServiceProvider.getH5Deployment();
    /**
     * These start at the deployment values when the class loads and change only through
     * initFromPreference.
     */
    private static String mCurrApiAddress = FORMAL_API_ADDRESS;
    private static String mCurrLoginAddress = FORMAL_LOGIN_ADDRESS;
    private static String mCurrH5Address = FORMAL_H5_ADDRESS;

    private String mFilePath;
    private String mCurrPreferenceKey;

    private DebugManager() {
        mContext = LwVideoApp.getContext();
        mSP = mContext.getSharedPreferences("debug_config", Context.MODE_PRIVATE);
        initKey();
    }

    /**
     * Synchronized so concurrent first calls create only one manager; after DMDestroy the next
     * call builds a new one and reads the keys again.
     */
    public static synchronized DebugManager getDMInstance() {
        if (mInstance == null) {
            mInstance = new DebugManager();
        }

        return mInstance;
    }

    //主动销毁Instance，禁止自动销毁
    public void DMDestroy() {
        // The static current addresses are left unchanged, so the getters keep returning the last
        // loaded values.
        mContext = null;
        mInstance = null;
        if (mItems != null) {
            mItems.selfDestroy();
        }
    }

    public Context getCtx() {
        return mContext;
    }

    public DebugInfoItems getItems() {
        return mItems;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public void setFilePath(String mFilePath) {
        this.mFilePath = mFilePath;
    }

    private void initKey() {
        PREFERENCE_KEY_API = mContext.getResources().getString(R.string.KEY_SERVER_API);
        PREFERENCE_KEY_LOGIN = mContext.getResources().getString(R.string.KEY_SERVER_LOGIN);
        PREFERENCE_KEY_H5 = mContext.getResources().getString(R.string.KEY_SERVER_H5);
    }

    public void init(int type) {
        // The previous list is cleared and dropped before loading, so only one list is held at a
        // time.
        if (mItems != null) {
            mItems.clearDebugInfoItem();
            mItems = null;
        }

        // Only types 2, 3 and 4 are handled; any other value leaves mItems null and the preference
        // key unchanged.
        switch (type) {
            case DM_CONTENT_TYPE_API_ADDRESS:
                mItems = ServerItems.getServerItemsFromXML(
                        "api_server", mFilePath);
                mCurrPreferenceKey = mContext.getResources().getString(R.string.KEY_SERVER_API);
                break;

            case DM_CONTENT_TYPE_LOGIN_ADDRESS:
                mItems = ServerItems.getServerItemsFromXML(
                        "login_serve", mFilePath);
                mCurrPreferenceKey = mContext.getResources().getString(R.string.KEY_SERVER_LOGIN);
                break;
            case DM_CONTENT_TYPE_H5_ADDRESS:
                mItems = ServerItems.getServerItemsFromXML(
                        "h5_server", mFilePath);
                mCurrPreferenceKey = mContext.getResources().getString(R.string.KEY_SERVER_H5);
                break;
        }
    }

    public void initFromPreference() {
        // A key with no stored value falls back to its deployment address.
        mCurrApiAddress = mSP.getString(PREFERENCE_KEY_API, FORMAL_API_ADDRESS);
        mCurrLoginAddress = mSP.getString(PREFERENCE_KEY_LOGIN, FORMAL_LOGIN_ADDRESS);
        mCurrH5Address = mSP.getString(PREFERENCE_KEY_H5, FORMAL_H5_ADDRESS);
    }

    /**
     * Stores the chosen address under the key of the list that init last loaded, and makes it the
     * current one.
     */
    public void saveConfig(Bundle bundle) {
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // initFromPreference on the next line already reads the new address.
        mSP.edit().putString(mCurrPreferenceKey, bundle.getString(DebugInfoItem.KEY.COMMENT.name())).apply();
        initFromPreference();
    }

    public void logoutAfterSwitchEnv() {
    }

    /**
     * Returns the deployment address until initFromPreference or saveConfig has loaded a stored
     * one.
     */
    public static String getmCurrApiAddress() {
        return mCurrApiAddress;
    }

    public static String getmCurrLoginAddress() {
        return mCurrLoginAddress;
    }

    public static String getmCurrH5Address() {
        return mCurrH5Address;
    }

}
