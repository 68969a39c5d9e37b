/*
 * View callback signalled when a password reset succeeds.
 */
package com.pelvivel.shengka.video.module.mine.contractview;

import com.agile.frame.mvp.IView;

public interface PhoneResetPasswordIView extends IView {

    void resetPasswordSuccess();

}
