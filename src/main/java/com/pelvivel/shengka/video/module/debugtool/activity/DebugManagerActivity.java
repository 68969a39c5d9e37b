/*
 * Preference screen that opens the debug tool: it loads debug_preference and wires the API server
 * preference to open DebugConfigListActivity for config type 2 with a fixed XML path.
 */
package com.pelvivel.shengka.video.module.debugtool.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.agile.frame.utils.ToastUtils;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.debugtool.utils.DebugUtils;

public class DebugManagerActivity extends PreferenceActivity {

    public static final String TAG = "DebugManagerActivity";

    private Preference mServerForApi;
    private Preference mServerForH5Mobile;
    private Preference mServerForH5Pay;
    private Preference mServerForH5Static;

    /**
     * Path of the working config copy, which DebugConfigListActivity deletes and copies again from
     * assets each time it opens.
     */
    public String mXMLPath =
            DebugUtils.getMTRootDirs("mtdc") + "/debug_config.xml";


    public static void show(Context context) {
        context.startActivity(new Intent(context, DebugManagerActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }


    private void init() {
        addPreferencesFromResource(R.xml.debug_preference);

        getListView().setCacheColorHint(getResources().getColor (R.color.colorAccent));
        getListView().setBackgroundColor(getResources().getColor (R.color.white));
        // The null check covers a key that is missing from debug_preference; only this preference
        // gets a click handler.
        mServerForApi = (Preference) findPreference(getResources().getString(R.string.KEY_SERVER_API));
        if (mServerForApi != null) {
            mServerForApi.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    ToastUtils.setToastStrShort(getResources().getString(R.string.hint_to_set_api));
                    // Type 2 is the API list, the only type whose row clicks switch the server
                    // environment.
                    startConfigListActivity(2);
                    // Returning true marks the click as handled.
                    return true;
                }
            });
        }
    }

    private void startConfigListActivity(int configType) {
        DebugConfigListActivity.show(this, mXMLPath, configType);
    }

}
