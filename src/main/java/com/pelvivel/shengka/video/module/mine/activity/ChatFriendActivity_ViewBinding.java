/*
 * Binds ChatFriendActivity's views from a root view by looking up each annotated id, and wires
 * clicks on the back and confirm views to onViewClick. unbind reverses this work and may run only
 * once.
 */
package com.pelvivel.shengka.video.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.pelvivel.shengka.video.R;

public class ChatFriendActivity_ViewBinding implements Unbinder {
	/**
	 * Cleared by unbind, which is how a second unbind is detected.
	 */
	private ChatFriendActivity target;

	/**
	 * The two clickable views are kept so unbind can detach the listeners attached here.
	 */
	private View view2131297383;
	private View view2131297384;

	@UiThread
	public ChatFriendActivity_ViewBinding(ChatFriendActivity target) {
		// Without an explicit root, the window's decor view is searched, so the whole activity
		// layout is covered.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ChatFriendActivity_ViewBinding(final ChatFriendActivity target, View source) {
		this.target = target;

		View view;
		// A missing view fails here at bind time rather than later as a null field; the
		// description string names the field and method in that error.
		view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'back' and method 'onViewClick'");
		target.back = Utils.castView(view, R.id.title_bar_back, "field 'back'", ImageView.class);
		view2131297383 = view;
		// The debouncing listener filters rapid repeat clicks, so a quick double tap reaches
		// onViewClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClick(clickedView);
			}
		});
		target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTxt'", TextView.class);
		view = Utils.findRequiredView(source, R.id.title_bar_edit, "field 'editTxt' and method 'onViewClick'");
		target.editTxt = Utils.castView(view, R.id.title_bar_edit, "field 'editTxt'", TextView.class);
		view2131297384 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClick(clickedView);
			}
		});
		target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.chat_friend_refresh, "field 'xRefreshView'", XRefreshView.class);
		target.chatFriendRecycler = Utils.findRequiredViewAsType(source, R.id.chat_friend_list, "field 'chatFriendRecycler'", RecyclerView.class);
		target.emptyView = Utils.findRequiredViewAsType(source, R.id.chat_friend_empty, "field 'emptyView'", ConstraintLayout.class);
		target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_chat_friend, "field 'searchEdit'", EditText.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ChatFriendActivity target = this.target;
		// A second call throws instead of silently clearing again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.back = null;
		target.titleTxt = null;
		target.editTxt = null;
		target.xRefreshView = null;
		target.chatFriendRecycler = null;
		target.emptyView = null;
		target.searchEdit = null;

		// Listeners are detached before the references are dropped.
		view2131297383.setOnClickListener(null);
		view2131297383 = null;
		view2131297384.setOnClickListener(null);
		view2131297384 = null;
	}
}
