/*
 * View callback signalled when setting a password is done.
 */
package com.pelvivel.shengka.video.module.mine.contractview;

import com.agile.frame.mvp.IView;

public interface PhoneSetPasswordIView extends IView {
    void onSetPasswordDone();

}
