/*
 * Binds CommentMessageActivity's views by id and routes taps on the back, manage and delete views
 * to its onClick. The constructor looks up each view in the source, casts it to the field's type
 * and stores it. unbind undoes this once, nulling the fields and the three click listeners.
 */
package com.pelvivel.shengka.video.module.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.pelvivel.shengka.video.R;

public class CommentMessageActivity_ViewBinding implements Unbinder {
  private CommentMessageActivity target;

  private View returnBtnView;

  private View messageManagerView;

  private View messageDelBtnView;

  @UiThread
  public CommentMessageActivity_ViewBinding(CommentMessageActivity target) {
    // With no root given, the lookup uses the activity window's decor view, so the activity's
    // layout has to be in place before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentMessageActivity_ViewBinding(final CommentMessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view is not the field's type; the message strings name the field for that error.
    view = Utils.findRequiredView(source, R.id.return_btn, "field 'returnBtn' and method 'onClick'");
    target.returnBtn = Utils.castView(view, R.id.return_btn, "field 'returnBtn'", ImageView.class);
    // The view is kept apart from the field so unbind can still remove its listener after the
    // field is nulled.
    returnBtnView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, then passes the tapped view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_manager, "field 'messageManager' and method 'onClick'");
    target.messageManager = Utils.castView(view, R.id.message_manager, "field 'messageManager'", TextView.class);
    messageManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commentXrefresh = Utils.findRequiredViewAsType(source, R.id.commment_xrefresh, "field 'commentXrefresh'", XRefreshView.class);
    target.mCommentRecycler = Utils.findRequiredViewAsType(source, R.id.comment_recycler, "field 'mCommentRecycler'", RecyclerView.class);
    target.messageDelContent = Utils.findRequiredViewAsType(source, R.id.message_del_content, "field 'messageDelContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.message_del_btn, "field 'messageDelBtn' and method 'onClick'");
    target.messageDelBtn = Utils.castView(view, R.id.message_del_btn, "field 'messageDelBtn'", LinearLayout.class);
    messageDelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commentMessageEmpty = Utils.findRequiredView(source, R.id.comment_message_empty, "field 'commentMessageEmpty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentMessageActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnBtn = null;
    target.messageManager = null;
    target.commentXrefresh = null;
    target.mCommentRecycler = null;
    target.messageDelContent = null;
    target.messageDelBtn = null;
    target.commentMessageEmpty = null;

    // Clearing the listeners stops the views from holding the activity through target.
    returnBtnView.setOnClickListener(null);
    returnBtnView = null;
    messageManagerView.setOnClickListener(null);
    messageManagerView = null;
    messageDelBtnView.setOnClickListener(null);
    messageDelBtnView = null;
  }
}
