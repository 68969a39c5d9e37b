/*
 * Debug screen that lists server configuration entries for one config type and lets the user pick
 * a row or type a custom address. On creation it copies debug_config.xml from assets over the
 * target file, points DebugManager at that file, builds the list from DebugManager's items and
 * restores the selection stored in SPUtils under a key made from the config type. A row click or a
 * tap on the footer entry updates mSelectedIndex, the adapter highlight and the stored index, and
 * for type 2 a row click also switches AppEnvironment at once. The chosen text goes back through
 * DebugManager.saveConfig on pause or from the save menu item, and onDestroy triggers a logout
 * when anything was modified before releasing DebugManager. Type 1 or lower is view-only: no item
 * clicks, no custom entry and no save.
 */
package com.pelvivel.shengka.video.module.debugtool.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.debugtool.DebugManager;
import com.pelvivel.shengka.video.module.debugtool.adapter.DebugConfigListAdapter;
import com.pelvivel.shengka.video.module.debugtool.item.DebugInfoItem;
import com.pelvivel.shengka.video.module.debugtool.utils.AppEnvironment;
import com.pelvivel.shengka.video.utils.SPUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * @Description: 输入自定义IP的界面
 */
public class DebugConfigListActivity extends Activity {

    private static final String TAG = "DebugConfigListActivity";
    /**
     * 自定义的view
     */
    private View mCustomView;
    /**
     * 自定义view里用户输入的信息
     */
    private EditText mCustomInfo;
    /**
     * configListView的Adapter
     */
    private DebugConfigListAdapter mListAdapter;
    /**
     * 用于显示configListView的工具类
     */
    private LayoutInflater mFactory;
    /**
     * 被显示的ListView
     */
    private ListView mListView;
    /**
     * 当前view
     */
    private View mEntryView;

    /**
     * 当前view的EventListener
     */
    private AdapterView.OnItemClickListener mItemClickListener;

    /**
     * 调试管理类
     */
    private DebugManager mDebugManager;
    /**
     * 如果为true，则只保存自定义的内容
     */
    private boolean isOnlyCustomInfo = false;

    /**
     * 用户是否有修改参数
     */
    private boolean mIsModified = false;

    /**
     * Selection sentinel: -2 means nothing was chosen in this session, so saveSelectedConfig
     * writes nothing while isOnlyCustomInfo is false; -1 means the custom footer entry; 0 or more
     * is a row position in DebugManager's item list.
     */
    private int mSelectedIndex = -2;
    /**
     * 标示符，表示当前DEBUG的类型，即是对API、LOGIN、H5还是其他的
     */
    private int mConfigType;

    /**
     * 触发该界面并传入参数
     * @param context
     * @param xmlFileName
     * @param configType
     */
    public static void show(final Activity context, final String xmlFileName, final int configType) {
        // The extra keys must match the ones read in onCreate; configType later serves as the
        // title index plus one and as the SPUtils key.
        Intent configActivityIntent = new Intent(context, DebugConfigListActivity.class);
        configActivityIntent.putExtra("config_file_path", xmlFileName);
        configActivityIntent.putExtra("config_setting_type", configType);
        context.startActivity(configActivityIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Types handled in this class are 2 for API, 3 for login and 4 for H5; the title array is
        // indexed from 1, so type 2 shows titles[1].
        mConfigType = getIntent().getIntExtra("config_setting_type", -1);
        String[] titles = getResources().getStringArray(R.array.debug_config_label);
        setTitle(titles[mConfigType-1]);
        mDebugManager = DebugManager.getDMInstance();
        String filePath = getIntent().getStringExtra("config_file_path");
        // The file is deleted and rewritten from assets before DebugManager gets the path and
        // before DebugManager.init runs in initView, so a copy saved on an earlier visit is
        // replaced.
        initConfigFile(filePath);
        mDebugManager.setFilePath(filePath);
        initView();
        // Must follow initView because it uses mListAdapter and overrides the selection that
        // getEnvironment set there.
        initEnvironment();
    }

    /**
     * The index order Dev=0, Test=1, Uat=2, Product=3 must match setApiEnvironment(). This runs
     * after getEnvironment(), so the highlight follows the live environment and overrides a stored
     * row index. Login and H5 lists, a stored custom choice and other environments leave the
     * stored selection as it is.
     */
    private void initEnvironment() {
        if (mConfigType == 3 || mConfigType == 4 || SPUtils.getInt("" + mConfigType, 0) == -1) {
            return;
        }
        AppEnvironment.ServerEnvironment serverEnvironment = AppEnvironment.getServerApiEnvironment();
        if (serverEnvironment == AppEnvironment.ServerEnvironment.Dev) {
            mListAdapter.setSelectedIndex(0);
        } else if (serverEnvironment == AppEnvironment.ServerEnvironment.Test) {
            mListAdapter.setSelectedIndex(1);
        } else if (serverEnvironment == AppEnvironment.ServerEnvironment.Uat) {
            mListAdapter.setSelectedIndex(2);
        } else if (serverEnvironment == AppEnvironment.ServerEnvironment.Product) {
            mListAdapter.setSelectedIndex(3);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mIsModified is set by a row click or when saveSelectedConfig stores non-empty text;
        // onPause runs before onDestroy, so a save on leaving also counts.
        if(mIsModified) {
            DebugManager.getDMInstance().logoutAfterSwitchEnv();
        }
        mDebugManager.DMDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saving on every pause commits the current choice when the screen is left, even without
        // the menu.
        saveSelectedConfig();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);
        menu.add(0, 0, 0, R.string.config_save);
        menu.add(0, 1, 1, R.string.config_cancel);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            // Only item 0 (save) has an action; item 1 does nothing here, so the choice is still
            // saved by onPause.
            case 0:
                saveSelectedConfig();
                break;
            default:
        }

        return true;
    }

    /**
     * 初始化ListView和Adapter
     */
    private void initView() {

        isOnlyCustomInfo = false;
        mFactory = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mEntryView = mFactory.inflate(R.layout.debug_tool_view, null);
        setContentView(mEntryView);

        mCustomView = mFactory.inflate(R.layout.debug_custom_view, null);
        mListView = (ListView) mEntryView.findViewById(R.id.debug_info_listview);
        // The custom entry is a footer, so adapter rows keep positions 0 to n-1 and a clicked
        // position maps straight into the item list.
        mListView.addFooterView(mCustomView);

        if (mConfigType > 1) {
            initEditView();
        } else {
            mCustomView.setVisibility(View.GONE);
        }

        //listview的ItemClick事件
        mItemClickListener = new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(final AdapterView<?> arg0, final View views, final int arg2,
                    final long arg3) {
                mIsModified = true;
                // arg2 is the clicked position, used both as the adapter index and as the index
                // into DebugManager's item list in saveSelectedConfig.
                mSelectedIndex = arg2;
                setApiEnvironment(mSelectedIndex);
                mListAdapter.setSelectedIndex(mSelectedIndex);
                // Stored as an int under the type's string key, e.g. key "2" for the API list,
                // which getEnvironment reads back on the next visit.
                SPUtils.putInt("" + mConfigType, mSelectedIndex);
                
                final RadioButton customRadioBtn =
                        (RadioButton) mCustomView.findViewById(R.id.debug_custom_radiobtn);
                // The footer is not drawn by the adapter, so its radio is unchecked by hand to
                // leave a single visible choice.
                customRadioBtn.setChecked(false);
                mCustomView.invalidate();

                mListAdapter.notifyDataSetChanged();
            }
        };
        //初始化解析数据
        mDebugManager.init(mConfigType);
        // The listener is built for every type but attached only for editable types above 1.
        if (mConfigType > 1) {
            mListView.setOnItemClickListener(mItemClickListener);
        }
        // Created after DebugManager.init has run for this config type, from the same item list
        // that saveSelectedConfig indexes into.
        mListAdapter = new DebugConfigListAdapter(this, mDebugManager.getItems().getItemsList(), mConfigType);
        mListView.setAdapter(mListAdapter);

        // Needs mListAdapter, so it must stay after setAdapter above.
        getEnvironment();
    }

    /**
     * 初始化editview相关的参数
     */
    private void initEditView() {
        mCustomInfo = (EditText) mCustomView.findViewById(R.id.debug_custome_info);
        final TextView customView = (TextView) mCustomView.findViewById(R.id.debug_custome_title);
        customView.setText(R.string.debug_custom_server_title);

        mCustomView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // Choosing the custom entry clears the row highlight by passing -1 to the adapter
                // and stores -1, which getEnvironment later turns back into the checked custom
                // entry.
                mSelectedIndex = -1;
                final RadioButton radioBtn =
                        (RadioButton) mCustomView.findViewById(R.id.debug_custom_radiobtn);
                radioBtn.setChecked(true);
                if (mListAdapter != null && mListAdapter.getCount() > 0) {
                    mListAdapter.setSelectedIndex(mSelectedIndex);
                    mListAdapter.notifyDataSetChanged();
                }
                SPUtils.putInt("" + mConfigType, -1);
                
                final RadioButton customRadioBtn =
                        (RadioButton) mCustomView.findViewById(R.id.debug_custom_radiobtn);
                customRadioBtn.setChecked(true);
                mCustomView.invalidate();
            }
        });
        final View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(final View v, final boolean hasFocus) {
                // Focusing the text field selects the custom entry for saving, but unlike a click
                // it neither stores -1 nor clears the adapter highlight.
                if (hasFocus) {
                    mSelectedIndex = -1;
                    final RadioButton radioBtn =
                            (RadioButton) mCustomView.findViewById(R.id.debug_custom_radiobtn);
                    radioBtn.setChecked(true);
                    mCustomView.invalidate();
                }
            }
        };
        mCustomInfo.setOnFocusChangeListener(onFocusChangeListener);
    }

    /**
     * 初始化配置文件，与入参的路径保持一致
     * @param xmlFileName
     */
    private void initConfigFile(final String xmlFileName) {
        File targetFile = new File(xmlFileName);
        if (targetFile.exists()) {
            // The old file is removed so the copy below fully replaces it.
            targetFile.delete();
        }
        int endIndex = xmlFileName.lastIndexOf("/");
        String filePath = xmlFileName.substring(0, endIndex);
        File targetPath = new File(filePath);
        if (!targetPath.exists()) {
            targetPath.mkdirs();
        }

        final AssetManager am = getAssets();

        //复制assets中的debug_config.xml到目标路径下
        InputStream is = null;
        InputStreamReader isr = null;
        FileOutputStream fileOutputStream = null;
        OutputStreamWriter outputStreamWriter = null;
        try {
            is = am.open("debug_config.xml");
            if (is != null) {
                isr = new InputStreamReader(is);
                fileOutputStream = new FileOutputStream(xmlFileName);
                outputStreamWriter = new OutputStreamWriter(fileOutputStream);
                // 缓冲字符数组
                char buffers[] = new char[1024];
                int length = 0;
                // Copies through char streams in chunks of up to 1024 chars until read returns -1.
                while ((length = isr.read(buffers)) != -1) {
                    outputStreamWriter.write(buffers, 0, length);
                }
            }
        } catch (IOException e) {
            // A failed copy is only logged; onCreate carries on with whatever file is left, which
            // may be none since it was deleted above.
            e.printStackTrace();
        } finally {
            try {
                if (outputStreamWriter != null) {
                    // The writer is flushed before the FileOutputStream is closed below; closing
                    // that stream first would leave chars still buffered in the writer unwritten.
                    outputStreamWriter.flush();
                }
                if (is != null) {
                    is.close();
                }
                if (isr != null) {
                    isr.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                if (outputStreamWriter != null) {
                    outputStreamWriter.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns false without saving for view-only types; otherwise picks the text to save from the
     * current selection and returns true even when nothing was written.
     */
    private boolean saveSelectedConfig() {
        if (mConfigType <= 1) {
            return false;
        }
        String comment = null;
        // With no selection in this session (-2) nothing is saved unless isOnlyCustomInfo is set,
        // and then the custom text is saved only while its radio is checked.
        if (isOnlyCustomInfo || mSelectedIndex <= -2) {
            if (isOnlyCustomInfo) {
                final RadioButton radioBtn = (RadioButton) mEntryView.findViewById(R.id.debug_custom_radiobtn);
                if (radioBtn.isChecked()) {
                    comment = mCustomInfo.getText().toString();
                }
            }
        } else {
            if (mSelectedIndex == -1) {
                comment = mCustomInfo.getText().toString();
            } else {
                // A row choice saves that item's text, e.g. mSelectedIndex 1 saves the second
                // entry of DebugManager's list.
                comment = ((DebugInfoItem) mDebugManager.getItems().getItemsList().get(mSelectedIndex)).getText();
            }
            // An empty custom field saves nothing and does not mark the screen modified.
            if (!TextUtils.isEmpty(comment)) {
                mIsModified = true;
            }
        }
        if (!TextUtils.isEmpty(comment)) {
            Bundle bundle = new Bundle();
            bundle.putString(DebugInfoItem.KEY.COMMENT.name(), comment);
            mDebugManager.saveConfig(bundle);
        }
        return true;
    }

    private void setApiEnvironment(int selectedIndex) {
        // Only the API list (type 2) changes the server environment; rows 0 to 3 map to Dev, Test,
        // Uat and Product, the same order initEnvironment uses.
        if (mConfigType == 2) {
            if (selectedIndex == 0) {
                AppEnvironment.setServerEnvironment(AppEnvironment.ServerEnvironment.Dev);
            } else if (selectedIndex == 1) {
                AppEnvironment.setServerEnvironment(AppEnvironment.ServerEnvironment.Test);
            } else if (selectedIndex == 2) {
                AppEnvironment.setServerEnvironment(AppEnvironment.ServerEnvironment.Uat);
            } else if (selectedIndex == 3) {
                AppEnvironment.setServerEnvironment(AppEnvironment.ServerEnvironment.Product);
            }
            // Runs for any row of type 2, including a row past 3 that leaves the environment
            // unchanged; onDestroy may call it again since the click also sets mIsModified.
            DebugManager.getDMInstance().logoutAfterSwitchEnv();
        }
    }

    private void getEnvironment() {

        // Only used to prefill the custom field; a type other than 2, 3 or 4 leaves it empty.
        String currAddress = "";
        if (mConfigType == 2) {
            currAddress = DebugManager.getmCurrApiAddress();
        } else if (mConfigType == 3) {
            currAddress = DebugManager.getmCurrLoginAddress();
        } else if (mConfigType == 4) {
            currAddress = DebugManager.getmCurrH5Address();
        }


        // An index that was never saved defaults to 0. A stored -1 shows the custom entry
        // checked, filled with the current address. Any other value selects that row.
        int index = SPUtils.getInt(""+mConfigType, 0);
        if(index != -1) {
            mListAdapter.setSelectedIndex(index);
        } else {
            final RadioButton customRadioBtn = (RadioButton) mCustomView.findViewById(R.id.debug_custom_radiobtn);
            customRadioBtn.setChecked(true);
            mCustomInfo.setText(currAddress);
        }

    }
}
