/*
 * One selectable report reason in a list: setData shows the reason name and installs a row click
 * handler. Each tap toggles the report button's selected state and, when a listener is set, passes
 * the reason id as a string together with the new selection.
 */
package com.pelvivel.shengka.video.module.message.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.agile.frame.holder.BaseHolder;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.message.bean.ReportReason;
import com.pelvivel.shengka.video.module.message.listener.OnChooseReasonListener;

public class ReasonHolder extends BaseHolder {
  @BindView(R.id.report_btn)
  ImageView reportBtn;
  @BindView(R.id.report_text)
  TextView reportText;

  /**
   * Optional; it can be set or replaced at any time, and the click handler checks it for null on
   * each tap.
   */
  private OnChooseReasonListener onChooseReasonListener;

  public void setOnChooseReasonListener(OnChooseReasonListener onChooseReasonListener) {
    this.onChooseReasonListener = onChooseReasonListener;
  }

  public ReasonHolder(View itemView) {
    super(itemView);
  }

  @Override
  public void setData(@NonNull Object data, int position) {
    // The data is cast without a type check, so anything other than a ReportReason throws
    // ClassCastException.
    final ReportReason reportReason = (ReportReason) data;
    reportText.setText(reportReason.getName());
    // A new listener replaces the old one on each bind and captures this bind's reason. setData
    // never touches reportBtn's selected state, so it carries over between binds.
    itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!reportBtn.isSelected()) {
          reportBtn.setSelected(true);
        } else {
          reportBtn.setSelected(false);
        }

        if (onChooseReasonListener != null) {
          // The listener gets the state after the toggle, for example true on the first tap and
          // false on the second.
          onChooseReasonListener.onOperationReportReason(reportReason.getId() + "", reportBtn.isSelected());
        }

      }
    });
  }
}
