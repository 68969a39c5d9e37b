package com.pelvivel.shengka.video.base;

import com.agile.frame.frgt.BaseFrgt;
import com.agile.frame.mvp.IPresenter;

/**
 * Base of the app's fragments; the lifecycle is the framework's BaseFrgt.
 */
public abstract class AppBaseFragment<P extends IPresenter> extends BaseFrgt<P> {
}
