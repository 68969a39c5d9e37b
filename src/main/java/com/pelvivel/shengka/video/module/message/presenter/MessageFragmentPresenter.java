package com.pelvivel.shengka.video.module.message.presenter;

import android.app.Application;

import com.agile.frame.integration.AppManager;
import com.agile.frame.mvp.base.BasePresenter;
import com.bumptech.glide.RequestManager;
import com.pelvivel.shengka.video.module.message.contract.MessageFrgContract;
import com.pelvivel.shengka.video.utils.LogUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Reads the private-chat conversations of the connected IM user and hands them to the view. The
 * list comes from the IM client, not from the model.
 */
public class MessageFragmentPresenter extends BasePresenter<MessageFrgContract.Model, MessageFrgContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    RequestManager mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public MessageFragmentPresenter(MessageFrgContract.Model model, MessageFrgContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The IM client answers on the main thread. When it is not connected the error is only logged
     * and the list on screen stays as it is.
     */
    public void getConverstaionList() {
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (mRootView != null) {
                    mRootView.setConversationList(conversations);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtils.e(TAG, "getConversationList error:" + (errorCode == null ? "" : errorCode.getValue()));
            }
        }, Conversation.ConversationType.PRIVATE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mApplication = null;
        this.mImageLoader = null;
        this.mAppManager = null;
    }
}
