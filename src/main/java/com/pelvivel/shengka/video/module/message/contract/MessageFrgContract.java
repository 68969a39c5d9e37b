/*
 * Defines a view that exposes its Activity and accepts a list of io.rong.imlib Conversation
 * objects. The paired model declares no methods.
 */
package com.pelvivel.shengka.video.module.message.contract;

import android.app.Activity;

import com.agile.frame.mvp.IModel;
import com.agile.frame.mvp.IView;

import io.rong.imlib.model.Conversation;

import java.util.List;

public interface MessageFrgContract {

    interface View extends IView {

        Activity getActivity();
        void setConversationList(List<Conversation> conversationList);

    }

    interface Model extends IModel {

    }

}
