/*
 * Pairs a view and a model for praise messages. The model loads one page as an Observable of
 * PraiseResponse. The view, which also exposes its Activity, receives the PraiseMessage list.
 */
package com.pelvivel.shengka.video.module.message.contract;

import android.app.Activity;

import com.agile.frame.mvp.IModel;
import com.agile.frame.mvp.IView;
import com.pelvivel.shengka.video.module.message.bean.PraiseMessage;
import com.pelvivel.shengka.video.module.message.bean.PraiseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface PraiseActivityContract {

    interface View extends IView {

        Activity getActivity();

        void setPraiseMessageList(List<PraiseMessage> priseMessageList);
    }

    interface Model extends IModel {

        Observable<PraiseResponse> getPraiseList(int page);

    }

}
