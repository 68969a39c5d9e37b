/*
 * Lists report reasons using the search module's BaseAdapter, whose hooks differ from the other
 * adapters here. getHolder takes no view type, the layout hook is getLayoutId, and binding
 * receives an extra item flag. Each row inflates item_report_reaon, gets a ReasonHolder, and
 * receives the choose-reason listener when it is bound.
 */
package com.pelvivel.shengka.video.module.message.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.agile.frame.holder.BaseHolder;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.message.holder.ReasonHolder;
import com.pelvivel.shengka.video.module.message.listener.OnChooseReasonListener;
import com.pelvivel.shengka.video.module.search.ui.adapter.BaseAdapter;

import java.util.List;

public class ReasonAdapter extends BaseAdapter {

  private OnChooseReasonListener onChooseReasonListener;

  public void setOnChooseReasonListener(OnChooseReasonListener onChooseReasonListener) {
    this.onChooseReasonListener = onChooseReasonListener;
  }

  public ReasonAdapter(List mDatas) {
    super(mDatas);
  }

  @NonNull @Override public BaseHolder getHolder(@NonNull View v) {
    return new ReasonHolder(v);
  }

  @Override public int getLayoutId(int viewType) {
    return R.layout.item_report_reaon;
  }

  /**
   * The listener is handed over at bind time, so a listener set after rows are shown reaches only
   * rows bound after that.
   */
  @Override public void onBindViewHolder(BaseHolder holder, int position, boolean isItem) {
    holder.setData(mInfos.get(position), position);
    if (holder instanceof ReasonHolder){
      ((ReasonHolder)holder).setOnChooseReasonListener(onChooseReasonListener);
    }
  }
}
