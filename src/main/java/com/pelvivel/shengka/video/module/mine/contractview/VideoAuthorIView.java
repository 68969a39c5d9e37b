/*
 * View callbacks that receive refreshed author user info and report a successful follow.
 */
package com.pelvivel.shengka.video.module.mine.contractview;

import com.agile.frame.mvp.IView;
import com.pelvivel.shengka.video.module.mine.model.ShowUserInfo;

public interface VideoAuthorIView extends IView {
    void onRefreshAuthorInfo(ShowUserInfo userInfo);

    void onFollowSuccess();
}
