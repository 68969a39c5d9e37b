/*
 * Wires the chat screen's views into UserChatActivity with ButterKnife. The constructor finds each
 * required view under a root view and stores it in the activity's fields. It also sends clicks on
 * the return and detail icons to clickChat. unbind undoes all of this. The two stored View fields
 * exist only so unbind can remove those click listeners. Binding must run on the UI thread after
 * the layout is set, and unbind may run only once.
 */
package com.pelvivel.shengka.video.module.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.shengka.video.R;

public class UserChatActivity_ViewBinding implements Unbinder {
  private UserChatActivity target;

  private View view2131296397;

  private View view2131296387;

  @UiThread
  public UserChatActivity_ViewBinding(UserChatActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserChatActivity_ViewBinding(final UserChatActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.chat_return, "field 'returnBtn' and method 'clickChat'");
    target.returnBtn = Utils.castView(view, R.id.chat_return, "field 'returnBtn'", ImageView.class);
    view2131296397 = view;
    // DebouncingOnClickListener suppresses rapid repeated taps, so clickChat is not run twice for
    // one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChat(p0);
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.rcExtBarContent = Utils.findRequiredViewAsType(source, R.id.rc_ext_extension_bar_content, "field 'rcExtBarContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.chat_detail, "field 'chatDetail' and method 'clickChat'");
    target.chatDetail = Utils.castView(view, R.id.chat_detail, "field 'chatDetail'", ImageView.class);
    view2131296387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChat(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserChatActivity target = this.target;
    // A second unbind fails fast here instead of touching views whose listeners and references are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnBtn = null;
    target.userName = null;
    target.rcExtBarContent = null;
    target.chatDetail = null;

    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
  }
}
