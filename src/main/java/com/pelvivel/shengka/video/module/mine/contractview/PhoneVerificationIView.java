/*
 * View callbacks for proceeding with a given type and for phone login completion.
 */
package com.pelvivel.shengka.video.module.mine.contractview;

import com.agile.frame.mvp.IView;

public interface PhoneVerificationIView extends IView {
    void onNext(String type);

    void onPhoneLoginDone();
}
