package com.pelvivel.shengka.video.module.mine.contractview;

import com.agile.frame.mvp.IView;

/**
 * 登录View
 */
public interface LoginIView extends IView {
}
