/*
 * Renders a mixed fans list from one untyped list. getItemViewType picks a row type from each
 * element's class, and initView maps that type to a layout. getHolder then builds the matching
 * holder, and onBindViewHolder passes the element and its position to it. The four type constants
 * must stay consistent across all three switches, or a row gets a layout and holder that do not
 * match.
 */
package com.pelvivel.shengka.video.module.message.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.agile.frame.adapter.BaseAdapter;
import com.agile.frame.holder.BaseHolder;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.message.bean.FansMessage;
import com.pelvivel.shengka.video.module.message.bean.RecommendFollowBean;
import com.pelvivel.shengka.video.module.message.holder.FansCheckHolder;
import com.pelvivel.shengka.video.module.message.holder.FansHolder;
import com.pelvivel.shengka.video.module.message.holder.OtherFansHolder;
import com.pelvivel.shengka.video.module.message.holder.RecommendFollowHolder;
import com.pelvivel.shengka.video.module.mine.model.FollowFriendData;

import java.util.List;

public class MessageFansAdapter extends BaseAdapter {
  /**
   * Row type ids shared by getItemViewType, initView and getHolder; a new row kind needs a
   * constant and a case in each.
   */
  private final int TYPE_FANS_ITEM = 1;
  private final int TYPE_RECOMMEND_ITEM = 2;
  private final int TYPE_CHECK_ALL = 3;
  private final int TYPE_OTHER_FANS = 4;

  public MessageFansAdapter(List infos) {
    super(infos);
  }

  @NonNull @Override public BaseHolder getHolder(@NonNull View v, int viewType) {

    BaseHolder holder = null;
    switch (viewType){
      case TYPE_FANS_ITEM:
        holder = new FansHolder(v);
        break;
      case TYPE_RECOMMEND_ITEM:
        holder = new RecommendFollowHolder(v);
        break;
      case TYPE_CHECK_ALL:
        holder = new FansCheckHolder(v);
        break;
      case TYPE_OTHER_FANS:
        holder = new OtherFansHolder(v);
        break;
    }
    return holder;
  }

  @Override public int initView(int viewType) {
    int resLayoutId = 0;

    switch (viewType){
      case TYPE_FANS_ITEM:
        resLayoutId = R.layout.fans_list_item;
        break;
      case TYPE_RECOMMEND_ITEM:
        resLayoutId = R.layout.fans_recommend_follow;
        break;
      case TYPE_CHECK_ALL:
        resLayoutId = R.layout.fans_more_item;
        break;
      case TYPE_OTHER_FANS:
        resLayoutId = R.layout.other_fans_list;
        break;

    }

    return resLayoutId;
  }

  /**
   * The holder built for this position's type must accept the element class that getItemViewType
   * matched here.
   */
  @Override public void onBindViewHolder(@NonNull BaseHolder viewHolder, int position) {
    viewHolder.setData(mInfos.get(position),position);
  }

  /**
   * Classes are checked in this order. An element that is none of FansMessage, RecommendFollowBean
   * or FollowFriendData, including null (instanceof is false), becomes the check-all row.
   */
  @Override public int getItemViewType(int position) {
    Object o = mInfos.get(position);
    if(o instanceof FansMessage){
      return TYPE_FANS_ITEM;
    }else if(o instanceof RecommendFollowBean){
      return  TYPE_RECOMMEND_ITEM;
    }else if (o instanceof FollowFriendData){
      return TYPE_OTHER_FANS;
    }
    return TYPE_CHECK_ALL;

  }
}
