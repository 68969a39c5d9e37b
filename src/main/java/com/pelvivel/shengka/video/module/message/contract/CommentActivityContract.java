/*
 * Pairs a view and a model for comment messages. The model loads one page of comments and deletes
 * a comment by its id, both as RxJava Observables. The view receives the resulting comment list or
 * a delete-success signal, and it also exposes its hosting Activity.
 */
package com.pelvivel.shengka.video.module.message.contract;

import android.app.Activity;

import com.agile.frame.mvp.IModel;
import com.agile.frame.mvp.IView;
import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.module.message.bean.CommentMessage;
import com.pelvivel.shengka.video.module.message.bean.CommentResponse;

import io.reactivex.Observable;

import java.util.List;

public interface CommentActivityContract {


    interface View extends IView {

        Activity getActivity();

        void setCommentMessageList(List<CommentMessage> commentMessageList);

        void setDeleteCommentSuccess();
    }

    interface Model extends IModel {

        Observable<CommentResponse> getCommentList(int page);

        Observable<BaseResponse> deleteComments(String commentId);
    }

}
