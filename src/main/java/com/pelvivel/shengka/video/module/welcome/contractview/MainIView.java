/*
 * View contract with a single no-argument success callback, built on the framework's IView.
 */
package com.pelvivel.shengka.video.module.welcome.contractview;

import com.agile.frame.mvp.IView;

public interface MainIView extends IView {
	/**
	 * 返回成功
	 */
	void onSuccess();
}
