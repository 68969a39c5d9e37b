/*
 * Adapter for the debug tool's list of configuration items. getView inflates debug_config_item
 * only when no recycled row is offered, then fills its tag, text and radio button from the
 * DebugInfoItem at that position. setSelectedIndex only stores the index, so the caller must
 * refresh the list before the marker moves.
 */
package com.pelvivel.shengka.video.module.debugtool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.debugtool.item.DebugInfoItem;

import java.util.ArrayList;

/**
 * @ClassName DebugConfigListAdapter
 * @Description 调试工具配置列表：每行显示一个配置项的名称和地址，选中的一行带标记
 */
public class DebugConfigListAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    /**
     * Held by reference; a null list gives a count of 0, so no row is ever asked for.
     */
    private final ArrayList<DebugInfoItem> mItems;
    private final int mConfigType;
    /**
     * -1 (the custom entry) or any index outside the list marks no row.
     */
    private int mSelectedIndex = -1;

    public DebugConfigListAdapter(Context context, ArrayList<DebugInfoItem> items, int configType) {
        mInflater = LayoutInflater.from(context);
        mItems = items;
        mConfigType = configType;
    }

    public void setSelectedIndex(int selectedIndex) {
        mSelectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public DebugInfoItem getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as given; every field is rewritten below, so it keeps no stale
        // tag, text or check.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.debug_config_item, parent, false);
        }
        DebugInfoItem item = getItem(position);
        ((TextView) convertView.findViewById(R.id.debug_item_tag)).setText(item.getTag());
        ((TextView) convertView.findViewById(R.id.debug_item_content)).setText(item.getText());
        RadioButton radioBtn = (RadioButton) convertView.findViewById(R.id.debug_item_radiobtn);
        // Type 1 is view-only: its rows carry no selection marker.
        radioBtn.setVisibility(mConfigType > 1 ? View.VISIBLE : View.GONE);
        radioBtn.setChecked(position == mSelectedIndex);
        return convertView;
    }
}
