/*
 * Feeds a GridView of share targets, where each CustomShare in the given list becomes one cell
 * showing a platform icon and label. Cells are recycled through a ViewHolder stored as the view's
 * tag. getCount and getItem treat a null or empty list as having no items. getView fills each cell
 * by passing its holder and item to initData, which picks the icon and text from the item's share
 * id.
 */
package com.pelvivel.share.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvivel.share.R;

import java.util.List;

/**
 * 自定义分享样式GridView的适配器
 * 
 * 
 */
public class ShareGridviewAdapter extends BaseAdapter {

    private Context mContext;

    private List<CustomShare> mCustomShareList;

    /**
     * Stores the caller's list itself, not a copy, so later edits to that list change what the
     * grid shows.
     */
    public ShareGridviewAdapter(Context mContext, List<CustomShare> list) {
        this.mContext = mContext;
        this.mCustomShareList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero cells, so the grid does not ask getView for a cell from it.
        if (null != mCustomShareList && mCustomShareList.size() > 0) {
            return mCustomShareList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (null != mCustomShareList && mCustomShareList.size() > 0) {
            return mCustomShareList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
        	// For each newly inflated cell, the image and text views are looked up once and kept
        	// in the tag, so a recycled convertView skips findViewById.
        	convertView = LayoutInflater.from(mContext).inflate(R.layout.share_view_item, null);
            holder = new ViewHolder();
            holder.mShareIv = (ImageView) convertView.findViewById(R.id.share_iv);
            holder.mShareTextTv = (TextView) convertView.findViewById(R.id.share_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Runs for new and recycled cells alike, so every branch of initData must set both views.
        initData(holder, mCustomShareList.get(position));
        return convertView;
    }

    private void initData(ViewHolder viewHolder, CustomShare customShare) {
        // Share ids 1, 2, 5 and 4 map to WeChat, WeChat Moments, QQ and Qzone. Any other id has no
        // icon or label, and its row is cleared so a recycled view shows no other platform.
        if (customShare.getShareId() == 1) {
            viewHolder.mShareIv.setImageResource(R.drawable.umeng_socialize_wechat);
            viewHolder.mShareTextTv.setText(R.string.umeng_socialize_text_weixin_key);
            
        } else if (customShare.getShareId() == 2) {
            viewHolder.mShareIv.setImageResource(R.drawable.umeng_socialize_wxcircle);
            viewHolder.mShareTextTv.setText(R.string.umeng_socialize_text_weixin_circle_key);
            
        }  else if (customShare.getShareId() == 5) {
        	viewHolder.mShareIv.setImageResource(R.drawable.umeng_socialize_qq);
        	viewHolder.mShareTextTv.setText(R.string.umeng_socialize_text_qq_key);
        	
		} else if (customShare.getShareId() == 4) {
			viewHolder.mShareIv.setImageResource(R.drawable.umeng_socialize_qzone);
			viewHolder.mShareTextTv.setText(R.string.umeng_socialize_text_qq_zone_key);
		} else {
			customShare.getShareId();
			viewHolder.mShareIv.setImageDrawable(null);
			viewHolder.mShareTextTv.setText("");
        }
        
    }

    /**
     * Holds the two child views of one inflated share_view_item cell.
     */
    class ViewHolder {
    	ImageView mShareIv;
        TextView mShareTextTv;
    }
}
