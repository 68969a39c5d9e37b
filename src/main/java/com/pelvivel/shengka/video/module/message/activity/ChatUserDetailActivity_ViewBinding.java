/*
 * Connects ChatUserDetailActivity's annotated fields and its clickChat handler to views in the
 * layout, and disconnects them on unbind. The constructor looks each view up by id, fails if a
 * required one is absent, assigns it to the activity field and gives each clickable view a
 * listener that forwards to clickChat. Click views are also kept here so unbind can remove their
 * listeners.
 */
package com.pelvivel.shengka.video.module.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.shengka.video.R;

public class ChatUserDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private ChatUserDetailActivity target;

  /**
   * Click views are kept so unbind can detach their listeners; returnBtnView has no activity field
   * and is held only here.
   */
  private View stickChatView;
  private View clearChatInfoView;
  private View joinBlackListView;
  private View reportContentView;
  private View checkUserInfoView;
  private View returnBtnView;

  @UiThread
  public ChatUserDetailActivity_ViewBinding(ChatUserDetailActivity target) {
    // Uses the window's decor view as the root for every lookup, so all ids must be in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatUserDetailActivity_ViewBinding(final ChatUserDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the text argument names the field in that error.
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userDesc = Utils.findRequiredViewAsType(source, R.id.user_desc, "field 'userDesc'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.stick_chat, "field 'stickChat' and method 'clickChat'");
    target.stickChat = Utils.castView(view, R.id.stick_chat, "field 'stickChat'", ImageView.class);
    stickChatView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the pending one has been
    // dispatched, so a double tap reaches clickChat once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickChat(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_chat_info, "field 'clearChatInfo' and method 'clickChat'");
    target.clearChatInfo = Utils.castView(view, R.id.clear_chat_info, "field 'clearChatInfo'", TextView.class);
    clearChatInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickChat(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.join_blackList, "field 'joinBlackList' and method 'clickChat'");
    target.joinBlackList = Utils.castView(view, R.id.join_blackList, "field 'joinBlackList'", ImageView.class);
    joinBlackListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickChat(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_content, "field 'reportContent' and method 'clickChat'");
    target.reportContent = Utils.castView(view, R.id.report_content, "field 'reportContent'", LinearLayout.class);
    reportContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickChat(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_user_info, "field 'checkUserInfo' and method 'clickChat'");
    target.checkUserInfo = Utils.castView(view, R.id.check_user_info, "field 'checkUserInfo'", TextView.class);
    checkUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickChat(clickedView);
      }
    });
    // return_btn has no field, so only the listener is attached and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.return_btn, "method 'clickChat'");
    returnBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickChat(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatUserDetailActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the bound views once unbinding is
    // done.
    target.userImg = null;
    target.userName = null;
    target.userDesc = null;
    target.stickChat = null;
    target.clearChatInfo = null;
    target.joinBlackList = null;
    target.reportContent = null;
    target.checkUserInfo = null;

    // Listeners are removed before the references are cleared, so the views no longer call back
    // into the activity.
    stickChatView.setOnClickListener(null);
    stickChatView = null;
    clearChatInfoView.setOnClickListener(null);
    clearChatInfoView = null;
    joinBlackListView.setOnClickListener(null);
    joinBlackListView = null;
    reportContentView.setOnClickListener(null);
    reportContentView = null;
    checkUserInfoView.setOnClickListener(null);
    checkUserInfoView = null;
    returnBtnView.setOnClickListener(null);
    returnBtnView = null;
  }
}
