/*
 * Lists praise messages with one row type: each row inflates praise_messsage_item, gets a
 * PraiseHolder, and is filled with the PraiseMessage at its position.
 */
package com.pelvivel.shengka.video.module.message.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.agile.frame.adapter.BaseAdapter;
import com.agile.frame.holder.BaseHolder;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.message.bean.PraiseMessage;
import com.pelvivel.shengka.video.module.message.holder.PraiseHolder;

import java.util.List;

public class MessagePraiseAdapter extends BaseAdapter<PraiseMessage> {

  public MessagePraiseAdapter(List<PraiseMessage> infos) {
    super(infos);
  }

  @NonNull @Override
  public BaseHolder getHolder(@NonNull View v, int viewType) {
    return new PraiseHolder(v);
  }

  @Override public int initView(int viewType) {

    return R.layout.praise_messsage_item;
  }

  @Override
  public void onBindViewHolder(@NonNull BaseHolder<PraiseMessage> viewHolder, int position) {
    viewHolder.setData(mInfos.get(position),position);
  }
}
