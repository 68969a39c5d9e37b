/*
 * Looks up the fragment's views in the source view at construction, and on unbind clears the same
 * references. The three clickable views are kept in fields only so that unbind can detach their
 * listeners again.
 */
package com.pelvivel.shengka.video.module.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.shengka.video.R;

/**
 * Binds MessageFragment's conversation list and sends clicks on the praise, comment and fans
 * entries to OnViewClick. unbind() undoes both and may run only once.
 */
public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View messagePraiseView;

  private View messageCommentView;

  private View messageFansView;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type, and its error names
    // the quoted field.
    target.messageRecycler = Utils.findRequiredViewAsType(source, R.id.message_recycler, "field 'messageRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.message_praise, "method 'OnViewClick'");
    messagePraiseView = view;
    // DebouncingOnClickListener drops further clicks until its reset runs on the main thread, so a
    // quick double tap reaches OnViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views share OnViewClick, which receives the clicked view.
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_comment, "method 'OnViewClick'");
    messageCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_fans, "method 'OnViewClick'");
    messageFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // target is nulled first, so a second unbind throws here instead of touching fields already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageRecycler = null;

    // Each listener captures target, so removing it stops the views from keeping the fragment
    // reachable.
    messagePraiseView.setOnClickListener(null);
    messagePraiseView = null;
    messageCommentView.setOnClickListener(null);
    messageCommentView = null;
    messageFansView.setOnClickListener(null);
    messageFansView = null;
  }
}
