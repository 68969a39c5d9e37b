/*
 * Shows a list with one row type: every position inflates message_item_layout and gets a
 * MessageHolder, and binding is left to the base adapter.
 */
package com.pelvivel.shengka.video.module.message.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.agile.frame.adapter.BaseAdapter;
import com.agile.frame.holder.BaseHolder;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.message.holder.MessageHolder;

import java.util.List;

public class MessageAdapter extends BaseAdapter<MessageHolder> {


  public MessageAdapter(List infos) {
    super(infos);
  }


  @NonNull @Override public MessageHolder getHolder(@NonNull View v, int viewType) {
    return new MessageHolder(v);
  }

  @Override public int initView(int viewType) {
    return R.layout.message_item_layout;
  }

  /**
   * Only forwards to the inherited binding and adds no behaviour of its own.
   */
  @Override public void onBindViewHolder(BaseHolder holder, int position) {
    super.onBindViewHolder(holder, position);
  }
}
