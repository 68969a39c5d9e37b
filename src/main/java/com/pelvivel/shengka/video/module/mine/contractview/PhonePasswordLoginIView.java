/*
 * View callback signalled when a phone and password login completes.
 */
package com.pelvivel.shengka.video.module.mine.contractview;

import com.agile.frame.mvp.IView;

public interface PhonePasswordLoginIView extends IView {

    void onPhonePasswordLoginDone();

}
