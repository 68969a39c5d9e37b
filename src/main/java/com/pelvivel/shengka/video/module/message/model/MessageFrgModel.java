/*
 * Model for the message fragment's contract that holds injected Gson and Application references
 * and clears them in onDestroy. It declares no request methods of its own.
 */
package com.pelvivel.shengka.video.module.message.model;

import android.app.Application;

import com.agile.frame.di.scope.ActivityScope;
import com.agile.frame.integration.IRepositoryManager;
import com.agile.frame.mvp.base.BaseModel;
import com.pelvivel.shengka.video.module.message.contract.MessageFrgContract;
import com.google.gson.Gson;

import javax.inject.Inject;

@ActivityScope
public class MessageFrgModel extends BaseModel implements MessageFrgContract.Model {

  @Inject
  Gson mGson;
  @Inject
  Application mApplication;

  private long timeStamp;

  @Inject
  public MessageFrgModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  /**
   * Nulls the injected fields after super.onDestroy, so later use of mGson or mApplication would
   * see null.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    this.mGson = null;
    this.mApplication = null;
  }




}
