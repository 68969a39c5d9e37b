/*
 * Supplies recommended-follow rows: every position inflates fans_recommend_item and is held by a
 * RecommendHolder.
 */
package com.pelvivel.shengka.video.module.message.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.agile.frame.adapter.BaseAdapter;
import com.agile.frame.holder.BaseHolder;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.message.holder.RecommendHolder;

import java.util.List;

public class RecommendFollowAdapter extends BaseAdapter {


  public RecommendFollowAdapter(List infos) {
    super(infos);
  }

  @NonNull @Override public BaseHolder getHolder(@NonNull View v, int viewType) {
    return new RecommendHolder(v);
  }

  @Override public int initView(int viewType) {
    return R.layout.fans_recommend_item;
  }

  /**
   * This override takes a RecyclerView.ViewHolder and has an empty body, so nothing in this class
   * copies data into the holder.
   */
  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

  }
}
