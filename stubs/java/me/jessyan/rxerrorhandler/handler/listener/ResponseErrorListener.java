/* Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler): the app-wide handler of request errors. */
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {

    void handleResponseError(Context context, Throwable t);
}
