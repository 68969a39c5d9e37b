/*
 * Callbacks through which user info and gold account info are handed to the view for display.
 */
package com.pelvivel.shengka.video.module.mine.contractview;

import com.agile.frame.mvp.IView;
import com.pelvivel.shengka.video.module.mine.model.MineGoldAccountInfo;
import com.pelvivel.shengka.video.module.mine.model.ShowUserInfo;

public interface MineIView extends IView {

    void showUserInfo(ShowUserInfo showUserInfo);

    void showGoldAccountInfo(MineGoldAccountInfo goldAccountInfo);
}
