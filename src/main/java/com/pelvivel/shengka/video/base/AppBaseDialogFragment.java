package com.pelvivel.shengka.video.base;

import com.agile.frame.frgt.BaseDialogFrgt;
import com.agile.frame.mvp.IPresenter;

/**
 * Base of the app's dialog fragments; the lifecycle is the framework's BaseDialogFrgt.
 */
public abstract class AppBaseDialogFragment<P extends IPresenter> extends BaseDialogFrgt<P> {
}
