/*
 * Callback interface that hands back chosen reason text along with a hasOther flag.
 */
package com.pelvivel.shengka.video.module.message.listener;

public interface OnChooseReasonListener {

  void onOperationReportReason(String content, boolean hasOther);
}
